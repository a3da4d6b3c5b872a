/*
 * Declares the views of the rebate-update screen and the UpdateRebateViewModel field they bind to,
 * and leaves setViewModel to a concrete subclass. The static inflate and bind methods create a
 * binding for R.layout.activity_updata_rebate or attach one to an existing view. The overloads
 * without a component argument fall back to DataBindingUtil's default component.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.update.UpdateRebateViewModel;

public abstract class ActivityUpdataRebateBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionbarBinding actionBar;

  @NonNull
  public final Button btnUpdaterebateSet;

  @NonNull
  public final EditText etUpdaterebateCommercial;

  @NonNull
  public final EditText etUpdaterebateCompulsory;

  @NonNull
  public final TextView hintUpdaterebateCity;

  @NonNull
  public final TextView hintUpdaterebateCompany;

  @NonNull
  public final TextView hintUpdaterebateMember;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvUpdaterebateCity;

  @NonNull
  public final TextView tvUpdaterebateCompany;

  @NonNull
  public final TextView tvUpdaterebateMember;

  @Bindable
  protected UpdateRebateViewModel mViewModel;

  /**
   * Receives views already located in the layout. The local field count tells the base class how
   * many observables the subclass may register.
   */
  protected ActivityUpdataRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding actionBar, Button btnUpdaterebateSet,
      EditText etUpdaterebateCommercial, EditText etUpdaterebateCompulsory,
      TextView hintUpdaterebateCity, TextView hintUpdaterebateCompany,
      TextView hintUpdaterebateMember, LinearLayout rlBottom, TextView tvBottom1,
      TextView tvUpdaterebateCity, TextView tvUpdaterebateCompany, TextView tvUpdaterebateMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnUpdaterebateSet = btnUpdaterebateSet;
    this.etUpdaterebateCommercial = etUpdaterebateCommercial;
    this.etUpdaterebateCompulsory = etUpdaterebateCompulsory;
    this.hintUpdaterebateCity = hintUpdaterebateCity;
    this.hintUpdaterebateCompany = hintUpdaterebateCompany;
    this.hintUpdaterebateMember = hintUpdaterebateMember;
    this.rlBottom = rlBottom;
    this.tvBottom1 = tvBottom1;
    this.tvUpdaterebateCity = tvUpdaterebateCity;
    this.tvUpdaterebateCompany = tvUpdaterebateCompany;
    this.tvUpdaterebateMember = tvUpdaterebateMember;
  }

  public abstract void setViewModel(@Nullable UpdateRebateViewModel viewModel);

  @Nullable
  public UpdateRebateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdataRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataRebateBinding>inflateInternal(inflater, R.layout.activity_updata_rebate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataRebateBinding>inflateInternal(inflater, R.layout.activity_updata_rebate, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static ActivityUpdataRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view, and the result is cast
    // to this type.
    return (ActivityUpdataRebateBinding)bind(component, view, R.layout.activity_updata_rebate);
  }
}
