/*
 * Gives typed access to the title_sobot_white_vm layout, whose three views have the same field
 * names as in TitleSobotVmBinding: a back ImageView, a second ImageView and a title TextView. It
 * is built by inflating that layout or by binding an existing view of it. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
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

public abstract class TitleSobotWhiteVmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitlecommonBack;

  @NonNull
  public final ImageView imgTitlecommonSobot;

  @NonNull
  public final TextView tvTitlecommon;

  /**
   * Stores the views passed in after the base class records the component, root and local field
   * count.
   */
  protected TitleSobotWhiteVmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitlecommonBack, ImageView imgTitlecommonSobot, TextView tvTitlecommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitlecommonBack = imgTitlecommonBack;
    this.imgTitlecommonSobot = imgTitlecommonSobot;
    this.tvTitlecommon = tvTitlecommon;
  }

  @NonNull
  public static TitleSobotWhiteVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleSobotWhiteVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleSobotWhiteVmBinding>inflateInternal(inflater, R.layout.title_sobot_white_vm, root, attachToRoot, component);
  }

  @NonNull
  public static TitleSobotWhiteVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleSobotWhiteVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<TitleSobotWhiteVmBinding>inflateInternal(inflater, R.layout.title_sobot_white_vm, null, false, component);
  }

  public static TitleSobotWhiteVmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleSobotWhiteVmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here is title_sobot_white_vm, so views inflated from title_sobot_vm belong
    // with TitleSobotVmBinding instead.
    return (TitleSobotWhiteVmBinding)bind(component, view, R.layout.title_sobot_white_vm);
  }
}
