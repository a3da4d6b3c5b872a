/*
 * Typed holder for the views of the activity_add_bank layout and the AddBankCardViewModel bound to
 * it. The static inflate and bind methods build an instance through ViewDataBinding using
 * R.layout.activity_add_bank. The concrete subclass supplies the views and implements
 * setViewModel, which stores into mViewModel for getViewModel to return.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddBankBinding extends ViewDataBinding {
  @NonNull
  public final View addbankTitle;

  @NonNull
  public final TextInputLayout bankWrapper;

  @NonNull
  public final TextInputLayout banknumWrapper;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etAddbankName;

  @NonNull
  public final EditText etAddbankNum;

  @NonNull
  public final EditText etAddbankUser;

  @NonNull
  public final TextInputLayout usernameWrapper;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is set, so
   * getViewModel may return null.
   */
  @Bindable
  protected AddBankCardViewModel mViewModel;

  protected ActivityAddBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addbankTitle, TextInputLayout bankWrapper, TextInputLayout banknumWrapper, Button btn,
      EditText etAddbankName, EditText etAddbankNum, EditText etAddbankUser,
      TextInputLayout usernameWrapper) {
    // _localFieldCount tells the base class how many observable fields the subclass can watch; the
    // view references are final and assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.addbankTitle = addbankTitle;
    this.bankWrapper = bankWrapper;
    this.banknumWrapper = banknumWrapper;
    this.btn = btn;
    this.etAddbankName = etAddbankName;
    this.etAddbankNum = etAddbankNum;
    this.etAddbankUser = etAddbankUser;
    this.usernameWrapper = usernameWrapper;
  }

  public abstract void setViewModel(@Nullable AddBankCardViewModel viewModel);

  @Nullable
  public AddBankCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component the default component from DataBindingUtil is used; with
    // attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankBinding>inflateInternal(inflater, R.layout.activity_add_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankBinding>inflateInternal(inflater, R.layout.activity_add_bank, null, false, component);
  }

  public static ActivityAddBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_add_bank; the cast assumes the view came from
    // that layout.
    return (ActivityAddBankBinding)bind(component, view, R.layout.activity_add_bank);
  }
}
