/*
 * Gives typed, direct access to the views of the team management layout. It exposes each view that
 * the layout marks with an id, plus the binding of the included action bar, as final fields. It
 * also holds a `TeamManagementViewModel` in `mViewModel`, which a subclass stores through
 * `setViewModel`. The static `inflate` and `bind` overloads all resolve to
 * `R.layout.activity_teammanagement`. They either inflate a fresh view tree or wrap an existing
 * one whose root comes from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementViewModel;
import com.ralnelor.a.chebaoyi.view.MyRecyclerView;
import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityTeammanagementBinding extends ViewDataBinding {
  /**
   * Holds a binding object rather than a view, so the action bar's own state is driven through
   * this reference.
   */
  @NonNull
  public final LayoutActionbarBinding includeActionbar;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llayoutTeam;

  @NonNull
  public final RecyclerView recyclerviewTeam;

  /**
   * Typed as `MyRecyclerView`, unlike `recyclerviewTeam`, which uses the plain `RecyclerView`
   * type.
   */
  @NonNull
  public final MyRecyclerView rlTeam;

  @NonNull
  public final CommonTabLayout tablayoutTeam;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvTeamGotostatistics;

  @NonNull
  public final TextView tvTeamNextcount;

  @NonNull
  public final TextView tvTeamSelfcount;

  /**
   * Stays null until a subclass stores a model through `setViewModel`, and `getViewModel` returns
   * it as is.
   */
  @Bindable
  protected TeamManagementViewModel mViewModel;

  /**
   * `_localFieldCount` tells the base class how many observable listener slots to reserve; the
   * views arrive already located.
   */
  protected ActivityTeammanagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutActionbarBinding includeActionbar, LinearLayout llBg,
      LinearLayout llayoutTeam, RecyclerView recyclerviewTeam, MyRecyclerView rlTeam,
      CommonTabLayout tablayoutTeam, TextView tvCount, TextView tvFriend,
      TextView tvTeamGotostatistics, TextView tvTeamNextcount, TextView tvTeamSelfcount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeActionbar = includeActionbar;
    this.llBg = llBg;
    this.llayoutTeam = llayoutTeam;
    this.recyclerviewTeam = recyclerviewTeam;
    this.rlTeam = rlTeam;
    this.tablayoutTeam = tablayoutTeam;
    this.tvCount = tvCount;
    this.tvFriend = tvFriend;
    this.tvTeamGotostatistics = tvTeamGotostatistics;
    this.tvTeamNextcount = tvTeamNextcount;
    this.tvTeamSelfcount = tvTeamSelfcount;
  }

  public abstract void setViewModel(TeamManagementViewModel viewModel);

  public TeamManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeammanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the overload to call when none is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTeammanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` is used only for layout parameters, and the caller must
    // attach the returned view.
    return ViewDataBinding.<ActivityTeammanagementBinding>inflateInternal(inflater, R.layout.activity_teammanagement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeammanagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the tree comes back detached and carries no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTeammanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeammanagementBinding>inflateInternal(inflater, R.layout.activity_teammanagement, null, false, component);
  }

  public static ActivityTeammanagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTeammanagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `view` must be the root of an `activity_teammanagement` tree for the lookup by layout id to
    // yield this type.
    return (ActivityTeammanagementBinding)bind(component, view, R.layout.activity_teammanagement);
  }
}
