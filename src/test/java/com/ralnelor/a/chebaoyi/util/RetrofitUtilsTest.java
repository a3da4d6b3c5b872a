/*
 * Runs a JDK HttpServer on a free local port that records each request into seen as method, URI,
 * body and Cookie header. It answers every path with the same JSON and sets a session cookie only
 * on paths ending in /orders. ServerUrl's property redirects the base URL to it. The test can then
 * check what RetrofitUtils' interfaces send, and that the cookie from the first reply rides along
 * on later calls, including the one made through getCashRetrofitService.
 */
package com.ralnelor.a.chebaoyi.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/** Calls reach the server under the setting, with the paths and parameters it answers. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {
    private HttpServer server;
    /**
     * Filled on server handler threads and read by the test, so writes are synchronized on the
     * list itself.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // Reads the whole body in 4 KB chunks so PUT payloads appear in the record.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8")
                        + " cookie=" + exchange.getRequestHeaders().getFirst("Cookie"));
            }
            if (exchange.getRequestURI().getPath().endsWith("/orders")) {
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=s1; Path=/");
            }
            // code 200 and totalPages 1 are the values the orders assertions read back through
            // JsonConverterUtils.
            byte[] reply = "{\"code\":200,\"message\":\"\",\"data\":{\"totalPages\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerUrl.PROPERTY);
        server.stop(0);
    }

    @Test
    public void pathsParametersBodiesAndTheSessionCookie() throws Exception {
        // The recorded URIs show that ServerUrl.of swaps in the property's local host while the
        // cby/api path is kept.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Response<JSONObject> orders = retrofit.create(RetrofitUtils.getMyOrders.class).myOrders("1", "0", "10").execute();
        assertEquals(200, orders.body().getInt("code"));
        assertEquals(1, orders.body().getJSONObject("data").getInt("totalPages"));

        JSONObject address = new JSONObject().put("name", "张三").put("defaultAddress", true);
        retrofit.create(RetrofitUtils.DefaultAddress.class).addDef(address).execute();
        // the other client and the service on its own base keep the same session
        RetrofitUtils.getCashRetrofitService().getUserInfo().execute();

        // The two spaces surround the empty body of a GET. No cookie has been set before this
        // first request.
        assertEquals("GET /cby/api/orders?status=1&page=0&size=10  cookie=null", seen.get(0));
        // The body is compared with the JSONObject's own toString, so key order follows that
        // object.
        assertEquals("PUT /cby/api/users/address " + address + " cookie=SESSION=s1", seen.get(1));
        assertEquals("GET /cby/api/users/detail  cookie=SESSION=s1", seen.get(2));
    }
}
