/*
 * Declares the binding for the activity_paymentset layout: a WalletPaymentSetViewModel slot plus
 * public references to four of its views. Every static inflate and bind method leads to
 * inflateInternal or bind with R.layout.activity_paymentset and a binding component. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract and is
 * supplied by the implementing class.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetViewModel;

public abstract class ActivityPaymentsetBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; it stays null until a view model is set.
     */
    @Bindable
    protected WalletPaymentSetViewModel mViewModel;

    @NonNull
    public final RelativeLayout rlEdit;

    @NonNull
    public final android.widget.RelativeLayout rlFoget;

    @NonNull
    public final android.view.View titlePaymentset;

    @NonNull
    public final TextView tvMsg;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in the
     * declared order, because rlEdit and rlFoget share a type and a swap would still compile.
     */
    protected ActivityPaymentsetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlEdit, RelativeLayout rlFoget, View titlePaymentset, TextView tvMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEdit = rlEdit;
        this.rlFoget = rlFoget;
        this.titlePaymentset = titlePaymentset;
        this.tvMsg = tvMsg;
    }

    public abstract void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetViewModel viewModel);

    @Nullable
    public com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPaymentsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPaymentsetBinding)inflateInternal(inflater, R.layout.activity_paymentset, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPaymentsetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPaymentsetBinding)inflateInternal(inflater, R.layout.activity_paymentset, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_paymentset instead of inflating a new one.
     */
    public static ActivityPaymentsetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPaymentsetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPaymentsetBinding)bind(component, view, R.layout.activity_paymentset);
    }
}
