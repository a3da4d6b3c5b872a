/*
 * Abstract binding for the activity_inviting layout. It exposes the layout's views as final fields
 * and holds an InvitingFriendsViewModel. actionBar is a nested LayoutActionbarBinding object
 * rather than a plain view. The static inflate and bind overloads all use
 * R.layout.activity_inviting; those without a component argument pass the default
 * DataBindingComponent, and setViewModel is left to the concrete subclass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsViewModel;

public abstract class ActivityInvitingBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, so the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutActionbarBinding actionBar;

  @NonNull
  public final AppCompatEditText etBusiness;

  @NonNull
  public final AppCompatEditText etIghinsurance;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivSwitcharrow;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlBucklepoint;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final AppCompatTextView tvHighinsurance;

  @NonNull
  public final TextView tvInvitationpermission;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @Bindable
  protected InvitingFriendsViewModel mViewModel;

  /**
   * The views come in already resolved, in this parameter order, so any subclass call must pass
   * them in the same order; _localFieldCount is the number of observable slots that subclass
   * registers.
   */
  protected ActivityInvitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding actionBar, AppCompatEditText etBusiness,
      AppCompatEditText etIghinsurance, AppCompatImageView ivBanner,
      AppCompatImageView ivSwitcharrow, RelativeLayout llTop, RelativeLayout rlBucklepoint,
      AppCompatTextView tvBusiness, TextView tvCode, TextView tvCopy,
      AppCompatTextView tvHighinsurance, TextView tvInvitationpermission, TextView tvPercentage,
      TextView tvQr, TextView tvSave, TextView tvShare) {
    // The base class must be set up first so it holds the root and slot count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etBusiness = etBusiness;
    this.etIghinsurance = etIghinsurance;
    this.ivBanner = ivBanner;
    this.ivSwitcharrow = ivSwitcharrow;
    this.llTop = llTop;
    this.rlBucklepoint = rlBucklepoint;
    this.tvBusiness = tvBusiness;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvHighinsurance = tvHighinsurance;
    this.tvInvitationpermission = tvInvitationpermission;
    this.tvPercentage = tvPercentage;
    this.tvQr = tvQr;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  public abstract void setViewModel(@Nullable InvitingFriendsViewModel viewModel);

  @Nullable
  public InvitingFriendsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds as the default; it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityInvitingBinding>inflateInternal(inflater, R.layout.activity_inviting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ActivityInvitingBinding>inflateInternal(inflater, R.layout.activity_inviting, null, false, component);
  }

  public static ActivityInvitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_inviting layout for the cast to this type to hold.
    return (ActivityInvitingBinding)bind(component, view, R.layout.activity_inviting);
  }
}
