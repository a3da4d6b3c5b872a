package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 34: the insurer's pay page in the web view, sending its pay link to the holder, and back to the order. */
@RunWith(RobolectricTestRunner.class)
public class H5PayActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the page's WebViewJavascriptBridge.callHandler("callNative", json) sends. */
    private static void callNative(BridgeWebView web, String json) throws Exception {
        Object page = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(page, "callNative", json, "");
    }

    @Test
    public void loadsThePayPageSharesItsLinkBySmsAndOpensTheOrder() throws Exception {
        OrderFixture.login(standIn.server, "15010310011");
        String orderNo = OrderFixture.order(standIn.server, "京A34001", "15010310012");
        // the payment PayActivity starts, whose externalUrl it hands to this screen
        HttpURLConnection pay = (HttpURLConnection) new URL("http://127.0.0.1:" + standIn.server.port() + "/payments/" + orderNo).openConnection();
        pay.setRequestMethod("POST");
        pay.setDoOutput(true);
        pay.setRequestProperty("Content-Type", "application/json");
        pay.getOutputStream().write("{\"id\":3}".getBytes(StandardCharsets.UTF_8));
        String url = new JSONObject(new String(pay.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("externalUrl");

        Intent intent = new Intent(app, H5PayActivity.class).putExtra("url", url).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        H5PayActivity h5 = Robolectric.buildActivity(H5PayActivity.class, intent).setup().get();
        BridgeWebView web = h5.findViewById(R.id.wv_anxin);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("支付页面", ((TextView) h5.findViewById(R.id.tv_titlecommon)).getText().toString());

        callNative(web, "{\"name\":\"sharePayment\",\"params\":{\"orderId\":\"" + orderNo + "\"}}");
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:15010310012", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(url));

        callNative(web, "{\"name\":\"orders\",\"params\":{\"orderId\":\"" + orderNo + "\"}}");
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getSerializableExtra("orderNo"));
        assertEquals(orderNo, ((UserOrder) detail.getSerializableExtra("orderdetail")).getPurchaseOrder().getOrderNo());
        assertTrue(h5.isFinishing());
    }
}
