/*
 * Gives typed access to the title_sobot_vm layout: a back ImageView, a second ImageView and a
 * title TextView. A binding comes from inflating that layout or from binding a view that already
 * holds it. Each overload without a component forwards DataBindingUtil's default component to a
 * deprecated overload that names R.layout.title_sobot_vm.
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

public abstract class TitleSobotVmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitlecommonBack;

  @NonNull
  public final ImageView imgTitlecommonSobot;

  @NonNull
  public final TextView tvTitlecommon;

  /**
   * Fills the three final view fields once the base class has taken the component, root view and
   * local field count.
   */
  protected TitleSobotVmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitlecommonBack, ImageView imgTitlecommonSobot, TextView tvTitlecommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitlecommonBack = imgTitlecommonBack;
    this.imgTitlecommonSobot = imgTitlecommonSobot;
    this.tvTitlecommon = tvTitlecommon;
  }

  @NonNull
  public static TitleSobotVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleSobotVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<TitleSobotVmBinding>inflateInternal(inflater, R.layout.title_sobot_vm, root, attachToRoot, component);
  }

  @NonNull
  public static TitleSobotVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleSobotVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleSobotVmBinding>inflateInternal(inflater, R.layout.title_sobot_vm, null, false, component);
  }

  public static TitleSobotVmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleSobotVmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of title_sobot_vm, the layout id passed to the base
    // bind.
    return (TitleSobotVmBinding)bind(component, view, R.layout.title_sobot_vm);
  }
}
