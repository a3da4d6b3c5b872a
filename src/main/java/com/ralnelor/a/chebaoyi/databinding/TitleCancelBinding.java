/*
 * Gives typed access to the title_cancel layout's back ImageView and its cancel and title
 * TextViews, created by inflating that layout or by binding an existing view of it. The
 * default-component overloads forward to the deprecated ones, which name R.layout.title_cancel for
 * the base class.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public abstract class TitleCancelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the three views found in the layout in final fields after the base class records the
   * component and root.
   */
  protected TitleCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleCancelBinding>inflateInternal(inflater, R.layout.title_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static TitleCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<TitleCancelBinding>inflateInternal(inflater, R.layout.title_cancel, null, false, component);
  }

  public static TitleCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleCancelBinding)bind(component, view, R.layout.title_cancel);
  }
}
