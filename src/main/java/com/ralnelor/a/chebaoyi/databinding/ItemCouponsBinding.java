/*
 * Holds direct references to the views of the coupon item layout and a bindable
 * CouponsRecycleItemViewModel, leaving setViewModel to a subclass. The static inflate and bind
 * methods all resolve R.layout.item_coupons through ViewDataBinding and return the result as this
 * type. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts. getViewModel returns whatever the subclass last stored in mViewModel.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsRecycleItemViewModel;

public abstract class ItemCouponsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayoutItemCoupons;

  @NonNull
  public final ImageView imgItemCouponsChecked;

  @NonNull
  public final LinearLayout layoutItemCouponsPoint;

  @NonNull
  public final LinearLayout layoutItemCouponsTiaojian;

  @NonNull
  public final LinearLayout llayoutItemCoupons;

  @NonNull
  public final RelativeLayout rlayoutItemCoupons;

  @NonNull
  public final TextView tvCouponsTiaojian;

  @NonNull
  public final TextView tvItemCouponsArea;

  @NonNull
  public final TextView tvItemCouponsCompany;

  @NonNull
  public final TextView tvItemCouponsEffectivdata;

  @NonNull
  public final TextView tvItemCouponsInfo;

  @NonNull
  public final TextView tvItemCouponsPkglimit;

  @NonNull
  public final TextView tvItemCouponsPoint;

  @NonNull
  public final TextView tvItemCouponsPrice;

  @NonNull
  public final TextView tvItemCouponsTitle;

  @NonNull
  public final TextView tvItemCouponsType;

  @Bindable
  protected CouponsRecycleItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to set aside for registrations
   * made while binding.
   */
  protected ItemCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flayoutItemCoupons, ImageView imgItemCouponsChecked,
      LinearLayout layoutItemCouponsPoint, LinearLayout layoutItemCouponsTiaojian,
      LinearLayout llayoutItemCoupons, RelativeLayout rlayoutItemCoupons,
      TextView tvCouponsTiaojian, TextView tvItemCouponsArea, TextView tvItemCouponsCompany,
      TextView tvItemCouponsEffectivdata, TextView tvItemCouponsInfo, TextView tvItemCouponsPkglimit,
      TextView tvItemCouponsPoint, TextView tvItemCouponsPrice, TextView tvItemCouponsTitle,
      TextView tvItemCouponsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flayoutItemCoupons = flayoutItemCoupons;
    this.imgItemCouponsChecked = imgItemCouponsChecked;
    this.layoutItemCouponsPoint = layoutItemCouponsPoint;
    this.layoutItemCouponsTiaojian = layoutItemCouponsTiaojian;
    this.llayoutItemCoupons = llayoutItemCoupons;
    this.rlayoutItemCoupons = rlayoutItemCoupons;
    this.tvCouponsTiaojian = tvCouponsTiaojian;
    this.tvItemCouponsArea = tvItemCouponsArea;
    this.tvItemCouponsCompany = tvItemCouponsCompany;
    this.tvItemCouponsEffectivdata = tvItemCouponsEffectivdata;
    this.tvItemCouponsInfo = tvItemCouponsInfo;
    this.tvItemCouponsPkglimit = tvItemCouponsPkglimit;
    this.tvItemCouponsPoint = tvItemCouponsPoint;
    this.tvItemCouponsPrice = tvItemCouponsPrice;
    this.tvItemCouponsTitle = tvItemCouponsTitle;
    this.tvItemCouponsType = tvItemCouponsType;
  }

  /**
   * An implementation is expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CouponsRecycleItemViewModel viewModel);

  @Nullable
  public CouponsRecycleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component is set as DataBindingUtil's default, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies the root's layout params.
    return ViewDataBinding.<ItemCouponsBinding>inflateInternal(inflater, R.layout.item_coupons, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied until the view is
    // added to a container.
    return ViewDataBinding.<ItemCouponsBinding>inflateInternal(inflater, R.layout.item_coupons, null, false, component);
  }

  public static ItemCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from item_coupons, rather than inflating a
    // new one.
    return (ItemCouponsBinding)bind(component, view, R.layout.item_coupons);
  }
}
