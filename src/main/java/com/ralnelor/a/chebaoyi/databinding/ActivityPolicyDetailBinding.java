/*
 * Declares the binding for the activity_policy_detail layout. It holds a PolicyDetailViewModel
 * slot plus public references to the layout's image views, MyListView lists and text views, and to
 * an included title held as a TitleSobotWhiteVmBinding. The constructor only stores what its
 * subclass passes in. The static inflate and bind methods lead to inflateInternal or bind with
 * R.layout.activity_policy_detail, using DataBindingUtil.getDefaultComponent() when no component
 * is given. setViewModel stays abstract for the implementing class.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailViewModel;
import com.ralnelor.a.chebaoyi.view.MyListView;

public abstract class ActivityPolicyDetailBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected PolicyDetailViewModel mViewModel;

    @NonNull
    public final ImageView ivAuto;

    @NonNull
    public final ImageView ivCompulsory;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final android.widget.ImageView ivInsure;

    @NonNull
    public final MyListView lvBill;

    @NonNull
    public final MyListView lvCompulsory;

    @NonNull
    public final MyListView lvDetail;

    @NonNull
    public final MyListView lvInsure;

    @NonNull
    public final MyListView lvPolicydetailAuto;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view, so the title's own
     * views and variables are reached through it.
     */
    @NonNull
    public final TitleSobotWhiteVmBinding policyDetailTitle;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCompulsory;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final android.widget.TextView tvInsure;

    @NonNull
    public final TextView tvPolicydetailAuto;

    @NonNull
    public final TextView tvPolicydetailCompany;

    @NonNull
    public final TextView tvPolicydetailInsauto;

    @NonNull
    public final TextView tvPolicydetailInstype;

    @NonNull
    public final TextView tvPolicydetailOwner;

    @NonNull
    public final android.widget.TextView tvPolicydetailPrice;

    /**
     * Many parameters share a type: four ImageViews, five MyListViews and ten TextViews. Passing
     * them in the wrong order still compiles and silently stores the wrong view in a field.
     */
    protected ActivityPolicyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAuto, ImageView ivCompulsory, ImageView ivDetail, ImageView ivInsure
        , MyListView lvBill, MyListView lvCompulsory, MyListView lvDetail, MyListView lvInsure
        , MyListView lvPolicydetailAuto, TitleSobotWhiteVmBinding policyDetailTitle, TextView tvArea
        , TextView tvCompulsory, TextView tvDate, TextView tvInsure, TextView tvPolicydetailAuto
        , TextView tvPolicydetailCompany, TextView tvPolicydetailInsauto
        , TextView tvPolicydetailInstype, TextView tvPolicydetailOwner, TextView tvPolicydetailPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuto = ivAuto;
        this.ivCompulsory = ivCompulsory;
        this.ivDetail = ivDetail;
        this.ivInsure = ivInsure;
        this.lvBill = lvBill;
        this.lvCompulsory = lvCompulsory;
        this.lvDetail = lvDetail;
        this.lvInsure = lvInsure;
        this.lvPolicydetailAuto = lvPolicydetailAuto;
        this.policyDetailTitle = policyDetailTitle;
        this.tvArea = tvArea;
        this.tvCompulsory = tvCompulsory;
        this.tvDate = tvDate;
        this.tvInsure = tvInsure;
        this.tvPolicydetailAuto = tvPolicydetailAuto;
        this.tvPolicydetailCompany = tvPolicydetailCompany;
        this.tvPolicydetailInsauto = tvPolicydetailInsauto;
        this.tvPolicydetailInstype = tvPolicydetailInstype;
        this.tvPolicydetailOwner = tvPolicydetailOwner;
        this.tvPolicydetailPrice = tvPolicydetailPrice;
    }

    public abstract void setViewModel(@Nullable PolicyDetailViewModel viewModel);

    /**
     * May return null before a view model is set, or after null is set.
     */
    @Nullable
    public PolicyDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPolicyDetailBinding)inflateInternal(inflater, R.layout.activity_policy_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPolicyDetailBinding)inflateInternal(inflater, R.layout.activity_policy_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_policy_detail instead of inflating a new one.
     */
    public static ActivityPolicyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPolicyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPolicyDetailBinding)bind(component, view, R.layout.activity_policy_detail);
    }
}
