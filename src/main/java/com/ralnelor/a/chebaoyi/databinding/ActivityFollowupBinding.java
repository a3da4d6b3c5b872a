/*
 * Exposes the views of the activity_followup layout as public fields and ties that layout to a
 * FollowUpViewModel. The constructor stores the views that the subclass has already found. The
 * inflate overloads funnel into inflateInternal with the layout id, and bind wraps an existing
 * view. Overloads without a component argument pass DataBindingUtil's default component.
 * setViewModel is left to the subclass, which also decides how a model change reaches the views.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.followup.FollowUpViewModel;

public abstract class ActivityFollowupBinding extends ViewDataBinding {
  /**
   * Confirm button; the implementation wires its click to the view model's confirm command.
   */
  @NonNull
  public final Button btnFollowupConfirm;

  /**
   * Message input, two-way bound in the implementation to the view model's followUpStr.
   */
  @NonNull
  public final EditText etFollowupMsg;

  @NonNull
  public final TextView textView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View titleFollowup;

  @NonNull
  public final TextView tvFollowupNum;

  @Bindable
  protected FollowUpViewModel mViewModel;

  protected ActivityFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollowupConfirm, EditText etFollowupMsg, TextView textView, View titleFollowup,
      TextView tvFollowupNum) {
    // _localFieldCount sets how many observable slots the base class tracks; the implementation
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowupConfirm = btnFollowupConfirm;
    this.etFollowupMsg = etFollowupMsg;
    this.textView = textView;
    this.titleFollowup = titleFollowup;
    this.tvFollowupNum = tvFollowupNum;
  }

  public abstract void setViewModel(@Nullable FollowUpViewModel viewModel);

  @Nullable
  public FollowUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added under root, as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityFollowupBinding>inflateInternal(inflater, R.layout.activity_followup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root view.
    return ViewDataBinding.<ActivityFollowupBinding>inflateInternal(inflater, R.layout.activity_followup, null, false, component);
  }

  public static ActivityFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using the activity_followup layout id and narrows it to
    // this type.
    return (ActivityFollowupBinding)bind(component, view, R.layout.activity_followup);
  }
}
