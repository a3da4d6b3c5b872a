/*
 * Declares the view fields and the view model slot for the item_setting_rebate row, plus static
 * factories that inflate that layout or attach to a view already inflated from it. A concrete
 * subclass locates the views, passes them to the constructor and implements setViewModel. The
 * inflate and bind methods return this abstract type, so callers work only with the public view
 * fields and the view model accessors.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateItemViewModel;

public abstract class ItemSettingRebateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivOnlyCommercial;

  @NonNull
  public final ImageView ivOnlyCompulsory;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivTotalCommercial;

  @NonNull
  public final ImageView ivTotalCompulsory;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final LinearLayoutCompat ll3;

  @NonNull
  public final LinearLayoutCompat llOnlyCommercial;

  @NonNull
  public final LinearLayoutCompat llOnlyCompulsory;

  @NonNull
  public final LinearLayoutCompat llTotalCommercial;

  @NonNull
  public final LinearLayoutCompat llTotalCompulsory;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOnlyCommercial;

  @NonNull
  public final TextView tvOnlyCommercialError;

  @NonNull
  public final TextView tvOnlyCompulsory;

  @NonNull
  public final TextView tvOnlyCompulsoryError;

  @NonNull
  public final TextView tvTotalCommercial;

  @NonNull
  public final TextView tvTotalCommercialError;

  @NonNull
  public final TextView tvTotalCompulsory;

  @NonNull
  public final TextView tvTotalCompulsoryError;

  @Bindable
  protected SettingRebateItemViewModel mViewModel;

  /**
   * Stores the views already found by the subclass, one field per view, in the order the
   * parameters are declared. _localFieldCount is the number of observable slots the subclass
   * tracks; it is passed on to ViewDataBinding.
   */
  protected ItemSettingRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView ivOnlyCommercial, ImageView ivOnlyCompulsory,
      ImageView ivSelected, ImageView ivTotalCommercial, ImageView ivTotalCompulsory,
      LinearLayoutCompat ll1, LinearLayoutCompat ll2, LinearLayoutCompat ll3,
      LinearLayoutCompat llOnlyCommercial, LinearLayoutCompat llOnlyCompulsory,
      LinearLayoutCompat llTotalCommercial, LinearLayoutCompat llTotalCompulsory,
      RelativeLayout rlCompany, TextView tv1, TextView tv2, TextView tvOnlyCommercial,
      TextView tvOnlyCommercialError, TextView tvOnlyCompulsory, TextView tvOnlyCompulsoryError,
      TextView tvTotalCommercial, TextView tvTotalCommercialError, TextView tvTotalCompulsory,
      TextView tvTotalCompulsoryError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.ivOnlyCommercial = ivOnlyCommercial;
    this.ivOnlyCompulsory = ivOnlyCompulsory;
    this.ivSelected = ivSelected;
    this.ivTotalCommercial = ivTotalCommercial;
    this.ivTotalCompulsory = ivTotalCompulsory;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llOnlyCommercial = llOnlyCommercial;
    this.llOnlyCompulsory = llOnlyCompulsory;
    this.llTotalCommercial = llTotalCommercial;
    this.llTotalCompulsory = llTotalCompulsory;
    this.rlCompany = rlCompany;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOnlyCommercial = tvOnlyCommercial;
    this.tvOnlyCommercialError = tvOnlyCommercialError;
    this.tvOnlyCompulsory = tvOnlyCompulsory;
    this.tvOnlyCompulsoryError = tvOnlyCompulsoryError;
    this.tvTotalCommercial = tvTotalCommercial;
    this.tvTotalCommercialError = tvTotalCommercialError;
    this.tvTotalCompulsory = tvTotalCompulsory;
    this.tvTotalCompulsoryError = tvTotalCompulsoryError;
  }

  /**
   * The subclass supplies the behaviour; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable SettingRebateItemViewModel viewModel);

  /**
   * Returns whatever is currently in mViewModel, which is null until a model has been stored.
   */
  @Nullable
  public SettingRebateItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. If attachToRoot is true, the inflated row is added to root;
   * otherwise root only supplies layout parameters, and may be null.
   */
  @NonNull
  public static ItemSettingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; all the inflate overloads end up here or
   * in the parentless form below.
   */
  @Deprecated
  @NonNull
  public static ItemSettingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingRebateBinding>inflateInternal(inflater, com.ralnelor.a.chebaoyi.R.layout.item_setting_rebate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemSettingRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingRebateBinding>inflateInternal(inflater, com.ralnelor.a.chebaoyi.R.layout.item_setting_rebate, null, false, component);
  }

  /**
   * Intended for a view that has already been inflated from item_setting_rebate, such as a
   * recycled row.
   */
  public static ItemSettingRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a ViewDataBinding.
    return (ItemSettingRebateBinding)bind(component, view, com.ralnelor.a.chebaoyi.R.layout.item_setting_rebate);
  }
}
