/*
 * Shows the wallet's payment settings screen. The actions come from the view model through data
 * binding, and this activity only fills in the shared title bar: its text and a back arrow that
 * closes the screen.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityPaymentsetBinding;

/**
 * Payment settings of the wallet: change the payment password or reset a forgotten one
 * (WalletPaymentSetViewModel opens the password screens).
 */
public class WalletPaymentSetActivity extends CcBaseActivity<ActivityPaymentsetBinding, WalletPaymentSetViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_paymentset;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        ((TextView) binding.titlePaymentset.findViewById(R.id.tv_titlecommon)).setText("支付设置");
        binding.titlePaymentset.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
