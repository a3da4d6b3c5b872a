/*
 * Ties the activity_customer_lpr layout to a CustomerLprViewModel through the androidx data
 * binding base class. Every inflate overload ends in inflateInternal with that layout id, and the
 * bind overloads wrap a view that was already inflated. The shorter overloads only fill in
 * DataBindingUtil's default component. Subclasses store the model through setViewModel, and
 * getViewModel reads back the same protected field.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.customer.CustomerLprViewModel;

public abstract class ActivityCustomerLprBinding extends ViewDataBinding {
  @Bindable
  protected CustomerLprViewModel mViewModel;

  protected ActivityCustomerLprBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CustomerLprViewModel viewModel);

  @Nullable
  public CustomerLprViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomerLprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerLprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the new
    // views are added under root.
    return ViewDataBinding.<ActivityCustomerLprBinding>inflateInternal(inflater, R.layout.activity_customer_lpr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerLprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerLprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // must place it.
    return ViewDataBinding.<ActivityCustomerLprBinding>inflateInternal(inflater, R.layout.activity_customer_lpr, null, false, component);
  }

  public static ActivityCustomerLprBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerLprBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using the activity_customer_lpr layout id and narrows it
    // to this type.
    return (ActivityCustomerLprBinding)bind(component, view, R.layout.activity_customer_lpr);
  }
}
