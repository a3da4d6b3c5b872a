/*
 * Declares the abstract binding for the item_customer_history layout. It exposes the layout's two
 * TextViews as final fields and holds the @Bindable CustomerOrderItemViewModel. The static inflate
 * and bind overloads resolve R.layout.item_customer_history through ViewDataBinding. The forms
 * without a component delegate to the deprecated forms, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel;

/**
 * 客户历史订单条目DataBinding
 */
public abstract class ItemCustomerHistoryBinding extends ViewDataBinding {
    /**
     * Both views are set once in the constructor and never reassigned, so callers can keep
     * references to them for the life of the binding.
     */
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @Bindable
    protected CustomerOrderItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding watches; the two
     * views are stored as given.
     */
    protected ItemCustomerHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * Implementations store the model and trigger rebinding; getViewModel returns whatever was
     * last stored, possibly null.
     */
    public abstract void setViewModel(@Nullable CustomerOrderItemViewModel viewModel);

    @Nullable
    public CustomerOrderItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCustomerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCustomerHistoryBinding>inflateInternal(inflater, R.layout.item_customer_history, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCustomerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and attachToRoot is fixed to false.
        return ViewDataBinding.<ItemCustomerHistoryBinding>inflateInternal(inflater, R.layout.item_customer_history, null, false, component);
    }
    @NonNull
    public static ItemCustomerHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomerHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_customer_history; the layout id selects the
        // binding, and the result is cast to this type.
        return (ItemCustomerHistoryBinding)bind(component, view, R.layout.item_customer_history);
    }
}
