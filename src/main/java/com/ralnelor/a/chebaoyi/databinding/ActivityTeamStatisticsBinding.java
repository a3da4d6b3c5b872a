/*
 * Gives typed, direct access to the views of the team statistics layout, so that code can reach
 * them without looking each one up. Each field holds one view that the layout marks with an id,
 * and `includeActionbar` holds the binding of the included action bar layout. Every static
 * `inflate` overload ends in `inflateInternal`, and every `bind` overload ends in the base `bind`,
 * all with `R.layout.activity_team_statistics`. A caller either inflates a fresh view tree or
 * wraps one that already exists. The `TeamStatisticsViewModel` lives in `mViewModel`, and only a
 * subclass can store it, through its `setViewModel`.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTeamStatisticsBinding extends ViewDataBinding {
  /**
   * Holds a binding object rather than a view, so the action bar's own model and its pending
   * updates are driven through this reference.
   */
  @NonNull
  public final LayoutActionbarBinding includeActionbar;

  @NonNull
  public final LinearLayout layoutTeamstatisticsFilter;

  @NonNull
  public final LinearLayout llayoutNone;

  @NonNull
  public final RecyclerView recyclerviewOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSmart;

  @NonNull
  public final TextView tvMyorderNone;

  @NonNull
  public final TextView tvTeamstatisticsAmount;

  /**
   * The field is typed as an `ImageView`, whatever its name suggests; the subclass sets its
   * drawable and never its text.
   */
  @NonNull
  public final ImageView tvTeamstatisticsFiltericon;

  @NonNull
  public final TextView tvTeamstatisticsFiltername;

  @NonNull
  public final TextView tvTeamstatisticsOrders;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  /**
   * Stays null until `setViewModel` runs in a subclass, and `getViewModel` returns it as is.
   */
  @Bindable
  protected TeamStatisticsViewModel mViewModel;

  /**
   * The views arrive already located, so this constructor only stores them; `_localFieldCount`
   * tells the base class how many observable listener slots to reserve.
   */
  protected ActivityTeamStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding includeActionbar, LinearLayout layoutTeamstatisticsFilter,
      LinearLayout llayoutNone, RecyclerView recyclerviewOrder, SmartRefreshLayout refreshLayout,
      RelativeLayout rlSmart, TextView tvMyorderNone, TextView tvTeamstatisticsAmount,
      ImageView tvTeamstatisticsFiltericon, TextView tvTeamstatisticsFiltername,
      TextView tvTeamstatisticsOrders, TextView tvType, TextView tvType1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeActionbar = includeActionbar;
    this.layoutTeamstatisticsFilter = layoutTeamstatisticsFilter;
    this.llayoutNone = llayoutNone;
    this.recyclerviewOrder = recyclerviewOrder;
    this.refreshLayout = refreshLayout;
    this.rlSmart = rlSmart;
    this.tvMyorderNone = tvMyorderNone;
    this.tvTeamstatisticsAmount = tvTeamstatisticsAmount;
    this.tvTeamstatisticsFiltericon = tvTeamstatisticsFiltericon;
    this.tvTeamstatisticsFiltername = tvTeamstatisticsFiltername;
    this.tvTeamstatisticsOrders = tvTeamstatisticsOrders;
    this.tvType = tvType;
    this.tvType1 = tvType1;
  }

  public abstract void setViewModel(TeamStatisticsViewModel viewModel);

  public TeamStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so a caller that needs none can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` is used only for layout parameters, and the caller must
    // add the returned root view to it.
    return ViewDataBinding.<ActivityTeamStatisticsBinding>inflateInternal(inflater, R.layout.activity_team_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the returned tree is detached and carries no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamStatisticsBinding>inflateInternal(inflater, R.layout.activity_team_statistics, null, false, component);
  }

  public static ActivityTeamStatisticsBinding bind(@NonNull View view) {
    // `view` must be the root of an `activity_team_statistics` tree, because the base `bind` looks
    // the binding up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTeamStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the binding found for that layout is this type or a subclass of
    // it.
    return (ActivityTeamStatisticsBinding)bind(component, view, R.layout.activity_team_statistics);
  }
}
