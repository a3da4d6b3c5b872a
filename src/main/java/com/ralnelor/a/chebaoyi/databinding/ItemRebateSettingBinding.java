/*
 * Declares the binding type for the rebate setting item layout. It holds final references to the
 * layout's views, passed in once by a subclass constructor, and the bindable
 * MyGroupDetailItemViewModel that the subclass's setViewModel fills. The static inflate and bind
 * factories all resolve to R.layout.item_rebate_setting. Those without a component argument pass
 * DataBindingUtil's default component to the deprecated forms that take one.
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
import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailItemViewModel;

public abstract class ItemRebateSettingBinding extends ViewDataBinding {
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
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvItemrebateCostname;

  @NonNull
  public final TextView tvItemrebateOrdername;

  @NonNull
  public final TextView tvItemrebateReddot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View v1;

  /**
   * Returned by getViewModel; the subclass's setViewModel assigns it.
   */
  @Bindable
  protected MyGroupDetailItemViewModel mViewModel;

  /**
   * Arguments are stored in declaration order, so a subclass must pass each view in the matching
   * position; swapping two TextViews compiles but binds the wrong view.
   */
  protected ItemRebateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRebatesetting, LinearLayout llSettting, RelativeLayout rlPhone, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
      TextView tvItemrebateCostname, TextView tvItemrebateOrdername, TextView tvItemrebateReddot,
      TextView tvPhone, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRebatesetting = layoutRebatesetting;
    this.llSettting = llSettting;
    this.rlPhone = rlPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvItemrebateCostname = tvItemrebateCostname;
    this.tvItemrebateOrdername = tvItemrebateOrdername;
    this.tvItemrebateReddot = tvItemrebateReddot;
    this.tvPhone = tvPhone;
    this.v1 = v1;
  }

  /**
   * The subclass stores the model and schedules the rebind that pushes its values into these
   * views.
   */
  public abstract void setViewModel(@Nullable MyGroupDetailItemViewModel viewModel);

  @Nullable
  public MyGroupDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRebateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRebateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; either way, the binding of
    // the layout's root view is returned.
    return ViewDataBinding.<ItemRebateSettingBinding>inflateInternal(inflater, R.layout.item_rebate_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRebateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRebateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemRebateSettingBinding>inflateInternal(inflater, R.layout.item_rebate_setting, null, false, component);
  }

  public static ItemRebateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRebateSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rebate_setting; the base binding is cast to this type.
    return (ItemRebateSettingBinding)bind(component, view, R.layout.item_rebate_setting);
  }
}
