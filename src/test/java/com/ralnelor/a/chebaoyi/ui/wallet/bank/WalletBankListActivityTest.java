/*
 * Exercises WalletBankListActivity in the two modes chosen by the activityTag extra that list()
 * passes. From the wallet home it adds, shows and deletes cards; from withdrawals a tap returns
 * the chosen card as the activity result. Adding goes from the list to AddBankCardActivity for a
 * result and back through receiveResult, after which the list reloads from the server. A second
 * card is added straight through the service before that result arrives, so the reload shows two.
 * AxBankCardActivity is then checked against the same account's cards, and native graphics mode
 * lets the layouts be measured and screenshotted.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.bank;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.binding;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.AppStartTest;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityAddBankBinding;
import com.ralnelor.a.chebaoyi.databinding.ActivityBankcardBinding;
import com.ralnelor.a.chebaoyi.model.DailyInsStop;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Add a card from the list, see the cards masked, delete one; opened from withdrawals the list picks a card instead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletBankListActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The tag decides the mode: the wallet home's tag manages cards, the withdrawal screen's tag
     * picks one.
     */
    private WalletBankListActivity list(String tag) {
        return Robolectric.buildActivity(WalletBankListActivity.class, new Intent(app, WalletBankListActivity.class).putExtra("activityTag", tag)).setup().get();
    }

    @Test
    public void addsShowsAndDeletesCard() throws Exception {
        login(standIn.server, "13960000621", "张三");
        WalletBankListActivity list = list("WalletIndexActivity");
        list.findViewById(R.id.tv_bankcard).performClick();
        // The add button starts the form for a result, so its intent is in the list's for-result
        // queue.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());

        ActivityController<AddBankCardActivity> controller = Robolectric.buildActivity(AddBankCardActivity.class, add).setup();
        AddBankCardActivity form = controller.get();
        ActivityAddBankBinding f = binding(form);
        // The form loads its bank options asynchronously; the bank name typed below is only
        // recognised once they are present.
        StandInRule.await(() -> f.getViewModel().mOption.contains("建设银行"));
        // The holder name is prefilled from the user name that WalletFixture.login stored.
        assertEquals("张三", f.etAddbankUser.getText().toString());
        f.etAddbankName.setText("建设银行");
        f.etAddbankNum.setText("6217000000000001235");
        f.btn.performClick();
        // Of two numbers differing only in the last digit, the one ending 1235 is refused by the
        // form's card-number check and the form stays open; the one ending 1234 is accepted.
        assertEquals("银行卡号校验失败，请核对", ShadowToast.getTextOfLatestToast());
        f.etAddbankNum.setText("6217000000000001234");
        f.btn.performClick();
        StandInRule.await(form::isFinishing);
        // Result code 1 is Activity.RESULT_FIRST_USER, the same code handed back to the list
        // below.
        assertEquals(1, shadowOf(form).getResultCode());

        ActivityBankcardBinding b = binding(list);
        // The empty note is still visible because the list only reloads when the result arrives.
        assertEquals(View.VISIBLE, b.llayoutMyorderShowmessage.getVisibility());
        // A second card is added directly so the reload triggered by the result finds two.
        service().addBankInfo(new org.json.JSONObject().put("bankNo", "6225880000001231").put("name", "张三")
                .put("bank", new org.json.JSONObject().put("id", 3))).blockingFirst();
        // Delivering the result is what makes the list fetch its cards again.
        shadowOf(list).receiveResult(add, Activity.RESULT_FIRST_USER, new Intent());
        // Masking keeps the length and shows only the last four digits: the 19-digit card becomes
        // 15 stars plus 1234, the 16-digit one 12 stars plus 1231.
        StandInRule.await(() -> text(list, "***************1234") != null);
        // both cards, the title and the add button in view, the empty note gone
        assertEquals(View.GONE, b.llayoutMyorderShowmessage.getVisibility());
        // The texts returned for the screenshot must include the title, both masked cards and the
        // add button.
        List<String> shown = AppStartTest.screenshot(list.getWindow().getDecorView(), "WalletBankList.png");
        assertTrue(shown.toString(), shown.containsAll(List.of("我的银行卡", "***************1234", "************1231", "添加银行卡")));

        // the daily insurance's refund-card screen lists the same cards
        DailyInsStop stop = new DailyInsStop();
        // The refund screen is started with a DailyInsStop and an empty string list as its extras.
        stop.setOrderNo("1");
        AxBankCardActivity refund = Robolectric.buildActivity(AxBankCardActivity.class, new Intent(app, AxBankCardActivity.class)
                .putExtra("data", stop).putStringArrayListExtra("arrayStr", new ArrayList<>())).setup().get();
        RecyclerView cards = refund.findViewById(R.id.rv_bankcard);
        // Advancing the main looper's clock by two seconds lets delayed posts in that window run
        // before the card count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refund screen must list the same two cards, read from the same logged-in account.
        StandInRule.await(() -> cards.getAdapter().getItemCount() == 2);
        // on both screens the cards sit below the title and above the add button, with the empty note gone
        for (Activity screen : new Activity[]{list, refund}) {
            View title = screen.findViewById(R.id.include_bankcard_title), area = screen.findViewById(R.id.refreshLayout);
            // The cards area must start below the title, which must have been laid out with a
            // height, and end above the add button.
            assertTrue(title.getHeight() > 0 && area.getTop() >= title.getBottom() && area.getBottom() <= screen.findViewById(R.id.tv_bankcard).getTop());
            assertEquals(View.GONE, screen.findViewById(R.id.llayout_myorder_showmessage).getVisibility());
        }
        ((WalletBankListRecycleItemViewModel) b.getViewModel().observableList.get(0)).onDeleteBtnClick.execute();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        StandInRule.await(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Both the server and the shown list must be down to one card, so the deletion reached the
        // server and the list was updated.
        assertEquals(1, service().getBankList().blockingFirst().getData().size());
        assertEquals(1, b.getViewModel().observableList.size());
    }

    @Test
    public void fromWithdrawalsPicksCard() throws Exception {
        login(standIn.server, "13960000622", "张三");
        service().addBankInfo(new org.json.JSONObject().put("bankNo", "6225880000001231").put("name", "张三")
                .put("bank", new org.json.JSONObject().put("id", 3))).blockingFirst();
        WalletBankListActivity list = list("WithdrawalsActivity");
        ActivityBankcardBinding b = binding(list);
        // In pick mode the list loads the one card added through the service before the screen
        // opened.
        StandInRule.await(() -> b.getViewModel().observableList.size() == 1);
        ((WalletBankListRecycleItemViewModel) b.getViewModel().observableList.get(0)).onItemClick.execute();
        StandInRule.await(list::isFinishing);
        // A pick finishes the list with result code 2 and the chosen card serialized under the
        // bank extra.
        assertEquals(2, shadowOf(list).getResultCode());
        assertEquals("6225880000001231", ((WalletBankCard) shadowOf(list).getResultIntent().getSerializableExtra("bank")).getBankNo());
    }
}
