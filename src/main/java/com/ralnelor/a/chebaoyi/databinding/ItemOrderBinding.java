/*
 * Declares the typed view holder for the item_order row. It holds eleven view references from the
 * inflated layout, the bindable OrderListItemViewModel slot, and static factories that inflate
 * item_order or bind a view that already exists. setViewModel is abstract, so a concrete subclass
 * must store the model and request a rebind; getViewModel only returns the stored field.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llayoutMyorderdetailMessage;

  @NonNull
  public final TextView tvCompulsoryinsurance;

  @NonNull
  public final TextView tvGotoAddresss;

  @NonNull
  public final TextView tvGotoDetail;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvItemLicence;

  @NonNull
  public final TextView tvItemMyorderDate;

  @NonNull
  public final TextView tvItemMyorderPrice;

  @Bindable
  protected OrderListItemViewModel mViewModel;

  /**
   * Receives views already found in the layout by the caller; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompany, ImageView ivStatus, LinearLayout llDetail,
      LinearLayout llayoutMyorderdetailMessage, TextView tvCompulsoryinsurance,
      TextView tvGotoAddresss, TextView tvGotoDetail, TextView tvInsurance, TextView tvItemLicence,
      TextView tvItemMyorderDate, TextView tvItemMyorderPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompany = ivCompany;
    this.ivStatus = ivStatus;
    this.llDetail = llDetail;
    this.llayoutMyorderdetailMessage = llayoutMyorderdetailMessage;
    this.tvCompulsoryinsurance = tvCompulsoryinsurance;
    this.tvGotoAddresss = tvGotoAddresss;
    this.tvGotoDetail = tvGotoDetail;
    this.tvInsurance = tvInsurance;
    this.tvItemLicence = tvItemLicence;
    this.tvItemMyorderDate = tvItemMyorderDate;
    this.tvItemMyorderPrice = tvItemMyorderPrice;
  }

  public abstract void setViewModel(@Nullable OrderListItemViewModel viewModel);

  @Nullable
  public OrderListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, parent, attachToParent, component);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
