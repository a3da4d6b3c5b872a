/*
 * Declares the base binding for the item_wallet_datail layout. It exposes an ImageView, a
 * RelativeLayout and four text views as final fields and holds a
 * WalletDetailListRecycleItemViewModel as the bound variable. The inflate and bind factories
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those either inflate R.layout.item_wallet_datail through inflateInternal or bind an existing
 * view of that layout, then cast to this type.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListRecycleItemViewModel;

public abstract class ItemWalletDatailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
  @Bindable
  protected WalletDetailListRecycleItemViewModel mViewModel;

  /**
   * Each view field is assigned once here, from the views the subclass pulls out of the inflated
   * layout.
   */
  protected ItemWalletDatailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv, RelativeLayout rlAll, TextView tvAmount, TextView tvMsg, TextView tvStatus,
        TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rlAll = rlAll;
    this.tvAmount = tvAmount;
    this.tvMsg = tvMsg;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable WalletDetailListRecycleItemViewModel viewModel);

    @Nullable
    public WalletDetailListRecycleItemViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ItemWalletDatailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
    // the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemWalletDatailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletDatailBinding>inflateInternal(inflater, R.layout.item_wallet_datail, root, attachToRoot, component);
  }
  @NonNull
  public static ItemWalletDatailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemWalletDatailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned unattached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ItemWalletDatailBinding>inflateInternal(inflater, R.layout.item_wallet_datail, null, false, component);
  }
  public static ItemWalletDatailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemWalletDatailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an item_wallet_datail layout, since the result is
    // cast to this binding type.
    return (ItemWalletDatailBinding)bind(component, view, R.layout.item_wallet_datail);
  }
}
