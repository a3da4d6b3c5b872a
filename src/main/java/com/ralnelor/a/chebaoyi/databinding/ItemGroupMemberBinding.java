/*
 * Routes every way of obtaining this binding to R.layout.item_group_member and exposes fourteen
 * view fields plus a MyGroupMemberItemViewModel. The public fields let callers change those views
 * directly. Inflate overloads go through ViewDataBinding.inflateInternal and bind overloads
 * through ViewDataBinding.bind. setViewModel is left to the subclass, which fills mViewModel.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberItemViewModel;

/**
 * Typed handle on the views of R.layout.item_group_member, the team member row
 * (ui.team.salesman.MyGroupMemberItemViewModel). Every view field is final and set once in the
 * constructor.
 */
public abstract class ItemGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRebatesetting;

  @NonNull
  public final LinearLayout llSettting;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvGroupmemberReddot;

  @NonNull
  public final TextView tvItemGroupmemberMobile;

  @NonNull
  public final TextView tvItemrebateCostname;

  @NonNull
  public final TextView tvItemrebateOrdername;

  @NonNull
  public final TextView tvPhone;

  /**
   * Held as a plain View; cast it before calling any widget-specific method.
   */
  @NonNull
  public final View v1;

  /**
   * Null until setViewModel stores a view model; getViewModel returns it as is.
   */
  @Bindable
  protected MyGroupMemberItemViewModel mViewModel;

  /**
   * Arguments are assigned by position. Ten of them are TextViews and two are LinearLayouts, so a
   * caller that swaps two of the same type still compiles but wires each field to the wrong view.
   */
  protected ItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRebatesetting, LinearLayout llSettting, RelativeLayout rlPhone,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv6,
      TextView tvGroupmemberReddot, TextView tvItemGroupmemberMobile, TextView tvItemrebateCostname,
      TextView tvItemrebateOrdername, TextView tvPhone, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRebatesetting = layoutRebatesetting;
    this.llSettting = llSettting;
    this.rlPhone = rlPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tvGroupmemberReddot = tvGroupmemberReddot;
    this.tvItemGroupmemberMobile = tvItemGroupmemberMobile;
    this.tvItemrebateCostname = tvItemrebateCostname;
    this.tvItemrebateOrdername = tvItemrebateOrdername;
    this.tvPhone = tvPhone;
    this.v1 = v1;
  }

  public abstract void setViewModel(@Nullable MyGroupMemberItemViewModel viewModel);

  @Nullable
  public MyGroupMemberItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // group.
    return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, null, false, component);
  }

  public static ItemGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_group_member instead of inflating a new one.
    return (ItemGroupMemberBinding)bind(component, view, R.layout.item_group_member);
  }
}
