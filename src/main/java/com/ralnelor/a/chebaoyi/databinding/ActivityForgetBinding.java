/*
 * Exposes the views of the activity_forget layout as public fields and ties that layout to a
 * ForgetPasswordViewModel. The protected constructor stores the view references that a subclass
 * hands it. The static inflate overloads all reach inflateInternal with R.layout.activity_forget,
 * and bind attaches to a view that was already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component. Setting the model is left abstract for the
 * subclass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordViewModel;

public abstract class ActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyautoinsBuy;

  @NonNull
  public final EditText etPsd;

  /**
   * Held as a plain View rather than a widget type, so only View methods are available through it.
   */
  @NonNull
  public final View llForgetTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendSms;

  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyautoinsBuy, EditText etPsd, View llForgetTitle, TextView tvPhone,
      TextView tvSendSms) {
    // _localFieldCount sets how many observable slots the base class allocates for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyautoinsBuy = btnBuyautoinsBuy;
    this.etPsd = etPsd;
    this.llForgetTitle = llForgetTitle;
    this.tvPhone = tvPhone;
    this.tvSendSms = tvSendSms;
  }

  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added under root, as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // must place it.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
  }

  public static ActivityForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using the activity_forget layout id and narrows it to this
    // type.
    return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
  }
}
