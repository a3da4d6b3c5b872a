/*
 * Checks that a filled order submitted from a quote goes straight on to payment. The agent logs in
 * and saves an address through the service, and then OrderFixture.submit sends the order. The test
 * waits for either a started activity or a toast, requires that no toast was shown, and expects
 * PayActivity with an order id starting "CB".
 */
package com.ralnelor.a.chebaoyi.ui.order.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.PayActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Submitting an order from a quote, which then goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void filledFormSubmitsTheOrderAndOpensPayment() throws Exception {
        OrderFixture.login(standIn.server, "13900002701");
        // isOk is asserted, so a failed save stops the test here before the submit.
        assertTrue(OrderFixture.service().saveAddress(new JSONObject().put("name", "李四").put("mobile", "13900002702")
                .put("provinceName", "北京市").put("street", "长安街2号")).blockingFirst().isOk());
        OrderFixture.submit(standIn.server, "京A27001", "13900002703");

        // Either event ends the wait, so a failed submit shows up as its toast text in the next
        // assertion.
        StandInRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Only the prefix of the new order id is checked, since the test does not know the full
        // id.
        assertTrue(pay.getStringExtra("orderId").startsWith("CB"));
    }
}
