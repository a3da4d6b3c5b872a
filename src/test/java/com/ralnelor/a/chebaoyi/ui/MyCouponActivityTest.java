/*
 * Opens the coupons screen against a fresh OldScreensServer per test. It waits for the two tabs
 * the server's pages supply, then works the redeem button on the first page. An empty code is
 * refused, an unknown code is refused, and a valid code adds one coupon to the list. The server's
 * gift list is queried last to confirm the code is now held.
 */
package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.ralnelor.a.chebaoyi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Old coupons screen: the tabs come from the server's pages; a code typed in "my coupons" is redeemed and listed. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    /**
     * A new server per test, so one test's redeemed codes never reach another.
     */
    private OldScreensServer stand;

    @Before
    public void start() throws Exception {
        // Construction starts the server, points ServerUrl.PROPERTY at it and signs the agent in,
        // all before any activity is built.
        stand = new OldScreensServer();
    }

    @After
    public void stop() {
        // Stopping also clears the server property.
        stand.stop();
    }

    @Test
    public void redeemsACodeAndListsTheCoupon() throws Exception {
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.coupon_tablayout);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("我的优惠券", tabs.getTabAt(0).getText().toString());
        assertEquals("九块九优惠券", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.coupon_viewpager);
        // The button is looked up through the pager, because the pages' views exist only once the
        // pager has created them.
        await(() -> pager.findViewById(R.id.btn_mycoupon_verify) != null);

        pager.findViewById(R.id.btn_mycoupon_verify).performClick();
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) pager.findViewById(R.id.tv_mycoupon_print)).setText("NOPE1");
        pager.findViewById(R.id.btn_mycoupon_verify).performClick();
        // The wait runs until the server's refusal toast appears; it cannot be checked right after
        // the click.
        await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());

        ((EditText) pager.findViewById(R.id.tv_mycoupon_print)).setText("new50");
        pager.findViewById(R.id.btn_mycoupon_verify).performClick();
        RecyclerView list = pager.findViewById(R.id.recyclerview_coupon);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("您已成功兑换1张优惠券", ShadowToast.getTextOfLatestToast());
        // Measuring and laying out the list makes the RecyclerView create its row views, so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        TextView row = (TextView) list.getChildAt(0).findViewById(R.id.tv_item_coupons_title);
        assertTrue(row.getText().toString(), row.getText().toString().contains("新人礼券"));
        JsonArray held = stand.call("GET", "agent/gifts?status=0", null).getAsJsonObject().getAsJsonArray("content");
        assertEquals("NEW50", held.get(0).getAsJsonObject().get("code").getAsString());
    }
}
