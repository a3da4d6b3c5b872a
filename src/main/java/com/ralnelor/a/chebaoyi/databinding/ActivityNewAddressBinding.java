/*
 * Abstract base binding for the new-address layout. It exposes each bound view and the included
 * title binding as public final fields and holds the view model in a @Bindable protected field. A
 * concrete subclass implements setViewModel and does the actual view updates. The static inflate
 * and bind factories all resolve against R.layout.activity_new_address, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel;
import com.ralnelor.a.chebaoyi.view.addressView.AddressSelector;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityNewAddressBinding extends ViewDataBinding {
  @NonNull
  public final AddressSelector addressSelector;

  @NonNull
  public final Button btnNewaddressAdd;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressArea;

  @NonNull
  public final EditText etAddressName;

  @NonNull
  public final EditText etAddressPhone;

  /**
   * Binding of the included title layout. It is held as a nested binding, not as a plain view.
   */
  @NonNull
  public final TitleSobotVmBinding includeNewaddressTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlAddressArea;

  @NonNull
  public final TextInputLayout tlAddressName;

  @NonNull
  public final TextInputLayout tlAddressPhone;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected NewAddressViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's listener slots. A subclass must pass the views in
   * exactly this parameter order, because each is stored in the field of the same position.
   */
  protected ActivityNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressSelector addressSelector, Button btnNewaddressAdd, CheckBox cb, EditText etAddress,
      EditText etAddressArea, EditText etAddressName, EditText etAddressPhone,
      TitleSobotVmBinding includeNewaddressTitle, ImageView ivClose, RelativeLayout rlAddress,
      TextInputLayout tlAddress, TextInputLayout tlAddressArea, TextInputLayout tlAddressName,
      TextInputLayout tlAddressPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSelector = addressSelector;
    this.btnNewaddressAdd = btnNewaddressAdd;
    this.cb = cb;
    this.etAddress = etAddress;
    this.etAddressArea = etAddressArea;
    this.etAddressName = etAddressName;
    this.etAddressPhone = etAddressPhone;
    this.includeNewaddressTitle = includeNewaddressTitle;
    this.ivClose = ivClose;
    this.rlAddress = rlAddress;
    this.tlAddress = tlAddress;
    this.tlAddressArea = tlAddressArea;
    this.tlAddressName = tlAddressName;
    this.tlAddressPhone = tlAddressPhone;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the view model and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable NewAddressViewModel viewModel);

  @Nullable
  public NewAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAddressBinding>inflateInternal(inflater, R.layout.activity_new_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAddressBinding>inflateInternal(inflater, R.layout.activity_new_address, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_new_address, using the default component.
   */
  public static ActivityNewAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding for this layout id, which is cast to this type.
    return (ActivityNewAddressBinding)bind(component, view, R.layout.activity_new_address);
  }
}
