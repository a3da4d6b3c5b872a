package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 23: a reservation when the quote's start time is not yet allowed, as QuoteInfoActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void reservesWithTheQuotesNotice() {
        TeamFixture.login(standIn.server, "13800150023");
        Intent intent = new Intent().putExtra("isfromquote", true).putExtra("data", "距离上年保单到期超过90天");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        assertEquals("距离上年保单到期超过90天", ((TextView) order.findViewById(R.id.tv_prompt)).getText().toString());
        assertEquals("13800150023", ((EditText) order.findViewById(R.id.et_contact)).getText().toString());

        ((EditText) order.findViewById(R.id.et_license_no)).setText("京a23023");
        ((EditText) order.findViewById(R.id.et_expire_date)).setText("2027-03-01");
        order.findViewById(R.id.btn_commit).performClick();
        StandInRule.await(order::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }
}
