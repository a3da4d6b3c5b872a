/*
 * Declares an abstract binding for a title layout, which exposes a back image, a second image and
 * a title TextView as final fields. Each inflate overload ends in inflateInternal with this one
 * layout id. Each bind overload wraps a view that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public abstract class DatabindingTitleSobotBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgTitlecommonBack;
    @NonNull
    public final ImageView imgTitlecommonSobot;
    @NonNull
    public final TextView tvTitlecommon;
    protected DatabindingTitleSobotBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgTitlecommonBack, ImageView imgTitlecommonSobot,
        TextView tvTitlecommon) {
        // _localFieldCount is passed to the base, which uses it to size its slots for observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTitlecommonBack = imgTitlecommonBack;
        this.imgTitlecommonSobot = imgTitlecommonSobot;
        this.tvTitlecommon = tvTitlecommon;
    }
    @NonNull
    public static DatabindingTitleSobotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, so callers do not need to supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DatabindingTitleSobotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent. When it is false,
        // parent is used only for layout parameters.
        return ViewDataBinding.<DatabindingTitleSobotBinding>inflateInternal(inflater, R.layout.databinding_title_sobot, parent, attachToParent, component);
    }
    @NonNull
    public static DatabindingTitleSobotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DatabindingTitleSobotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attachment, the root is returned detached, and no parent layout
        // parameters are applied to it.
        return ViewDataBinding.<DatabindingTitleSobotBinding>inflateInternal(inflater, R.layout.databinding_title_sobot, null, false, component);
    }
    @NonNull
    public static DatabindingTitleSobotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DatabindingTitleSobotBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base which binding class to create for view. The result is cast
        // to this abstract type.
        return (DatabindingTitleSobotBinding)bind(component, view, R.layout.databinding_title_sobot);
    }
}
