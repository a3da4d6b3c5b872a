/*
 * Starts a StandInServer in the test process on a free port and sets ServerUrl.PROPERTY to its
 * root. It then signs in the agent MOBILE by requesting an SMS code and logging in with the code
 * the server issued, so the app's screens meet a server session that is already signed in. Tests
 * call stop afterwards to clear the property and shut the server down. The call method sends raw
 * JSON with OkHttp, asserts the envelope code is 200 and returns its data. The order method quotes
 * over HTTP, reads the result on a WebSocket and orders it, and insuredOrder advances such an
 * order on the server.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnelor.a.chebaoyi.server.StandInServer;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The stand-in server for the old screens' tests: started in-process, the setting pointed at it, an agent signed in. */
final class OldScreensServer {
    /**
     * The agent's number, used for the sign-in and as the insured person's mobile.
     */
    static final String MOBILE = "13800138000";
    final StandInServer server;
    private final String root;
    private final OkHttpClient http = new OkHttpClient();

    OldScreensServer() throws Exception {
        // Port 0 lets the server take any free port; the real one comes from port().
        server = StandInServer.start(0);
        root = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty(ServerUrl.PROPERTY, root);
        call("GET", "sms/validation?action=login&mobile=" + MOBILE, null);
        // Login must come after the validation request, since it sends the code the server issued
        // for that request.
        call("GET", "agent/login?loginType=mobile&mobile=" + MOBILE + "&validationCode=" + server.lastCode(MOBILE), null);
    }

    void stop() {
        // The property is cleared before the server stops, so nothing keeps pointing at a closed
        // port.
        System.clearProperty(ServerUrl.PROPERTY);
        server.stop();
    }

    /** Calls the server as the signed-in agent and returns the envelope's data; fails unless the code is 200. */
    JsonElement call(String method, String path, String json) throws Exception {
        // A null JSON body gives a request without a body, as GET and DELETE need.
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        // The try-with-resources block closes the response even when the assertion below fails.
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(root + path).method(method, body).build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A failing code reports the whole envelope as the assertion message.
            assertEquals(envelope.toString(), 200, envelope.get("code").getAsInt());
            return envelope.get("data");
        }
    }

    /** A car of the agent insured from today: ordered, then insured by the stand-in insurer. */
    String insuredOrder() throws Exception {
        String orderNo = order();
        // Moves the new order to state 5 on the server; the comment above calls this insured.
        call("GET", "debug/advance?to=5&orderNo=" + orderNo, null);
        return orderNo;
    }

    /** An order for a car of the agent: quoted (the result comes down the WebSocket), then ordered. */
    String order() throws Exception {
        // Messages arrive on the socket's own thread, so a blocking queue hands them to this
        // thread.
        BlockingQueue<JsonObject> results = new LinkedBlockingQueue<>();
        WebSocketClient socket = new WebSocketClient(new URI(root.replaceFirst("^http", "ws"))) {
            public void onOpen(ServerHandshake handshake) {
            }

            public void onMessage(String message) {
                JsonObject m = JsonParser.parseString(message).getAsJsonObject();
                // Only quote.result messages are kept; other channels are dropped.
                if ("quote.result".equals(m.get("channel").getAsString())) results.add(m);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception ex) {
            }
        };
        // Connecting before the quote is posted means the result cannot arrive before anyone
        // listens.
        socket.connectBlocking();
        call("POST", "quotes", "{\"quoteFlag\":\"old\",\"pref\":{\"insuranceAreaId\":\"110000\",\"companyIds\":[10000]},"
                + "\"auto\":{\"licensePlateNo\":\"京A12345\",\"owner\":\"张三\",\"vinNo\":\"LSVAA4182E2123456\",\"engineNo\":\"E123456\","
                + "\"enrollDate\":\"2020-01-01\",\"autoType\":{\"code\":\"FV7152\"}},\"insurancePackage\":{\"compulsory\":\"true\",\"damage\":\"true\",\"glass\":\"true\"}}");
        // Waits at most 10 seconds; if no result came, poll returns null and this line throws
        // NullPointerException.
        String quoteId = results.poll(10, TimeUnit.SECONDS).getAsJsonObject("data").get("quoteRecordId").getAsString();
        socket.close();
        // Orders the quote with the insured person's name and MOBILE and returns the order number
        // from the reply.
        return call("PUT", "quotes/" + quoteId + "/order", "{\"insured\":{\"name\":\"张三\",\"mobile\":\"" + MOBILE + "\"}}")
                .getAsJsonObject().get("purchaseOrderNo").getAsString();
    }
}
