/*
 * Declares the abstract binding for the item_customer layout. It holds the @Bindable view model
 * and offers static factories that either inflate R.layout.item_customer or bind a view inflated
 * from it. Factories without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated overloads, which do the work through ViewDataBinding.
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
import com.ralnelor.a.chebaoyi.ui.customer.CustomerRecycleItemViewModel;

public abstract class ItemCustomerBinding extends ViewDataBinding {
    /**
     * Written by setViewModel implementations and returned as is by getViewModel, so it may be
     * null.
     */
    @Bindable
    protected CustomerRecycleItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding watches;
     * ItemCustomerBindingImpl passes 1.
     */
    protected ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable CustomerRecycleItemViewModel viewModel);

    @Nullable
    public CustomerRecycleItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and attachToRoot is fixed to false.
        return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, null, false, component);
    }
    @NonNull
    public static ItemCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view; the result is
        // cast to this type.
        return (ItemCustomerBinding)bind(component, view, R.layout.item_customer);
    }
}
