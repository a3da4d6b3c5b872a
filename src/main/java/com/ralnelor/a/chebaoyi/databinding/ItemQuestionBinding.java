/*
 * Declares the binding type for the question list item. It holds the bindable
 * WalletQuestionRecycleItemViewModel and offers static inflate and bind factories that all resolve
 * to R.layout.item_question. setViewModel is left to the concrete subclass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionRecycleItemViewModel;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @Bindable
  protected WalletQuestionRecycleItemViewModel mViewModel;

  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WalletQuestionRecycleItemViewModel viewModel);

  public WalletQuestionRecycleItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  /**
   * The single-argument form inflates with a null root and attachToRoot false, so no parent layout
   * params are applied.
   */
  public static ItemQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding bind(View view, Object component) {
    // bind expects a view inflated from item_question, and the result is cast to this type.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
