/*
 * Runs the screen where the user sets a six-digit payment password by typing it twice, or changes
 * one by first typing the current password. The intent extras are read into a flag and into the
 * view model. initViewObservable then sets the title and watches the view model's observable
 * fields, so the screen reacts as each password entry fills up and as network results arrive. The
 * view model does the validation and network calls, and signals back through boolean flags. On a
 * successful set, the screen posts an event bus update, sets a result code if a withdrawals screen
 * opened it, and closes.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityPasswordBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WalletPasswordActivity extends CcBaseActivity<ActivityPasswordBinding, WalletPasswordViewModel> {

    /**
     * True only when the activityTag extra is exactly "WithdrawalsActivity"; if the extra is
     * missing it stays false and no result is set before finishing.
     */
    private boolean isFromWithdrawls = false;

    @Override
    public void initParam() {
        isFromWithdrawls = getIntent().hasExtra("activityTag") && "WithdrawalsActivity".equals(getIntent().getStringExtra("activityTag"));
    }

    @Override
    public void initData() {
        // A missing uuidCode extra stores null, which setPayPsd treats as empty and leaves out of
        // the request; a missing reSet extra means set mode, not change mode.
        viewModel.uuidCode.set(getIntent().getStringExtra("uuidCode"));
        viewModel.isReSet.set(getIntent().getBooleanExtra("reSet", false));
    }

    /**
     * The title reads isReSet, so it is right only if initData has already copied the reSet extra
     * into the view model.
     */
    @Override
    public void initViewObservable() {
        ((TextView) binding.includePasswordTitle.findViewById(R.id.tv_titlecommon)).setText(viewModel.isReSet.get() ? "修改支付密码" : "设置支付密码");

        binding.includePasswordTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.includePasswordTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewModel.mPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires on every change, including the reset to "" below; the emptiness and length
                // guard make those resets do nothing, so only a full six-character entry is acted
                // on.
                if (!TextUtils.isEmpty(viewModel.mPassword.get()) && viewModel.mPassword.get().length() == 6) {
                    // First full entry, e.g. "123456": it is saved as firstPassword, the field is
                    // cleared for the repeat, and the submit button appears but is disabled; a
                    // second full entry only enables the button, and submitCommand does the
                    // comparison.
                    if (viewModel.UIS.isFirstInputPsd.get()) {
                        viewModel.UIS.isFirstInputPsd.set(false);
                        viewModel.firstPassword.set(viewModel.mPassword.get());

                        viewModel.UIS.isSubmitBtnVisible.set(true);
                        viewModel.UIS.isSubmitBtnClickable.set(false);

                        viewModel.mMsg.set("请再次输入");
                        viewModel.mPassword.set("");
                    } else {
                        viewModel.UIS.isSubmitBtnClickable.set(true);
                    }
                }
            }
        });

        viewModel.mResetPsd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // In change mode the current password is checked with the server as soon as six
                // characters are typed, with no submit button; a failed check clears the field,
                // which this guard ignores.
                if (!TextUtils.isEmpty(viewModel.mResetPsd.get()) && viewModel.mResetPsd.get().length() == 6) {
                    viewModel.checkInPsd();
                }
            }
        });

        viewModel.isResetSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing the flag fires this callback again, but the get() check stops it there;
                // the title then switches to setting a new password.
                if (viewModel.isResetSuccess.get()) {
                    viewModel.isResetSuccess.set(false);
                    ((TextView) binding.includePasswordTitle.findViewById(R.id.tv_titlecommon)).setText("设置支付密码");
                }
            }
        });

        viewModel.setPsdSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.setPsdSuccess.get()) {
                    viewModel.setPsdSuccess.set(false);
                    ToastUtils.showShort("密码设置成功！");

                    // Other subscribers on the default bus receive the "update" notice before this
                    // screen closes.
                    EventBus.getDefault().post(new PwdInputCallbackBean("update", "0"));

                    if (isFromWithdrawls) {
                        setResult(5, new Intent());
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; the onResume and onPause calls are kept paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_password;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
