/*
 * Binds the activity_sortlistview layout to a SelectCityViewModel. It holds one final reference
 * per view the layout exposes, including the binding of the included action bar, and keeps the
 * current view model in a bindable field. The static inflate and bind factories all go through
 * ViewDataBinding with R.layout.activity_sortlistview, so the data-binding runtime builds the
 * concrete subclass. That subclass implements setViewModel, which stores the model and schedules a
 * rebind.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityViewModel;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.sortlistview.SideBar;

public abstract class ActivitySortlistviewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutActionbarBinding actionBar;

  /**
   * Written by the subclass in setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected SelectCityViewModel mViewModel;

  @NonNull
  public final ListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText et;

  @NonNull
  public final MyGridView gvHeaderSelectarea;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ImageView tvSearch;

  /**
   * Each view reference is assigned once here and never reassigned. _localFieldCount tells the
   * base class how many observable slots to track; the subclass passes 7.
   */
  protected ActivitySortlistviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding actionBar, ListView countryLvcountry, TextView dialog, EditText et,
      MyGridView gvHeaderSelectarea, LinearLayout llLocation, SideBar sidrbar, TextView tvCity,
      ImageView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.et = et;
    this.gvHeaderSelectarea = gvHeaderSelectarea;
    this.llLocation = llLocation;
    this.sidrbar = sidrbar;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable SelectCityViewModel viewModel);

  @Nullable
  public SelectCityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySortlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers avoid the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. With
    // attachToRoot false, a non-null root only supplies layout parameters, following
    // LayoutInflater's rules.
    return ViewDataBinding.<ActivitySortlistviewBinding>inflateInternal(inflater, R.layout.activity_sortlistview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySortlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<ActivitySortlistviewBinding>inflateInternal(inflater, R.layout.activity_sortlistview, null, false, component);
  }

  @NonNull
  public static ActivitySortlistviewBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortlistviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree inflated from activity_sortlistview and
    // casts it to this type.
    return (ActivitySortlistviewBinding)bind(component, view, R.layout.activity_sortlistview);
  }
}
