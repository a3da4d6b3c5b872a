/*
 * Declares the view fields and the WithdrawStatusViewModel slot for the withdraw status screen. It
 * also offers static ways to inflate R.layout.activity_withdraw_status or bind to a view already
 * inflated from it. A concrete subclass supplies setViewModel and the view updates. Each overload
 * without a component delegates to its deprecated twin, passing DataBindingUtil's default
 * component.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawStatusViewModel;

public abstract class ActivityWithdrawStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final View titleEithdrawStatus;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSuccess;

  @Bindable
  protected WithdrawStatusViewModel mViewModel;

  /**
   * Receives views the subclass has already found and cast, and forwards the observed-field count
   * to ViewDataBinding.
   */
  protected ActivityWithdrawStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, View titleEithdrawStatus, TextView tvFail, TextView tvMsg, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.titleEithdrawStatus = titleEithdrawStatus;
    this.tvFail = tvFail;
    this.tvMsg = tvMsg;
    this.tvSuccess = tvSuccess;
  }

  public abstract void setViewModel(@Nullable WithdrawStatusViewModel viewModel);

  @Nullable
  public WithdrawStatusViewModel getViewModel() {
    // Returns the last model stored, or null before any is set, even if the views have not been
    // updated yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout params, and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityWithdrawStatusBinding>inflateInternal(inflater, R.layout.activity_withdraw_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityWithdrawStatusBinding>inflateInternal(inflater, R.layout.activity_withdraw_status, null, false, component);
  }

  public static ActivityWithdrawStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_withdraw_status.
    return (ActivityWithdrawStatusBinding)bind(component, view, R.layout.activity_withdraw_status);
  }
}
