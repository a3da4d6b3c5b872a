/*
 * Seeds an account with a credit of 120 and a withdrawal of 20 through the service. It then checks
 * that WalletDetailListActivity shows both as signed amounts, and that tapping the first row opens
 * WalletDetailActivity with the card's full number and bank name. The withdrawal needs three steps
 * in this order: a payment password set, a bank card added, and that card's id read back, since
 * doWithdraw takes both the id and the password.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.detail;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.binding;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.debug;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletdetailListBinding;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The records list shows income and withdrawals signed; a row opens its detail, which loads the card it went to. */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailListActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsRecordsAndOpensDetail() throws Exception {
        login(standIn.server, "13960000611", "张三");
        debug(standIn.server, "debug/credit?mobile=13960000611&amount=120");
        // The password is set with the set method; the withdrawal below must present the same
        // value.
        assertTrue(service().checkPayPsd(new JSONObject().put("paymentPwd", "123456").put("method", "set")).blockingFirst().isOk());
        JSONObject card = new JSONObject().put("bankNo", "6222021234567890128").put("name", "张三").put("bank", new JSONObject().put("id", 1));
        assertTrue(service().addBankInfo(card).blockingFirst().isOk());
        // The account has just this one card, so the first entry in the list is it.
        int cardId = service().getBankList().blockingFirst().getData().get(0).getId();
        assertTrue(service().doWithdraw(new JSONObject().put("amount", "20").put("bankcardId", cardId).put("paymentPwd", "123456")).blockingFirst().isOk());

        WalletDetailListActivity list = Robolectric.buildActivity(WalletDetailListActivity.class).setup().get();
        // Income is shown with a plus sign and withdrawals with a minus, both to two decimals with
        // a currency suffix: 120 becomes +120.00元 and 20 becomes -20.00元.
        StandInRule.await(() -> text(list, "+120.00元") != null && text(list, "-20.00元") != null);

        ActivityWalletdetailListBinding b = binding(list);
        ((WalletDetailListRecycleItemViewModel) b.getViewModel().observableList.get(0)).onItemClick.execute();
        // Peeking waits for the asynchronous start without consuming the intent, which is read on
        // the next line.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), open.getComponent().getClassName());

        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, open).setup().get();
        // The detail screen shows the card number in full and the bank that id 1 was saved with.
        StandInRule.await(() -> text(detail, "6222021234567890128") != null);
        assertTrue(text(detail, "工商银行") != null && text(detail, "提现时间") != null);
    }
}
