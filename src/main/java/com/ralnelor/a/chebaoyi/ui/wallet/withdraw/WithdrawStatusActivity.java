/*
 * Shows the result screen of a withdrawal. The outcome flag, amount and failure message arrive as
 * intent extras and are copied into WithdrawStatusViewModel. The title is set once from the flag,
 * and a click routed through the view model's clickStatus closes the screen. On success, closing
 * also posts an EventBus update event that makes WithdrawalsActivity reload its bank card data.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityWithdrawStatusBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class WithdrawStatusActivity extends CcBaseActivity<ActivityWithdrawStatusBinding, WithdrawStatusViewModel> {

    @Override
    public void initData() {
        if (null != getIntent()) {
            if (getIntent().hasExtra("status")) {
                // Each extra is copied only when present, so a missing "status" leaves the view
                // model's default of false and the screen shows the failure case. The true default
                // here applies only if the extra exists but is not a boolean.
                viewModel.status.set(getIntent().getBooleanExtra("status", true));
            }
            if (getIntent().hasExtra("amount")) {
                viewModel.amount.set(getIntent().getStringExtra("amount"));
            }
            if (getIntent().hasExtra("msg")) {
                viewModel.message.set(getIntent().getStringExtra("msg"));
            }
        }
    }

    @Override
    public void initViewObservable() {
        ((TextView)(binding.titleEithdrawStatus.findViewById(R.id.tv_titlecommon))).setText(viewModel.status.get() ? "提现成功" : "提现失败");
        binding.titleEithdrawStatus.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleEithdrawStatus.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewModel.UIStatus.clickStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag is reset to false at once because ObservableField notifies only when
                // its value changes. Without the reset, a second set(true) would not fire this
                // callback. The reset fires the callback again, but this check turns that call
                // into a no-op.
                if(viewModel.UIStatus.clickStatus.get()){
                    viewModel.UIStatus.clickStatus.set(false);
                    if (viewModel.status.get()) {
                        // Only a success posts the "update"/"0" event.
                        // WithdrawalsActivity.onMessageEvent answers it by reloading bank card
                        // info.
                        EventBus.getDefault().post(new PwdInputCallbackBean("update", "0"));
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_status;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 2;
    }


}
