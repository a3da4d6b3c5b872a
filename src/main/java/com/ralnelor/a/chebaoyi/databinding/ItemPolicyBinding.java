/*
 * Declares the views of the item_policy row and its PolicyListItemViewModel variable, and leaves
 * setViewModel to a subclass. Static inflate methods build an instance from R.layout.item_policy,
 * while bind wraps a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
import com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel;

public abstract class ItemPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPolice;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompulsory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvOwer;

  @Bindable
  protected PolicyListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view reference is
   * assigned once here and is final.
   */
  protected ItemPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPolice, RelativeLayout rl1, RelativeLayout rl2, TextView tvAmount, TextView tvCar,
      TextView tvCompany, TextView tvCompulsory, TextView tvDate, TextView tvInsurance,
      TextView tvOwer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPolice = llPolice;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tvAmount = tvAmount;
    this.tvCar = tvCar;
    this.tvCompany = tvCompany;
    this.tvCompulsory = tvCompulsory;
    this.tvDate = tvDate;
    this.tvInsurance = tvInsurance;
    this.tvOwer = tvOwer;
  }

  public abstract void setViewModel(@Nullable PolicyListItemViewModel viewModel);

  @Nullable
  public PolicyListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPolicyBinding>inflateInternal(inflater, R.layout.item_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the root element's layout params are not applied and the
    // view is not attached to any parent.
    return ViewDataBinding.<ItemPolicyBinding>inflateInternal(inflater, R.layout.item_policy, null, false, component);
  }

  @NonNull
  public static ItemPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from R.layout.item_policy, cast to this type.
    return (ItemPolicyBinding)bind(component, view, R.layout.item_policy);
  }
}
