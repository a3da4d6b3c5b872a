/*
 * Gives typed access to every view in the customer detail layout and to two data-binding
 * variables, a customer entity and a detail view model. The static inflate methods build a new
 * view tree from R.layout.activity_customer_detail, and the bind methods wrap a view tree that
 * already exists. Each default overload fetches DataBindingUtil.getDefaultComponent() and passes
 * it to the overload that takes the component as an Object. The setters are abstract, so a
 * concrete subclass stores each variable and pushes it into the views, while the getters here only
 * read the protected fields.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is abstract, so callers get instances from inflate or bind rather than from a
 * constructor call.
 */
public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, so the references
   * never change for the life of the binding.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTitlecommonBack;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout rlBaseCompany;

  @NonNull
  public final RelativeLayout rlBaseDate;

  @NonNull
  public final RelativeLayout rlBusinessCompany;

  @NonNull
  public final RelativeLayout rlBusinessDate;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RelativeLayout titleCustomerDetail;

  @NonNull
  public final TextInputLayout tlCode;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPhone;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCompulsoryDate;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvInsuranceCompany;

  @NonNull
  public final TextView tvInsuranceDate;

  @NonNull
  public final TextView tvTitlecommon;

  /**
   * setEntity is abstract, so only a subclass writes this field; until that happens it stays null.
   */
  @Bindable
  protected CustomerInfoEntity mEntity;

  /**
   * This field is written only through the abstract setViewModel and is null until a view model is
   * supplied.
   */
  @Bindable
  protected CustomerDetailViewModel mViewModel;

  /**
   * The caller supplies each view already located in the inflated tree, in the order of the
   * parameter list.
   */
  protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etName, EditText etPhone, ImageView imgMore,
      ImageView imgTitlecommonBack, ImageView iv1, ImageView iv2, LinearLayout llAll,
      LinearLayout llHistory, RelativeLayout rlBaseCompany, RelativeLayout rlBaseDate,
      RelativeLayout rlBusinessCompany, RelativeLayout rlBusinessDate, RecyclerView rvHistory,
      RelativeLayout titleCustomerDetail, TextInputLayout tlCode, TextInputLayout tlName,
      TextInputLayout tlPhone, TextView tvAction, TextView tvCompulsoryDate, TextView tvFinish,
      TextView tvInsuranceCompany, TextView tvInsuranceDate, TextView tvTitlecommon) {
    // Java requires the superclass constructor to run first, and it receives the binding
    // component, the root view and the local field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgMore = imgMore;
    this.imgTitlecommonBack = imgTitlecommonBack;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llAll = llAll;
    this.llHistory = llHistory;
    this.rlBaseCompany = rlBaseCompany;
    this.rlBaseDate = rlBaseDate;
    this.rlBusinessCompany = rlBusinessCompany;
    this.rlBusinessDate = rlBusinessDate;
    this.rvHistory = rvHistory;
    this.titleCustomerDetail = titleCustomerDetail;
    this.tlCode = tlCode;
    this.tlName = tlName;
    this.tlPhone = tlPhone;
    this.tvAction = tvAction;
    this.tvCompulsoryDate = tvCompulsoryDate;
    this.tvFinish = tvFinish;
    this.tvInsuranceCompany = tvInsuranceCompany;
    this.tvInsuranceDate = tvInsuranceDate;
    this.tvTitlecommon = tvTitlecommon;
  }

  /**
   * A subclass implements this to store the entity and mark the views that depend on it for
   * update.
   */
  public abstract void setEntity(@Nullable CustomerInfoEntity entity);

  @Nullable
  public CustomerInfoEntity getEntity() {
    // Returns the last value a subclass stored, or null if no entity has been set yet.
    return mEntity;
  }

  public abstract void setViewModel(@Nullable CustomerDetailViewModel viewModel);

  @Nullable
  public CustomerDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so ordinary callers never handle the untyped component
    // object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. Normal apps should call
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, LayoutInflater adds the new tree to root;
    // otherwise root only supplies layout parameters or is ignored.
    return ViewDataBinding.<ActivityCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. Normal apps should call
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot set to false, so the new tree is not attached
    // anywhere and gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_customer_detail, null, false, component);
  }

  public static ActivityCustomerDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. Normal apps should call
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the superclass bind can build the matching binding, and the cast
    // assumes the view came from activity_customer_detail.
    return (ActivityCustomerDetailBinding)bind(component, view, R.layout.activity_customer_detail);
  }
}
