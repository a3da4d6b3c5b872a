/*
 * Declares the fifteen view fields and the WithdrawalsViewModel slot for the withdrawals screen.
 * It also offers static ways to inflate R.layout.activity_withdrawls or bind to a view already
 * inflated from it. Callers get an instance from inflate or bind, then hand a model to
 * setViewModel, which a concrete subclass implements to update the views. Each overload without a
 * component argument delegates to its deprecated twin, passing DataBindingUtil's default
 * component.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityWithdrawlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPayment;

  @NonNull
  public final SimpleDraweeView draweeBankcard;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View llWithdrawlsTitle;

  @NonNull
  public final RelativeLayout rlAddBankcard;

  @NonNull
  public final RelativeLayout rlBankcard;

  @NonNull
  public final RelativeLayout rlEditBankcard;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvQuestion;

  @Bindable
  protected WithdrawalsViewModel mViewModel;

  /**
   * Views arrive already cast, and each parameter is stored in the field of the same name. A
   * subclass must therefore pass them in this exact order.
   */
  protected ActivityWithdrawlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allPayment, SimpleDraweeView draweeBankcard, AppCompatEditText etAmount,
      ImageView ivBg, View llWithdrawlsTitle, RelativeLayout rlAddBankcard,
      RelativeLayout rlBankcard, RelativeLayout rlEditBankcard, TextView tv1, TextView tvAmount,
      TextView tvBalance, TextView tvBankName, TextView tvBankNumber, TextView tvCommit,
      TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPayment = allPayment;
    this.draweeBankcard = draweeBankcard;
    this.etAmount = etAmount;
    this.ivBg = ivBg;
    this.llWithdrawlsTitle = llWithdrawlsTitle;
    this.rlAddBankcard = rlAddBankcard;
    this.rlBankcard = rlBankcard;
    this.rlEditBankcard = rlEditBankcard;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvCommit = tvCommit;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setViewModel(@Nullable WithdrawalsViewModel viewModel);

  @Nullable
  public WithdrawalsViewModel getViewModel() {
    // Returns the stored model, which is null until one has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the view is not added
    // to it.
    return ViewDataBinding.<ActivityWithdrawlsBinding>inflateInternal(inflater, R.layout.activity_withdrawls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ActivityWithdrawlsBinding>inflateInternal(inflater, R.layout.activity_withdrawls, null, false, component);
  }

  public static ActivityWithdrawlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_withdrawls.
    return (ActivityWithdrawlsBinding)bind(component, view, R.layout.activity_withdrawls);
  }
}
