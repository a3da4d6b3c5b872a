/*
 * Base binding for the `activity_mygroup_detail` layout. It exposes a nested action-bar binding
 * and that layout's views as public final fields, and holds the `MyGroupDetailViewModel` they bind
 * to. The static `inflate` and `bind` overloads all pass `R.layout.activity_mygroup_detail` to
 * `ViewDataBinding`, with the default component unless one is given. A subclass must implement
 * `setViewModel`, which assigns `mViewModel`, the value `getViewModel` returns.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMygroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMygroupOthers;

  /**
   * A nested binding for an included layout, not a plain view, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutActionbarBinding includeActionbar;

  @NonNull
  public final LinearLayout layoutMygroupdetailFilter;

  @NonNull
  public final LinearLayout llayoutNone;

  @NonNull
  public final RecyclerView recyclerviewOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSmart;

  @NonNull
  public final TextView tvMygroupdetailAmount;

  /**
   * Declared as an `ImageView`, despite the `tv` prefix its neighbours use for `TextView` fields.
   */
  @NonNull
  public final ImageView tvMygroupdetailFiltericon;

  @NonNull
  public final TextView tvMygroupdetailFiltername;

  @NonNull
  public final TextView tvMygroupdetailOrders;

  @NonNull
  public final TextView tvMygroupdetailUpdaterebate;

  @NonNull
  public final TextView tvMyorderNone;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  /**
   * Protected so the subclass's `setViewModel` can write it. It is null until set, matching the
   * nullable getter.
   */
  @Bindable
  protected MyGroupDetailViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name. `_localFieldCount` tells the base
   * class how many observed fields it tracks.
   */
  protected ActivityMygroupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMygroupOthers, LayoutActionbarBinding includeActionbar,
      LinearLayout layoutMygroupdetailFilter, LinearLayout llayoutNone,
      RecyclerView recyclerviewOrder, SmartRefreshLayout refreshLayout, RelativeLayout rlSmart,
      TextView tvMygroupdetailAmount, ImageView tvMygroupdetailFiltericon,
      TextView tvMygroupdetailFiltername, TextView tvMygroupdetailOrders,
      TextView tvMygroupdetailUpdaterebate, TextView tvMyorderNone, TextView tvType,
      TextView tvType1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMygroupOthers = btnMygroupOthers;
    this.includeActionbar = includeActionbar;
    this.layoutMygroupdetailFilter = layoutMygroupdetailFilter;
    this.llayoutNone = llayoutNone;
    this.recyclerviewOrder = recyclerviewOrder;
    this.refreshLayout = refreshLayout;
    this.rlSmart = rlSmart;
    this.tvMygroupdetailAmount = tvMygroupdetailAmount;
    this.tvMygroupdetailFiltericon = tvMygroupdetailFiltericon;
    this.tvMygroupdetailFiltername = tvMygroupdetailFiltername;
    this.tvMygroupdetailOrders = tvMygroupdetailOrders;
    this.tvMygroupdetailUpdaterebate = tvMygroupdetailUpdaterebate;
    this.tvMyorderNone = tvMyorderNone;
    this.tvType = tvType;
    this.tvType1 = tvType1;
  }

  /**
   * The implementation stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MyGroupDetailViewModel viewModel);

  @Nullable
  public MyGroupDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMygroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component by going through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMygroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When `attachToRoot` is true and `root` is non-null, the new layout becomes a child of
    // `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMygroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parentless variant. Both hand the layout id to
    // `inflateInternal` and return its result typed as this class.
    return ViewDataBinding.<ActivityMygroupDetailBinding>inflateInternal(inflater, R.layout.activity_mygroup_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMygroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMygroupDetailBinding>inflateInternal(inflater, R.layout.activity_mygroup_detail, null, false, component);
  }

  public static ActivityMygroupDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMygroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` resolves the binding for this layout id, and the cast narrows it to this
    // type.
    return (ActivityMygroupDetailBinding)bind(component, view, R.layout.activity_mygroup_detail);
  }
}
