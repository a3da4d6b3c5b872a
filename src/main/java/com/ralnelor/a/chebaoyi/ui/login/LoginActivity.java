/*
 * Wires the login screen's view-only behavior: the title, a consent line with two tappable
 * agreement links, error text under three input fields, and an image-captcha dialog driven by the
 * view model. The view model exposes observables in viewModel.uc, and this activity registers
 * callbacks on them once, in initViewObservable, then reacts to each change. The captcha dialog is
 * kept in a field so that a later image or a successful check reaches the dialog already open.
 */
package com.ralnelor.a.chebaoyi.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityLoginBinding;
import com.ralnelor.a.chebaoyi.ui.CommonAgreementActivity;
import com.ralnelor.a.chebaoyi.util.StringUtils;
import com.ralnelor.a.chebaoyi.view.CaptchaimageDialog;

/**
 * Login by SMS code or by account and password (LoginViewModel); shows the field errors the view
 * model reports and the image captcha when the server asks for one.
 */
public class LoginActivity extends CcBaseActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Null until the first captcha image arrives; after that it is the last dialog created,
     * whether or not it is still showing.
     */
    private CaptchaimageDialog captchaimageDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.tvTitlecommon.setText("登录");
        binding.tvLoginAgreement.setText("我已阅读并同意");
        // Each agreement title becomes a link through StringUtils.stringToHyperlinks and is
        // appended after the plain prefix, with CommonAgreementActivity and a different number for
        // each link.
        binding.tvLoginAgreement.append(StringUtils.stringToHyperlinks("《产品推广用户服务协议》", this, CommonAgreementActivity.class, 2));
        binding.tvLoginAgreement.append(StringUtils.stringToHyperlinks("《隐私政策》", this, CommonAgreementActivity.class, 100));
        // Without LinkMovementMethod the TextView draws the link spans, but taps on them do
        // nothing.
        binding.tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Errors for the phone field come from uc.clearBtnVisibility.
        showError(viewModel.uc.clearBtnVisibility, binding.tlPhone);
        showError(viewModel.uc.accountVisibility, binding.tlAccount);
        showError(viewModel.uc.pswVisibility, binding.tlPsw);

        // Any change of this observable closes the dialog; the value itself is not read.
        viewModel.uc.captchaCheckSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (captchaimageDialog != null) {
                    captchaimageDialog.dismiss();
                }
            }
        });
        viewModel.uc.captchaImageUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String image = viewModel.uc.captchaImageUrl.get();
                // A null or empty address is ignored, so clearing the field in the view model
                // never opens a dialog.
                if (TextUtils.isEmpty(image)) {
                    return;
                }
                // While a dialog is up, a new image replaces the picture in it instead of stacking
                // a second dialog.
                if (captchaimageDialog != null && captchaimageDialog.isShowing()) {
                    captchaimageDialog.reLoadCaptchaImage(image);
                    return;
                }
                captchaimageDialog = new CaptchaimageDialog(LoginActivity.this, image);
                captchaimageDialog.setOnChangeDialogClick(new CaptchaimageDialog.OnChangeDialogClick() {
                    @Override
                    public void onClick(View view) {
                        // If the view model then publishes a new address, it arrives in this same
                        // callback and reloads the open dialog.
                        viewModel.getCaptchaImages();
                    }
                });
                captchaimageDialog.setOnDialogClick(new CaptchaimageDialog.OnSubmitDialogClick() {
                    @Override
                    public void onClick(View view, String code) {
                        // The dialog is not closed here; it closes only through the
                        // uc.captchaCheckSuccess callback above.
                        viewModel.checkCaptchaImages(code);
                    }
                });
                captchaimageDialog.show();
            }
        });
    }

    /** "" clears the field's error; any other text is shown under the field. */
    private void showError(final ObservableField<String> message, final TextInputLayout field) {
        message.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The error is enabled only for non-empty text. Disabling it for "" also removes
                // the space the error line takes under the field.
                field.setErrorEnabled(!TextUtils.isEmpty(message.get()));
                field.setError(message.get());
            }
        });
    }
}
