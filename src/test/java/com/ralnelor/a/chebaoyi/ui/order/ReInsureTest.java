/*
 * Covers an insurer's extra question on an order, both end to end and in the dialog alone. The
 * first test asks a text question through the server's debug ask path and opens the list tab with
 * selector 3. It then follows the row's button into SubmitOrderActivity, re-submits, answers in
 * the InputDialog, and expects PayActivity plus the answer stored on the order. The second test
 * drives InputDialog directly, with no server or order, for a question without a hint and a blank
 * answer.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.view.InputDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The insurer asks one more question on an order; the agent re-submits it, answers, and goes on to pay. */
@RunWith(RobolectricTestRunner.class)
public class ReInsureTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void askedOrderIsResubmittedWithTheAnswerAndGoesToPayment() throws Exception {
        OrderFixture.login(standIn.server, "15010240011");
        String orderNo = OrderFixture.order(standIn.server, "京A29001", "15010240012");
        // The label and hint travel in the query string, so they are URL-encoded as UTF-8. The
        // dialog later shows the label as its title and the hint in parentheses.
        StandInRule.request("GET", "debug/ask?type=text&orderNo=" + orderNo + "&label="
                + URLEncoder.encode("车主职业", "UTF-8") + "&hint=" + URLEncoder.encode("如实填写", "UTF-8"), null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The asked order is looked for in the tab with selector 3. The hosting and layout steps
        // mirror TabOrderTest.show.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TabOrder.newInstance(3)).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tv_goto_detail).performClick();
        // Here the row's button opens SubmitOrderActivity rather than payment, carrying the order
        // number and a serializable re-insure info.
        Intent resubmit = StandInRule.started(SubmitOrderActivity.class);
        assertEquals(orderNo, resubmit.getStringExtra("orderNo"));
        assertNotNull(resubmit.getSerializableExtra("reInsureInfo"));

        Activity submit = Robolectric.buildActivity(SubmitOrderActivity.class, resubmit).setup().get();
        // the order's holder ID (the fixture's) fails the form's check: the agent corrects it
        ((EditText) submit.findViewById(R.id.et_applicant_identify)).setText("110101199003074477");
        ((EditText) submit.findViewById(R.id.et_submitorder_identify)).setText("110101199003074477");
        submit.findViewById(R.id.btn_submit_submit).performClick();
        // The wait goes by the dialog's type, because other dialogs may be the latest one before
        // the question appears.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("车主职业", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // The hint is shown wrapped in full-width parentheses.
        assertEquals("（如实填写）", ((TextView) ask.findViewById(R.id.tv1)).getText().toString());
        ((EditText) ask.findViewById(R.id.et)).setText("教师");
        // After confirming the answer, no further click is needed before payment starts.
        ask.findViewById(R.id.btn1).performClick();

        assertEquals(orderNo, StandInRule.started(PayActivity.class).getStringExtra("orderId"));
        // The detail is serialized with Gson and read back through org.json, so fields are reached
        // by their serialized names.
        JSONObject held = new JSONObject(new Gson().toJson(OrderFixture.service().getDetail(orderNo).blockingFirst().getData()));
        // Status id 1, together with the answer stored under additionalParameters, shows the
        // re-submission kept the reply.
        assertEquals(1, held.getJSONObject("purchaseOrder").getJSONObject("status").getInt("id"));
        assertEquals("教师", held.getJSONObject("purchaseOrder").getJSONObject("additionalParameters").getString("answer"));
    }

    @Test
    public void aQuestionWithoutHintIsTitledByItsLabelAndTakesNoBlankAnswer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setDialogInfo is called after show, so the views it fills already exist.
        InputDialog ask = new InputDialog(host);
        ask.show();
        // what the re-submission shows for a text question asked with no hint
        ask.setDialogInfo("车主职业", "", "answer", "");
        assertEquals("车主职业", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // A one-element array lets the lambda record the answer, because a local variable captured
        // by a lambda must be effectively final.
        String[] answer = {null};
        ask.setOnDialogClickRight((v, text) -> answer[0] = text);
        ((EditText) ask.findViewById(R.id.et)).setText("   ");
        ask.findViewById(R.id.btn1).performClick();
        assertEquals("车主职业", ShadowToast.getTextOfLatestToast());
        assertNull(answer[0]);
        assertTrue(ask.isShowing());
    }
}
