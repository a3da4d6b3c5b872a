/*
 * Checks that a cancelled order's quote button starts the quote again from that order. The test
 * moves the order to status 6 and opens its detail. It then clicks the quote button and inspects
 * both the AutoElementsActivity intent and the shared Constants.quoteObj. Finally it builds that
 * form from the intent and reads its rows.
 */
package com.ralnelor.a.chebaoyi.ui.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.AutoElementsActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A cancelled order's "get a quote" fills the vehicle form again from that order. */
@RunWith(RobolectricTestRunner.class)
public class ReQuoteTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void cancelledOrderRequotesIntoTheVehicleForm() throws Exception {
        OrderFixture.login(standIn.server, "15010240001");
        String orderNo = OrderFixture.order(standIn.server, "京A24001", "15010240002");
        StandInRule.request("GET", "debug/advance?to=6&orderNo=" + orderNo, null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("ShowImageTab", true).putExtra("TabIndex", 2);
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        View quote = detail.findViewById(R.id.btn_quote);
        // The wait lasts until the loaded cancelled order has made the quote button visible.
        StandInRule.await(() -> quote.getVisibility() == View.VISIBLE);

        quote.performClick();
        Intent next = StandInRule.started(AutoElementsActivity.class);
        // isReInsure is read with a default of true, so a missing extra fails just as a true value
        // would. The personnel JSON must hold the holder's number.
        assertEquals("10000", next.getStringExtra("companyId"));
        assertFalse(next.getBooleanExtra("isReInsure", true));
        assertTrue(next.getStringExtra("personnelInfoJson").contains("15010240002"));
        // Constants.quoteObj is static state that the form reads. Its plate, reInsure and
        // compulsory values are reached by dotted paths through JsonParser.getJsonObj.
        assertEquals("京A24001", JsonParser.getJsonObj("auto.licensePlateNo", Constants.quoteObj));
        assertEquals(true, Constants.quoteObj.getBoolean("reInsure"));
        assertEquals(true, JsonParser.getJsonObj("insurancePackage.compulsory", Constants.quoteObj));

        AutoElementsActivity form = Robolectric.buildActivity(AutoElementsActivity.class, next).setup().get();
        ViewGroup rows = form.findViewById(R.id.ll_info);
        StringBuilder shown = new StringBuilder();
        // Rows without an ll_text_et field are skipped, and the rest are joined with '|'. This
        // lets the check see the plate followed directly by the holder's name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView field = rows.getChildAt(i).findViewById(R.id.ll_text_et);
            if (field != null) shown.append(field.getText()).append('|');
        }
        assertTrue(shown.toString(), shown.toString().contains("京A24001|张三|"));
    }
}
