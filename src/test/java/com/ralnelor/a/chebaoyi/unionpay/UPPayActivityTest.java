/*
 * Starts StandInServer on a free port before each test and points ServerUrl at it through a system
 * property. The property is cleared afterwards, so UPPayActivity's request for a transaction
 * number goes to that local server. The test clicks btn0, polls for the started payment activity,
 * checks its tn and mode extras, and feeds a cancel result back.
 */
package com.ralnelor.a.chebaoyi.unionpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.server.StandInServer;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The UnionPay page fetches a transaction number from the merchant server and starts the plugin with it. */
@RunWith(RobolectricTestRunner.class)
public class UPPayActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which port() then reports for the URL.
        server = StandInServer.start(0);
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        // Clearing the property before stopping keeps a later test from being sent to a port that
        // is now closed.
        System.clearProperty(ServerUrl.PROPERTY);
        server.stop();
    }

    @Test
    public void paysWithATransactionNumberFromTheServer() throws Exception {
        Activity activity = Robolectric.buildActivity(UPPayActivity.class).setup().get();
        activity.findViewById(R.id.btn0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = null;
        // Up to 200 rounds of 25 ms, about five seconds in all. Each round drains the main looper
        // so a posted response callback can run and start the activity.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadow.getNextStartedActivityForResult();
        }
        assertNotNull(started);
        // tn must be all digits, and mode 01 is the value the activity passes.
        assertTrue(started.intent.getStringExtra("tn").matches("\\d+"));
        assertEquals("01", started.intent.getStringExtra("mode"));

        // A pay_result of cancel returned to the activity must produce the user-cancelled toast.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
    }
}
