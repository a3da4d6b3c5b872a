/*
 * Drives the face-scan step before payment from three entry points: the orders list row, the
 * re-underwriting submit screen and the order detail. Each test logs in an agent, creates an order
 * through OrderFixture, sets the server's face-scan flag with insurerAsksFaceScan, then clicks
 * that screen's next-step control and expects the prompt that scanPrompt checks. The flag is
 * cleared before the prompt's right button is clicked, so the re-check that click makes finds no
 * scan pending. In two tests this ends at PayActivity with the order number; in the detail test it
 * ends in a reload of the order.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** An order the insurer wants face-scan confirmed asks for the scan before paying, and pays once it is done. */
@RunWith(RobolectricTestRunner.class)
public class FaceScanConfirmTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Sets the face-scan flag for one order through the server's debug advance path. It must be
     * called before the click that is meant to read the flag.
     */
    private void insurerAsksFaceScan(String orderNo, boolean needed) {
        StandInRule.request("GET", "debug/advance?orderNo=" + orderNo + "&faceScan=" + needed, null);
    }

    /** Waits for the prompt to scan by the SMS link, and checks its text. */
    private static Dialog scanPrompt() {
        // Requiring the right button tells this custom dialog apart from any earlier dialog that
        // ShadowDialog may still report as the latest one.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请打开短信中链接，完成身份验证\n（验证不通过将无法支付保单）", ((TextView) prompt.findViewById(R.id.tv_dialogcustom_title)).getText().toString());
        return prompt;
    }

    /** The holder scans by the insurer's SMS link (outside the app); "已验证" then checks again and goes on to pay. */
    private void scanDoneThenPays(Dialog prompt, String orderNo) {
        // The flag is cleared before the click because the click checks again with the server. If
        // the flag were still true, the next screen would not be reached.
        insurerAsksFaceScan(orderNo, false);
        prompt.findViewById(R.id.btn_dialogcustom_right).performClick();
        // Started activities are queued on the application's shadow. peek only looks without
        // consuming, and getNextStartedActivity then takes that intent off the queue for the
        // checks.
        StandInRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("orderId"));
    }

    @Test
    public void faceScanNeededShowsTheScanPromptAndOnceDonePaying() throws Exception {
        // The first number logs the agent in, and the second is passed to OrderFixture.order as
        // the holder, the same order of arguments that OrderDetailTest's helper names.
        OrderFixture.login(standIn.server, "15010310001");
        String orderNo = OrderFixture.order(standIn.server, "京A31001", "15010310002");
        insurerAsksFaceScan(orderNo, true);

        // A bare FragmentActivity hosts the orders tab for selector 1, as TabOrderTest.show does.
        // commitNow attaches the fragment synchronously, so the list is found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TabOrder.newInstance(1)).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list at 1080x1920 lets it create its row views, which
        // getChildAt(0) relies on.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView next = list.getChildAt(0).findViewById(R.id.tv_goto_detail);
        assertEquals("信息补全", next.getText().toString());

        next.performClick();
        Dialog prompt = scanPrompt();
        // With no started activity, the first click has stopped at the prompt and has not opened
        // payment.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        scanDoneThenPays(prompt, orderNo);
    }

    /** Re-underwriting from the submit screen: the insurer asks a scan on re-submit, and once it is done the order goes to payment. */
    @Test
    public void reInsuredOrderAsksTheScanThenPays() throws Exception {
        OrderFixture.login(standIn.server, "15010310021");
        String orderNo = OrderFixture.order(standIn.server, "京A31002", "15010310022");
        // The order is moved to status 7 through the debug path before its re-insure info is
        // fetched.
        StandInRule.request("GET", "debug/advance?orderNo=" + orderNo + "&to=7", null);
        // The info goes through Gson to JSON and back through JsonParser into the entity that the
        // submit screen takes as its "reInsureInfo" extra. This is the same extra ReInsureTest
        // finds on the intent that the list starts.
        String info = new Gson().toJson(OrderFixture.service().getReInsureInfo(orderNo).blockingFirst().getData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("reInsureInfo", JsonParser.parserReInsureInfoEntity(info)).putExtra("orderNo", orderNo);
        Activity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        StandInRule.await(() -> true);
        // Picks the invoice type and confirms it with the picker's finish button. Both ID fields
        // are then filled with a value the form accepts.
        submit.findViewById(R.id.tv_invoicetype).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        ((EditText) submit.findViewById(R.id.et_applicant_identify)).setText("110101199003074477");
        ((EditText) submit.findViewById(R.id.et_submitorder_identify)).setText("110101199003074477");
        // The flag is set only after the form is filled, so that it applies to the submit click.
        insurerAsksFaceScan(orderNo, true);

        submit.findViewById(R.id.btn_submit_submit).performClick();
        Dialog prompt = scanPrompt();
        // While the prompt is up, the server reports status id 1 for the order. ReInsureTest reads
        // the same id after a re-submission goes on to payment.
        assertEquals(1, OrderFixture.service().getFaceScanConfirm(orderNo).blockingFirst().getData().getStatus().getId());

        scanDoneThenPays(prompt, orderNo);
    }

    /** The order's detail: "信息补全" asks for the scan while it is pending, and reloads the order once it is done. */
    @Test
    public void detailAsksTheScanAndReloadsOnceDone() throws Exception {
        OrderFixture.login(standIn.server, "15010310031");
        String orderNo = OrderFixture.order(standIn.server, "京A31003", "15010310032");
        insurerAsksFaceScan(orderNo, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("ShowImageTab", true).putExtra("TabIndex", 1);
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Polls the re-insure button's text; it reads "信息补全" once the loaded order has a scan
        // pending.
        StandInRule.await(() -> ((TextView) detail.findViewById(R.id.btn_reinsure)).getText().toString().equals("信息补全"));

        detail.findViewById(R.id.btn_reinsure).performClick();
        Dialog prompt = scanPrompt();

        insurerAsksFaceScan(orderNo, false);
        ViewPager tabs = detail.findViewById(R.id.viewpager);
        // Keeping the current adapter by reference lets the wait below tell a rebuilt set of tabs
        // from the old one.
        Object before = tabs.getAdapter();
        prompt.findViewById(R.id.btn_dialogcustom_right).performClick();
        // the changed flag reloads the order and rebuilds its tabs: nothing is left to complete, the pay button stays
        StandInRule.await(() -> tabs.getAdapter() != before && detail.findViewById(R.id.btn_reinsure).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_myorderdetail_buy).getVisibility());
    }
}
