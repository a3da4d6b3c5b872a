package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The web workspace: it loads the stand-in's page, hands on a deep link, and acts on the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class ZZBActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private BridgeWebView open() {
        SPUtils.getInstance().put("Privacy_protocol", true);
        ZZBActivity workspace = Robolectric.buildActivity(ZZBActivity.class).setup().get();
        StandInRule.await(() -> true);
        return find(workspace.getWindow().getDecorView());
    }

    private static BridgeWebView find(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BridgeWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the page's WebViewJavascriptBridge.callHandler("callNative", json) sends. */
    private static void callNative(BridgeWebView web, String json) throws Exception {
        Object page = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(page, "callNative", json, "");
        StandInRule.await(() -> true);
    }

    @Test
    public void loadsTheStandInPageAndHandsOnTheDeepLink() {
        SPUtils.getInstance().put("scheme", "order-42");
        BridgeWebView web = open();

        String root = System.getProperty(ServerUrl.PROPERTY);
        assertEquals(root + "cby/api/order-center/app/agent/forward/login", shadowOf(web).getLastLoadedUrl());
        assertEquals("", SPUtils.getInstance().getString("scheme"));
    }

    @Test
    public void bridgeLoginOrdersAndLogout() throws Exception {
        BridgeWebView web = open();
        callNative(web, "{\"name\":\"login\",\"params\":{\"mobile\":\"13700000040\"}}");
        assertEquals("13700000040", SPUtils.getInstance("userCheChe").getString("phone"));

        callNative(web, "{\"name\":\"orders\"}");
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        callNative(web, "{\"name\":\"onLogout\"}");
        assertEquals("", SPUtils.getInstance("userCheChe").getString("phone"));
    }
}
