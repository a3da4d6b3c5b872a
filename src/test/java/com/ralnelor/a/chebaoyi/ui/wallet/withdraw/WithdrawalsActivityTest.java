/*
 * Exercises the withdrawal flow against the server held by StandInRule. Each of the first two
 * tests logs in a user, credits 300 through a debug endpoint and registers a bank card through the
 * service. It then builds WithdrawalsActivity with the fetched WalletBean as its extra. The first
 * test enters an amount, confirms with six keypad taps, and checks both the started status screen
 * and the server balance. The second walks the refusal paths in order. The third builds the status
 * screen alone from a failure intent.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.withdraw;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.debug;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw to the first card with the password keypad; the result screen follows and the balance drops. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withdrawsWithKeypadPassword() throws Exception {
        login(standIn.server, "13960000661", "张三");
        debug(standIn.server, "debug/credit?mobile=13960000661&amount=300");
        // The payment password is set to six zeros, which the six tv_zero taps below must match.
        assertTrue(service().checkPayPsd(new JSONObject().put("paymentPwd", "000000").put("method", "set")).blockingFirst().isOk());
        assertTrue(service().addBankInfo(new JSONObject().put("bankNo", "6217000000000001234").put("name", "张三")
                .put("bank", new JSONObject().put("id", 2))).blockingFirst().isOk());
        // The wallet is fetched after the credit, so the bean carried by the intent already holds
        // the 300 balance.
        WalletBean wallet = service().getWallet().blockingFirst().getData();

        ActivityController<WithdrawalsActivity> controller = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent(app, WithdrawalsActivity.class).putExtra("WalletBean", wallet)).setup();
        WithdrawalsActivity activity = controller.get();
        assertNotNull(text(activity, "可用余额300.00元"));
        // The card line is awaited because it can appear after setup returns. Its tail digits are
        // the last four of the card added above.
        StandInRule.await(() -> text(activity, "尾号1234储蓄卡") != null);
        ((EditText) activity.findViewById(R.id.et_amount)).setText("100");
        activity.findViewById(R.id.tv_commit).performClick();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Six taps of the zero key enter the password set earlier. No confirm button is pressed,
        // so the sixth digit is what must submit.
        for (int i = 0; i < 6; i++) keypad.findViewById(R.id.tv_zero).performClick();

        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent status = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawStatusActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(status.getBooleanExtra("status", false));
        assertEquals("100", status.getStringExtra("amount"));
        // 300 credited minus 100 withdrawn leaves 200. The 0.001 delta absorbs floating-point
        // error in the double balance.
        assertEquals(200.0, service().getWallet().blockingFirst().getData().getBalance(), 0.001);
        assertNotNull(text(Robolectric.buildActivity(WithdrawStatusActivity.class, status).setup().get(), "提现成功"));
        // Destroying the controller ends the activity's lifecycle before the next test.
        controller.destroy();
    }

    @Test
    public void refusesOverBalanceOtherNameAndMissingPassword() throws Exception {
        login(standIn.server, "13960000662", "张三");
        debug(standIn.server, "debug/credit?mobile=13960000662&amount=300");
        assertTrue(service().addBankInfo(new JSONObject().put("bankNo", "6225880000001231").put("name", "张三")
                .put("bank", new JSONObject().put("id", 3))).blockingFirst().isOk());
        ActivityController<WithdrawalsActivity> controller = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent(app, WithdrawalsActivity.class).putExtra("WalletBean", service().getWallet().blockingFirst().getData())).setup();
        WithdrawalsActivity activity = controller.get();
        StandInRule.await(() -> text(activity, "尾号1231储蓄卡") != null);
        EditText amount = activity.findViewById(R.id.et_amount);

        // 300.01 is one cent over the credited 300, so the amount check must refuse it with a
        // toast.
        amount.setText("300.01");
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("提现金额应小于可用余额！", ShadowToast.getTextOfLatestToast());

        // 50 is within the balance, but this test set no payment password, so the submit opens the
        // dialog asking to set one.
        amount.setText("50");
        activity.findViewById(R.id.tv_commit).performClick();
        Dialog setPassword = ShadowDialog.getLatestDialog();
        assertNotNull(text(setPassword.getWindow().getDecorView(), "为了保证您的账户安全，请设置支付密码"));
        setPassword.findViewById(R.id.btn_dialogcustom_right).performClick();
        // The right-hand button starts WalletPasswordActivity for a result, so it is read from the
        // activity's own shadow rather than the application's, with activityTag naming this
        // screen.
        Intent set = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WalletPasswordActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("WithdrawalsActivity", set.getStringExtra("activityTag"));

        // A stored user name that differs from the card holder's makes the next submit fail the
        // name match and show the mismatch dialog.
        SPUtils.getInstance("userCheChe").put("userName", "李四");
        activity.findViewById(R.id.tv_commit).performClick();
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行卡信息与身份信息不一致，请添加与个人资料中姓名保持一致的银行卡"));
        controller.destroy();
    }

    @Test
    public void failedWithdrawalIsTitledAsFailed() {
        // A false status with an amount and a message is enough to build the status screen without
        // any server call.
        Intent failed = new Intent(app, WithdrawStatusActivity.class).putExtra("status", false).putExtra("amount", "100").putExtra("msg", "银行处理失败");
        WithdrawStatusActivity activity = Robolectric.buildActivity(WithdrawStatusActivity.class, failed).setup().get();
        assertEquals("提现失败", ((TextView) activity.findViewById(R.id.title_eithdraw_status).findViewById(R.id.tv_titlecommon)).getText().toString());
    }
}
