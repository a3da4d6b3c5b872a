/*
 * Runs the registration screen: it sets the title, the back action and the agreement link, keeps
 * each input's floating hint in step with its text, and reacts to flags the view model raises.
 * Invite code errors come from two view model observables, and both recompute the hint from the
 * view model's invite code. A captcha dialog is built when the first non-empty image URL arrives
 * and is held in a field. Its refresh and submit buttons call back into the view model, which
 * answers with a new URL or a success signal that closes the dialog.
 */
package com.ralnelor.a.chebaoyi.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityRegisterBinding;
import com.ralnelor.a.chebaoyi.ui.CommonAgreementActivity;
import com.ralnelor.a.chebaoyi.util.StringUtils;
import com.ralnelor.a.chebaoyi.view.CaptchaimageDialog;

/**
 * 注册界面
 */
public class RegisterActivity extends CcBaseActivity<ActivityRegisterBinding, RegisterViewModel> {

    /**
     * Set only in the captcha URL callback; kept so that later URLs reload the open dialog and a
     * successful check can dismiss it.
     */
    private CaptchaimageDialog captchaimageDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        binding.titleRegister.tvTitlecommon.setText("注册");
        binding.titleRegister.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon just closes the screen, with no confirmation or state saving.
                finish();
            }
        });
        binding.tvRegisterAgreement.setText("马上注册，即表示您同意");
        String readName = "《产品推广用户服务协议》";
        // Appended after setText so the clickable agreement title follows the prompt sentence;
        // StringUtils builds the span from the title, this activity and CommonAgreementActivity.
        binding.tvRegisterAgreement.append(StringUtils.stringToHyperlinks(readName,this,CommonAgreementActivity.class,2));
        // Without LinkMovementMethod the TextView ignores taps on clickable spans, so the
        // agreement link would not open.
        binding.tvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        //客服按钮
        binding.titleRegister.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        //输入框有内容时，提示文字由"请输入xx"切换为"xx"
        binding.etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check runs on every edit, so typing one character switches the hint to the
                // short label and deleting the last one brings back "请输入邀请码".
                binding.tlRegisterInvitecode.setHint(TextUtils.isEmpty(charSequence) ? "请输入邀请码" : "邀请码");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tlPhone.setHint(TextUtils.isEmpty(s) ? "请输入手机号" : "手机号");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.etValidation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tlCode.setHint(TextUtils.isEmpty(s) ? "请输入验证码" : "验证码");

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //姓名输入框
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tlName.setHint(TextUtils.isEmpty(s) ? "请输入姓名" : "姓名");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs on every notification from inviteCodeChange. The hint comes from
        // viewModel.inviteCode, not from the edit text, and the empty-code error is shown each
        // time without checking the value.
        viewModel.uc.inviteCodeChange.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.tlRegisterInvitecode.setHint(TextUtils.isEmpty(viewModel.inviteCode.get()) ? "请输入邀请码" : "邀请码");
                binding.tlRegisterInvitecode.setErrorEnabled(true);
                binding.tlRegisterInvitecode.setError("邀请码不能为空");
            }
        });

        viewModel.uc.checkCodeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // True clears the invite code error. False shows the invalid-code error, after
                // recomputing the hint the same way as the callback above.
                if (viewModel.uc.checkCodeObservable.get()) {
                    binding.tlRegisterInvitecode.setErrorEnabled(false);
                } else {
                    binding.tlRegisterInvitecode.setHint(TextUtils.isEmpty(viewModel.inviteCode.get()) ? "请输入邀请码" : "邀请码");
                    binding.tlRegisterInvitecode.setErrorEnabled(true);
                    binding.tlRegisterInvitecode.setError("请输入有效的邀请码");

                }
            }
        });
        viewModel.uc.captchaCheckSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires when the view model reports that the typed captcha passed, which closes
                // the dialog opened below.
                captchaimageDialog.dismiss();
            }
        });
        viewModel.uc.captchaImageUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A null or empty URL is ignored, since TextUtils.isEmpty covers both.
                if (!TextUtils.isEmpty(viewModel.uc.captchaImageUrl.get())){
                    // While the dialog is showing, the new image loads into it, so a refresh never
                    // stacks a second dialog. Otherwise a fresh dialog replaces any earlier one.
                    if (captchaimageDialog!=null && captchaimageDialog.isShowing()){
                        captchaimageDialog.reLoadCaptchaImage(viewModel.uc.captchaImageUrl.get());
                    }else {
                        captchaimageDialog = new CaptchaimageDialog(RegisterActivity.this, viewModel.uc.captchaImageUrl.get());
                        captchaimageDialog.setOnChangeDialogClick(new CaptchaimageDialog.OnChangeDialogClick() {
                            @Override
                            public void onClick(View view) {
                                // The view model fetches a new captcha. The URL change comes back
                                // into this callback and takes the reload branch while the dialog
                                // stays open.
                                viewModel.getCaptchaImages();
                            }
                        });
                        captchaimageDialog.setOnDialogClick(new CaptchaimageDialog.OnSubmitDialogClick() {
                            @Override
                            public void onClick(View view,String code) {
                                // The typed characters go to the view model. On success it raises
                                // captchaCheckSuccess, and the callback above dismisses this
                                // dialog.
                                viewModel.checkCaptchaImages(code);
                            }
                        });
                        captchaimageDialog.show();
                    }
                }
            }
        });
    }
}
