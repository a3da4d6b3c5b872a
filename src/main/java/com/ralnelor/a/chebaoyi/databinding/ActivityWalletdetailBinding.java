/*
 * Routes every way of obtaining this binding to the activity_walletdetail layout id. Each inflate
 * overload reaches ViewDataBinding.inflateInternal and each bind overload reaches
 * ViewDataBinding.bind. setViewModel is abstract; the subclass stores mViewModel, which
 * getViewModel reads back.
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
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailViewModel;

/**
 * Typed handle on the views of R.layout.activity_walletdetail, the wallet record detail screen
 * (ui.wallet.detail.WalletDetailViewModel). Every view field is final and set once in the
 * constructor.
 */
public abstract class ActivityWalletdetailBinding extends ViewDataBinding {
  /**
   * Held as a plain View; cast it before calling any widget-specific method.
   */
  @NonNull
  public final View titleWalletDetail;

  @NonNull
  public final TextView tv7;

  @Bindable
  protected WalletDetailViewModel mViewModel;

  /**
   * The subclass supplies both views from its mapped bindings array; the local field count sizes
   * its table of observable slots.
   */
  protected ActivityWalletdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleWalletDetail, TextView tv7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleWalletDetail = titleWalletDetail;
    this.tv7 = tv7;
  }

  public abstract void setViewModel(@Nullable WalletDetailViewModel viewModel);

  @Nullable
  public WalletDetailViewModel getViewModel() {
    // Returns null until setViewModel has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static ActivityWalletdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletdetailBinding>inflateInternal(inflater, R.layout.activity_walletdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityWalletdetailBinding>inflateInternal(inflater, R.layout.activity_walletdetail, null, false, component);
  }

  public static ActivityWalletdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityWalletdetailBinding)bind(component, view, R.layout.activity_walletdetail);
  }
}
