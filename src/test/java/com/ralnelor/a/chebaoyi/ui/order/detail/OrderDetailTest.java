/*
 * Covers the order detail screen: its content and cancel flow, and the question it asks after a
 * payment was started. open starts OrderDetailActivity for an order and returns once the order
 * number is shown. openWithPaymentStarted logs in, creates the order, posts a payment start to the
 * server and then opens the detail. The cancel test takes a screenshot and searches its texts, and
 * the two payment tests click the dialog's right button. One of them waits for status 2 on the
 * server; the other holds the server's lock so the report can be cancelled in flight and the
 * failure toast seen.
 */
package com.ralnelor.a.chebaoyi.ui.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.ralnelor.a.chebaoyi.AppStartTest;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.entity.ListOrderEntity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The order's detail, and cancelling it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * The three extras match those the other detail tests pass. Waiting for the order number text
     * marks the order as loaded.
     */
    private Activity open(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("ShowImageTab", true).putExtra("TabIndex", 1);
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StandInRule.await(() -> ((TextView) detail.findViewById(R.id.tv_myorderdetail_orderno)).getText().toString().contains(orderNo));
        return detail;
    }

    /** An agent's new order whose payment was started, its detail open; returns the order number. */
    private String openWithPaymentStarted(String agent, String plate, String holder) throws Exception {
        OrderFixture.login(standIn.server, agent);
        String orderNo = OrderFixture.order(standIn.server, plate, holder);
        // A payment start with a JSON body is posted for the order before the detail opens.
        StandInRule.request("POST", "payments/" + orderNo, RequestBody.create(MediaType.parse("application/json"), "{\"id\":3}"));
        open(orderNo);
        return orderNo;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h900dp")
    public void detailShowsTheOrderAndCancelWithAReasonCancelsIt() throws Exception {
        OrderFixture.login(standIn.server, "13900003801");
        String orderNo = OrderFixture.order(standIn.server, "京A38001", "13900003802");
        Activity detail = open(orderNo);
        // the detail tab takes the screen above one row of buttons, and shows the holder, the car, the price and the address
        View screen = detail.getWindow().getDecorView();
        // The screenshot waits until the company logo's drawable is set, so the logo is in it.
        StandInRule.await(() -> ((ImageView) detail.findViewById(R.id.img_pay_companylogo)).getDrawable() != null);
        // The returned strings are the screen texts that the loop below searches by substring.
        List<String> shown = AppStartTest.screenshot(screen, "OrderDetail-ToPay.png");
        // Equal heights show that the bottom row is exactly as tall as the buy button.
        assertEquals(detail.findViewById(R.id.btn_myorderdetail_buy).getHeight(), detail.findViewById(R.id.ll_bottom).getHeight());
        for (String field : new String[]{"张三", "110101199003071234", "13900003802", "京A38001", "订单金额 ¥ 950.0", "合计金额: 950.0元", "收货地址：北京市长安街1号"}) {
            assertTrue(field + " in " + shown, shown.stream().anyMatch(text -> text.contains(field)));
        }
        // an order still to pay offers cancel and pay, not the policy
        assertEquals(View.GONE, detail.findViewById(R.id.btn_policy).getVisibility());
        // Cancelling below uses btn_myorderdetail_cancle; btn_cancle is a separate control that
        // stays hidden for this order.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancle).getVisibility());

        detail.findViewById(R.id.btn_myorderdetail_cancle).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_cancleorder) != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView list = reasons.findViewById(R.id.lv_dialog_cancleorder);
        // Three reasons are offered. getView builds row 1 directly and clicks its text, choosing
        // the second reason before the right button confirms it.
        assertEquals(3, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_itam_dialog_cancleorder).performClick();
        reasons.findViewById(R.id.btn_diglogcancleorder_right).performClick();

        // An array lets the polling lambda keep the flag between checks.
        boolean[] backToList = {false};
        StandInRule.await(() -> {
            // Each poll drains every queued start, because the MainActivity intent may sit behind
            // others. The |= keeps a match found in an earlier poll.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                backToList[0] |= i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
            }
            return backToList[0];
        });
        // The order is re-read after cancelling, and its status id must then be 6, the status that
        // ReQuoteTest advances a cancelled order to.
        ListOrderEntity cancelled = OrderFixture.service().getFaceScanConfirm(orderNo).blockingFirst().getData();
        assertEquals(6, cancelled.getStatus().getId());
        assertTrue(detail.isFinishing());
    }

    /** After a payment was started, the detail asks whether it was paid, and "paid" reports it. */
    @Test
    public void paidAnswerReportsThePayment() throws Exception {
        String orderNo = openWithPaymentStarted("13900004001", "京A40001", "13900004002");

        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请确认是否已支付", ((TextView) ask.findViewById(R.id.tv_dialogcustom_content)).getText().toString());
        ask.findViewById(R.id.btn_dialogcustom_right).performClick();
        // Status id 2 on the server shows the "paid" report arrived.
        StandInRule.await(() -> OrderFixture.service().getFaceScanConfirm(orderNo).blockingFirst().getData().getStatus().getId() == 2);
    }

    /** "Paid" is answered and the connection drops before the report arrives: the failure is told, and the app goes on. */
    @Test
    public void paidReportThatFailsIsTold() throws Exception {
        openWithPaymentStarted("13900004101", "京A41001", "13900004102");
        // The dispatcher of the client from RetrofitUtils.genericClient() is used to count and
        // cancel the screen's calls.
        Dispatcher calls = RetrofitUtils.genericClient().dispatcher();
        // Also waiting for zero running and queued calls makes sure the call counted next is the
        // report and not an earlier load.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right) != null
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // the stand-in answers nothing while its lock is held, so the report is still on its way when the connection drops
        synchronized (standIn.server) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
            // Once the report is running, cancelAll drops it before the server can answer, and the
            // app has to turn this into the failure toast.
            StandInRule.await(() -> calls.runningCallsCount() > 0);
            calls.cancelAll();
        }
        // The test ends when the toast reads "连接失败".
        StandInRule.await(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
