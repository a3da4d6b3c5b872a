/*
 * Declares an abstract binding for the fragment_myorder layout. It exposes a CommonTabLayout and a
 * MyViewPager, and carries an OrderListViewModel variable. The subclass implements setViewModel to
 * store the variable, and getViewModel reads it back. The inflate and bind overloads create or
 * attach the binding, using the default component when none is given.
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
import com.ralnelor.a.chebaoyi.ui.order.OrderListViewModel;
import com.ralnelor.a.chebaoyi.view.MyViewPager;
import com.flyco.tablayout.CommonTabLayout;

public abstract class FragmentMyorderBinding extends ViewDataBinding {
    @Bindable
    protected OrderListViewModel mViewModel;
    @NonNull
    public final CommonTabLayout tablayout;
    @NonNull
    public final MyViewPager vp;
    protected FragmentMyorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTabLayout tablayout, MyViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tablayout = tablayout;
        this.vp = vp;
    }
    /**
     * The subclass decides whether setting the view model also marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable OrderListViewModel ViewModel);
    @Nullable
    public OrderListViewModel getViewModel() {
        // Returns null until setViewModel is called.
        return mViewModel;
    }
    @NonNull
    public static FragmentMyorderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyorderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Every inflate path ends here or in the detached form below, both tied to
        // R.layout.fragment_myorder.
        return ViewDataBinding.<FragmentMyorderBinding>inflateInternal(inflater, R.layout.fragment_myorder, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentMyorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyorderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is returned detached, with no parent layout parameters applied.
        return ViewDataBinding.<FragmentMyorderBinding>inflateInternal(inflater, R.layout.fragment_myorder, null, false, component);
    }
    @NonNull
    public static FragmentMyorderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyorderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base which binding class to create for view.
        return (FragmentMyorderBinding)bind(component, view, R.layout.fragment_myorder);
    }
}
