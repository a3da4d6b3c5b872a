/*
 * Declares the binding for the wallet detail list layout. It holds six views of that layout as
 * final fields and keeps the bound WalletDetailListViewModel, which concrete subclasses set
 * through setViewModel. Static inflate and bind methods build the binding for
 * R.layout.activity_walletdetail_list. The overloads without a component argument forward to the
 * deprecated ones using DataBindingUtil.getDefaultComponent().
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListViewModel;

public abstract class ActivityWalletdetailListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llayoutMyorderShowmessage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewCoupon;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.RelativeLayout rlSmart;

    @NonNull
    public final View titleWalletDetail;

    @NonNull
    public final android.widget.TextView tvMyorderNone;
    /**
     * Read by getViewModel; only the subclass's setViewModel writes it, and it stays null until a
     * view model is set.
     */
    @Bindable
    protected WalletDetailListViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass registers under
     * local ids. The view arguments come already located in the inflated tree and are stored as
     * they are.
     */
    protected ActivityWalletdetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llayoutMyorderShowmessage
        , androidx.recyclerview.widget.RecyclerView recyclerviewCoupon
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rlSmart
        , View titleWalletDetail
        , android.widget.TextView tvMyorderNone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llayoutMyorderShowmessage = llayoutMyorderShowmessage;
        this.recyclerviewCoupon = recyclerviewCoupon;
        this.refreshLayout = refreshLayout;
        this.rlSmart = rlSmart;
        this.titleWalletDetail = titleWalletDetail;
        this.tvMyorderNone = tvMyorderNone;
    }
    /**
     * Subclasses store the view model in mViewModel and schedule a rebind, so the views pick up
     * its values on the next pass.
     */
    public abstract void setViewModel(@Nullable WalletDetailListViewModel viewModel);
    @Nullable
    public WalletDetailListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWalletdetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, a non-null root with attachToRoot true adds the layout to root.
        // Otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean) } for auto-discovery
     */
    @NonNull
    @Deprecated
    public static ActivityWalletdetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWalletdetailListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_walletdetail_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletdetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater) } for auto-discovery
     */
    @NonNull
    @Deprecated
    public static ActivityWalletdetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the layout gets no parent layout parameters and is not attached anywhere;
        // the caller adds the root view itself.
        return (ActivityWalletdetailListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_walletdetail_list, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityWalletdetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View) } for auto-discovery
     */
    @NonNull
    @Deprecated
    public static ActivityWalletdetailListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of activity_walletdetail_list. The layout id tells
        // the binding lookup which binding class to build, and the result is cast to this type.
        return (ActivityWalletdetailListBinding)bind(bindingComponent, view, R.layout.activity_walletdetail_list);
    }
}
