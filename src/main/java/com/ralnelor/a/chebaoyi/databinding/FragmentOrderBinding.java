/*
 * Declares an abstract binding for the fragment_order layout. It exposes a buy button, a message
 * container, an order RecyclerView, a SmartRefreshLayout, a wrapping RelativeLayout and an
 * empty-state TextView as final fields. It also carries a TabOrderViewModel variable, which the
 * subclass stores through the abstract setViewModel and getViewModel returns. The inflate and bind
 * overloads create the binding from R.layout.fragment_order or attach it to an existing view,
 * using the default component when none is given.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.order.TabOrderViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOrderBinding extends ViewDataBinding {
    @Bindable
    protected TabOrderViewModel mViewModel;
    @NonNull
    public final Button btnBuy;
    @NonNull
    public final LinearLayout llayoutMyorderShowmessage;
    @NonNull
    public final RecyclerView recyclerviewOrder;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlSmart;
    @NonNull
    public final TextView tvMyorderNone;
    protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBuy, LinearLayout llayoutMyorderShowmessage, RecyclerView recyclerviewOrder,
        SmartRefreshLayout refreshLayout, RelativeLayout rlSmart, TextView tvMyorderNone) {
        // The view references are assigned once here and never change, so callers can hold them
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.llayoutMyorderShowmessage = llayoutMyorderShowmessage;
        this.recyclerviewOrder = recyclerviewOrder;
        this.refreshLayout = refreshLayout;
        this.rlSmart = rlSmart;
        this.tvMyorderNone = tvMyorderNone;
    }
    /**
     * Implemented by the subclass, which decides whether a new view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable TabOrderViewModel ViewModel);
    @Nullable
    public TabOrderViewModel getViewModel() {
        // Returns null until setViewModel is called.
        return mViewModel;
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // When attachToParent is true, the root is added to parent. Otherwise parent only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is returned detached, with no parent layout parameters applied.
        return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
    }
    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base which binding class to create for view. The result is cast
        // to this abstract type.
        return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
    }
}
