package com.ralnelor.a.chebaoyi.ui.order.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 27: submitting an order from a quote, which then goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void filledFormSubmitsTheOrderAndOpensPayment() throws Exception {
        OrderFixture.login(standIn.server, "13900002701");
        assertTrue(OrderFixture.service().saveAddress(new JSONObject().put("name", "李四").put("mobile", "13900002702")
                .put("provinceName", "北京市").put("street", "长安街2号")).blockingFirst().isOk());
        JSONObject quote = OrderFixture.quote(standIn.server, "京A27001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("quoteResult", JsonParser.parserQuoteResult(quote.toString()))
                .putExtra("quoteRecordId", quote.getInt("quoteRecordId")).putExtra("supportInvoice", true);
        Activity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        StandInRule.await(() -> ((EditText) submit.findViewById(R.id.et_address_name)).getText().toString().equals("李四"));

        for (int picker : new int[]{R.id.et_applicant_type, R.id.et_applicant_type1, R.id.tv_invoicetype}) {
            submit.findViewById(picker).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        }
        type(submit, R.id.et_applicant_name, "王五");
        type(submit, R.id.et_applicant_identify, "110101199003074477");
        type(submit, R.id.et_customers_phone, "13900002703");
        type(submit, R.id.et_submitorder_name, "王五");
        type(submit, R.id.et_submitorder_identify, "110101199003074477");
        type(submit, R.id.et_insured_phone, "13900002704");
        type(submit, R.id.et_email_name, "wang@example.cn");
        submit.findViewById(R.id.tv_pay_zhu).performClick();
        submit.findViewById(R.id.btn_submit_submit).performClick();

        StandInRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("orderId").startsWith("CB"));
    }
}
