/*
 * Robolectric test of the web pay screen, reached from the pay screen's channel list. The test
 * opens the pay screen for a new order, takes the intent that channel 3 starts, and builds the web
 * screen from it. It then plays the page's side of the JS bridge: callNative hands JSON messages
 * to the bridge object as page script would. Each message should start one activity, and the test
 * reads those activities from the application's shadow.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The insurer's pay page in the web view, sending its pay link to the holder, and back to the order. */
@RunWith(RobolectricTestRunner.class)
public class H5PayActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the page's WebViewJavascriptBridge.callHandler("callNative", json) sends. */
    private static void callNative(BridgeWebView web, String json) throws Exception {
        // The bridge object is found under the name the web view registered it with; setAccessible
        // lets the reflective call through even if its class is not public.
        Object page = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(page, "callNative", json, "");
    }

    @Test
    public void loadsThePayPageSharesItsLinkBySmsAndOpensTheOrder() throws Exception {
        // the insurer's cashier, chosen on the pay screen, hands its page to this screen
        PayActivity pay = PayActivityTest.open(standIn, "15010310011", "京A34001", "15010310012");
        // The page's messages must name this order number for the screen to act on the right
        // order.
        String orderNo = pay.getIntent().getStringExtra("orderId");
        Intent intent = PayActivityTest.clickChannel(pay, 3);
        assertEquals(H5PayActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        H5PayActivity h5 = Robolectric.buildActivity(H5PayActivity.class, intent).setup().get();
        BridgeWebView web = h5.findViewById(R.id.wv_anxin);
        // The web view must load exactly the link the pay screen passed in its "url" extra.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("支付页面", ((TextView) h5.findViewById(R.id.tv_titlecommon)).getText().toString());

        // sharePayment should start an SMS to the third phone passed to open, with the pay link in
        // its body.
        callNative(web, "{\"name\":\"sharePayment\",\"params\":{\"orderId\":\"" + orderNo + "\"}}");
        // The reply can arrive later, so the test waits; peek leaves the intent in place for
        // getNextStartedActivity.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:15010310012", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(url));

        // The orders message should open the order's detail and close the web screen.
        callNative(web, "{\"name\":\"orders\",\"params\":{\"orderId\":\"" + orderNo + "\"}}");
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Both the plain order number and the UserOrder extra must carry the same order.
        assertEquals(orderNo, detail.getSerializableExtra("orderNo"));
        assertEquals(orderNo, ((UserOrder) detail.getSerializableExtra("orderdetail")).getPurchaseOrder().getOrderNo());
        assertTrue(h5.isFinishing());
    }
}
