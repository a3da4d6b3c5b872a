/*
 * Checks an order's sign tab. An agent logs in and places an order, and a debug request marks that
 * order for signing. The detail screen then opens with the extras the order list sends. The sign
 * tab's link must point at the server with the order number. After the link is fetched, a pause
 * and resume must bring the screen to show the signed tab instead.
 */
package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;

/** An order the insurer wants e-signed opens its signature link from the detail's sign tab, and shows it signed after. */
@RunWith(RobolectricTestRunner.class)
public class TabSingleTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void signTabOpensTheSignLinkAndShowsTheOrderSignedOnReturn() throws Exception {
        OrderFixture.login(standIn.server, "15010320003");
        String orderNo = OrderFixture.order(standIn.server, "京A32003", "15010320009");
        // The address the rule's server listens on; the sign link must start with it.
        String base = "http://127.0.0.1:" + standIn.server.port() + "/";
        // Marks the order on the server as needing a signature, so the detail shows the sign tab
        // (tv_2) rather than tv_1.
        StandInRule.request("GET", "debug/sign?orderNo=" + orderNo, null);
        // as the order list opens an order that needs a signature
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", orderNo)
                .putExtra("position", false).putExtra("ShowImageTab", true).putExtra("needSignLink", true).putExtra("TabIndex", 0);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        Activity detail = controller.get();
        View toSign = detail.findViewById(R.id.tv_2);
        await(() -> toSign.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_1).getVisibility());

        toSign.performClick();
        // Robolectric does not launch the web screen; its intent is read to check the URL extra.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "sign/" + orderNo, web.getStringExtra("url"));

        // the holder signs on the page, then the agent comes back to the detail
        new URL(web.getStringExtra("url")).openStream().readAllBytes();
        // Pause then resume, as when the agent comes back from the web page; the test expects the
        // resumed screen to reload and swap the tabs.
        controller.pause().resume();
        await(() -> detail.findViewById(R.id.tv_1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, toSign.getVisibility());
    }
}
