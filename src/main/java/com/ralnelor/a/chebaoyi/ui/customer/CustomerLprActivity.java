/*
 * Screen that inflates activity_customer_lpr and binds CustomerLprViewModel under variable id 2.
 */
package com.ralnelor.a.chebaoyi.ui.customer;

import android.os.Bundle;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerLprBinding;

public class CustomerLprActivity extends CcBaseActivity<ActivityCustomerLprBinding, CustomerLprViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customer_lpr;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
