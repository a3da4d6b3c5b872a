/*
 * Exposes the views of the activity_bankcard layout as public final fields and holds the
 * WalletBankListViewModel that drives them. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_bankcard, so the concrete
 * subclass returned is the one the binding library maps to that layout. The overloads without a
 * component pass DataBindingUtil's default component. The model lives in mViewModel: a subclass
 * writes it in setViewModel, and getViewModel reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBankcardBinding extends ViewDataBinding {
  /**
   * Receives views that a subclass has already located and stores them. _localFieldCount goes to
   * ViewDataBinding and sets how many observable fields the subclass may register listeners on.
   */
  protected ActivityBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeBankcardTitle, LinearLayout llayoutMyorderShowmessage,
      SmartRefreshLayout refreshLayout, RecyclerView rvBankcard, TextView tvBankcard,
      TextView tvMyorderNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBankcardTitle = includeBankcardTitle;
    this.llayoutMyorderShowmessage = llayoutMyorderShowmessage;
    this.refreshLayout = refreshLayout;
    this.rvBankcard = rvBankcard;
    this.tvBankcard = tvBankcard;
    this.tvMyorderNone = tvMyorderNone;
  }

  @NonNull
  public final View includeBankcardTitle;

  @NonNull
  public final LinearLayout llayoutMyorderShowmessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBankcard;

  @NonNull
  public final TextView tvBankcard;

  @NonNull
  public final TextView tvMyorderNone;

  @Bindable
  protected WalletBankListViewModel mViewModel;

  /**
   * Left abstract so the implementing subclass can both store the model and mark its bindings
   * dirty.
   */
  public abstract void setViewModel(@Nullable WalletBankListViewModel viewModel);

  @Nullable
  public WalletBankListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the caller adds the view itself.
   */
  @NonNull
  public static ActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankcardBinding>inflateInternal(inflater, R.layout.activity_bankcard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root must be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static ActivityBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankcardBinding>inflateInternal(inflater, R.layout.activity_bankcard, null, false, component);
  }

  /**
   * For a view already inflated from activity_bankcard. The cast in the component overload assumes
   * the view really came from that layout.
   */
  public static ActivityBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankcardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankcardBinding)bind(component, view, R.layout.activity_bankcard);
  }
}
