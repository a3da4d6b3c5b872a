/*
 * Abstract binding for the item_lv_team layout. It holds seven view references and a
 * TeamManagementItemViewModel slot, and offers static inflate and bind methods that create or
 * attach the concrete binding for that layout.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementItemViewModel;

public abstract class ItemLvTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvItemTeamArrowright;

  @NonNull
  public final TextView tvItemTeamConfig;

  /**
   * Read by getViewModel. Nothing shown here assigns it, so it stays null until a subclass sets
   * it.
   */
  @Bindable
  protected TeamManagementItemViewModel mViewModel;

  /**
   * Subclasses pass the views they found and the count of observed fields. The view references are
   * final and fixed for the binding's lifetime.
   */
  protected ItemLvTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout ll1, TextView tv1, TextView tv2, TextView tv3,
      TextView tvItemTeamArrowright, TextView tvItemTeamConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvItemTeamArrowright = tvItemTeamArrowright;
    this.tvItemTeamConfig = tvItemTeamConfig;
  }

  public abstract void setViewModel(@Nullable TeamManagementItemViewModel viewModel);

  @Nullable
  public TeamManagementItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLvTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLvTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLvTeamBinding>inflateInternal(inflater, R.layout.item_lv_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLvTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLvTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the view comes back unattached.
    return ViewDataBinding.<ItemLvTeamBinding>inflateInternal(inflater, R.layout.item_lv_team, null, false, component);
  }

  public static ItemLvTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLvTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes that view came from item_lv_team.
    return (ItemLvTeamBinding)bind(component, view, R.layout.item_lv_team);
  }
}
