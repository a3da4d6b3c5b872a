/*
 * Checks WalletIndexActivity against the server held by StandInRule. The first test credits a
 * certified agent and follows each row's click to the activity it starts. The second shows the two
 * gates on withdrawal: first a zero balance, then missing certification. Balance and certification
 * are seeded with debug calls before the activity is built, and the tests await both the formatted
 * balance and the view model's getUserInfoStatus flag, since both arrive asynchronously. next()
 * consumes the application's started-activity queue, so each click is followed by exactly one read
 * to keep clicks and intents paired.
 */
package com.ralnelor.a.chebaoyi.ui.wallet;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.binding;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.debug;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletBinding;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.ui.agent.AgentApproveActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallet home shows the balance and opens its rows; withdrawal is gated by balance and certification. */
@RunWith(RobolectricTestRunner.class)
public class WalletIndexActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Robolectric records every started activity on the application's shadow; this is where next()
     * reads them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reading consumes the intent, so the following call sees what the next click started.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsBalanceAndOpensRows() throws Exception {
        login(standIn.server, "13960000601", "张三");
        // With this certification state the withdrawal click below goes straight to
        // WithdrawalsActivity, unlike the uncertified prompt in the second test.
        debug(standIn.server, "debug/approve?mobile=13960000601&status=4");
        // A credit of 150.5 is shown with two decimals as 150.50, which the await below looks for.
        debug(standIn.server, "debug/credit?mobile=13960000601&amount=150.5");
        ActivityController<WalletIndexActivity> controller = Robolectric.buildActivity(WalletIndexActivity.class).setup();
        WalletIndexActivity activity = controller.get();
        // Clicks are only made once the balance and the user-info flag have both loaded, since the
        // withdrawal row checks them.
        StandInRule.await(() -> text(activity, "150.50") != null && ((ActivityWalletBinding) binding(activity)).getViewModel().getUserInfoStatus.get());

        activity.findViewById(R.id.llayout_1).performClick();
        assertEquals(WalletDetailListActivity.class.getName(), next());
        activity.findViewById(R.id.llayout_2).performClick();
        assertEquals(WalletPasswordActivity.class.getName(), next());
        activity.findViewById(R.id.llayout_3).performClick();
        // This row's target is identified by its activityTag extra instead of its class; the bank
        // list uses that tag to choose between managing and picking cards.
        assertEquals("WalletIndexActivity", shadowOf(app).getNextStartedActivity().getStringExtra("activityTag"));
        activity.findViewById(R.id.tv_question).performClick();
        assertEquals(WalletQuestionActivity.class.getName(), next());
        activity.findViewById(R.id.tv_msg).performClick();
        Intent withdraw = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawalsActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal screen gets the loaded WalletBean serialized in the intent, carrying the
        // same 150.5 balance.
        assertEquals(150.5, ((WalletBean) withdraw.getSerializableExtra("WalletBean")).getBalance(), 0.001);
        controller.destroy();
    }

    @Test
    public void withdrawalNeedsBalanceAndCertification() throws Exception {
        login(standIn.server, "13960000602", "李四");
        ActivityController<WalletIndexActivity> first = Robolectric.buildActivity(WalletIndexActivity.class).setup();
        WalletIndexActivity activity = first.get();
        // A fresh account with no credit shows 0.00.
        StandInRule.await(() -> text(activity, "0.00") != null);
        activity.findViewById(R.id.tv_msg).performClick();
        // With zero balance the withdrawal click opens a dialog instead of starting an activity.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足，无法提现"));

        // After crediting 200 a second activity is built so the balance is fetched again on its
        // start.
        debug(standIn.server, "debug/credit?mobile=13960000602&amount=200");
        ActivityController<WalletIndexActivity> second = Robolectric.buildActivity(WalletIndexActivity.class).setup();
        WalletIndexActivity again = second.get();
        StandInRule.await(() -> text(again, "200.00") != null && ((ActivityWalletBinding) binding(again)).getViewModel().getUserInfoStatus.get());
        again.findViewById(R.id.tv_msg).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // With balance but no certification, the dialog asks whether to go to certification.
        assertNotNull(text(ask.getWindow().getDecorView(), "代理人执业资格【~~~未认证~~~】，提现前需要认证，是否前往认证？"));
        // The right-hand button accepts, which starts AgentApproveActivity.
        ask.findViewById(R.id.btn_dialogcustom_right).performClick();
        assertEquals(AgentApproveActivity.class.getName(), next());
        // Both controllers are destroyed so neither activity outlives the test.
        first.destroy();
        second.destroy();
    }
}
