package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Job 42: a completed order's invoice is requested, and then opens as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailsActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void requestedInvoiceIsIssuedAndOpens() throws Exception {
        OrderFixture.login(standIn.server, "13900004201");
        String orderNo = OrderFixture.order(standIn.server, "京A42001", "13900004202");
        StandInRule.request("GET", "debug/advance?orderNo=" + orderNo + "&to=5", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("orderNo", orderNo);
        InvoiceDetailsActivity screen = Robolectric.buildActivity(InvoiceDetailsActivity.class, intent).setup().get();
        TextView compulsory = screen.findViewById(R.id.tv_invoiceDetails1);
        StandInRule.await(() -> "获取发票".equals(compulsory.getText().toString()));

        compulsory.performClick();
        StandInRule.await(() -> "查看发票详情".equals(compulsory.getText().toString()));
        compulsory.performClick();
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InvoicePdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(1, pdf.getIntExtra("insurance", 0));
    }
}
