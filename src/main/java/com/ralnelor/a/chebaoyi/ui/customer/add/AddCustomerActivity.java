package com.ralnelor.a.chebaoyi.ui.customer.add;

import android.os.Bundle;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityAddCustomerBinding;

/**
 * Screen for adding a customer by plate: binds activity_add_customer to AddCustomerViewModel.
 */
public class AddCustomerActivity extends CcBaseActivity<ActivityAddCustomerBinding, AddCustomerViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_customer;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 2;
    }
}
