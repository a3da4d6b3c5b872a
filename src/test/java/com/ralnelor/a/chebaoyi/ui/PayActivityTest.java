/*
 * Tests the pay screen against the rule's server. open creates a real order, fetches its pay
 * channels through the fixtures and starts PayActivity with extras taken from the first channel
 * entry. clickChannel taps a channel row and returns the activity that tap starts. The tests cover
 * the channel list and its logos, the UnionPay plug-in launch, the agreement check that blocks
 * paying, a screen with no company logo, and the SMS link to the holder.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Paying in-app, up to the UnionPay plug-in (each channel with its logo), and sending the pay link by SMS. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** Opens the pay screen of a fresh order with the extras SubmitOrderViewModel passes. */
    static PayActivity open(StandInRule standIn, String agent, String plate, String holder) throws Exception {
        // Logs in as the agent and creates an order whose holder mobile is holder; the SMS test
        // expects that number later.
        OrderFixture.login(standIn.server, agent);
        String orderNo = OrderFixture.order(standIn.server, plate, holder);
        // The channel reply is fetched synchronously, turned into a string by Gson and reparsed as
        // an org.json array, because the extras carry it as a JSON string.
        JSONArray channels = new JSONArray(new Gson().toJson(OrderFixture.service().getPayChannels(orderNo).blockingFirst().getData()));
        // The company logo, amount and both times are all read from the channel entry at index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderId", orderNo)
                .putExtra("companyLogo", channels.getJSONObject(0).getJSONObject("insurance").getJSONObject("insuranceCompany").getString("logoUrl"))
                .putExtra("price", channels.getJSONObject(0).getString("paidAmount")).putExtra("createTime", channels.getJSONObject(0).getString("createTime"))
                .putExtra("expireTime", channels.getJSONObject(0).getString("expireTime")).putExtra("data", channels.toString());
        // Phone state is granted before setup, which runs the screen's create step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // Fails early if the screen did not show the order it was given.
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay_order)).getText().toString().contains(orderNo));
        return pay;
    }

    /**
     * Clicks a row built fresh by the adapter and waits until the application has a started
     * activity queued; getNextStartedActivity then takes it off the queue, so a later call sees
     * only later starts.
     */
    static Intent clickChannel(PayActivity pay, int position) {
        ListView list = pay.findViewById(R.id.lv_channel);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        StandInRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void unionPayHandsTheServersPaymentToThePlugin() throws Exception {
        PayActivity pay = open(standIn, "13900003301", "京A33001", "13900003302");
        ListView list = pay.findViewById(R.id.lv_channel);
        // The list shows five channel rows for this order.
        assertEquals(5, list.getAdapter().getCount());
        TextView unionPay = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_desc);
        assertEquals("银联支付", unionPay.getText().toString());
        // each channel the server names shows its own logo (a block in its own colour)
        Set<Integer> colours = new HashSet<>();
        // The first four laid-out rows are checked; each logo is awaited until it is a bitmap,
        // since it arrives asynchronously.
        for (int i = 0; i < 4; i++) {
            ImageView logo = list.getChildAt(i).findViewById(R.id.iv_logo);
            StandInRule.await(() -> logo.getDrawable() instanceof BitmapDrawable);
            Bitmap block = ((BitmapDrawable) logo.getDrawable()).getBitmap();
            // Samples a pixel a sixteenth of the way across and halfway down; for a 160 by 40
            // logo, that is (10, 20).
            colours.add(block.getPixel(block.getWidth() / 16, block.getHeight() / 2));
        }
        // Four different colours mean that no two of these rows share a logo.
        assertEquals(4, colours.size());

        Intent plugin = clickChannel(pay, 2);
        // The plug-in is recognised by its activity class name.
        assertEquals("com.unionpay.UPPayStandInActivity", plugin.getComponent().getClassName());
        // The payment handed to the plug-in carries the order id inside its tn extra.
        assertTrue(plugin.getStringExtra("tn").contains(pay.getIntent().getStringExtra("orderId")));
    }

    @Test
    public void anOrderWithoutACompanyLogoStillShowsItsNumberAndChannels() throws Exception {
        Intent withLogo = open(standIn, "13900003311", "京A33011", "13900003312").getIntent();
        // A copy of the working intent with only the logo removed, so any difference comes from
        // that one extra.
        Intent noLogo = new Intent(withLogo);
        noLogo.removeExtra("companyLogo");
        // Built directly rather than through open, because open reads the logo.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, noLogo).setup().get();
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay_order)).getText().toString().contains(noLogo.getStringExtra("orderId")));
        ListView list = pay.findViewById(R.id.lv_channel);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("银联支付", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void noChannelPaysWhileTheAgreementIsUnticked() throws Exception {
        PayActivity pay = open(standIn, "13900003321", "京A33021", "13900003322");
        // This tap unticks the payment agreement.
        pay.findViewById(R.id.tv_pay_zhu).performClick();
        ListView list = pay.findViewById(R.id.lv_channel);
        // With the agreement unticked, a channel tap only shows the toast.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("请先同意支付协议", ShadowToast.getTextOfLatestToast());

        // Ticks the agreement again; the same channel then launches the plug-in.
        pay.findViewById(R.id.tv_pay_zhu).performClick();
        assertEquals("com.unionpay.UPPayStandInActivity", clickChannel(pay, 2).getComponent().getClassName());
        // Nothing else was queued, so the refused tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void smsPayLinkOpensTheMessageToTheHolder() throws Exception {
        PayActivity pay = open(standIn, "13900003501", "京A35001", "13900003502");
        // Row 4 is the SMS pay link.
        Intent sms = clickChannel(pay, 4);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The message is addressed to the holder mobile that was passed to open.
        assertEquals("smsto:13900003502", sms.getDataString());
        // The message body names the order's plate.
        assertTrue(sms.getStringExtra("sms_body").contains("京A35001"));
    }
}
