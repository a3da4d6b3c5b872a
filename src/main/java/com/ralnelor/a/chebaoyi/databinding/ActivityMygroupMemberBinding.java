/*
 * Declares the typed binding for the activity_mygroup_member layout. Public final fields hold the
 * included action bar binding and the views that a subclass passes to the constructor, and
 * mViewModel holds the MyGroupMemberViewModel; setViewModel is left to a subclass. The static
 * inflate and bind methods all go through ViewDataBinding with that one layout id, either
 * inflating a new tree or binding an existing view. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMygroupMemberBinding extends ViewDataBinding {

    @NonNull
    public final LayoutActionbarBinding actionBar;

    @NonNull
    public final Button btnMygroupmenberOthers;

    @NonNull
    public final LinearLayout layoutMygroupMemberFilter;

    @NonNull
    public final LinearLayout llayoutNone;

    @NonNull
    public final RecyclerView recyclerviewOrder;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlSmart;

    @NonNull
    public final TextView tvMygroupdetailAmount;

    @NonNull
    public final TextView tvMygroupdetailOrders;

    @NonNull
    public final TextView tvMygroupdetailSuperior;

    @NonNull
    public final ImageView tvMygroupmemberFiltericon;

    @NonNull
    public final TextView tvMygroupmemberFiltername;

    @NonNull
    public final TextView tvMygroupmenberUpdaterebate;

    @NonNull
    public final ImageView tvMyorderNone;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvType1;

    @Bindable
    protected MyGroupMemberViewModel mViewModel;

    /**
     * Each view is passed in already found, so the order of parameters must match what a subclass
     * supplies; _localFieldCount sizes the observable registrations kept by ViewDataBinding.
     */
    protected ActivityMygroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutActionbarBinding actionBar, Button btnMygroupmenberOthers,
        LinearLayout layoutMygroupMemberFilter, LinearLayout llayoutNone,
        RecyclerView recyclerviewOrder, SmartRefreshLayout refreshLayout, RelativeLayout rlSmart,
        TextView tvMygroupdetailAmount, TextView tvMygroupdetailOrders,
        TextView tvMygroupdetailSuperior, ImageView tvMygroupmemberFiltericon,
        TextView tvMygroupmemberFiltername, TextView tvMygroupmenberUpdaterebate,
        ImageView tvMyorderNone, TextView tvType, TextView tvType1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnMygroupmenberOthers = btnMygroupmenberOthers;
        this.layoutMygroupMemberFilter = layoutMygroupMemberFilter;
        this.llayoutNone = llayoutNone;
        this.recyclerviewOrder = recyclerviewOrder;
        this.refreshLayout = refreshLayout;
        this.rlSmart = rlSmart;
        this.tvMygroupdetailAmount = tvMygroupdetailAmount;
        this.tvMygroupdetailOrders = tvMygroupdetailOrders;
        this.tvMygroupdetailSuperior = tvMygroupdetailSuperior;
        this.tvMygroupmemberFiltericon = tvMygroupmemberFiltericon;
        this.tvMygroupmemberFiltername = tvMygroupmemberFiltername;
        this.tvMygroupmenberUpdaterebate = tvMygroupmenberUpdaterebate;
        this.tvMyorderNone = tvMyorderNone;
        this.tvType = tvType;
        this.tvType1 = tvType1;
    }

    public abstract void setViewModel(@Nullable MyGroupMemberViewModel ViewModel);

    @Nullable
    public MyGroupMemberViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a fresh tree; when attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityMygroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes a custom component; each inflate variant ends here or in the
     * parentless form below.
     */
    @NonNull
    @Deprecated
    public static ActivityMygroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMygroupMemberBinding>inflateInternal(inflater, R.layout.activity_mygroup_member, root, attachToRoot, component);
    }
    /**
     * With no parent, the layout is inflated detached, as in the overload below with null and
     * false.
     */
    @NonNull
    public static ActivityMygroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMygroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMygroupMemberBinding>inflateInternal(inflater, R.layout.activity_mygroup_member, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating one; the view is expected to be
     * the root of activity_mygroup_member.
     */
    public static ActivityMygroupMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMygroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding returned for this layout id is of this type.
        return (ActivityMygroupMemberBinding)bind(component, view, R.layout.activity_mygroup_member);
    }
}
