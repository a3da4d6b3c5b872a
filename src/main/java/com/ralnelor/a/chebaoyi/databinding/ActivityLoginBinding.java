/*
 * Gives the login screen's controls as final typed fields and keeps the LoginViewModel bound to
 * them. A screen gets an instance either by inflating R.layout.activity_login through inflate or
 * by wrapping an already inflated tree with bind. Each public overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated one that takes the
 * component. The concrete subclass passes in the views and implements setViewModel, while
 * getViewModel returns whatever mViewModel currently holds.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.login.LoginViewModel;

/**
 * Typed handle on the views of R.layout.activity_login, the login screen
 * (ui.login.LoginViewModel): phone and code, or account and password. Every view field is final
 * and set once in the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginDologin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgent;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginValidationcode;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView imgTitlecommonSobot;

  @NonNull
  public final TextInputLayout tlAccount;

  @NonNull
  public final TextInputLayout tlCode;

  @NonNull
  public final TextInputLayout tlPhone;

  @NonNull
  public final TextInputLayout tlPsw;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginIdentify;

  @NonNull
  public final TextView tvLoginStyle;

  @NonNull
  public final TextView tvTitlecommon;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View vLoginCode;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Nineteen views follow the three base-class arguments. Each is assigned to the field of the
   * same name, so a subclass must pass them in exactly this order; two same-typed arguments in
   * swapped positions would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginDologin, Button btnRegister, CheckBox cbAgent, EditText etAccount,
      EditText etLoginPhone, EditText etLoginValidationcode, EditText etPsw,
      ImageView imgTitlecommonSobot, TextInputLayout tlAccount, TextInputLayout tlCode,
      TextInputLayout tlPhone, TextInputLayout tlPsw, TextView tvDebug, TextView tvForget,
      TextView tvLoginAgreement, TextView tvLoginIdentify, TextView tvLoginStyle,
      TextView tvTitlecommon, View vLoginCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginDologin = btnLoginDologin;
    this.btnRegister = btnRegister;
    this.cbAgent = cbAgent;
    this.etAccount = etAccount;
    this.etLoginPhone = etLoginPhone;
    this.etLoginValidationcode = etLoginValidationcode;
    this.etPsw = etPsw;
    this.imgTitlecommonSobot = imgTitlecommonSobot;
    this.tlAccount = tlAccount;
    this.tlCode = tlCode;
    this.tlPhone = tlPhone;
    this.tlPsw = tlPsw;
    this.tvDebug = tvDebug;
    this.tvForget = tvForget;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginIdentify = tvLoginIdentify;
    this.tvLoginStyle = tvLoginStyle;
    this.tvTitlecommon = tvTitlecommon;
    this.vLoginCode = vLoginCode;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.activity_login and the caller's component to inflateInternal, which inflates
   * that layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: nothing is attached, and the caller must add the returned binding's
   * root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_login for the cast to hold. The
   * single-argument form uses the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
