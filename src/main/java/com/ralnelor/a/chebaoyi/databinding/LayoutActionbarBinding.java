/*
 * Abstract binding for the action bar layout. It holds the back and right ImageViews and the bound
 * ActionBarViewModel, and offers static inflate and bind factories that load
 * R.layout.layout_actionbar. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. A subclass must supply setViewModel.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;

public abstract class LayoutActionbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageRight;
    @Bindable
    protected ActionBarViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the action bar
     * Impl passes 8.
     */
    protected LayoutActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageBack, ImageView imageRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageRight = imageRight;
    }

    public abstract void setViewModel(@Nullable ActionBarViewModel viewModel);

    @Nullable
    public ActionBarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LayoutActionbarBinding>inflateInternal(inflater, R.layout.layout_actionbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.<LayoutActionbarBinding>inflateInternal(inflater, R.layout.layout_actionbar, null, false, component);
    }

    public static LayoutActionbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutActionbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from layout_actionbar; the
        // result is cast to this type.
        return (LayoutActionbarBinding)bind(component, view, R.layout.layout_actionbar);
    }
}
