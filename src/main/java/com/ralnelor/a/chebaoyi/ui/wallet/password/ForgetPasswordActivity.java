/*
 * Screen where the user enters a six-digit SMS code sent to the stored phone before resetting the
 * wallet password. An SMS is requested as soon as data initialises, and a 120-second countdown is
 * shown through viewModel.sendStr, during which resend taps are ignored. When the server demands
 * an image captcha, the view model changes captchaImagesStatus. This activity then opens a captcha
 * dialog (status 0) or reloads the image inside it (status 1). A passed captcha closes the dialog
 * and requests the SMS again, and the confirm button is enabled only for a six-character code with
 * a known phone.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.password;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityForgetBinding;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.CaptchaimageDialog;
import com.umeng.analytics.MobclickAgent;

public class ForgetPasswordActivity extends CcBaseActivity<ActivityForgetBinding, ForgetPasswordViewModel> {

    /**
     * Built when captcha status becomes 0 and reused by the reload and check callbacks, which
     * expect it to exist by then.
     */
    private CaptchaimageDialog dialog;

    /**
     * Counts 120000 ms in 1000 ms steps, so the label runs from about "120s" down to "1s" before
     * "再次发送" replaces it.
     */
    private final CountDownTimer timer = new CountDownTimer(120000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 119400 ms left shows "119s".
            viewModel.sendStr.set(millisUntilFinished / 1000 + "s");
        }

        public void onFinish() {
            // The countdown flag is cleared only here and in onDestroy, which re-enables resend
            // taps.
            isTicking = false;
            viewModel.sendStr.set("再次发送");
        }
    };
    /**
     * Set by autoSendSMS and read by the resend callback, so a tap during the countdown neither
     * sends nor restarts the timer.
     */
    private boolean isTicking;

    @Override
    public void initData() {
        // The first SMS goes out without any tap once data initialises.
        autoSendSMS();
    }

    @Override
    public void initViewObservable() {
        ((TextView)binding.llForgetTitle.findViewById(R.id.tv_titlecommon)).setText("忘记密码");


        binding.llForgetTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llForgetTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //显示尾号
        if (Constants.UserPhone != null && Constants.UserPhone.length() > 4) {
            // Shows only the last four characters of the stored phone in a highlight colour; a
            // phone of four or fewer characters leaves the layout's text unchanged.
            binding.tvPhone.setText(new SpannableStringUtils.Builder()
                    .append("请输入发送至手机尾号为 ").setForegroundColor(Color.parseColor("#191c20"))
                    .append(Constants.UserPhone.substring(Constants.UserPhone.length() - 4)).setForegroundColor(Color.parseColor("#ff9600"))
                    .append("的验证码 ").setForegroundColor(Color.parseColor("#191c20"))
                    .create());
        }


        // 请求image图片
        viewModel.uiStatus.captchaImagesStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Status 0 follows a captcha fetch triggered by a recheck answer, so a new dialog
                // is built; status 1 follows a refresh and only swaps the image in the open
                // dialog.
                if (viewModel.uiStatus.captchaImagesStatus.get() == 0) {
                    dialog = new CaptchaimageDialog(ForgetPasswordActivity.this, viewModel.captchaImageStr.get());
                    dialog.setOnChangeDialogClick(new CaptchaimageDialog.OnChangeDialogClick() {
                        @Override
                        public void onClick(View v) {
                            // The refresh link fetches again with isAgain true, so the new image
                            // arrives through status 1.
                            viewModel.getCaptchaimages(true);
                        }
                    });
                    dialog.setOnDialogClick(new CaptchaimageDialog.OnSubmitDialogClick() {
                        @Override
                        public void onClick(View v, String imagesCheckStr) {
                            // The typed answer goes to the server; a wrong answer makes the view
                            // model fetch a new image, which reloads here through status 1.
                            viewModel.checkCaptchaimages(imagesCheckStr);
                        }
                    });
                    dialog.show();
                } else if (viewModel.uiStatus.captchaImagesStatus.get() == 1) {
                    dialog.reLoadCaptchaImage(viewModel.captchaImageStr.get());
                }
            }
        });

        // 请求image图片check接口
        viewModel.uiStatus.checkCaptchaImg.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value acts; the dialog closes before the SMS is requested again.
                if (viewModel.uiStatus.checkCaptchaImg.get()) {
                    dialog.dismiss();
                    // Resends directly, without checking isTicking or restarting the timer.
                    viewModel.sendValidationCode();
                }
            }
        });

        // 短信重新发送监听
        viewModel.uiStatus.sendSms.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The view model flips sendSms on each tap so every tap reaches this callback;
                // during the countdown the tap is dropped here.
                if (!isTicking) {
                    autoSendSMS();
                }
            }
        });

        // 短信验证码输入完成监听
        viewModel.captchaStr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Enabled only with a non-empty stored phone and exactly six characters, e.g.
                // "12345" keeps it disabled; the digits-only check is left to btnCommand.
                viewModel.uiStatus.isBtnEnabled.set(!TextUtils.isEmpty(Constants.UserPhone) && !TextUtils.isEmpty(viewModel.captchaStr.get()) && viewModel.captchaStr.get().length() == 6);
            }
        });
    }

    /**
     * The flag is set before the request so a quick second tap is ignored, and the timer starts
     * whatever the request's outcome.
     */
    private void autoSendSMS() {
        isTicking = true;
        viewModel.sendValidationCode();
        timer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the view model after the screen is
        // gone.
        timer.cancel();
        isTicking = false;
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
