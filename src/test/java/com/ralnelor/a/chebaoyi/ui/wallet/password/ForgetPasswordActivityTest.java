/*
 * Covers ForgetPasswordActivity. Opening it sends an SMS code, and entering that code moves on to
 * WalletPasswordActivity to set a new password. After enough code requests, opening it instead
 * shows an image captcha dialog that holds back further SMS. Codes are read from the StandInRule
 * server through lastCode and outbox, and values are recorded before the screen opens so a new
 * code can be told from the one sent at login.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.password;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.binding;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityForgetBinding;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A forgotten payment password is reset with an SMS code, which opens setting a new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resetsBySmsCode() throws Exception {
        login(standIn.server, "13960000641", "张三");
        // The login code is remembered so the await below can tell when the screen has sent a new
        // one.
        String loginCode = standIn.server.lastCode("13960000641");
        // An existing password is set first, so the reset replaces a real value.
        assertTrue(service().checkPayPsd(new JSONObject().put("paymentPwd", "111111").put("method", "set")).blockingFirst().isOk());

        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The screen requests a code when it opens; the last code changing shows that request has
        // reached the server.
        StandInRule.await(() -> !loginCode.equals(standIn.server.lastCode("13960000641")));
        ActivityForgetBinding b = binding(activity);
        b.etPsd.setText(standIn.server.lastCode("13960000641"));
        // The confirm button checks the code; on success the screen starts the password step and
        // finishes itself.
        b.btnBuyautoinsBuy.performClick();
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        WalletPasswordActivity set = Robolectric.buildActivity(WalletPasswordActivity.class, next).setup().get();
        // The shared helper from WalletPasswordActivityTest types the new password twice and
        // confirms, as the user does.
        WalletPasswordActivityTest.typeTwiceAndConfirm(set, "333333");
        StandInRule.await(set::isFinishing);
        // The new password is checked with the valid method, so the reset was stored on the
        // server.
        assertTrue(service().checkPayPsd(new JSONObject().put("paymentPwd", "333333").put("method", "valid")).blockingFirst().isOk());
    }

    @Test
    public void tooManyCodesAskForImageCaptcha() throws Exception {
        login(standIn.server, "13960000642", "张三");
        service().getValidationCode("13960000642", "password").blockingFirst();
        // Two code requests are made before the screen opens, and the outbox size is recorded
        // afterwards.
        service().getValidationCode("13960000642", "password").blockingFirst();
        int sent = standIn.server.outbox().size();

        // The screen's own request is the third, which brings up the captcha dialog instead of
        // sending.
        Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_captcha) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ImageView image = captcha.findViewById(R.id.iv_captcha);
        // The shown image is kept to detect that a rejected answer loads a new one.
        Drawable first = image.getDrawable();
        assertNotNull(first);
        ((EditText) captcha.findViewById(R.id.et)).setText("0000");
        captcha.findViewById(R.id.btn_submit).performClick();
        // A wrong answer shows the error toast and replaces the image with a new drawable
        // instance.
        StandInRule.await(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()) && image.getDrawable() != first);
        assertTrue(captcha.isShowing());
        // The dialog stays open and the outbox has not grown, so no SMS went out while the captcha
        // was unsolved.
        assertEquals(sent, standIn.server.outbox().size());
    }
}
