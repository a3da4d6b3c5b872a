/*
 * Stands in for the app's server (the agent back end of docs/API.md and the quote WebSocket of
 * util/QuoteUtils), on this machine only. HTTP and the WebSocket share one port: a small front
 * hands each connection to the JDK's HTTP server or to the WebSocket server by its first request.
 * Everything it answers is computed from what it was sent and what it keeps in memory; reference
 * data (areas, insurers, dictionaries) comes from data.json beside this class on the class path.
 * Start: StandInServer.start(port) in-process, or its main method (see the README).
 */
package com.ralnelor.a.chebaoyi.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Turns each HTTP call into a Req, handing out bytes from loopback ports that the front socket
 * relays to; the front reads a connection up to the blank line ending its head (at most 16384
 * bytes) and picks the WebSocket port if the head holds "upgrade: websocket". serve strips the
 * first matching base prefix, parses query, form, multipart or JSON bodies, and resolves the agent
 * from the SESSION cookie or else from lastAgent. It then runs dispatch under the instance lock,
 * which lastCode and outbox also take. dispatch chooses, among routes registered by on with the
 * same method and segment count, the one with most literal matches, and fills r.p from its brace
 * segments. A Fail becomes the envelope's code, message and data, and the HTTP status is 404 only
 * for code 404, else 200. WebSocket connections are filed under the session's agent id for push,
 * which falls back to every open socket when that agent has none.
 */
