/*
 * View model for the customer LPR screen; it only forwards the Application to BaseViewModel.
 */
package com.ralnelor.a.chebaoyi.ui.customer;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CustomerLprViewModel extends BaseViewModel {
    public CustomerLprViewModel(Application application) {
        super(application);
    }
}
