package com.ralnelor.a.chebaoyi.base;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of the app's data binding screens: the layout is bound to the screen's view model
 * (initVariableId) and the view model's UI events reach this activity.
 */
public abstract class CcBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
}
