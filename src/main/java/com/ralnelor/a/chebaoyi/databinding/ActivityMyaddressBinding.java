/*
 * Base binding for the `activity_myaddress` layout. It exposes that layout's views as public final
 * fields, including a nested title binding, and holds the `MyAddressViewModel` those views read
 * from. Each static `inflate` and `bind` overload passes the layout id to `ViewDataBinding` and
 * returns the result as this type. The subclass implements `setViewModel` and writes `mViewModel`,
 * which `getViewModel` reads back.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ralnelor.a.chebaoyi.ui.address.MyAddressViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyaddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendaddressAdd;

  @NonNull
  public final TitleSobotVmBinding includeMyaddressTitle;

  @NonNull
  public final LinearLayout llayoutSendaddressShowmessage;

  @NonNull
  public final RecyclerView recyclerviewCoupon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSmart;

  @NonNull
  public final RelativeLayout rlayoutSendaddressAdd;

  @NonNull
  public final TextView tvMyaddressNone;

  /**
   * Protected so the subclass's `setViewModel` can assign it. It stays null until a view model is
   * set, so `getViewModel` may return null.
   */
  @Bindable
  protected MyAddressViewModel mViewModel;

  /**
   * `_localFieldCount` sizes the base class's table of observed fields. The view arguments are
   * stored as given, so their order must match the parameter list.
   */
  protected ActivityMyaddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendaddressAdd, TitleSobotVmBinding includeMyaddressTitle,
      LinearLayout llayoutSendaddressShowmessage, RecyclerView recyclerviewCoupon,
      SmartRefreshLayout refreshLayout, RelativeLayout rlSmart, RelativeLayout rlayoutSendaddressAdd,
      TextView tvMyaddressNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendaddressAdd = btnSendaddressAdd;
    this.includeMyaddressTitle = includeMyaddressTitle;
    this.llayoutSendaddressShowmessage = llayoutSendaddressShowmessage;
    this.recyclerviewCoupon = recyclerviewCoupon;
    this.refreshLayout = refreshLayout;
    this.rlSmart = rlSmart;
    this.rlayoutSendaddressAdd = rlayoutSendaddressAdd;
    this.tvMyaddressNone = tvMyaddressNone;
  }

  /**
   * The subclass stores the value in `mViewModel` and schedules a rebind; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable MyAddressViewModel viewModel);

  @Nullable
  public MyAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so any adapters supplied through a component are those
    // registered globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null `root` and `attachToRoot` true, the inflated layout is added to `root`;
    // otherwise `root` only supplies layout parameters, or none when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaddressBinding>inflateInternal(inflater, R.layout.activity_myaddress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityMyaddressBinding>inflateInternal(inflater, R.layout.activity_myaddress, null, false, component);
  }

  public static ActivityMyaddressBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyaddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` looks up the binding for `R.layout.activity_myaddress`, and the result is
    // cast to this type.
    return (ActivityMyaddressBinding)bind(component, view, R.layout.activity_myaddress);
  }
}
