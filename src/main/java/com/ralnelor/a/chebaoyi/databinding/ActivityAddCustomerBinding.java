/*
 * Abstract binding: the static inflate and bind methods reach the data binding runtime with
 * R.layout.activity_add_customer, and the runtime returns the concrete subclass for that layout.
 * The view fields are handed in by that subclass's constructor. setViewModel is left to the
 * subclass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerViewModel;

/**
 * Typed handle on the views of R.layout.activity_add_customer, the add-customer screen
 * (ui.customer.add.AddCustomerViewModel). Every view field is final and set once in the
 * constructor.
 */
public abstract class ActivityAddCustomerBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etBuyLicenseplateno;

  /**
   * A binding of an included layout, not a view; its own fields give access to that layout's
   * views.
   */
  @NonNull
  public final TitleCancelBinding includeTitle;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final TextView tvShortBtn;

  /**
   * Read by getViewModel, which may return null.
   */
  @Bindable
  protected AddCustomerViewModel mViewModel;

  protected ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, EditText etBuyLicenseplateno, TitleCancelBinding includeTitle, ImageView ivCamera,
      RelativeLayout rlCity, TextView tvShort, TextView tvShortBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etBuyLicenseplateno = etBuyLicenseplateno;
    this.includeTitle = includeTitle;
    this.ivCamera = ivCamera;
    this.rlCity = rlCity;
    this.tvShort = tvShort;
    this.tvShortBtn = tvShortBtn;
  }

  public abstract void setViewModel(@Nullable AddCustomerViewModel viewModel);

  @Nullable
  public AddCustomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root also supplies the layout
    // params of the inflated root view.
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params are not resolved against one.
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from activity_add_customer, for example by
   * setContentView, instead of inflating a new one.
   */
  public static ActivityAddCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this layout's binding class for
    // R.layout.activity_add_customer.
    return (ActivityAddCustomerBinding)bind(component, view, R.layout.activity_add_customer);
  }
}
