/*
 * Holds final references to the views of the customer information layout and the view model bound
 * to them. Instances come from inflate, which builds a new tree from
 * R.layout.activity_customer_info, or from bind, which wraps a tree already built from it. The
 * public overloads only add DataBindingUtil.getDefaultComponent() and call the deprecated ones. A
 * subclass supplies the constructor's views and setViewModel, and getViewModel reads back the
 * mViewModel field.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel;

/**
 * Typed handle on the views of R.layout.activity_customer_info, the customer information screen
 * (ui.customer.info.CustomerInfoViewModel). Every view field is final and set once in the
 * constructor.
 */
public abstract class ActivityCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlBaseCompany;

  @NonNull
  public final RelativeLayout rlBaseDate;

  @NonNull
  public final RelativeLayout rlBusinessCompany;

  @NonNull
  public final RelativeLayout rlBusinessDate;

  /**
   * Unlike the other fields this is a binding of its own, for the included title layout, so its
   * views are reached through titleInfo's fields.
   */
  @NonNull
  public final TitleCancelBinding titleInfo;

  @NonNull
  public final TextInputLayout tlCode;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPhone;

  @NonNull
  public final TextView tvCompulsoryDate;

  @NonNull
  public final TextView tvInsuranceCompany;

  @NonNull
  public final TextView tvInsuranceDate;

  @Bindable
  protected CustomerInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * are stored unchanged, so their order must match the field list exactly.
   */
  protected ActivityCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etName, EditText etPhone, ImageView iv1, ImageView iv2,
      RelativeLayout rlBaseCompany, RelativeLayout rlBaseDate, RelativeLayout rlBusinessCompany,
      RelativeLayout rlBusinessDate, TitleCancelBinding titleInfo, TextInputLayout tlCode,
      TextInputLayout tlName, TextInputLayout tlPhone, TextView tvCompulsoryDate,
      TextView tvInsuranceCompany, TextView tvInsuranceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlBaseCompany = rlBaseCompany;
    this.rlBaseDate = rlBaseDate;
    this.rlBusinessCompany = rlBusinessCompany;
    this.rlBusinessDate = rlBusinessDate;
    this.titleInfo = titleInfo;
    this.tlCode = tlCode;
    this.tlName = tlName;
    this.tlPhone = tlPhone;
    this.tvCompulsoryDate = tvCompulsoryDate;
    this.tvInsuranceCompany = tvInsuranceCompany;
    this.tvInsuranceDate = tvInsuranceDate;
  }

  public abstract void setViewModel(@Nullable CustomerInfoViewModel viewModel);

  @Nullable
  public CustomerInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and the new tree is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_customer_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_customer_info, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_customer_info for the cast to this type
   * to hold.
   */
  public static ActivityCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerInfoBinding)bind(component, view, R.layout.activity_customer_info);
  }
}
