/*
 * Routes every way of obtaining this binding to R.layout.item_followup. The binding exposes no
 * view fields, only the view model. Inflate overloads go through ViewDataBinding.inflateInternal
 * and bind overloads through ViewDataBinding.bind. The subclass implements setViewModel and fills
 * mViewModel.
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
import com.ralnelor.a.chebaoyi.ui.followup.FollowUpRecycleItemViewModel;

/**
 * Typed handle on the views of R.layout.item_followup, the follow-up row
 * (ui.followup.FollowUpRecycleItemViewModel). Every view field is final and set once in the
 * constructor.
 */
public abstract class ItemFollowupBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field, which is null until setViewModel runs.
   */
  @Bindable
  protected FollowUpRecycleItemViewModel mViewModel;

  /**
   * Takes no view arguments; ItemFollowupBindingImpl keeps its own private references to the bound
   * views.
   */
  protected ItemFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FollowUpRecycleItemViewModel viewModel);

  @Nullable
  public FollowUpRecycleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowupBinding>inflateInternal(inflater, R.layout.item_followup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemFollowupBinding>inflateInternal(inflater, R.layout.item_followup, null, false, component);
  }

  public static ItemFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_followup rather than inflating a new one.
    return (ItemFollowupBinding)bind(component, view, R.layout.item_followup);
  }
}
