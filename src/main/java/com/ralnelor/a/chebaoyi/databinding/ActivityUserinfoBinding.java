/*
 * Declares the typed binding for the activity_userinfo layout: final references to its image
 * views, containers, name TextView and the included title's root view, plus a bindable
 * UserInfoViewModel that a subclass applies through setViewModel. Every static inflate and bind
 * overload ends in inflateInternal or bind with R.layout.activity_userinfo, so callers get this
 * type back without handling the layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.ralnelor.a.chebaoyi.ui.agent.UserInfoViewModel;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMyBackground;

  @NonNull
  public final ImageView imgMyIcon;

  @NonNull
  public final ImageView imgUserinfoApprove;

  @NonNull
  public final ImageView imgUserinfoCompletion;

  /**
   * Typed as a plain View, so the included title layout is reached through its root view rather
   * than through a binding object.
   */
  @NonNull
  public final View includeUserinfoTitle;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llayoutUserinfoAgent;

  @NonNull
  public final LinearLayout llayoutUserinfoInfo;

  @NonNull
  public final TextView tvUserinfoName;
  @Bindable
  protected UserInfoViewModel mViewModel;
  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view references
   * are assigned once here and, being final, never change.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView imgMyBackground, ImageView imgMyIcon,
                                    ImageView imgUserinfoApprove, ImageView imgUserinfoCompletion,
                                    View includeUserinfoTitle, LinearLayout llBg,
                                    LinearLayout llayoutUserinfoAgent,
                                    LinearLayout llayoutUserinfoInfo, TextView tvUserinfoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMyBackground = imgMyBackground;
    this.imgMyIcon = imgMyIcon;
    this.imgUserinfoApprove = imgUserinfoApprove;
    this.imgUserinfoCompletion = imgUserinfoCompletion;
    this.includeUserinfoTitle = includeUserinfoTitle;
    this.llBg = llBg;
    this.llayoutUserinfoAgent = llayoutUserinfoAgent;
    this.llayoutUserinfoInfo = llayoutUserinfoInfo;
    this.tvUserinfoName = tvUserinfoName;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only to work out layout parameters and the caller still
   * has to add the returned root view.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the result is cast to this type for the
   * activity_userinfo layout.
   */
  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