public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Path prefixes of the app's base URLs (API.md §0), stripped before routing. */
    private static final String[] PREFIXES = {"/cby/api/", "/app/api/", "/api/", "/v1.9/", "/v1.7/", "/"};

    /** A business failure: the envelope's code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        /** A failure that carries data too (e.g. the questions of a 2013). */
        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply that is not the JSON envelope (web pages, images, plain text). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One HTTP call as the handlers see it. */
    static final class Req {
        String method, path, host, cookie, setCookie;
        String[] p;
        final Map<String, String> q = new HashMap<>();
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        JsonElement body;
        JsonObject agent;
        boolean recheck;
        /** The envelope's message on success; null where the caller reads any message as a notice. */
        String message = "";

        String q(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String k, int d) {
            try {
                return Integer.parseInt(q.get(k));
            } catch (RuntimeException e) {
                return d;
            }
        }

        JsonObject b() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String b(String path) {
            return str(b(), path);
        }

        JsonObject me() {
            if (agent == null) throw new Fail(401, "请先登录");
            return agent;
        }

        String meId() {
            return str(me(), "user.id");
        }
    }

    interface Handler {
        Object run(Req r) throws Exception;
    }

    private final List<Object[]> routes = new ArrayList<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    final List<String[]> outbox = new ArrayList<>();
    volatile String lastAgent;
    private HttpServer http;
    private WebSocketServer ws;
    private ServerSocket front;
    private final Api api;

    StandInServer() {
        api = new Api(this);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); see {@link #port()}. */
    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer();
        s.open(port);
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port() + "/  (run the app with -Dapp.server=http://127.0.0.1:" + s.port() + "/)");
        Thread.currentThread().join();
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The last SMS code issued to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i)[0].equals(mobile)) return outbox.get(i)[2];
        return null;
    }

    /** Every SMS issued so far: {mobile, action, code, time}. */
    public synchronized List<String[]> outbox() {
        return new ArrayList<>(outbox);
    }

    public void stop() {
        try {
            front.close();
            http.stop(0);
            ws.stop();
        } catch (Exception ignored) {
        }
    }

    void on(String spec, Handler h) {
        String[] mp = spec.split(" ");
        for (String m : mp[0].split("\\|")) routes.add(new Object[]{m, mp[1].split("/"), h});
    }

    private void open(int port) throws Exception {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, 0), 50);
        http.createContext("/", this::serve);
        http.start();
        CountDownLatch up = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(lo, 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String token = cookie(handshake.getFieldValue("Cookie"));
                String id = token == null ? null : sessions.get(token);
                sockets.put(conn, id != null ? id : String.valueOf(lastAgent));
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                sockets.remove(conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                up.countDown();
            }
        };
        ws.start();
        up.await();
        front = new ServerSocket(port, 50, lo);
        Thread t = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    Thread relay = new Thread(() -> relay(s));
                    relay.setDaemon(true);
                    relay.start();
                } catch (IOException ignored) {
                }
            }
        }, "stand-in front");
        t.setDaemon(true);
        t.start();
    }

    /** Sends a connection to the WebSocket server when it asks for an upgrade, else to HTTP. */
    private void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            byte[] head = new byte[16384];
            int n = 0;
            while (n < head.length) {
                int k = in.read(head, n, head.length - n);
                if (k < 0) return;
                n += k;
                if (new String(head, 0, n, StandardCharsets.ISO_8859_1).contains("\r\n\r\n")) break;
            }
            boolean upgrade = new String(head, 0, n, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
            try (Socket b = new Socket(InetAddress.getLoopbackAddress(), upgrade ? ws.getPort() : http.getAddress().getPort())) {
                b.getOutputStream().write(head, 0, n);
                Thread back = new Thread(() -> pump(b, c));
                back.setDaemon(true);
                back.start();
                pump(c, b);
                back.join();
            }
        } catch (Exception ignored) {
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    static String cookie(String header) {
        if (header == null) return null;
        for (String c : header.split(";")) if (c.trim().startsWith("SESSION=")) return c.trim().substring(8);
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        for (String p : PREFIXES) {
            if (raw.startsWith(p)) {
                raw = raw.substring(p.length());
                break;
            }
        }
        r.path = URLDecoder.decode(raw, StandardCharsets.UTF_8);
        r.host = ex.getRequestHeaders().getFirst("Host");
        parseQuery(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r.parts);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.q);
        } else if (body.length > 0) {
            try {
                r.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                r.body = new JsonPrimitive(new String(body, StandardCharsets.UTF_8));
            }
        }
        r.cookie = cookie(ex.getRequestHeaders().getFirst("Cookie"));
        Object out;
        int code = 200;
        String message = "";
        synchronized (this) {
            String id = r.cookie != null ? sessions.get(r.cookie) : null;
            r.agent = api.agents.get(id != null ? id : String.valueOf(lastAgent));
            try {
                out = dispatch(r);
                message = r.message;
            } catch (Fail f) {
                out = f.data;
                code = f.code;
                message = f.getMessage();
            } catch (Exception e) {
                out = null;
                code = 500;
                message = String.valueOf(e);
                e.printStackTrace();
            }
        }
        if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + r.setCookie + "; Path=/");
        byte[] bytes;
        if (out instanceof Raw) {
            ex.getResponseHeaders().set("Content-Type", ((Raw) out).type);
            bytes = ((Raw) out).bytes;
        } else {
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("message", message);
            env.add("debugMessage", JsonNull.INSTANCE);
            env.add("data", aliases(GSON.toJsonTree(out)));
            env.addProperty("recheck", r.recheck);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code == 404 ? 404 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Adds to each boolean "x" its twin "isX" (and to "isX" its "x"): Gson reads a Kotlin
     * {@code var isX} under "isX", fastjson under "x", and the app parses with both.
     */
    static JsonElement aliases(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) aliases(x);
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> x : new ArrayList<>(o.entrySet())) {
            String k = x.getKey();
            aliases(x.getValue());
            if (!x.getValue().isJsonPrimitive() || !x.getValue().getAsJsonPrimitive().isBoolean()) continue;
            String twin = k.matches("is[A-Z].*") ? Character.toLowerCase(k.charAt(2)) + k.substring(3) : "is" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
            if (!o.has(twin)) o.add(twin, x.getValue());
        }
        return e;
    }

    /** Picks the route with the most literal segments that matches method and path. */
    private Object dispatch(Req r) throws Exception {
        String[] segs = r.path.split("/");
        Object[] best = null;
        int bestScore = -1;
        for (Object[] route : routes) {
            String[] pat = (String[]) route[1];
            if (!route[0].equals(r.method) || pat.length != segs.length) continue;
            int score = 0;
            for (int i = 0; i < pat.length && score >= 0; i++) {
                if (pat[i].equals(segs[i])) score++;
                else if (!pat[i].startsWith("{")) score = -1;
            }
            if (score > bestScore) {
                bestScore = score;
                best = route;
            }
        }
        if (best == null) throw new Fail(404, "no such call: " + r.method + " " + r.path);
        List<String> vars = new ArrayList<>();
        String[] pat = (String[]) best[1];
        for (int i = 0; i < pat.length; i++) if (pat[i].startsWith("{")) vars.add(segs[i]);
        r.p = vars.toArray(new String[0]);
        return ((Handler) best[2]).run(r);
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into its parts by name (the image id for uploads). */
    private static void parts(byte[] body, String boundary, Map<String, byte[]> into) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headEnd < 0 || name < 0 || name > headEnd) continue;
            String key = new String(part.substring(name + 6, part.indexOf('"', name + 6)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            into.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    /** Pushes one quote message to the sockets of this agent (all sockets when it has none). */
    void push(String agentId, JsonObject message) {
        String text = GSON.toJson(message);
        boolean sent = false;
        for (Map.Entry<WebSocket, String> e : sockets.entrySet()) {
            if (e.getValue().equals(agentId) && e.getKey().isOpen()) {
                e.getKey().send(text);
                sent = true;
            }
        }
        if (!sent) for (WebSocket s : sockets.keySet()) if (s.isOpen()) s.send(text);
    }

    static JsonObject load(String resource) {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small JSON helpers used by the handlers ----

    /** An object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The element at a dot path, or null. */
    static JsonElement get(JsonElement root, String path) {
        JsonElement e = root;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonElement root, String path) {
        JsonElement e = get(root, path);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonElement root, String path) {
        try {
            String s = str(root, path);
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonElement root, String path) {
        JsonElement e = get(root, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
