/*
 * Routes every way of obtaining this binding to the activity_wallet_question layout id. Each
 * inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind. The concrete subclass implements setViewModel, which stores mViewModel and
 * schedules a rebind, and getViewModel reads that field back.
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
import com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionViewModel;

/**
 * Typed handle on the views of R.layout.activity_wallet_question, the wallet questions screen
 * (ui.wallet.question.WalletQuestionViewModel). Every view field is final and set once in the
 * constructor.
 */
public abstract class ActivityWalletQuestionBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View titleQuestion;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected WalletQuestionViewModel mViewModel;

  /**
   * The local field count sizes the table of observable slots the subclass can register;
   * ActivityWalletQuestionBindingImpl passes 1 for its single list slot.
   */
  protected ActivityWalletQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleQuestion = titleQuestion;
  }

  public abstract void setViewModel(@Nullable WalletQuestionViewModel viewModel);

  @Nullable
  public WalletQuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWalletQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletQuestionBinding>inflateInternal(inflater, R.layout.activity_wallet_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group, so
    // the caller must attach it.
    return ViewDataBinding.<ActivityWalletQuestionBinding>inflateInternal(inflater, R.layout.activity_wallet_question, null, false, component);
  }

  public static ActivityWalletQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletQuestionBinding)bind(component, view, R.layout.activity_wallet_question);
  }
}
