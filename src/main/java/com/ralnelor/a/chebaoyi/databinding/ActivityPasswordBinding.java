/*
 * Declares the binding type for the wallet password layout. It holds the title view and the
 * bindable view model, and its static inflate and bind overloads load or attach that layout.
 * Overloads without a component pass the default component to the ones that take it, and the
 * concrete subclass supplies setViewModel.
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
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordViewModel;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
  /**
   * The title is typed as a plain View, not as a binding object, so no nested binding methods are
   * reachable through it.
   */
  @NonNull
  public final View includePasswordTitle;

  @Bindable
  protected WalletPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The title view arrives
   * already located.
   */
  protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includePasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePasswordTitle = includePasswordTitle;
  }

  public abstract void setViewModel(@Nullable WalletPasswordViewModel viewModel);

  @Nullable
  public WalletPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }

  public static ActivityPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
  }
}
