/*
 * Declares the binding type for the order detail layout. It exposes the included title binding,
 * the tab strip and the pager as fields and holds the bindable view model. Its static inflate and
 * bind overloads load or attach that layout. Each overload without a component delegates to the
 * one that takes the default component, and the concrete subclass supplies setViewModel.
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
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailViewModel;
import com.ralnelor.a.chebaoyi.view.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleSobotVmBinding orderDetailTitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final MyViewPager viewpager;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it.
   */
  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The three views arrive
   * already located by the subclass.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSobotVmBinding orderDetailTitle, TabLayout tablayout, MyViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailTitle = orderDetailTitle;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component and forwards to the overload that inflates with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
