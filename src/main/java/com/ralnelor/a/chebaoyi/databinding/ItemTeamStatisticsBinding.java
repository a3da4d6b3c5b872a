/*
 * Declares the view fields and the TeamStatisticsItemViewModel slot for the item_team_statistics
 * row, together with static factories that inflate that layout or bind a view already inflated
 * from it. A concrete subclass passes the nine located views to the constructor and implements
 * setViewModel. Callers reach the views through the public final fields and the model through
 * getViewModel.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsItemViewModel;

public abstract class ItemTeamStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRebatesetting;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvItemGroupmemberDescription;

  @NonNull
  public final TextView tvItemGroupmemberMobile;

  @NonNull
  public final TextView tvItemrebateCostname;

  @NonNull
  public final TextView tvItemrebateOrdername;

  @Bindable
  protected TeamStatisticsItemViewModel mViewModel;

  /**
   * Stores the views already found by the subclass. _localFieldCount is the number of observable
   * slots the subclass tracks.
   */
  protected ItemTeamStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRebatesetting, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tvItemGroupmemberDescription, TextView tvItemGroupmemberMobile,
      TextView tvItemrebateCostname, TextView tvItemrebateOrdername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRebatesetting = layoutRebatesetting;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvItemGroupmemberDescription = tvItemGroupmemberDescription;
    this.tvItemGroupmemberMobile = tvItemGroupmemberMobile;
    this.tvItemrebateCostname = tvItemrebateCostname;
    this.tvItemrebateOrdername = tvItemrebateOrdername;
  }

  /**
   * The subclass supplies the behaviour; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable TeamStatisticsItemViewModel viewModel);

  @Nullable
  public TeamStatisticsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload resolves to inflateInternal with the item_team_statistics layout.
    return ViewDataBinding.<ItemTeamStatisticsBinding>inflateInternal(inflater, com.ralnelor.a.chebaoyi.R.layout.item_team_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeamStatisticsBinding>inflateInternal(inflater, com.ralnelor.a.chebaoyi.R.layout.item_team_statistics, null, false, component);
  }

  /**
   * For a view already inflated from item_team_statistics.
   */
  public static ItemTeamStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a ViewDataBinding.
    return (ItemTeamStatisticsBinding)bind(component, view, com.ralnelor.a.chebaoyi.R.layout.item_team_statistics);
  }
}
