/*
 * Robolectric tests for LoginActivity against the StandInRule server. The open helper rebuilds the
 * screen into the shared login field, and type and click act on it and then wait. The SMS tests
 * switch the login mode, send and count codes through the server's outbox, and check the countdown
 * label and its colour. The password test checks the local account and empty-password errors, then
 * logs in by phone and by agent number. A login counts as done when MainActivity starts and the
 * stored phone is set. The last test follows the forgot-password and register links into
 * ZZBActivity's web view.
 */
package com.ralnelor.a.chebaoyi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.ZZBActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.CaptchaimageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen: SMS code request (and its image-captcha fallback), SMS and password login, the H5 links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Used to read started activities and the stored userCheChe preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screen under test; each open() replaces it with a freshly built one.
     */
    private LoginActivity login;

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
        StandInRule.await(() -> true);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        StandInRule.await(() -> true);
    }

    @Test
    public void smsCodeIsSentAndCountsDownThenCaptchaAfterThreeRequests() {
        String phone = "13700000020";
        open();
        // Switches to SMS-code login; the password tests never click it.
        click(R.id.tv_login_style);
        type(R.id.et_login_phone, "1370000002");
        click(R.id.tv_login_identify);
        // A ten-digit number gets no code on the server.
        assertNull(standIn.server.lastCode("1370000002"));

        type(R.id.et_login_phone, phone);
        click(R.id.tv_login_identify);
        StandInRule.await(() -> standIn.server.lastCode(phone) != null);
        StandInRule.await(() -> "短信发送成功,请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown label must be three digits from 100 to 199 followed by s, such as 119s.
        assertTrue(((TextView) login.findViewById(R.id.tv_login_identify)).getText().toString().matches("1\\d\\ds"));

        // Two more codes within ten minutes: the fourth request must pass an image captcha first.
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        service.getValidationCode(phone, "login").blockingFirst();
        service.getValidationCode(phone, "login").blockingFirst();
        // A fresh screen, so its code link is tappable again and not counting down.
        open();
        click(R.id.tv_login_style);
        type(R.id.et_login_phone, phone);
        click(R.id.tv_login_identify);
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof CaptchaimageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Three codes: the one from the screen plus the two sent directly; the captcha request
        // sends none.
        assertEquals(3, standIn.server.outbox().stream().filter(o -> o[0].equals(phone)).count());
    }

    @Test
    public void theCodeLinkIsGreenWhileItCanBeTappedAndGreyDuringTheCountdown() {
        open();
        click(R.id.tv_login_style);
        TextView link = login.findViewById(R.id.tv_login_identify);
        // Green before any code is requested.
        assertEquals(login.getColor(R.color.green), link.getCurrentTextColor());
        type(R.id.et_login_phone, "13700000022");
        click(R.id.tv_login_identify);
        StandInRule.await(() -> link.getText().toString().endsWith("s"));
        assertEquals(login.getColor(R.color.grey_595c65), link.getCurrentTextColor());
    }

    @Test
    public void smsLoginWithAWrongCodeStaysAndSaysSo() {
        String phone = "13700000021";
        open();
        click(R.id.tv_login_style);
        type(R.id.et_login_phone, phone);
        click(R.id.tv_login_identify);
        StandInRule.await(() -> "短信发送成功,请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed is always wrong: 111111 if the real one happens to be 000000, otherwise
        // 000000.
        type(R.id.et_login_validationcode, "000000".equals(standIn.server.lastCode(phone)) ? "111111" : "000000");
        click(R.id.btn_login_dologin);
        // With the agreement box unticked, the login stops locally with this toast.
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());

        click(R.id.cb_agent);
        click(R.id.btn_login_dologin);
        StandInRule.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        // No phone stored means the user was not logged in.
        assertEquals("", app.getSharedPreferences("userCheChe", 0).getString("phone", ""));
    }

    @Test
    public void passwordLoginChecksTheAccountThenAsksTheServer() {
        open();
        // An eight-digit account is neither an agent number nor a phone, and fails locally on the
        // account field.
        type(R.id.et_account, "12345678");
        type(R.id.et_psw, "secret");
        click(R.id.cb_agent);
        click(R.id.btn_login_dologin);
        assertEquals("工号或手机号不正确", String.valueOf(((TextInputLayout) login.findViewById(R.id.tl_account)).getError()));

        type(R.id.et_account, "13700000022");
        click(R.id.btn_login_dologin);
        // A valid phone clears the error, and the server then rejects the unknown password.
        assertNull(((TextInputLayout) login.findViewById(R.id.tl_account)).getError());
        StandInRule.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // two agents whose password the operator set: one by phone, the other by agent number
        String first = "13700000023", second = "13700000024";
        TeamFixture.login(standIn.server, first);
        // The second agent logs in below by its agent number.
        String number = TeamFixture.login(standIn.server, second).getAttrs().getAgentNum();
        // The debug route sets each agent's password on the server.
        StandInRule.request("GET", "debug/password?mobile=" + first + "&password=pw23", null);
        StandInRule.request("GET", "debug/password?mobile=" + second + "&password=pw24", null);
        type(R.id.et_account, first);
        type(R.id.et_psw, "");
        click(R.id.btn_login_dologin);
        assertEquals("密码不能为空", String.valueOf(((TextInputLayout) login.findViewById(R.id.tl_psw)).getError()));
        // Each row holds the account typed, the password, and the phone that must be stored
        // afterwards; the agent number logs in as the second agent's phone.
        for (String[] agent : new String[][]{{first, "pw23", first}, {number, "pw24", second}}) {
            open();
            type(R.id.et_account, agent[0]);
            type(R.id.et_psw, agent[1]);
            click(R.id.cb_agent);
            click(R.id.btn_login_dologin);
            // Waits until MainActivity starts, which marks a successful login.
            StandInRule.started(MainActivity.class);
            assertEquals(agent[2], app.getSharedPreferences("userCheChe", 0).getString("phone", ""));
            assertEquals(agent[2], Constants.UserPhone);
        }
    }

    @Test
    public void forgotPasswordAndRegisterOpenTheWebPages() {
        open();
        click(R.id.tv_forget);
        Intent forget = shadowOf(app).getNextStartedActivity();
        assertEquals(ZZBActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(Constants.zzbpsdUrl, forget.getStringExtra("url"));

        click(R.id.btn_register);
        Intent register = shadowOf(app).getNextStartedActivity();
        assertEquals(ZZBActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(Constants.zzbLoginUrl, register.getStringExtra("url"));

        // each page loads in the web screen (past the privacy consent, as at login), and the server has it
        com.ralnelor.a.chebaoyi.util.SPUtils.getInstance().put("Privacy_protocol", true);
        String root = System.getProperty(ServerUrl.PROPERTY);
        String[][] pages = {{Constants.zzbpsdUrl, "重置密码"}, {Constants.zzbLoginUrl, "注册"}};
        Intent[] intents = {forget, register};
        for (int i = 0; i < pages.length; i++) {
            ZZBActivity page = Robolectric.buildActivity(ZZBActivity.class, intents[i]).setup().get();
            // The WebView is the first child of the ll_web container.
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0);
            assertEquals(pages[i][0], shadowOf(web).getLastLoadedUrl());
            // The page fetched from the server must contain its title text, 重置密码 or 注册.
            assertTrue(StandInRule.request("GET", pages[i][0].substring(root.length()), null).contains(pages[i][1]));
        }
    }
}
