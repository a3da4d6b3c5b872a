package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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

/** Job 36: the result after paying, with the photos the order still needs; on to the order list. */
@RunWith(RobolectricTestRunner.class)
public class UnderwritingResultActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void paidResultListsThePhotosStillNeeded() throws Exception {
        OrderFixture.login(standIn.server, "13900003601");
        String orderNo = OrderFixture.order(standIn.server, "京A36001", "13900003602");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnderwritingResultActivity.class)
                .putExtra("orderId", orderNo).putExtra("payresultflag", 3);
        UnderwritingResultActivity screen = Robolectric.buildActivity(UnderwritingResultActivity.class, intent).setup().get();
        assertEquals("支付成功", ((TextView) screen.findViewById(R.id.tv_underwriting_result)).getText().toString());
        ListView photos = screen.findViewById(R.id.tabpic_lv);
        StandInRule.await(() -> photos.getAdapter() != null && photos.getAdapter().getCount() > 0);

        screen.findViewById(R.id.btn_underwriting_checkorder).performClick();
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("tab", 0));
    }
}
