/*
 * Holds typed references to the views of the activity_rebate_select layout, among them a ListView,
 * a SideBar, an EditText and several ImageViews and TextViews, plus a RebateSelectViewModel
 * property whose setter a subclass supplies. The static inflate and bind helpers turn the layout,
 * or a view already inflated from it, into this binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectViewModel;
import com.ralnelor.a.chebaoyi.view.sortlistview.SideBar;

public abstract class ActivityRebateSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRebateselectCancle;

  @NonNull
  public final ListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView imgRebateselectBack;

  @NonNull
  public final ImageView imgRebateselectClearEt;

  @NonNull
  public final LinearLayout layoutRebateselectTitle;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvRebateselectConfirm;

  @NonNull
  public final TextView tvRebateselectSearchstatus;

  @NonNull
  public final TextView tvRebateselectSelectall;

  @NonNull
  public final TextView tvRebateselectTitle;

  @NonNull
  public final ImageView tvSearch;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewRebateselectCover;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel, which gives null until a
   * view model is set.
   */
  @Bindable
  protected RebateSelectViewModel mViewModel;

  /**
   * The fourteen view parameters are assigned purely by position, and several share a type (five
   * TextViews, three ImageViews), so passing them in a different order would silently swap views
   * of the same type.
   */
  protected ActivityRebateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRebateselectCancle, ListView countryLvcountry, TextView dialog, EditText et,
      ImageView imgRebateselectBack, ImageView imgRebateselectClearEt,
      LinearLayout layoutRebateselectTitle, SideBar sidrbar, TextView tvRebateselectConfirm,
      TextView tvRebateselectSearchstatus, TextView tvRebateselectSelectall,
      TextView tvRebateselectTitle, ImageView tvSearch, View viewRebateselectCover) {
    // _localFieldCount sets how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRebateselectCancle = btnRebateselectCancle;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.et = et;
    this.imgRebateselectBack = imgRebateselectBack;
    this.imgRebateselectClearEt = imgRebateselectClearEt;
    this.layoutRebateselectTitle = layoutRebateselectTitle;
    this.sidrbar = sidrbar;
    this.tvRebateselectConfirm = tvRebateselectConfirm;
    this.tvRebateselectSearchstatus = tvRebateselectSearchstatus;
    this.tvRebateselectSelectall = tvRebateselectSelectall;
    this.tvRebateselectTitle = tvRebateselectTitle;
    this.tvSearch = tvSearch;
    this.viewRebateselectCover = viewRebateselectCover;
  }

  public abstract void setViewModel(@Nullable RebateSelectViewModel viewModel);

  @Nullable
  public RebateSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRebateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component into the given parent, attaching only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRebateSelectBinding>inflateInternal(inflater, R.layout.activity_rebate_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityRebateSelectBinding>inflateInternal(inflater, R.layout.activity_rebate_select, null, false, component);
  }

  public static ActivityRebateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated; the cast assumes that view came from
    // activity_rebate_select.
    return (ActivityRebateSelectBinding)bind(component, view, R.layout.activity_rebate_select);
  }
}
