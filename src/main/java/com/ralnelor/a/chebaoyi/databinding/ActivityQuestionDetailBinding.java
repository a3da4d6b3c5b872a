/*
 * Declares the view field and view model property for the activity_question_detail layout, with
 * static inflate and bind helpers that return a binding for that layout; a concrete subclass
 * supplies setViewModel and the rebinding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionDetailViewModel;

public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {
  /**
   * The title is held only as a plain View, so using anything beyond View needs a cast.
   */
  @NonNull
  public final View titleQuestion;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel, which gives null until a
   * view model is set.
   */
  @Bindable
  protected WalletQuestionDetailViewModel mViewModel;

  protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleQuestion = titleQuestion;
  }

  public abstract void setViewModel(@Nullable WalletQuestionDetailViewModel viewModel);

  @Nullable
  public WalletQuestionDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, null, false, component);
  }

  public static ActivityQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // activity_question_detail.
    return (ActivityQuestionDetailBinding)bind(component, view, R.layout.activity_question_detail);
  }
}
