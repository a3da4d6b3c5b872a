/*
 * Declares the typed view holder for the item_myaddress row. It holds ten view references taken
 * from the inflated layout, the bindable AddressListItemViewModel slot, and static factories that
 * inflate that layout or bind one that already exists. setViewModel is abstract, so a concrete
 * subclass must store the model and schedule a rebind; getViewModel only returns the stored field.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel;

public abstract class ItemMyaddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnItemMyaddressDelete;

  @NonNull
  public final TextView btnItemMyaddressEdit;

  @NonNull
  public final ImageView imgMyaddressChoose;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvMyaddressDefault;

  @NonNull
  public final TextView tvMyaddressName;

  @NonNull
  public final TextView tvMyaddressPhone;

  @NonNull
  public final TextView tvMyaddressProvince;

  @Bindable
  protected AddressListItemViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected ItemMyaddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnItemMyaddressDelete, TextView btnItemMyaddressEdit, ImageView imgMyaddressChoose,
      ImageView iv1, ImageView iv2, RelativeLayout rlAddress, TextView tvMyaddressDefault,
      TextView tvMyaddressName, TextView tvMyaddressPhone, TextView tvMyaddressProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnItemMyaddressDelete = btnItemMyaddressDelete;
    this.btnItemMyaddressEdit = btnItemMyaddressEdit;
    this.imgMyaddressChoose = imgMyaddressChoose;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlAddress = rlAddress;
    this.tvMyaddressDefault = tvMyaddressDefault;
    this.tvMyaddressName = tvMyaddressName;
    this.tvMyaddressPhone = tvMyaddressPhone;
    this.tvMyaddressProvince = tvMyaddressProvince;
  }

  public abstract void setViewModel(@Nullable AddressListItemViewModel viewModel);

  @Nullable
  public AddressListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyaddressBinding>inflateInternal(inflater, R.layout.item_myaddress, null, false, component);
  }

  @NonNull
  public static ItemMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMyaddressBinding>inflateInternal(inflater, R.layout.item_myaddress, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMyaddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyaddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyaddressBinding)bind(component, view, R.layout.item_myaddress);
  }
}
