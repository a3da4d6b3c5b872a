/*
 * Exposes the views of the activity_coupons layout as public final fields, among them the unselect
 * button, the message and verify panels, the coupon list and the refresh layout, and holds the
 * CouponsViewModel bound to them. Each inflate and bind overload resolves through ViewDataBinding
 * with R.layout.activity_coupons, so the returned object is whichever subclass the binding library
 * maps to that layout. The overloads without a component use DataBindingUtil's default one. The
 * model is kept in mViewModel, written by a subclass's setViewModel and read by getViewModel.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCouponsBinding extends ViewDataBinding {
  /**
   * Stores views already found by a subclass. _localFieldCount tells ViewDataBinding how many
   * observable slots that subclass registers.
   */
  protected ActivityCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCouponsUnselect, View includeCouponsTitle, LinearLayout llayoutCouponsShowmessage,
      LinearLayout llayoutCouponsVerify, RecyclerView lvCoupons, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCouponsUnselect = btnCouponsUnselect;
    this.includeCouponsTitle = includeCouponsTitle;
    this.llayoutCouponsShowmessage = llayoutCouponsShowmessage;
    this.llayoutCouponsVerify = llayoutCouponsVerify;
    this.lvCoupons = lvCoupons;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public final Button btnCouponsUnselect;

  @NonNull
  public final View includeCouponsTitle;

  @NonNull
  public final LinearLayout llayoutCouponsShowmessage;

  @NonNull
  public final LinearLayout llayoutCouponsVerify;

  @NonNull
  public final RecyclerView lvCoupons;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CouponsViewModel mViewModel;

  /**
   * Abstract so the subclass can store the model and also flag its dependent views for rebinding.
   */
  public abstract void setViewModel(@Nullable CouponsViewModel viewModel);

  @Nullable
  public CouponsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only provides layout
   * params.
   */
  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsBinding>inflateInternal(inflater, R.layout.activity_coupons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view into a hierarchy.
   */
  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsBinding>inflateInternal(inflater, R.layout.activity_coupons, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The component overload casts the result, which assumes
   * the view came from activity_coupons.
   */
  public static ActivityCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponsBinding)bind(component, view, R.layout.activity_coupons);
  }
}
