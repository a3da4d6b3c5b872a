/*
 * Holds typed references to the views of the policy list layout, including the nested title
 * binding, and keeps the view model in a bindable field while leaving setViewModel to a concrete
 * subclass. Static factories either inflate R.layout.activity_policy_list or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding's inflateInternal or bind, which
 * pick the concrete binding for that layout id.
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
import com.ralnelor.a.chebaoyi.ui.policy.PolicyListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityPolicyListBinding extends ViewDataBinding {

  @Bindable
  protected PolicyListViewModel mViewModel;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TitleSobotWhiteVmBinding includePolicyTitle;

  @NonNull
  public final LinearLayout layoutPolicyMsg;

  @NonNull
  public final RecyclerView recyclerviewOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSmart;

  @NonNull
  public final TextView tvPolicyNone;

  /**
   * The subclass passes views it has already located in the layout, and the local field count
   * sizes the library's table of observer registrations.
   */
  protected ActivityPolicyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy, TitleSobotWhiteVmBinding includePolicyTitle, LinearLayout layoutPolicyMsg,
      RecyclerView recyclerviewOrder, SmartRefreshLayout refreshLayout, RelativeLayout rlSmart,
      TextView tvPolicyNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.includePolicyTitle = includePolicyTitle;
    this.layoutPolicyMsg = layoutPolicyMsg;
    this.recyclerviewOrder = recyclerviewOrder;
    this.refreshLayout = refreshLayout;
    this.rlSmart = rlSmart;
    this.tvPolicyNone = tvPolicyNone;
  }

  /**
   * Abstract: the concrete binding for this layout decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable PolicyListViewModel viewModel);

  @Nullable
  public PolicyListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPolicyListBinding>inflateInternal(inflater, R.layout.activity_policy_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated unattached, with root null and attachToRoot false.
   */
  @NonNull
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPolicyListBinding>inflateInternal(inflater, R.layout.activity_policy_list, null, false, component);
  }

  /**
   * The view must have been inflated from activity_policy_list, since the lookup and the cast in
   * the next method rely on that layout id.
   */
  public static ActivityPolicyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolicyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPolicyListBinding)bind(component, view, R.layout.activity_policy_list);
  }
}
