/*
 * Checks the agent's orders listed by status and the tab container that holds them. show hosts
 * TabOrder for one selector in a bare FragmentActivity, waits for rows and lays the list out; it
 * is public and static so that other tests can reuse it. One test follows a fresh order from its
 * row to the pay button and PayActivity. The other recreates an activity holding TabOrderList and
 * checks that its pager and three tabs come back.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The agent's orders by status, and the next-step button of a row. */
@RunWith(RobolectricTestRunner.class)
public class TabOrderTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** Shows the orders tab of this status (as the main screen hosts it) and waits for its rows. */
    public static RecyclerView show(int selector) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TabOrder.newInstance(selector)).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The explicit measure and layout at 1080x1920 make the RecyclerView create its child
        // views, which callers read through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void toPayOrderIsListedAndPayOpensThePayScreen() throws Exception {
        OrderFixture.login(standIn.server, "13900003701");
        String orderNo = OrderFixture.order(standIn.server, "京A37001", "13900003702");

        // Selector 1 lists the new unpaid order. The count of 1 relies on this agent having only
        // the order made above.
        RecyclerView list = show(1);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView plate = list.getChildAt(0).findViewById(R.id.tv_item_licence);
        assertTrue(plate.getText().toString().contains("京A37001"));
        TextView pay = list.getChildAt(0).findViewById(R.id.tv_goto_detail);
        assertEquals("立即支付", pay.getText().toString());

        pay.performClick();
        StandInRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The pay screen receives the order number under the "orderId" extra.
        assertEquals(orderNo, next.getStringExtra("orderId"));
    }

    @Test
    public void orderTabsAreBuiltAgainAfterARotation() {
        OrderFixture.login(standIn.server, "13900003703");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // TabOrderList is added without arguments, unlike TabOrder, which takes its selector from
        // newInstance.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabOrderList()).commitNow();

        // recreate destroys and rebuilds the activity as a rotation does. After it,
        // controller.get() returns the new instance, whose restored fragment must have rebuilt its
        // pager and tabs.
        controller.recreate();
        ViewPager pages = controller.get().findViewById(R.id.vp);
        assertNotNull(pages.getAdapter());
        assertEquals(3, ((CommonTabLayout) controller.get().findViewById(R.id.tablayout)).getTabCount());
        // Ends the controller's activity once the checks are done.
        controller.destroy();
    }
}
