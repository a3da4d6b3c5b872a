/*
 * Abstract data binding class for the activity_setting layout. It holds final references to the
 * layout's views, one of which is the binding of an included action bar, and the
 * SettingRebateViewModel bound to the layout. The static inflate and bind methods pass the
 * activity_setting layout id to ViewDataBinding.inflateInternal or bind, filling in the default
 * DataBindingComponent when none is given. setViewModel is left abstract, so assigning the view
 * model happens in a subclass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view, so that layout's own views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutActionbarBinding actionBar;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final DrawerLayout dlShow;

  @NonNull
  public final EditText etDetain;

  @NonNull
  public final GridView gv1;

  @NonNull
  public final GridView gv2;

  @NonNull
  public final GridView gv3;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivBaseSelected;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivBusinessSelected;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerviewOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlSmart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottomSubmit;

  @NonNull
  public final TextView tvBusiness;

  /**
   * Typed as ImageView despite its tv prefix, so code using it must treat it as an image view.
   */
  @NonNull
  public final ImageView tvChoose;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEditAll;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditDetain;

  @NonNull
  public final TextView tvSeerebateTips;

  @Bindable
  protected SettingRebateViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
   * register. Each view is stored exactly as passed, so callers must supply the views in this
   * parameter order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding actionBar, Button btnLeft, Button btnRight, DrawerLayout dlShow,
      EditText etDetain, GridView gv1, GridView gv2, GridView gv3, ImageView ivBase,
      ImageView ivBaseSelected, ImageView ivBusiness, ImageView ivBusinessSelected,
      LinearLayout llBase, LinearLayout llBusiness, LinearLayout llEdit,
      RecyclerView recyclerviewOrder, SmartRefreshLayout refreshLayout, RelativeLayout rlBottom,
      RelativeLayout rlEdit, RelativeLayout rlSmart, TextView tv1, TextView tvBase,
      TextView tvBottom1, TextView tvBottomSubmit, TextView tvBusiness, ImageView tvChoose,
      TextView tvCity, TextView tvEditAll, TextView tvEditCancel, TextView tvEditDetain,
      TextView tvSeerebateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dlShow = dlShow;
    this.etDetain = etDetain;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.gv3 = gv3;
    this.ivBase = ivBase;
    this.ivBaseSelected = ivBaseSelected;
    this.ivBusiness = ivBusiness;
    this.ivBusinessSelected = ivBusinessSelected;
    this.llBase = llBase;
    this.llBusiness = llBusiness;
    this.llEdit = llEdit;
    this.recyclerviewOrder = recyclerviewOrder;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlEdit = rlEdit;
    this.rlSmart = rlSmart;
    this.tv1 = tv1;
    this.tvBase = tvBase;
    this.tvBottom1 = tvBottom1;
    this.tvBottomSubmit = tvBottomSubmit;
    this.tvBusiness = tvBusiness;
    this.tvChoose = tvChoose;
    this.tvCity = tvCity;
    this.tvEditAll = tvEditAll;
    this.tvEditCancel = tvEditCancel;
    this.tvEditDetain = tvEditDetain;
    this.tvSeerebateTips = tvSeerebateTips;
  }

  /**
   * Implemented by a subclass, which is expected to store the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable SettingRebateViewModel viewModel);

  @Nullable
  public SettingRebateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates activity_setting under the given parent and returns the binding
    // cast to this type.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the layout params of the root view are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }

  /**
   * For a view that was already inflated from activity_setting; uses the default component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, Object bindingComponent) {
    // Passes the activity_setting layout id so that the library builds the binding that matches
    // this layout.
    return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }
}
