/*
 * Drives PolicyListActivity and PolicyDetailActivity under Robolectric against the server held by
 * StandInRule. issuePolicy builds the first test's state: it logs an agent in, gets a quote
 * answered over a WebSocket subscription, orders that quote and advances the order through a debug
 * endpoint. The call helper checks the code of each REST reply along the way. shows walks a view
 * tree for visible text and is used once StandInRule.await has let the screen load. The second
 * test uses OrderFixture orders instead and follows the orders tab through each policy detail to
 * the PDF files saved on external storage.
 */
package com.ralnelor.a.chebaoyi.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.model.InsurancePolice;
import com.ralnelor.a.chebaoyi.ui.InvoiceDetailsActivityTest;
import com.ralnelor.a.chebaoyi.ui.PdfWebViewActivity;
import com.ralnelor.a.chebaoyi.ui.order.TabOrderTest;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The agent's policies: the list of issued orders and a policy's detail. */
@RunWith(RobolectricTestRunner.class)
public class PolicyListActivityTest {
    /**
     * PLATE is quoted in issuePolicy and then searched for in both the list row and the detail
     * screen, so the two uses must match.
     */
    private static final String PHONE = "13700000050", PLATE = "京A5P050";

    /**
     * A new rule per test; its server field gives the port for the quote socket and is passed to
     * the fixtures.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Robolectric's application; its shadow records started activities and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in's answer data to one call (it serves the agent who logged in last). */
    private static JsonObject call(String method, String path, String body) throws Exception {
        // Every path gets the cby/api/ prefix. A null body sends no RequestBody; any other body is
        // sent as JSON. The reply is parsed as a JSON object, so a reply that is not an object
        // throws.
        JsonObject reply = JsonParser.parseString(StandInRule.request(method, "cby/api/" + path,
                body == null ? null : RequestBody.create(MediaType.parse("application/json"), body))).getAsJsonObject();
        // Fails with the whole reply as the message unless code is 200, so a reply such as
        // {"code":500} stops the test here before data is read.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        // A missing or non-object data field gives an empty object, which suits callers that read
        // nothing from it (the advance call). A caller that reads a field from it would get null.
        return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** Logs in, quotes a car with one insurer (answered over the quote socket), orders it and has it issued. */
    private void issuePolicy() throws Exception {
        // Must come before the quote calls, because call serves the agent who logged in last.
        TeamFixture.login(standIn.server, PHONE);

        // Written on the socket's listener thread and read on the test thread; the blocking queue
        // hands results from one to the other.
        BlockingQueue<JsonObject> results = new LinkedBlockingQueue<>();
        // Subscribes on the same port as the REST server.
        WebSocketClient socket = new WebSocketClient(new URI("ws://127.0.0.1:" + standIn.server.port() + "/sp/subscribe")) {
            public void onOpen(ServerHandshake handshake) {
            }

            public void onMessage(String message) {
                JsonObject m = JsonParser.parseString(message).getAsJsonObject();
                // Only quote.result messages are kept and others are dropped; a message without a
                // channel field would throw inside the listener.
                if ("quote.result".equals(m.get("channel").getAsString())) results.add(m);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception ex) {
            }
        };
        // The connection has to be up before the quote is posted, or the result could be sent
        // before anyone listens.
        assertTrue(socket.connectBlocking());
        // One insurer (company 10000), compulsory plus damage cover, and PLATE as the licence
        // plate.
        call("POST", "quotes", "{\"quoteFlag\":\"p50\",\"pref\":{\"insuranceAreaId\":\"110000\",\"companyIds\":[10000]},"
                + "\"auto\":{\"licensePlateNo\":\"" + PLATE + "\",\"owner\":\"张保单\",\"vinNo\":\"LSVAA4187E2050050\",\"engineNo\":\"E050050\","
                + "\"enrollDate\":\"2020-01-01\",\"autoType\":{\"code\":\"FV7152\"}},\"insurancePackage\":{\"compulsory\":\"true\",\"damage\":\"true\"}}");
        // Waits at most ten seconds. On timeout result is null, and reading its data two lines
        // down throws and fails the test.
        JsonObject result = results.poll(10, TimeUnit.SECONDS);
        socket.close();
        // The quote record key from the socket result names the quote in the order request below.
        String key = result.getAsJsonObject("data").get("quoteRecordKey").getAsString();
        String orderNo = call("PUT", "quotes/" + key + "/order", "{\"insured\":{\"name\":\"张保单\",\"mobile\":\"13700000051\"},"
                + "\"policyHolder\":{\"name\":\"张保单\",\"mobile\":\"13700000051\"}}").get("purchaseOrderNo").getAsString();
        // Advances the new order with to=5, the same step the second test applies to its own
        // orders, so that the list screen has this order to show.
        call("GET", "debug/advance?orderNo=" + orderNo + "&to=5", null);
    }

    /**
     * Depth-first search: true if this view or any descendant is a shown TextView whose text
     * contains the given text. For a view that is not a ViewGroup the loop ends at once.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void issuedPolicyIsListedAndOpensItsDetail() throws Exception {
        issuePolicy();
        // setup runs create, start and resume, so the list's request goes out here.
        PolicyListActivity list = Robolectric.buildActivity(PolicyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_order);
        // Waits for one adapter item and one laid-out child, because the click below needs a real
        // child view.
        StandInRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertTrue(shows(rows, PLATE));

        // Robolectric records the started intent instead of launching it, so the detail is built
        // from that intent by hand.
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PolicyDetailActivity.class, intent).setup().get();
        StandInRule.await(() -> true);
        assertTrue(shows(detail.getWindow().getDecorView(), "保单详情"));
        assertTrue(shows(detail.getWindow().getDecorView(), PLATE));
    }

    /** From the orders tab, each completed order's policy detail opens its e-policies, which download as PDFs. */
    @Test
    public void completedOrdersPoliciesDownloadTheirPdfs() throws Exception {
        // A different agent from the first test logs in; OrderFixture creates two orders, and each
        // is advanced with to=5.
        OrderFixture.login(standIn.server, "13900004401");
        for (String plate : new String[]{"京A44001", "京A44002"}) {
            StandInRule.request("GET", "debug/advance?to=5&orderNo=" + OrderFixture.order(standIn.server, plate, "13900004402"), null);
        }
        // Granted before any PDF screen opens, because those screens save their files to external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The orders tab's list; the loop below expects one row for each of the two plates.
        RecyclerView rows = TabOrderTest.show(2);
        for (int row = 0; row < 2; row++) {
            TextView policy = rows.getChildAt(row).findViewById(R.id.tv_goto_detail);
            assertEquals("查看保单", policy.getText().toString());
            policy.performClick();
            // StandInRule.started returns the intent recorded for PolicyDetailActivity, and the
            // detail is built from it.
            Activity detail = Robolectric.buildActivity(PolicyDetailActivity.class, StandInRule.started(PolicyDetailActivity.class)).setup().get();
            ListView bills = detail.findViewById(R.id.lv_bill);
            // Each policy detail must list two e-policies.
            assertEquals(2, bills.getAdapter().getCount());
            for (int bill = 0; bill < 2; bill++) {
                // Passes a freshly built row view for the index, with position and id both equal
                // to the index.
                bills.performItemClick(bills.getAdapter().getView(bill, null, bills), bill, bill);
                Intent intent = StandInRule.started(PdfWebViewActivity.class);
                // The policy's PDF URL gives the expected file name: its last path segment is the
                // key looked up below.
                String url = ((InsurancePolice) intent.getSerializableExtra("policy")).getPdfUrl();
                ShadowToast.reset();
                Activity pdf = Robolectric.buildActivity(PdfWebViewActivity.class, intent).setup().get();
                // Reads the files saved under chebaoyiPolicy in the activity's external files
                // directory, keyed by name; a URL ending /p1.pdf, for example, looks up p1.pdf. A
                // missing file gives null, and the matches call then throws.
                String saved = InvoiceDetailsActivityTest.savedPdfs(new File(pdf.getExternalFilesDir(null), "chebaoyiPolicy")).get(url.substring(url.lastIndexOf('/') + 1));
                // matches needs the whole text to fit, and (?s) lets the dot cross newlines, so
                // the content must begin with %PDF and end with %%EOF.
                assertTrue(saved.matches("(?s)%PDF.*%%EOF"));
            }
        }
    }
}
