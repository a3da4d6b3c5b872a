/*
 * Exposes the registration screen's views through final typed fields and stores the
 * RegisterViewModel bound to them. Construction belongs to a subclass that passes the eighteen
 * views in a fixed order. Callers instead use inflate to build a new tree from
 * R.layout.activity_register, or bind to wrap an existing one. Every non-deprecated overload
 * supplies the default binding component and delegates, so all paths end in inflateInternal or the
 * base bind.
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

import com.google.android.material.textfield.TextInputLayout;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.register.RegisterViewModel;

/**
 * Typed handle on the views of R.layout.activity_register, the registration screen
 * (ui.register.RegisterViewModel). Every view field is final and set once in the constructor.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etID;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOfflineName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etValidation;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llShop;

  /**
   * A nested binding for the included title layout rather than a bare View, so its own fields give
   * access to its views.
   */
  @NonNull
  public final DatabindingTitleSobotBinding titleRegister;

  @NonNull
  public final TextInputLayout tlCode;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPhone;

  @NonNull
  public final TextInputLayout tlRegisterInvitecode;

  @NonNull
  public final TextView tvRegisterAgreement;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Being protected, it is assigned by the subclass. getViewModel returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The base class receives the component, the root and the observable-slot count. The remaining
   * arguments are stored one-to-one, so the subclass must pass them in this order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, EditText etEmail, EditText etID, EditText etInviteCode, EditText etName,
      EditText etOfflineName, EditText etPhone, EditText etValidation, LinearLayout llInviteCode,
      LinearLayout llRegister, LinearLayout llShop, DatabindingTitleSobotBinding titleRegister,
      TextInputLayout tlCode, TextInputLayout tlName, TextInputLayout tlPhone,
      TextInputLayout tlRegisterInvitecode, TextView tvRegisterAgreement, TextView tvSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etID = etID;
    this.etInviteCode = etInviteCode;
    this.etName = etName;
    this.etOfflineName = etOfflineName;
    this.etPhone = etPhone;
    this.etValidation = etValidation;
    this.llInviteCode = llInviteCode;
    this.llRegister = llRegister;
    this.llShop = llShop;
    this.titleRegister = titleRegister;
    this.tlCode = tlCode;
    this.tlName = tlName;
    this.tlPhone = tlPhone;
    this.tlRegisterInvitecode = tlRegisterInvitecode;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.tvSmsCode = tvSmsCode;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root is still used for layout parameters; with true, the new tree is
   * also added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the call above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the base bind and the result is cast to this type. view
   * must be the root of an activity_register tree.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
