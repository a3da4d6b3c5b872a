/*
 * Declares the wallet home layout's views as final typed fields, plus the WalletIndexViewModel
 * they display. ActivityWalletBindingImpl supplies the views from its bindings array and
 * implements setViewModel. inflate and bind are the entry points, and each public overload adds
 * the default binding component before calling the deprecated form.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.WalletIndexViewModel;

/**
 * Typed handle on the views of R.layout.activity_wallet, the wallet home screen
 * (ui.wallet.WalletIndexViewModel). Every view field is final and set once in the constructor.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  /**
   * The included title is kept as a plain View, so this class gives no typed access to its
   * children.
   */
  @NonNull
  public final View includeWalletTitle;

  @NonNull
  public final LinearLayout llayout1;

  @NonNull
  public final LinearLayout llayout2;

  @NonNull
  public final LinearLayout llayout3;

  @NonNull
  public final LinearLayout llayoutCoupons;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Written by ActivityWalletBindingImpl.setViewModel, which also flags a rebind. It is null until
   * then.
   */
  @Bindable
  protected WalletIndexViewModel mViewModel;

  /**
   * ActivityWalletBindingImpl passes 1 here as _localFieldCount, for the single observed balance
   * field.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeWalletTitle, LinearLayout llayout1, LinearLayout llayout2, LinearLayout llayout3,
      LinearLayout llayoutCoupons, TextView tvMsg, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeWalletTitle = includeWalletTitle;
    this.llayout1 = llayout1;
    this.llayout2 = llayout2;
    this.llayout3 = llayout3;
    this.llayoutCoupons = llayoutCoupons;
    this.tvMsg = tvMsg;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setViewModel(@Nullable WalletIndexViewModel viewModel);

  @Nullable
  public WalletIndexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * view must be the root of an activity_wallet tree. This form uses the default component.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
