/*
 * Stands in for the app's server: the handlers of every call in docs/API.md (login and SMS, profile,
 * home, customers, vehicle lookup and quotes, orders, payment, policies, addresses, coupons,
 * wallet, team and rebates, daily insurance), over an in-memory store. Pricing, underwriting and
 * paying out are plain stand-ins: a quote is priced from the chosen cover by a fixed rule, and an
 * order moves on through its statuses when asked (debug/advance).
 */
package com.ralnelor.a.chebaoyi.server;

import static com.ralnelor.a.chebaoyi.server.StandInServer.arr;
import static com.ralnelor.a.chebaoyi.server.StandInServer.get;
import static com.ralnelor.a.chebaoyi.server.StandInServer.num;
import static com.ralnelor.a.chebaoyi.server.StandInServer.obj;
import static com.ralnelor.a.chebaoyi.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralnelor.a.chebaoyi.server.StandInServer.Fail;
import com.ralnelor.a.chebaoyi.server.StandInServer.Handler;
import com.ralnelor.a.chebaoyi.server.StandInServer.Raw;
import com.ralnelor.a.chebaoyi.server.StandInServer.Req;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

class Api {
    private final StandInServer s;
    /**
     * The configuration read once from data.json: dictionaries, the area tree, insurers with their
     * pricing factor and areas, cover definitions, image slots, coupons and the default rebates.
     * The handlers look things up in it.
     */
    private final JsonObject data = StandInServer.load("data.json");
    /**
     * Agents keyed by their user id as text. Insertion order is kept, so the scans by mobile,
     * invite code or agent number return the earliest registered match.
     */
    final Map<String, JsonObject> agents = new LinkedHashMap<>();
    /**
     * Every other record list, keyed by kind. Shared kinds include "orders", "devices" and
     * "feedback". Per-owner kinds are named kind/owner, such as "customers/<agentId>",
     * "rebate/<parentId>" or "images/<orderNo>". An agent's own photos use "images/agent-<id>".
     */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /**
     * Each priced quote is stored twice: under its key and under its numeric id as text. This lets
     * quoteOf, and so PUT quotes/{id}/order, accept either.
     */
    private final Map<String, JsonObject> quotes = new HashMap<>();
    /**
     * Image codes keyed by client (cookie or "anon"). After a correct answer the code moves to
     * client + "#passed", a one-use pass that the next throttled SMS request spends.
     */
    private final Map<String, String> captchas = new HashMap<>();
    /**
     * Uploaded bytes keyed by a random UUID: photos from POST images and installers from
     * debug/release. GET files/{id} serves both.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    /**
     * The one counter behind agent, order, message, trade and other ids. next() pre-increments it,
     * so the first id handed out is 1001. Order and trade numbers read seq right after next() in
     * the same expression, so they carry the same number as the record's id.
     */
    private int seq = 1000;
    /** The holders' mobiles the insurer asks to confirm an order by SMS code (debug/verify). */
    private final Set<String> verifyHolders = new HashSet<>();
    /** The release the publisher put up last (debug/release): version, file, advice, reason. */
    private JsonObject release;

    Api(StandInServer s) {
        this.s = s;
        login();
        profile();
        home();
        customers();
        quotes();
        orders();
        wallet();
        team();
        misc();
    }

    // ---- store ----

    private List<JsonObject> rows(String kind) {
        // An unknown kind gets an empty list, and that list is kept. A handler can therefore read
        // a kind and then append to the same list without creating it first.
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private List<JsonObject> mine(Req r, String kind) {
        // The signed-in agent's id is appended to the kind. Customers, autos, messages, gifts,
        // cards, trades and addresses read through this helper are the caller's own.
        return rows(kind + "/" + r.meId());
    }

    private static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> test) {
        // Returns a new list, so removing from it leaves the table unchanged. Deletes therefore go
        // through find() and remove() on the table itself.
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        // Returns the first row whose value at key equals the given text. A null value matches
        // nothing, so a missing query parameter finds no row, not a row that lacks the key.
        for (JsonObject o : rows) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    /** A Spring-like page, 0-based. */
    private static JsonObject page(List<? extends JsonElement> all, Req r) {
        // Both inputs are clamped: a negative page becomes 0, and a size below 1 becomes 1.
        int page = Math.max(0, r.qi("page", 0)), size = Math.max(1, r.qi("size", 10));
        JsonArray content = new JsonArray();
        // Copies the rows from page*size up to the end of the list, so a page past the end is
        // empty. Example: with 23 rows, page 2 and size 10 give rows 20 to 22.
        for (int i = page * size; i < Math.min(all.size(), page * size + size); i++) content.add(all.get(i));
        // Ceiling division: 23 rows at size 10 make 3 pages. No rows make 0 pages, and then page 0
        // still counts as the last.
        int pages = (all.size() + size - 1) / size;
        return obj("content", content, "totalElements", all.size(), "totalPages", pages, "number", page, "size", size,
                "first", page == 0, "last", page >= pages - 1, "effectiveElements", all.size());
    }

    private int next() {
        return ++seq;
    }

    /**
     * Local time shifted by whole days. The fixed-width yyyy-MM-dd HH:mm:ss text sorts in time
     * order, which the string comparisons in perf, the gift filters, policy and tooEarly rely on.
     */
    private static String time(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static String date(int days) {
        // The date part of time(days), so date(0) is today and date(1) is tomorrow.
        return time(days).substring(0, 10);
    }

    private static double round(double v) {
        // Rounds to cents. Example: 3.14159 becomes 314.159, then 314, then 3.14.
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject ok() {
        return obj("result", "success", "success", true);
    }

    private JsonObject dict(String name, String id) {
        // An entry of a dictionary list in data.json, found by its id, or null when no entry has
        // that id.
        return find(list(data, "dictionaries." + name), "id", id);
    }

    private static List<JsonObject> list(JsonElement root, String path) {
        // Every element must be a JSON object, or getAsJsonObject throws.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(root, path)) out.add(e.getAsJsonObject());
        return out;
    }

    private String sms(String mobile, String action) {
        // A zero-padded six-digit code: a draw of 4217 gives "004217". Nothing is sent anywhere.
        // The entry {mobile, action, code, epoch millis} goes to the server's outbox, where codeOk
        // checks it and debug/outbox lists it.
        String code = String.format("%06d", random.nextInt(1000000));
        s.outbox.add(new String[]{mobile, action, code, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    /** True when this is the last code sent to the mobile and it is at most 10 minutes old. */
    private boolean codeOk(String mobile, String code) {
        // Scans newest first and stops at the first entry for the mobile. A later SMS for any
        // action, such as a payment SMS to the same number, therefore replaces an earlier login
        // code. A matching code is not removed, so it works again within the 600000 ms (10
        // minutes).
        for (int i = s.outbox.size() - 1; i >= 0; i--) {
            String[] o = s.outbox.get(i);
            if (o[0].equals(mobile)) return o[2].equals(code) && System.currentTimeMillis() - Long.parseLong(o[3]) < 600000;
        }
        return false;
    }

    private static String client(Req r) {
        // Every request without a cookie shares "anon", so those clients' image codes and passes
        // overwrite one another.
        return r.cookie != null ? r.cookie : "anon";
    }

    private String host(Req r) {
        // Every link is built from the Host the request came with, so links point back at whatever
        // address the app used.
        return "http://" + r.host + "/";
    }

    private JsonObject share(Req r, String title, String desc, String link) {
        return obj("title", title, "desc", desc, "link", host(r) + link, "img", null);
    }

    // ---- agents ----

    private JsonObject agentByMobile(String mobile) {
        // A null mobile finds no agent.
        for (JsonObject a : agents.values()) if (mobile != null && mobile.equals(str(a, "user.mobile"))) return a;
        return null;
    }

    private JsonObject agentByInvite(String code) {
        // Invite codes are issued in upper case. The comparison ignores case, so a code typed in
        // lower case still matches.
        for (JsonObject a : agents.values()) if (code != null && code.equalsIgnoreCase(str(a, "agent.inviteCode"))) return a;
        return null;
    }

    private JsonObject newAgent(String mobile, String name, JsonObject parent) {
        int id = next();
        // A root agent has depth 0, and each member has one more than its parent. view() and the
        // team levels index agentLevels by this depth.
        int depth = parent == null ? 0 : (int) num(parent, "priv.depth") + 1;
        // The invite code is id*7919 in base 36, upper case: id 1001 gives 7926919, written
        // "4PWG7". Distinct ids always give distinct codes. The agent number is the id padded to
        // seven digits after CB, such as CB0001001. Both passwords start null. priv holds what
        // view() strips: parent, depth, balance, passwords and the guide features.
        JsonObject a = obj("user", obj("id", id, "name", name, "email", "", "mobile", mobile, "identity", ""),
                "agent", obj("id", id, "inviteCode", Integer.toString(id * 7919, 36).toUpperCase(), "inviteQrUrl", null,
                        "parent", parent == null ? null : obj("name", str(parent, "user.name"), "mobile", str(parent, "user.mobile")),
                        "shop", "", "shopType", null, "ethnic", null, "businessType", null, "useDefaultEmail", false),
                "attrs", obj("newFlow", false, "zzbInfo", "", "zzbH5Url", null, "agentNum", String.format("CB%07d", id),
                        "supportRebateConfig", true, "noConfigAgent", 0, "certificationNumber", "", "needUploadApproveImage", true),
                "priv", obj("parentId", parent == null ? null : str(parent, "user.id"), "depth", depth, "balance", 0, "password", null,
                        "payPwd", null, "features", List.of("customer", "followRecord")));
        // Every new agent starts at approval status 1 and is stored only after that.
        approve(a, 1);
        agents.put(String.valueOf(id), a);
        return a;
    }

    private void approve(JsonObject a, int status) {
        // The status id indexes data.json's approveStatuses array for its name. It must be a valid
        // index, or the lookup throws.
        a.getAsJsonObject("attrs").add("approveStatus", obj("id", status, "name", arr(data, "approveStatuses").get(status).getAsString()));
    }

    private List<JsonObject> children(String agentId) {
        // Direct members only: agents whose parentId equals this id. A root agent has a null
        // parentId and is nobody's member.
        return where(new ArrayList<>(agents.values()), a -> agentId.equals(str(a, "priv.parentId")));
    }

    /** The agent as the app sees it (UserDetailEntity). */
    private JsonObject view(JsonObject a, Req r) {
        // A deep copy, so removing priv and adding the computed fields leave the stored agent
        // untouched.
        JsonObject v = a.deepCopy();
        v.remove("priv");
        int depth = (int) num(a, "priv.depth");
        JsonArray levels = arr(data, "dictionaries.agentLevels");
        // The level id is depth+1, and the description is capped at the last entry. Example: with
        // three levels, depth 2 gives id "3" with isLeaf true. Depth 4 still takes the third
        // level's description but gets id "5".
        boolean leaf = depth >= levels.size() - 1;
        JsonObject agent = v.getAsJsonObject("agent");
        agent.add("agentLevel", obj("id", String.valueOf(depth + 1), "description", levels.get(Math.min(depth, levels.size() - 1)).getAsString(),
                "isLeaf", leaf));
        agent.add("shareInfo", share(r, "邀请您加入车险代理", "邀请码 " + str(a, "agent.inviteCode"), "register?inviteCode=" + str(a, "agent.inviteCode")));
        agent.addProperty("inviteQrUrl", host(r) + "agent/qr/" + str(a, "agent.inviteCode"));
        // True while the name is empty, as it is for an agent created by SMS login.
        v.getAsJsonObject("attrs").addProperty("needCompletionUser", blank(str(a, "user.name")));
        // direct members the agent has kept no rebate back from yet
        v.getAsJsonObject("attrs").addProperty("noConfigAgent", children(str(a, "user.id")).stream()
                .filter(c -> where(rows("rebate/" + str(a, "user.id")), x -> str(c, "user.id").equals(str(x, "childChannelAgentId"))).isEmpty()).count());
        return v;
    }

    private JsonObject signIn(Req r, JsonObject a) {
        // Each login adds a fresh token; earlier tokens of the same agent are not removed here.
        // lastAgent records whoever signed in last.
        String token = UUID.randomUUID().toString();
        s.sessions.put(token, str(a, "user.id"));
        s.lastAgent = str(a, "user.id");
        r.setCookie = token;
        return view(a, r);
    }

    private void login() {
        s.on("GET sms/validation", r -> {
            // Only 11-digit numbers starting with 1 are accepted.
            String mobile = r.q("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            // Counts every code sent to this mobile in the last 10 minutes, whatever its action,
            // including payment and identity codes.
            long recent = s.outbox.stream().filter(o -> o[0].equals(mobile) && System.currentTimeMillis() - Long.parseLong(o[3]) < 600000).count();
            // From the third recent code on, a pass from captchaimages/validation is required.
            // remove() both checks the pass and spends it, so each further SMS needs a new image
            // code. With fewer than three recent codes, the short circuit leaves any pass
            // untouched.
            if (recent >= 3 && captchas.remove(client(r) + "#passed") == null) {
                r.recheck = true;
                throw new Fail(2016, "请求过于频繁，请输入图形验证码");
            }
            // The action is kept as text; a missing action is stored as "null".
            sms(mobile, String.valueOf(r.q("action")));
            // The code is not returned to the caller; debug/outbox shows it.
            return null;
        });
        s.on("GET captchaimages", r -> {
            // 1296 + [0, 45000) lies between 36^2 and 36^3, so every code is exactly three base-36
            // characters. Example: 1296 gives "100".
            String code = Integer.toString(1296 + random.nextInt(45000), 36).toUpperCase();
            captchas.put(client(r), code);
            return obj("captchaImage", captchaPng(code));
        });
        s.on("GET captchaimages/validation", r -> {
            // A case-insensitive check against the code last drawn for this client. A client that
            // never asked for an image fails here.
            String code = captchas.get(client(r));
            if (code == null || !code.equalsIgnoreCase(r.q("imageCode"))) throw new Fail(400, "图形验证码错误");
            // On success the code turns into the one-use pass, so the same image cannot be
            // answered twice.
            captchas.remove(client(r));
            captchas.put(client(r) + "#passed", code);
            return ok();
        });
        s.on("GET agent/login", r -> {
            // Password login looks the account up as a mobile, then as an agent number (CB...).
            // Passwords start null, so this fails until debug/password sets one. Any other
            // loginType means an SMS code for the mobile.
            String account = r.q("mobile"), secret = r.q("validationCode");
            JsonObject a;
            if ("password".equals(r.q("loginType"))) {
                a = agentByMobile(account);
                if (a == null) a = agents.values().stream().filter(x -> String.valueOf(account).equals(str(x, "attrs.agentNum"))).findFirst().orElse(null);
                if (a == null || secret == null || !secret.equals(str(a, "priv.password"))) throw new Fail(400, "账号或密码错误");
            } else {
                if (!codeOk(account, secret)) throw new Fail(400, "验证码错误或已过期");
                a = agentByMobile(account);
                // An unknown mobile with a valid code registers a root agent with an empty name,
                // so login doubles as sign-up.
                if (a == null) a = newAgent(account, "", null);
            }
            return signIn(r, a);
        });
        s.on("POST agent/inviteCode", r -> {
            if (agentByInvite(r.b("inviteCode")) == null) throw new Fail(400, "邀请码不存在");
            return ok();
        });
        // the QR code of an agent's invite link (the link its share info carries), 240 px as the QR dialog shows it
        s.on("GET agent/qr/{code}", r -> {
            if (agentByInvite(r.p[0]) == null) throw new Fail(404, "邀请码不存在");
            // Asks for a 240x240 matrix. Each module becomes one pixel, black when set and white
            // otherwise.
            BitMatrix qr = new QRCodeWriter().encode(host(r) + "register?inviteCode=" + r.p[0], BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < qr.getWidth(); x++) for (int y = 0; y < qr.getHeight(); y++) img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        });
        s.on("POST agent/register", r -> {
            String mobile = r.b("mobile"), invite = r.b("inviteCode");
            // The SMS code is checked before the mobile is looked up, so a taken number is
            // reported only to someone holding a valid code.
            if (!codeOk(mobile, r.b("verificationCode"))) throw new Fail(400, "验证码错误或已过期");
            if (agentByMobile(mobile) != null) throw new Fail(400, "该手机号已注册，请直接登录");
            // An empty invite code registers a root agent. A code that matches nobody is refused,
            // not ignored.
            JsonObject parent = invite == null || invite.isEmpty() ? null : agentByInvite(invite);
            if (invite != null && !invite.isEmpty() && parent == null) throw new Fail(400, "邀请码不存在");
            // A missing name is stored as "".
            return signIn(r, newAgent(mobile, r.b("name") == null ? "" : r.b("name"), parent));
        });
        s.on("GET users/login", r -> {
            // A request without a session gets result false, not an error.
            if (r.agent == null) return obj("result", false);
            JsonObject v = view(r.agent, r);
            v.addProperty("result", true);
            return v;
        });
        s.on("GET|POST users/logout", r -> {
            // Only this cookie's session ends. lastAgent is cleared when it belonged to this
            // agent, and also when no session matched the cookie.
            String id = r.cookie != null ? s.sessions.remove(r.cookie) : null;
            if (id == null || id.equals(s.lastAgent)) s.lastAgent = null;
            return ok();
        });
        s.on("POST sms/common", r -> {
            // order() limits this to the caller's own orders.
            JsonObject o = order(r, r.b("orderNo"));
            // The code goes to the holder's mobile, else the applicant's, else the agent's own.
            // codeOk reads only the newest code per mobile, so this supersedes any code pending
            // for that number.
            String mobile = str(o, "form.policyHolder.mobile") != null ? str(o, "form.policyHolder.mobile") : str(o, "form.applicantMobile");
            if (mobile == null) mobile = str(r.me(), "user.mobile");
            sms(mobile, "pay:" + str(o, "orderNo"));
            // The answer masks the middle four digits, keeping the first three and the last four.
            return "支付短信已发送至" + mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        });
        // Lists the codes sent, to everyone or to one mobile, with their times as millis.
        s.on("GET debug/outbox", r -> s.outbox.stream().filter(o -> r.q("mobile") == null || o[0].equals(r.q("mobile")))
                .map(o -> obj("mobile", o[0], "action", o[1], "code", o[2], "time", Long.parseLong(o[3]))).collect(Collectors.toList()));
    }

    private static String captchaPng(String code) throws Exception {
        // Headless mode lets the AWT drawing run without a display.
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        // The result is a 100x40 PNG, white with the code in dark grey, returned as Base64 text in
        // captchaImage.
        g.drawString(code, 12, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A plain logo: a rounded block in the insurer's (or pay channel's) colour from data.json, its code on it. */
    private static Raw logo(JsonObject owner) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        // Both logoColor and code must be present. logoColor must be in a form Color.decode
        // accepts, such as #RRGGBB.
        g.setColor(Color.decode(str(owner, "logoColor")));
        g.fillRoundRect(0, 0, 160, 60, 16, 16);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        // Centres the code: x is half of what the 160 px width leaves beside the text, and 39 is
        // the baseline.
        g.drawString(str(owner, "code").toUpperCase(), (160 - g.getFontMetrics().stringWidth(str(owner, "code").toUpperCase())) / 2, 39);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    // ---- profile ----

    private void profile() {
        s.on("GET users/detail", r -> view(r.me(), r));
        // Name, identity and email are copied as sent. Changing the mobile requires that no other
        // agent has it, and a valid code sent to the new number. Keeping one's own number passes
        // the first check.
        s.on("PUT users/detail", r -> {
            JsonObject a = r.me(), b = r.b(), user = a.getAsJsonObject("user"), agent = a.getAsJsonObject("agent");
            for (String k : new String[]{"name", "identity", "email"}) if (b.has(k)) user.add(k, b.get(k));
            if (b.has("mobile")) {
                if (agentByMobile(str(b, "mobile")) != null && agentByMobile(str(b, "mobile")) != a) throw new Fail(400, "该手机号已被其他账号绑定");
                if (!codeOk(str(b, "mobile"), str(b, "verificationCode"))) throw new Fail(400, "验证码错误或已过期");
                user.add("mobile", b.get("mobile"));
            }
            for (String k : new String[]{"shop", "useDefaultEmail"}) if (b.has(k)) agent.add(k, b.get(k));
            // Dictionary fields are looked up by id; an unknown id stores a JSON null.
            if (str(b, "shopType.id") != null) agent.add("shopType", dict("shopTypes", str(b, "shopType.id")));
            if (str(b, "ethnic.id") != null) agent.add("ethnic", dict("ethnics", str(b, "ethnic.id")));
            if (str(b, "businessTypeId") != null) agent.add("businessType", dict("businessTypes", str(b, "businessTypeId")));
            return view(a, r);
        });
        s.on("GET dictionary/ethnics", r -> arr(data, "dictionaries.ethnics"));
        s.on("GET dictionary/shoptypes", r -> arr(data, "dictionaries.shopTypes"));
        // Gives the order's photos when orderNo is present, else the signed-in agent's own.
        s.on("GET images", r -> images(r, r.q("orderNo") != null ? r.q("orderNo") : "agent-" + r.meId(), r.q("orderNo") != null ? "order" : "agent"));
        s.on("POST images", r -> {
            String owner = r.q("orderNo") != null ? r.q("orderNo") : "agent-" + r.meId();
            if (r.parts.isEmpty()) throw new Fail(400, "没有收到图片");
            // Each multipart part name is a slot id. A second upload to the same slot replaces its
            // row, while the earlier bytes stay in files. businessType and restartId are kept with
            // the row; restartId ties a photo to a daily-insurance restart.
            for (Map.Entry<String, byte[]> e : r.parts.entrySet()) {
                String fileId = UUID.randomUUID().toString();
                files.put(fileId, e.getValue());
                JsonObject old = find(rows("images/" + owner), "id", e.getKey());
                if (old != null) rows("images/" + owner).remove(old);
                rows("images/" + owner).add(obj("id", e.getKey(), "file", fileId, "businessType", r.q("businessType"), "restartId", r.q("restartId")));
            }
            // the photo groups with what is now uploaded: the app puts them at the insurer's question's field
            return images(r, owner, r.q("orderNo") != null ? "order" : "agent").getAsJsonArray("groupImages");
        });
        // The stored bytes go back with the image/jpeg type.
        s.on("GET files/{id}", r -> {
            byte[] b = files.get(r.p[0]);
            if (b == null) throw new Fail(404, "no such file");
            return new Raw("image/jpeg", b);
        });
        s.on("POST agent/approve", r -> {
            JsonObject a = r.me();
            // Certification requires a name, an identity number, and at least as many photos as
            // the first agent slot group holds. The count includes custom uploads.
            if (blank(str(a, "user.name")) || blank(str(a, "user.identity"))) throw new Fail(400, "请先完善姓名和身份证号");
            if (rows("images/agent-" + r.meId()).size() < list(data, "imageSlots.agent").get(0).getAsJsonArray("images").size())
                throw new Fail(400, "请先上传全部认证资料");
            // Moves to status 2 and clears the upload flag. debug/approve later sets 4 or another
            // status.
            approve(a, 2);
            a.getAsJsonObject("attrs").addProperty("needUploadApproveImage", false);
            message(r.meId(), "认证资料已提交", "您的认证资料已提交，请等待审核", "0");
            return ok();
        });
        s.on("POST module/guide/finish/{feature}", r -> {
            JsonArray features = r.me().getAsJsonObject("priv").getAsJsonArray("features");
            // Removes the first equal entry. An unknown feature changes nothing and still answers
            // success.
            features.remove(new JsonPrimitive(r.p[0]));
            return ok();
        });
    }

    /** The upload slots of an order or of the agent, with what was uploaded to each. */
    private JsonObject images(Req r, String owner, String kind) {
        JsonArray groups = new JsonArray();
        int uploaded = 0, total = 0;
        // the agent's photos are reviewed with its certification: 4 certified, 5 refused
        int review = kind.equals("agent") ? (int) num(r.me(), "attrs.approveStatus.id") : 0;
        JsonArray reasons = new JsonArray();
        List<JsonObject> have = rows("images/" + owner);
        // A slot's status: 0 when nothing was uploaded to it, 3 when rejected (a failHint from
        // debug/reject, or a refused agent review), 2 when certified, else 1.
        for (JsonObject g : list(data, "imageSlots." + kind)) {
            JsonObject group = g.deepCopy();
            for (JsonElement e : group.getAsJsonArray("images")) {
                JsonObject img = e.getAsJsonObject(), got = find(have, "id", str(img, "id"));
                total++;
                if (got != null) uploaded++;
                img.addProperty("status", got == null ? 0 : got.has("failHint") || review == 5 ? 3 : review == 4 ? 2 : 1);
                if (got != null && got.has("failHint")) reasons.add(obj("name", str(img, "name"), "hint", str(got, "failHint")));
                img.addProperty("customUpload", false);
                img.addProperty("url", got == null ? null : host(r) + "files/" + str(got, "file"));
                img.addProperty("imgUrl", got == null ? null : host(r) + "files/" + str(got, "file"));
                img.add("sampleUrl", null);
            }
            groups.add(group);
        }
        // Uploads whose id is not numeric or is above 6000 are shown in extra custom groups. A
        // numeric id up to 6000 that matches no slot appears in neither place.
        for (JsonObject got : have) {
            if (!got.get("id").getAsString().matches("\\d+") || Integer.parseInt(str(got, "id")) > 6000) {
                groups.add(obj("title", "自定义类型", "desc", "", "images", List.of(obj("id", str(got, "id"), "name", "自定义类型", "status", 1,
                        "customUpload", true, "url", host(r) + "files/" + str(got, "file"), "imgUrl", host(r) + "files/" + str(got, "file")))));
            }
        }
        // The overall status, tested in this order: 3 on any rejection, 2 when certified, 0 with
        // nothing uploaded, 1 while slots are empty or always for the agent's own photos, else 2.
        // Example: an order with three slots gives 1 after two uploads and 2 after the third.
        int status = reasons.size() > 0 || review == 5 ? 3 : review == 4 ? 2 : uploaded == 0 ? 0 : uploaded < total || kind.equals("agent") ? 1 : 2;
        return obj("customUpload", true, "status", status, "groupImages", groups, "auditFailReasons", reasons);
    }

    private void message(String agentId, String title, String content, String page) {
        // Messages are stored newest first. The page value goes to the extras; the callers here
        // use "0" for certification and "1" for orders.
        rows("messages/" + agentId).add(0, obj("id", next(), "title", title, "content", content, "createTime", time(0), "hasRead", false,
                "extras", obj("page", page, "agentId", agentId)));
    }

    // ---- home, areas, companies, messages ----

    private List<JsonObject> openAreas() {
        // Flattens the area tree afresh on each call into deep copies. Only nodes with a shortCode
        // count as open areas.
        List<JsonObject> out = new ArrayList<>();
        collect(arr(data, "areas"), out);
        return out;
    }

    private static void collect(JsonArray nodes, List<JsonObject> out) {
        for (JsonElement e : nodes) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("shortCode")) {
                JsonObject a = o.deepCopy();
                a.remove("children");
                // pinyin must be present and non-empty for each open area.
                a.addProperty("firstLetter", str(o, "pinyin").substring(0, 1).toUpperCase());
                out.add(a);
            }
            collect(arr(o, "children"), out);
        }
    }

    private JsonObject area(String id) {
        JsonObject a = find(openAreas(), "id", id);
        // An unknown id falls back to the first open area, so data.json needs at least one.
        return a != null ? a : openAreas().get(0);
    }

    private JsonObject company(String id, Req r) {
        JsonObject c = find(list(data, "companies"), "id", id);
        // An unknown insurer is a 400 error. The pricing factor and area list are left off the
        // copy the app gets.
        if (c == null) throw new Fail(400, "保险公司不存在");
        JsonObject v = c.deepCopy();
        v.remove("factor");
        v.remove("areas");
        v.addProperty("logo", (String) null);
        v.addProperty("logoUrl", host(r) + "companies/" + id + "/logo");
        return v;
    }

    /** Items grouped under their first letters: {"A":[...], "B":[...]}. */
    private static JsonObject byLetter(List<JsonObject> items) {
        // Gson keeps insertion order, so the letters appear in the order they are first seen.
        JsonObject groups = new JsonObject();
        for (JsonObject a : items) {
            if (!groups.has(str(a, "firstLetter"))) groups.add(str(a, "firstLetter"), new JsonArray());
            groups.getAsJsonArray(str(a, "firstLetter")).add(a);
        }
        return groups;
    }

    private List<JsonObject> companiesIn(String areaId, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(data, "companies")) {
            // An insurer is added once for each matching entry in its areas list; the ids are
            // compared as text.
            for (JsonElement a : c.getAsJsonArray("areas")) if (a.getAsString().equals(areaId)) out.add(company(str(c, "id"), r));
        }
        return out;
    }

    private void home() {
        s.on("GET agent/status", r -> {
            JsonObject a = r.me();
            // The APPROVE flag is raised for approval statuses 1, 5 and 6.
            int approve = (int) num(a, "attrs.approveStatus.id");
            long unread = mine(r, "messages").stream().filter(m -> !m.get("hasRead").getAsBoolean()).count();
            // New orders are the caller's orders at status 1.
            long newOrders = myOrders(r).stream().filter(o -> num(o, "statusId") == 1).count();
            // Both counts go out as strings.
            return List.of(obj("type", "APPROVE", "content", obj("flag", approve == 1 || approve == 5 || approve == 6)),
                    obj("type", "COUNT_UNREAD_MESSAGE", "content", obj("count", String.valueOf(unread))),
                    obj("type", "GUIDANCE_FEATURES", "content", obj("features", get(a, "priv.features"))),
                    obj("type", "NEW_ORDER_COUNT", "content", obj("count", String.valueOf(newOrders))));
        });
        s.on("GET topics", r -> {
            JsonObject out = new JsonObject();
            // A missing codes parameter becomes the single code "null", which gets an empty array.
            for (String code : String.valueOf(r.q("codes")).split(",")) {
                if (code.equals("NEWS_FLASH")) {
                    JsonArray news = arr(data, "notices").deepCopy(); // the operator's notices, then the policies issued
                    // Adds up to five issued orders of any agent, newest first because orders are
                    // inserted at the front. Each plate is cut to its first two characters plus
                    // ***.
                    rows("orders").stream().filter(o -> num(o, "statusId") == 5).limit(5).forEach(o -> news.add(obj("content",
                            String.valueOf(str(o, "quote.result.auto.licensePlateNo")).replaceAll("^(..).*", "$1***") + " 投保" + str(o, "quote.result.insuranceCompany.name") + "成功")));
                    out.add(code, news);
                } else if (code.equals("A_HOME_TOP_IMAGE")) {
                    out.add(code, arr(data, "banners"));
                } else {
                    out.add(code, new JsonArray());
                }
            }
            return out;
        });
        s.on("GET areas/group", r -> {
            List<JsonObject> open = openAreas();
            // Without a session the first open area is "here"; otherwise the area from lastArea().
            JsonObject here = r.agent == null ? open.get(0) : lastArea(r);
            JsonObject groups = new JsonObject();
            for (JsonObject a : open) {
                if (!groups.has(str(a, "firstLetter"))) groups.add(str(a, "firstLetter"), new JsonArray());
                groups.getAsJsonArray(str(a, "firstLetter")).add(a);
            }
            // here may come from a separate openAreas() call, whose copies are other objects. The
            // id comparison is what keeps it out of nonLocalAreas.
            return obj("popularAreas", where(open, a -> a.has("popularArea")), "nonLocalAreas", where(open, a -> a != here && !str(a, "id").equals(str(here, "id"))),
                    "groupAreas", groups, "areaList", open, "location", str(here, "name"));
        });
        s.on("GET areas", r -> obj("areaList", arr(data, "areas")));
        s.on("GET companies/{id}/areas", r -> {
            List<JsonObject> out = new ArrayList<>();
            // Called only for its error on an unknown insurer.
            company(r.p[0], r);
            for (JsonElement id : find(list(data, "companies"), "id", r.p[0]).getAsJsonArray("areas")) out.add(area(id.getAsString()));
            return out;
        });
        // 110000 is the area used when none is given.
        s.on("GET companies", r -> companiesIn(r.q("area") == null ? "110000" : r.q("area"), r));
        s.on("GET companies/channel", r -> byLetter(list(data, "companies").stream().filter(c -> r.q("companyName") == null || str(c, "name").contains(r.q("companyName")))
                .map(c -> company(str(c, "id"), r)).collect(Collectors.toList())));
        s.on("GET companies/{id}", r -> company(r.p[0], r));
        s.on("GET companies/{id}/logo", r -> logo(company(r.p[0], r)));
        s.on("GET messages", r -> page(mine(r, "messages"), r));
        s.on("PUT messages/{id}/read", r -> {
            JsonObject m = find(mine(r, "messages"), "id", r.p[0]);
            if (m == null) throw new Fail(400, "消息不存在");
            m.addProperty("hasRead", true);
            return ok();
        });
        // Answers with the boolean from remove(), which is false when no such message exists.
        s.on("DELETE messages/{id}", r -> mine(r, "messages").remove(find(mine(r, "messages"), "id", r.p[0])));
    }

    /** The area of the agent's latest quote, else the first open area. */
    private JsonObject lastArea(Req r) {
        for (JsonObject q : quotes.values()) if (r.meId().equals(str(q, "agentId")) && str(q, "areaId") != null) return area(str(q, "areaId"));
        // An agent with no quote naming an area gets the first open area.
        return openAreas().get(0);
    }

    // ---- customers ----

    private void customers() {
        s.on("POST customer/infos", r -> {
            // Every filter is optional, and they combine. The keyword is matched against name,
            // plate and mobile. Insurers are ids joined by dots, checked against the
            // insuranceCompanyId that saveCustomer fills. The area is a plate prefix. existMobile
            // asks for a non-empty mobile. canBeRenewed asks for expiry within 90 days, which
            // includes dates already past.
            String kw = r.q("keyword"), company = r.q("insuranceCompany"), areaCode = r.q("autoArea");
            return page(where(mine(r, "customers"), c -> (kw == null || (str(c, "name") + str(c, "licensePlateNo") + str(c, "mobile")).contains(kw))
                    && (company == null || List.of(company.split("\\.")).contains(str(c, "insuranceCompanyId")))
                    && (areaCode == null || String.valueOf(str(c, "licensePlateNo")).startsWith(areaCode))
                    && (!"true".equals(r.q("existMobile")) || str(c, "mobile") != null && !str(c, "mobile").isEmpty())
                    && (!"true".equals(r.q("canBeRenewed")) || expiresWithin(str(c, "insuranceExpireDate"), 90))), r);
        });
        s.on("GET customer/info", r -> {
            // Only tells whether the caller already has a customer with this plate; nothing is
            // stored.
            if (find(mine(r, "customers"), "licensePlateNo", r.q("licensePlateNo")) != null) throw new Fail(400, "该车牌号的客户已存在");
            return ok();
        });
        s.on("GET customer/{id}/order", r -> {
            JsonObject c = customer(r, r.p[0]);
            return where(myOrders(r), o -> str(c, "licensePlateNo").equals(str(o, "quote.result.auto.licensePlateNo"))).stream()
                    .map(o -> obj("orderNo", str(o, "orderNo"), "InsuranceType", str(o, "quote.result.insuranceCompany.name"), "expireDate", str(o, "policyExpire")))
                    .collect(Collectors.toList());
        });
        s.on("DELETE customer/info/{id}", r -> {
            mine(r, "customers").remove(customer(r, r.p[0]));
            return ok();
        });
        s.on("PUT customer/info", r -> {
            JsonObject b = r.b();
            // Only an absent plate key is refused. Matching by id or by plate is saveCustomer's
            // job.
            if (b.get("licensePlateNo") == null) throw new Fail(400, "请填写车牌号");
            return saveCustomer(r, b);
        });
        s.on("GET customer/followRecords", r -> where(mine(r, "follow"), f -> str(f, "customer.id").equals(r.q("customerId"))));
        s.on("POST captchaimages/fllowRecords", r -> {
            // Checks that the customer belongs to the caller before storing the record.
            customer(r, r.b("customer.id"));
            if (r.b("content") == null || r.b("content").isEmpty()) throw new Fail(400, "请填写跟进内容");
            JsonObject f = obj("id", next(), "customer", obj("id", r.b("customer.id")), "content", r.b("content"), "msg", r.b("content"),
                    "date", time(0), "createTime", time(0));
            // Records are kept newest first.
            mine(r, "follow").add(0, f);
            return ok();
        });
        s.on("DELETE captchaimages/fllowRecords/{id}", r -> {
            if (!mine(r, "follow").remove(find(mine(r, "follow"), "id", r.p[0]))) throw new Fail(400, "跟进记录不存在");
            return ok();
        });
        s.on("POST customer/confirm", r -> {
            // Looks the customer up by mobile and creates one from name and mobile when none
            // exists, so repeated calls return the same customer.
            JsonObject c = find(mine(r, "customers"), "mobile", r.b("mobile"));
            return c != null ? c : saveCustomer(r, obj("name", r.b("name"), "mobile", r.b("mobile")));
        });
    }

    private JsonObject customer(Req r, String id) {
        JsonObject c = find(mine(r, "customers"), "id", id);
        if (c == null) throw new Fail(400, "客户不存在");
        return c;
    }

    private JsonObject saveCustomer(Req r, JsonObject b) {
        // An id that matches no customer starts a new one with a fresh id, not the id sent.
        JsonObject c = b.has("id") ? find(mine(r, "customers"), "id", str(b, "id")) : find(mine(r, "customers"), "licensePlateNo", str(b, "licensePlateNo"));
        if (c == null) {
            c = obj("id", String.valueOf(next()), "createTime", time(0));
            mine(r, "customers").add(0, c);
        }
        // Every field sent is merged over the stored ones, except id.
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("id")) c.add(e.getKey(), e.getValue());
        // the form names an insurer by id, the detail and an issued policy by name: the customer shows the name, the filter reads the id
        for (String field : new String[]{"insuranceCompany", "compulsoryInsuranceCompany"}) {
            String v = str(c, field);
            // Matches an insurer by id or by name, so running this again on a stored name gives
            // the same result. Example: insuranceCompany "3", for insurer 3 named X, becomes "X"
            // with insuranceCompanyId "3".
            JsonObject insurer = list(data, "companies").stream().filter(x -> str(x, "id").equals(v) || str(x, "name").equals(v)).findFirst().orElse(null);
            if (insurer != null) {
                c.addProperty(field, str(insurer, "name"));
                c.addProperty(field + "Id", str(insurer, "id"));
            }
        }
        return c;
    }

    private static boolean expiresWithin(String date, int days) {
        // A plain text comparison, valid because yyyy-MM-dd has a fixed width. A date already past
        // also counts.
        return date != null && date.compareTo(date(days)) <= 0;
    }

    // ---- vehicle lookup and quotes ----

    /** What the agent sent about this plate before: its saved auto, else its latest quote. */
    private JsonObject known(Req r, String plate) {
        // A saved auto is returned whole, as the live stored object; autos/license deep-copies it
        // before changing anything.
        JsonObject a = find(mine(r, "autos"), "auto.licensePlateNo", plate);
        if (a != null) return a;
        for (JsonObject q : quotes.values()) if (r.meId().equals(str(q, "agentId")) && plate != null && plate.equals(str(q, "request.auto.licensePlateNo"))) return q.getAsJsonObject("request");
        // An unknown plate gives an empty object, so every field reads as unknown.
        return new JsonObject();
    }

    private JsonArray modelOptions() {
        JsonArray out = new JsonArray();
        for (JsonObject m : list(data, "autoModels")) out.add(obj("text", str(m, "text"), "value", str(m, "value"), "shortText", str(m, "shortText")));
        return out;
    }

    /** The vehicle fields filled from what is known (docs: vehicleLicenseInfo). */
    private JsonArray vehicleFields(JsonObject known) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list(data, "vehicleFields")) {
            JsonObject v = f.deepCopy();
            v.remove("required");
            // a start date not yet chosen is offered as tomorrow
            v.addProperty("originalValue", str(known, str(f, "fieldPath")) == null && f.has("validationType") ? date(1) : str(known, str(f, "fieldPath")));
            // A field without validationType still carries the key, with a null value.
            if (!f.has("validationType")) v.add("validationType", null);
            v.add("options", "autoModel".equals(str(f, "key")) ? modelOptions() : new JsonArray());
            out.add(v);
        }
        return out;
    }

    private void quotes() {
        s.on("GET autos/license", r -> {
            // a new car has no plate yet: it is looked up empty, with nothing known about it
            String plate = r.q("licensePlateNo") == null && "true".equals(r.q("newCarFlag")) ? "" : r.q("licensePlateNo");
            // A plate is one CJK character, an upper-case letter, then five or six upper-case
            // letters or digits. The empty plate of a new car skips the pattern.
            if (plate == null || !plate.isEmpty() && !plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail(400, "车牌号格式不正确");
            // A deep copy, so setting the plate and owner below changes neither a saved auto nor a
            // stored quote request.
            JsonObject known = plate.isEmpty() ? new JsonObject() : known(r, plate).deepCopy();
            if (!known.has("auto")) known.add("auto", new JsonObject());
            known.getAsJsonObject("auto").addProperty("licensePlateNo", plate);
            if (r.q("owner") != null) known.getAsJsonObject("auto").addProperty("owner", r.q("owner"));
            JsonArray fields = vehicleFields(known);
            boolean enough = true;
            // isEnoughToQuote turns false as soon as one required field has no value.
            for (JsonObject f : list(data, "vehicleFields")) if (f.has("required") && str(known, str(f, "fieldPath")) == null) enough = false;
            // The most recent order for this plate, since orders are kept newest first. Its
            // people, cover and insurer prefill the form.
            JsonObject last = myOrders(r).stream().filter(o -> !plate.isEmpty() && plate.equals(str(o, "quote.result.auto.licensePlateNo"))).findFirst().orElse(null);
            JsonObject basic = last == null ? null : obj("personnelInfo", obj("applicantName", str(last, "form.policyHolder.name"), "applicantIdNo", str(last, "form.policyHolder.idNo"),
                            "applicantMobile", str(last, "form.policyHolder.mobile"), "insuredName", str(last, "form.insured.name"), "insuredIdNo", str(last, "form.insured.idNo"),
                            "insuredMobile", str(last, "form.insured.mobile")),
                    "packages", get(last, "quote.request.insurancePackage"), "insuranceCompany", get(last, "quote.result.insuranceCompany"),
                    "policyHolder", get(last, "form.policyHolder"), "insured", get(last, "form.insured"));
            return obj("isEnoughToQuote", enough, "insuranceBasicInfo", basic, "vehicleLicenseInfo", fields);
        });
        s.on("GET autos/dictionaries", r -> data.getAsJsonObject("dictionaries"));
        s.on("GET insurances/default", r -> {
            JsonObject pkg = new JsonObject();
            for (JsonObject g : list(data, "insurances")) {
                for (JsonObject i : list(g, "insuranceList")) {
                    String d = str(i, "defSelect");
                    // defSelect must be "true", "false" or a whole number (a default amount).
                    // Anything else throws.
                    pkg.add(str(i, "id"), d.matches("true|false") ? new JsonPrimitive(Boolean.parseBoolean(d)) : new JsonPrimitive(Long.parseLong(d)));
                }
            }
            return pkg;
        });
        s.on("GET insurances", r -> data.get("insurances"));
        s.on("POST quotes", r -> {
            // The results travel over the agent's sockets; the HTTP answer itself carries no data.
            quote(r);
            return null;
        });
        // A body without a plate is not saved, and the answer is null.
        s.on("POST quotes/info", r -> saveAuto(r, r.b()));
        s.on("GET quotes/{key}", r -> {
            JsonObject q = quoteOf(r, r.p[0]);
            // Reads back the stored result for the quote reference the app holds.
            return obj("quoteRecordId", q.get("id"), "quoteRecordKey", q.get("key"), "attrs", obj("slowInsure", false, "supportInvoice", true,
                    "showMobile", get(q, "result.insuranceCompany.attrs.showMobile")), "discounts", get(q, "result.discounts"));
        });
        s.on("GET autos/models", r -> List.of(obj("key", "autoModel", "fieldPath", "auto.autoType.code", "fieldLabel", "品牌型号", "fieldType", "select",
                "options", obj("byVinNo", modelOptions(), "byCode", modelOptions()))));
        s.on("POST autos/license/ocr", r -> {
            if (r.parts.get("driverImg") == null) throw new Fail(400, "没有收到图片");
            // Reading a photo is an outside service: here the licence's fields come as a JSON text file ({"auto":{...}}).
            JsonObject read;
            try {
                read = com.google.gson.JsonParser.parseString(new String(r.parts.get("driverImg"), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "未能识别证件信息，请手动填写");
            }
            JsonArray fields = vehicleFields(read);
            // the licence prints the brand and model as text (key "code")
            for (JsonElement f : fields) if ("autoModel".equals(str(f.getAsJsonObject(), "key"))) f.getAsJsonObject().addProperty("key", "code");
            return List.of(obj("vehicleLicenseInfo", fields));
        });
        s.on("POST autos/supplement", r -> vehicleFields(r.b()));
        // Lists only the inner auto of each saved entry.
        s.on("GET autos", r -> page(mine(r, "autos").stream().map(a -> a.get("auto")).collect(Collectors.toList()), r));
        s.on("POST appointments", r -> {
            // Stored as sent, once the plate and date are present.
            if (str(r.b(), "licensePlateNo") == null || str(r.b(), "expireBefore") == null) throw new Fail(400, "请填写车牌号和到期日");
            mine(r, "appointments").add(r.b());
            return ok();
        });
        s.on("POST|PUT autos", r -> {
            // Accepts the auto wrapped in {"auto": ...} or bare.
            JsonObject b = r.b().has("auto") ? r.b() : obj("auto", r.b());
            if (str(b, "auto.licensePlateNo") == null) throw new Fail(400, "请填写车牌号");
            // POST refuses a plate that is already saved. PUT goes straight to saveAuto, which
            // replaces the saved entry.
            if ("POST".equals(r.method) && find(mine(r, "autos"), "auto.licensePlateNo", str(b, "auto.licensePlateNo")) != null) throw new Fail(400, "该车辆已存在");
            return saveAuto(r, b).get("auto");
        });
        s.on("DELETE autos/{plate}", r -> {
            JsonObject a = find(mine(r, "autos"), "auto.licensePlateNo", r.p[0]);
            // The path value may be a plate or an auto id.
            if (!mine(r, "autos").remove(a != null ? a : find(mine(r, "autos"), "auto.id", r.p[0]))) throw new Fail(400, "车辆不存在");
            return ok();
        });
    }

    private JsonObject saveAuto(Req r, JsonObject b) {
        String plate = str(b, "auto.licensePlateNo");
        // Without a plate nothing is saved, and null comes back.
        if (plate == null) return null;
        // The stored entry is found by auto id first, then by plate. It is replaced by a copy of
        // the body at the front of the list.
        JsonObject old = find(mine(r, "autos"), "auto.id", str(b, "auto.id"));
        if (old == null) old = find(mine(r, "autos"), "auto.licensePlateNo", plate);
        if (old != null) mine(r, "autos").remove(old);
        JsonObject a = b.deepCopy();
        // The old id is kept, so saving the same plate again keeps one id. A new auto takes the
        // next sequence number.
        a.getAsJsonObject("auto").addProperty("id", old != null && str(old, "auto.id") != null ? (int) num(old, "auto.id") : next());
        mine(r, "autos").add(0, a);
        return a;
    }

    private JsonObject quoteOf(Req r, String keyOrId) {
        JsonObject q = quotes.get(keyOrId);
        // Another agent's quote is answered as if it had expired.
        if (q == null || !r.meId().equals(str(q, "agentId"))) throw new Fail(400, "报价已失效，请重新报价");
        return q;
    }

    /** Prices the request for each chosen insurer and pushes the results down the agent's sockets. */
    private void quote(Req r) {
        JsonObject q = r.b();
        // The area comes from pref.insuranceAreaId, else the auto's area, else lastArea().
        String flag = str(q, "quoteFlag"), areaId = str(q, "pref.insuranceAreaId") != null ? str(q, "pref.insuranceAreaId") : str(q, "auto.area.id");
        if (areaId == null) areaId = str(lastArea(r), "id");
        if (flag == null) throw new Fail(400, "缺少quoteFlag");
        // The auto is saved before the model, fields and insurers are checked, so even a quote
        // that finds nothing to price leaves it stored.
        saveAuto(r, q);
        // A model from the supplement form wins over the auto's own type code.
        String model = str(q, "additionalParameters.supplementInfo.autoModel") != null ? str(q, "additionalParameters.supplementInfo.autoModel") : str(q, "auto.autoType.code");
        JsonObject chosen = find(list(data, "autoModels"), "value", model);
        JsonObject autoModel = obj("selected", chosen == null ? null : obj("value", model, "text", str(chosen, "text"), "optionsSource", "byCode"),
                "options", obj("byVinNo", modelOptions(), "byCode", modelOptions()));
        String agentId = r.meId();
        // Pushes go out in a fixed order under the same quoteFlag: quote.metaInfo with the model,
        // one quote.result per insurer, then quote.all.finish.
        s.push(agentId, obj("quoteFlag", flag, "channel", "quote.metaInfo", "status", "success", "message", "", "data", obj("autoModel", autoModel)));
        JsonArray missing = new JsonArray();
        for (JsonObject f : list(data, "vehicleFields")) {
            boolean isModel = "autoModel".equals(str(f, "key"));
            // A required field is missing when its path has no value. The model counts as missing
            // when it is not in data.json's autoModels list.
            if (f.has("required") && (isModel ? chosen == null : str(q, str(f, "fieldPath")) == null)) {
                missing.add(obj("key", str(f, "key"), "fieldPath", isModel ? "additionalParameters.supplementInfo.autoModel" : str(f, "fieldPath"),
                        "fieldLabel", str(f, "fieldLabel"), "fieldType", str(f, "fieldType"), "validationType", null, "originalValue", null,
                        "hints", List.of("请补充" + str(f, "fieldLabel")), "options", isModel ? obj("byVinNo", modelOptions(), "byCode", modelOptions()) : new JsonArray()));
            }
        }
        JsonArray ids = arr(q, "pref.companyIds");
        // With no insurers chosen, every insurer serving the area is quoted.
        if (ids.size() == 0) for (JsonObject c : companiesIn(areaId, r)) ids.add(c.get("id"));
        for (JsonElement id : ids) {
            JsonObject msg = obj("quoteFlag", flag, "channel", "quote.result");
            JsonObject company = find(list(data, "companies"), "id", id.getAsString());
            // areaId must be numeric here, and it is checked against the insurer's areas as a
            // number. The checks go in this order: an insurer outside the area gets 2019 even when
            // fields are missing; then 2013 for missing fields; then pricing, which gives 2022
            // when no cover is chosen.
            if (company == null || !company.getAsJsonArray("areas").contains(new JsonPrimitive(Integer.parseInt(areaId)))) {
                msg.add("data", obj("insuranceCompany", company == null ? null : company(id.getAsString(), r)));
                msg.addProperty("status", "2019");
                msg.addProperty("message", "该保险公司在此地区暂不支持报价");
            } else if (missing.size() > 0) {
                msg.add("data", obj("supplementInfo", missing));
                msg.addProperty("status", "2013");
                msg.addProperty("message", "请补充车辆信息");
            } else {
                JsonObject result = price(r, q, company, areaId, autoModel);
                msg.addProperty("status", result == null ? "2022" : "success");
                msg.addProperty("message", result == null ? "请至少选择一个险种" : "");
                msg.add("data", result);
            }
            s.push(agentId, msg);
        }
        s.push(agentId, obj("quoteFlag", flag, "channel", "quote.all.finish", "status", "success", "message", "", "data", null));
    }

    private JsonObject price(Req r, JsonObject q, JsonObject company, String areaId, JsonObject autoModel) {
        // A package that is absent or not an object prices nothing, so the result is null.
        JsonObject pkg = q.has("insurancePackage") && q.get("insurancePackage").isJsonObject() ? q.getAsJsonObject("insurancePackage") : new JsonObject();
        double factor = num(company, "factor"), compulsory = 0, base = 0;
        JsonArray fields = new JsonArray();
        for (JsonObject g : list(data, "insurances")) {
            for (JsonObject i : list(g, "insuranceList")) {
                String v = str(pkg, str(i, "id"));
                // A cover is skipped when its value is absent, false, "0" or empty.
                if (v == null || v.equals("false") || v.equals("0") || v.isEmpty()) continue;
                // A numeric value is the amount insured; a flag such as true has amount 0.
                double amount = v.matches("[0-9.]+") ? Double.parseDouble(v) : 0;
                // Example: price 300, perThousand 2, amount 500000 and factor 0.9 give (300 +
                // 1000) * 0.9 = 1170.
                double premium = round((num(i, "price") + amount / 1000 * num(i, "perThousand")) * factor);
                // Covers in the group "compulsory" add to compulsory; covers in every other group
                // add to base.
                if (str(g, "id").equals("compulsory")) compulsory += premium;
                else base += premium;
                // The amount's text is the matching option's text, else the value itself for an
                // amount, else 投保 for a plain flag.
                JsonObject option = find(list(i, "options"), "value", v);
                // the app knows the compulsory cover's premium field as "compulsoryPremium"
                fields.add(obj("name", str(i, "id").equals("compulsory") ? "compulsoryPremium" : str(i, "id"), "displayName", str(i, "name"), "shortName", str(i, "shortName"), "group", str(g, "id"),
                        "premium", premium, "iop", 0, "status", "success",
                        "amount", obj("text", option != null ? str(option, "text") : amount > 0 ? v : "投保", "value", v)));
            }
        }
        if (fields.size() == 0) return null;
        // The caller's own rates, in percent, through the parent chain. Commission is base *
        // commercial% + compulsory * compulsory%. Example: base 1170 at 20% gives 234.
        double[] rate = rate(r.meId(), areaId, str(company, "id"));
        double commercialAmount = round(base * rate[0] / 100), compulsoryAmount = round(compulsory * rate[1] / 100);
        int id = next();
        // The key is Q, then the id, then nanoTime modulo 100000 in base 36.
        String key = "Q" + id + Long.toString(System.nanoTime() % 100000, 36);
        JsonObject auto = q.has("auto") ? q.getAsJsonObject("auto").deepCopy() : new JsonObject();
        // The area object replaces whatever the request sent as the auto's area.
        auto.add("area", area(areaId));
        double total = round(compulsory + base);
        // paidAmount starts equal to totalPremium; a coupon lowers only the order's copy.
        JsonObject result = obj("quoteRecordKey", key, "quoteRecordId", id, "auto", auto, "area", area(areaId), "insuranceCompany", company(str(company, "id"), r),
                "totalPremium", total, "premium", round(base), "paidAmount", total, "total", obj("compulsory", round(compulsory), "base", round(base)),
                "fields", fields, "discounts", List.of(obj("commercialRebate", rate[0], "compulsoryRebate", rate[1], "amount", round(commercialAmount + compulsoryAmount),
                        "commercialAmount", String.valueOf(commercialAmount), "compulsoryAmount", String.valueOf(compulsoryAmount),
                        "quoteDetail", str(company, "name") + " 总保费" + total + "元，预计佣金" + round(commercialAmount + compulsoryAmount) + "元",
                        "shareInfo", share(r, str(company, "name") + "车险报价", auto.has("licensePlateNo") ? str(auto, "licensePlateNo") + " 保费" + total + "元" : "保费" + total + "元", "quotes/" + key),
                        "rebateRule", List.of("商业险返点" + rate[0] + "%", "交强险返点" + rate[1] + "%"))),
                "effectiveDate", start(q, "commercial"), "compulsoryEffectiveDate", start(q, "compulsory"),
                "annotations", obj("insuranceClause", obj("payload", List.of(obj("description", str(company, "name") + "机动车保险条款", "url", null))),
                        "timeCausedInsuranceBothNotAllowed", tooEarly(q, company)),
                "quoteFieldStatus", null, "supplementInfo", null, "autoModel", autoModel);
        // The request and the result are stored together, which is how orders later reach both as
        // quote.request and quote.result.
        JsonObject stored = obj("key", key, "id", id, "agentId", r.meId(), "areaId", areaId, "request", q, "result", result);
        quotes.put(key, stored);
        quotes.put(String.valueOf(id), stored);
        return result;
    }

    /** The chosen start date of the commercial or compulsory cover, else tomorrow. */
    private static String start(JsonObject q, String cover) {
        String d = str(q, "additionalParameters.supplementInfo." + cover + "StartDate");
        return d == null ? date(1) : d;
    }

    /** The insurer takes a start date at most its startWithinDays ahead (data.json); a later one is refused, to be reserved. */
    private static JsonObject tooEarly(JsonObject q, JsonObject company) {
        // Start dates are compared as text. Example: with startWithinDays 30, a commercial start
        // 40 days ahead flags only the commercial cover.
        String last = date((int) num(company, "startWithinDays")), why = "起保日期距今超过" + (int) num(company, "startWithinDays") + "天，" + str(company, "name") + "暂不能投保";
        boolean commercial = start(q, "commercial").compareTo(last) > 0, compulsory = start(q, "compulsory").compareTo(last) > 0;
        // null when both starts are within range.
        return commercial || compulsory ? obj("commercial", commercial ? "商业险" + why : null, "compulsory", compulsory ? "交强险" + why : null) : null;
    }

    // ---- rebates: an agent gets its parent's rate less what the parent keeps ----

    private double[] rate(String agentId, String areaId, String companyId) {
        JsonObject a = agents.get(agentId);
        String parent = str(a, "priv.parentId");
        // A root agent takes data.json's default rates.
        if (parent == null) return new double[]{num(data, "defaultRebate.commercial"), num(data, "defaultRebate.compulsory")};
        // The recursion climbs one parent per level, so its depth equals the agent's depth.
        double[] up = rate(parent, areaId, companyId);
        double[] kept = detain(parent, agentId, areaId, companyId);
        // Each level subtracts what its parent keeps, floored at 0. Example: with defaults of 30,
        // a root keeping 10 leaves its member 20. That member keeping 5 leaves its own member 15.
        // Keeping 25 from someone on 20 would give 0.
        return new double[]{Math.max(0, up[0] - kept[0]), Math.max(0, up[1] - kept[1])};
    }

    /** What the parent keeps back from this child: its setting for the child, else its default. */
    private double[] detain(String parentId, String childId, String areaId, String companyId) {
        for (JsonObject c : rows("rebate/" + parentId)) {
            // Child, area and insurer must all match; the area is compared as text.
            if (childId.equals(str(c, "childChannelAgentId")) && String.valueOf(areaId).equals(str(c, "areaId")) && companyId.equals(str(c, "insuranceCompany.id")))
                return new double[]{num(c, "detainCommercialRebate"), num(c, "detainCompulsoryRebate")};
        }
        JsonObject p = agents.get(parentId);
        // Otherwise the parent's default as set through POST agent/defaultRebate.
        return new double[]{num(p, "priv.defaultRebate.detainCommercialRebate"), num(p, "priv.defaultRebate.detainCompulsoryRebate")};
    }

    private JsonObject rebateBean(Req r, String areaId, JsonObject company, String childId) {
        double[] total = rate(r.meId(), areaId, str(company, "id"));
        // Without a child nothing is kept, so the bean shows the caller's own totals with zero
        // kept.
        double[] kept = childId == null ? new double[2] : detain(r.meId(), childId, areaId, str(company, "id"));
        // areaId and the child id must be numeric when present.
        return obj("insuranceCompany", company, "detainCommercial", kept[0] > 0, "detainCompulsory", kept[1] > 0,
                "detainCommercialRebate", kept[0], "detainCompulsoryRebate", kept[1], "totalCommercialRebate", total[0], "totalCompulsoryRebate", total[1],
                "detainOnlyCommercialRebate", kept[0], "totalOnlyCommercialRebate", total[0], "detainOnlyCompulsoryRebate", kept[1], "totalOnlyCompulsoryRebate", total[1],
                "totalOnlyCommercial", false, "totalCompulsory", true, "areaId", areaId == null ? null : Integer.parseInt(areaId),
                "childChannelAgentId", childId == null ? null : Integer.parseInt(childId), "edit", false);
    }

    private void setDetain(Req r, JsonObject bean, String areaId, String childId) {
        // The single form sends insuranceCompany.id; the batch form sends insuranceCompanyId.
        String companyId = str(bean, "insuranceCompany.id") != null ? str(bean, "insuranceCompany.id") : str(bean, "insuranceCompanyId");
        // Settings apply only to the caller's direct members.
        if (childId == null || !r.meId().equals(str(agents.get(childId), "priv.parentId"))) throw new Fail(400, "只能为直属团队成员设置");
        double[] total = rate(r.meId(), areaId, companyId);
        // Neither rate kept may exceed the caller's own rate for that area and insurer.
        if (num(bean, "detainCommercialRebate") > total[0] || num(bean, "detainCompulsoryRebate") > total[1]) throw new Fail(400, "留存比例不能大于总比例");
        // A new setting replaces an older one for the same child, area and insurer.
        rows("rebate/" + r.meId()).removeIf(c -> childId.equals(str(c, "childChannelAgentId")) && areaId.equals(str(c, "areaId")) && companyId.equals(str(c, "insuranceCompany.id")));
        rows("rebate/" + r.meId()).add(obj("childChannelAgentId", childId, "areaId", areaId, "insuranceCompany", obj("id", companyId),
                "detainCommercialRebate", num(bean, "detainCommercialRebate"), "detainCompulsoryRebate", num(bean, "detainCompulsoryRebate")));
    }

    // ---- orders, payment, policies, addresses, coupons ----

    private List<JsonObject> myOrders(Req r) {
        // All orders sit in one shared table, newest first; this keeps only the caller's.
        return where(rows("orders"), o -> r.meId().equals(str(o, "agentId")));
    }

    /** What an order asks to be paid now: its price while it is to pay, else what a restart charges back; null when nothing. */
    private static String due(JsonObject o) {
        return num(o, "statusId") == 1 ? "paidAmount" : num(o, "restartDue") > 0 ? "restartDue" : null;
    }

    private JsonObject order(Req r, String orderNo) {
        // Another agent's order is reported as missing, with code 2003.
        JsonObject o = find(myOrders(r), "orderNo", orderNo);
        if (o == null) throw new Fail(2003, "订单不存在");
        return o;
    }

    private JsonObject status(int id) {
        // The status id indexes data.json's orderStatuses, and that one name fills status, name
        // and description.
        String name = arr(data, "orderStatuses").get(id).getAsString();
        return obj("id", id, "status", name, "name", name, "description", name);
    }

    /** The insurer waits for the holder to confirm this order by SMS code (debug/verify), until the code is confirmed. */
    private boolean needsCode(JsonObject o) {
        return verifyHolders.contains(str(o, "form.policyHolder.mobile")) && !o.has("identityChecked");
    }

    /** An invoice's status: 已开具 once it was asked for, else 未开具. */
    private static JsonObject issued(boolean issued) {
        String name = issued ? "已开具" : "未开具";
        return obj("id", issued ? 2 : 1, "status", name, "name", name);
    }

    /** A one-page PDF, as the insurer's invoices and policies are. */
    private static Raw pdf() {
        // A fixed document with one blank 200x100 page.
        String text = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF";
        return new Raw("application/pdf", text.getBytes(StandardCharsets.US_ASCII));
    }

    private JsonObject listItem(JsonObject o) {
        int st = (int) num(o, "statusId");
        JsonObject q = o.getAsJsonObject("quote");
        // The app's flags follow from the status id alone. For example, renewal is offered at 5 or
        // 8, photos are needed at 4, insuring is shown at 3, re-insuring and requoting at 7, and
        // invoices at 5.
        return obj("orderNo", str(o, "orderNo"), "licensePlateNo", str(q, "result.auto.licensePlateNo"), "createTime", str(o, "createTime"),
                "updateTime", str(o, "updateTime"), "expireTime", str(o, "expireTime"), "paidAmount", str(o, "paidAmount"), "amendAmount", null,
                "status", status(st), "insuranceCompany", get(q, "result.insuranceCompany"), "quoteFieldsCount", arr(q, "result.fields").size(),
                "canRenewal", st == 5 || st == 8, "needUploadImage", st == 4, "showImageTab", true, "needSignLink", o.has("signLink"), "supportInsurance", false,
                "supportCompulsoryInsurance", false, "externalCashier", false, "needVerificationCode", needsCode(o), "showFollowWechatInstruction", false,
                "insuring", st == 3, "showFaceScanConfirm", o.has("faceScan"), "needRefreshDetail", false, "reinsure", st == 7, "supportRequote", st == 7,
                "identityLinkRequired", false, "verificationMobile", str(o, "form.policyHolder.mobile"), "showInvoice", st == 5,
                "invoiceType", get(o, "form.invoiceType"), "area", get(q, "result.area"), "auto", get(q, "result.auto"),
                "autoOwner", get(q, "request.autoOwner"), "insured", get(o, "form.insured"), "policyHolder", get(o, "form.policyHolder"),
                "insurancePackage", get(q, "request.insurancePackage"));
    }

    private JsonObject detail(JsonObject o) {
        JsonObject po = listItem(o), q = o.getAsJsonObject("quote");
        // Form fields fill only the keys listItem did not set, so listItem's values win on a
        // clash.
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("form").entrySet()) if (!po.has(e.getKey())) po.add(e.getKey(), e.getValue());
        po.add("payableAmount", o.get("paidAmount"));
        po.add("gifts", o.get("gifts"));
        po.add("payments", o.get("payments"));
        // a payment was started and the order is still unpaid: the app asks whether it was paid
        po.addProperty("payWarningSupport", true);
        po.addProperty("needPayWarning", num(o, "statusId") == 1 && arr(o, "payments").size() > 0);
        po.add("deliveryAddress", get(o, "form.deliveryAddress"));
        // the insured person as the detail shows it: insuredName, insuredIdNo, insuredMobile
        for (String[] k : new String[][]{{"insuredName", "name"}, {"insuredIdNo", "idNo"}, {"insuredMobile", "mobile"}}) {
            if (!po.has(k[0])) po.addProperty(k[0], str(o, "form.insured." + k[1]));
        }
        po.add("signLink", o.get("signLink"));
        JsonObject record = obj("total", get(q, "result.total"), "insuranceCompany", get(q, "result.insuranceCompany"), "fields", get(q, "result.fields"),
                "quoteFieldStatus", get(q, "result.quoteFieldStatus"), "discounts", get(q, "result.discounts"), "insurancePackage", get(q, "request.insurancePackage"),
                "base", obj("effectiveDate", str(q, "result.effectiveDate"), "expireDate", str(o, "policyExpire")),
                "compulsory", obj("effectiveDate", str(q, "result.compulsoryEffectiveDate"), "expireDate", str(o, "policyExpire")), "totalPremium", get(q, "result.totalPremium"));
        return obj("purchaseOrder", po, "quoteRecord", record);
    }

    private JsonObject policy(Req r, JsonObject o) {
        JsonObject q = o.getAsJsonObject("quote");
        String company = str(q, "result.insuranceCompany.name");
        // Without an insured person in the form, the person fields come out null.
        JsonObject holder = get(o, "form.insured") != null ? o.getAsJsonObject("form").getAsJsonObject("insured") : new JsonObject();
        // the policy row reads insurance.status / compulsoryInsurance.status {id, description} (1 not yet in force, 2 in force)
        boolean inForce = str(q, "result.effectiveDate").compareTo(date(0)) <= 0;
        // One status serves both covers. It is taken from the commercial start date and counts as
        // in force from that day on.
        JsonObject cover = obj("id", inForce ? 2 : 1, "description", inForce ? "保障中" : "未生效");
        // Policy numbers are B or C followed by the order number, the same ones GET
        // orders/{no}/policies/{policyNo} accepts.
        String pdf = host(r) + "orders/" + str(o, "orderNo") + "/policies/";
        return obj("orderNo", str(o, "orderNo"), "status", status((int) num(o, "statusId")).get("status"), "amount", str(o, "paidAmount"),
                "auto", get(q, "result.auto"), "area", get(q, "result.area"), "insuranceCompany", get(q, "result.insuranceCompany"), "total", get(q, "result.total"),
                "fields", get(q, "result.fields"),
                "insurance", obj("policyNo", "B" + str(o, "orderNo"), "premium", num(q, "result.total.base"), "effectiveDate", str(q, "result.effectiveDate"), "expireDate", str(o, "policyExpire"), "status", cover),
                "compulsoryInsurance", obj("policyNo", "C" + str(o, "orderNo"), "compulsoryPremium", num(q, "result.total.compulsory"), "effectiveDate", str(q, "result.compulsoryEffectiveDate"),
                        "expireDate", str(o, "policyExpire"), "insuredName", str(holder, "name"), "insuranceCompany", get(q, "result.insuranceCompany"), "status", cover),
                "insuredPerson", obj("insuredName", str(holder, "name"), "insuredIdNo", str(holder, "idNo"), "insuredMobile", str(holder, "mobile"), "insuredIdentityType", get(holder, "identityType")),
                "insurancePolicies", List.of(obj("displayName", company + "商业险保单", "images", new JsonArray(), "pdfUrl", pdf + "B" + str(o, "orderNo"), "shareInfo", null, "smsInfo", "保单号 B" + str(o, "orderNo")),
                        obj("displayName", company + "交强险保单", "images", new JsonArray(), "pdfUrl", pdf + "C" + str(o, "orderNo"), "shareInfo", null, "smsInfo", "保单号 C" + str(o, "orderNo"))));
    }

    /** Moves an order to a status, with what comes with it: a message, and on completion the commissions. */
    private void move(JsonObject o, int to) {
        // Every move stamps updateTime and leaves a message for the order's agent, whatever the
        // target status.
        o.addProperty("statusId", to);
        o.addProperty("updateTime", time(0));
        String agentId = str(o, "agentId");
        message(agentId, "订单状态更新", "订单" + str(o, "orderNo") + "：" + status(to).get("status").getAsString(), "1");
        // Only a move to 5 pays. The policy then runs 366 days, and the agent gets the commission
        // fixed when the quote was priced.
        if (to == 5) {
            o.addProperty("policyExpire", date(366));
            JsonObject d = arr(o, "quote.result.discounts").get(0).getAsJsonObject();
            credit(agentId, num(d, "amount"), 1, "佣金", str(o, "quote.result.auto.licensePlateNo"), o);
            String parent = str(agents.get(agentId), "priv.parentId");
            if (parent != null) {
                // Only the direct parent gets paid, with its rates computed now. It receives its
                // own rate on the same premiums, less the agent's commission. Example: base 1000
                // and compulsory 500 at the parent's 30% and 4% make 320; after 250 to the agent
                // the parent gets 70. Nothing is paid when that comes to 0 or less.
                double[] p = rate(parent, str(o, "quote.areaId"), str(o, "quote.result.insuranceCompany.id"));
                double over = round(num(o, "quote.result.total.base") * p[0] / 100 + num(o, "quote.result.total.compulsory") * p[1] / 100 - num(d, "amount"));
                if (over > 0) credit(parent, over, 2, "团队收益", str(o, "quote.result.auto.licensePlateNo"), o);
            }
        }
    }

    private void credit(String agentId, double amount, int type, String what, String plate, JsonObject order) {
        // The money arrives at once: the balance grows, and a trade goes to the front with flag 1
        // (in) and status 2.
        JsonObject priv = agents.get(agentId).getAsJsonObject("priv");
        double balance = round(num(priv, "balance") + amount);
        priv.addProperty("balance", balance);
        rows("trades/" + agentId).add(0, obj("id", next(), "walletId", agentId, "userId", Integer.parseInt(agentId), "tradeNo", "T" + seq, "tradeDate", time(0),
                "tradeFlag", 1, "tradeType", obj("id", type, "description", what, "source", order == null ? null : str(order, "orderNo")),
                "status", obj("id", 2, "status", "已到账", "name", "已到账", "description", "已到账"), "amount", round(amount), "tradeFee", 0, "balance", balance,
                "remark", what, "createTime", time(0), "licensePlateNo", plate, "description", what + (plate == null ? "" : " " + plate)));
    }

    private JsonObject coupon(Req r, String id) {
        JsonObject g = find(mine(r, "gifts"), "id", id);
        if (g == null) throw new Fail(400, "礼券不存在");
        return g;
    }

    private void orders() {
        s.on("GET orders", r -> {
            // status is a comma-separated list of status ids. The keyword searches the plate and
            // the order number.
            List<String> st = r.q("status") == null ? null : List.of(r.q("status").split(","));
            String kw = r.q("keyword");
            return page(myOrders(r).stream().filter(o -> (st == null || st.contains(String.valueOf((int) num(o, "statusId"))))
                    && (kw == null || String.valueOf(str(o, "quote.result.auto.licensePlateNo")).contains(kw) || str(o, "orderNo").contains(kw)))
                    .map(this::listItem).collect(Collectors.toList()), r);
        });
        s.on("GET orders/{no}", r -> detail(order(r, r.p[0])));
        s.on("GET orders/{no}/manually/status", r -> listItem(order(r, r.p[0])));
        s.on("GET orders/{no}/faceScanConfirm", r -> {
            JsonObject o = listItem(order(r, r.p[0]));
            // Adds the caller's approval status to the list item.
            o.add("approveStatus", get(r.me(), "attrs.approveStatus.id"));
            return o;
        });
        s.on("GET orders/{no}/invoices", r -> {
            JsonObject o = order(r, r.p[0]);
            boolean done = num(o, "statusId") == 5;
            JsonObject share = obj("title", "电子发票", "desc", str(o, "orderNo"));
            // a completed order's invoice of one part (type insurance / compulsoryInsurance) is issued when asked for
            if (done && r.q("type") != null) o.addProperty("invoice." + r.q("type"), true);
            // Issued parts are stored under the literal keys "invoice.insurance" and
            // "invoice.compulsoryInsurance". An order whose form names no invoice type shows
            // dictionary entry 1.
            boolean insurance = o.has("invoice.insurance"), compulsory = o.has("invoice.compulsoryInsurance");
            String pdf = host(r) + "orders/" + str(o, "orderNo") + "/invoices/";
            // the submit sends the type's id; the page shows its name
            return obj("invoiceType", dict("invoiceTypes", get(o, "form.invoiceType.id") != null ? str(o, "form.invoiceType.id") : "1"),
                    "insurance", obj("shareInfo", share, "invoiceUrl", insurance ? pdf + "insurance" : null, "smsInfo", insurance ? "商业险发票已开具" : null, "status", issued(insurance), "images", new JsonArray()),
                    "compulsoryInsurance", obj("shareInfo", share, "invoiceUrl", compulsory ? pdf + "compulsoryInsurance" : null, "smsInfo", compulsory ? "交强险发票已开具" : null, "status", issued(compulsory), "images", new JsonArray()));
        });
        s.on("GET orders/{no}/invoices/{part}", r -> {
            // Only a part already issued through GET orders/{no}/invoices has a file.
            if (!order(r, r.p[0]).has("invoice." + r.p[1])) throw new Fail(404, "发票未开具");
            return pdf();
        });
        // an issued order's policies (B commercial, C compulsory, then the order number), each a PDF
        s.on("GET orders/{no}/policies/{policyNo}", r -> {
            JsonObject o = order(r, r.p[0]);
            // Refused unless the order is done and the number is B or C followed by this order's
            // number.
            if (num(o, "statusId") != 5 || !r.p[1].equals("B" + r.p[0]) && !r.p[1].equals("C" + r.p[0])) throw new Fail(404, "保单未出单");
            return pdf();
        });
        s.on("GET dictionary/cancelreasons", r -> list(data, "dictionaries.cancelReasons").stream()
                .map(c -> obj("id", c.get("id"), "name", c.get("name"), "reason", c.get("name"), "description", c.get("name"))).collect(Collectors.toList()));
        s.on("DELETE orders/{no}", r -> {
            JsonObject o = order(r, r.p[0]);
            int st = (int) num(o, "statusId");
            // Only orders at status 1 or 7 can be cancelled.
            if (st != 1 && st != 7) throw new Fail(2025, "订单当前状态不能取消");
            // An unknown reason id stores a JSON null.
            o.add("cancelReason", dict("cancelReasons", r.q("reasonId")));
            // The order's gifts are the caller's stored gift objects. Setting them back to unused
            // frees them for another order.
            for (JsonElement g : arr(o, "gifts")) coupon(r, str(g, "id")).add("status", giftStatus(1));
            // Status 6, with its message to the agent.
            move(o, 6);
            return obj("message", "订单已取消");
        });
        s.on("GET orders/{no}/reinsure/info", r -> {
            JsonObject o = order(r, r.p[0]);
            return obj("purchaseOrder", obj("id", o.get("id"), "showInvoice", true, "applicantEmail", get(o, "form.applicantEmail"), "insured", get(o, "form.insured"),
                            "policyHolder", get(o, "form.policyHolder"), "autoOwner", get(o, "quote.request.autoOwner"), "invoiceType", get(o, "form.invoiceType"),
                            "deliveryAddress", get(o, "form.deliveryAddress")),
                    "quoteRecord", obj("totalPremium", str(o, "quote.result.totalPremium"), "annotations", get(o, "quote.result.annotations"),
                            "insuranceCompany", get(o, "quote.result.insuranceCompany"), "auto", get(o, "quote.result.auto")));
        });
        s.on("PUT quotes/{id}/order", r -> {
            // The path value is first tried as one of the caller's order numbers, which means a
            // re-submission. Failing that, it is read as a quote key or id, which means a new
            // order.
            JsonObject o = find(myOrders(r), "orderNo", r.p[0]);
            JsonObject b = r.b();
            if (o != null) {
                // Re-submission is open only to orders at status 7 or 1.
                if (num(o, "statusId") != 7 && num(o, "statusId") != 1) throw new Fail(400, "订单当前状态不能重新提交");
                // Fields of the body are merged into the order's form.
                for (Map.Entry<String, JsonElement> e : b.entrySet()) o.getAsJsonObject("form").add(e.getKey(), e.getValue());
                // the insurer's questions this re-submission leaves unanswered come back to be answered
                JsonArray open = new JsonArray();
                for (JsonElement asked : arr(o, "questions")) if (str(b, str(asked, "fieldPath")) == null) open.add(asked);
                o.add("questions", open);
                if (open.size() > 0) throw new Fail(2013, "请补充核保信息", open);
                // With every question answered, the order goes back to status 1.
                move(o, 1);
                r.message = null;
            } else {
                JsonObject q = quoteOf(r, r.p[0]);
                // The insured name may come nested or flat.
                if (str(b, "insured.name") == null && str(b, "insuredName") == null) throw new Fail(400, "请填写被保险人信息");
                // The order number is CB, today's date without dashes, then the id. The order
                // expires one day after creation.
                o = obj("id", next(), "orderNo", "CB" + date(0).replace("-", "") + seq, "agentId", r.meId(), "quote", q, "form", b, "createTime", time(0),
                        "expireTime", time(1), "paidAmount", num(q, "result.paidAmount"), "gifts", new JsonArray(), "payments", new JsonArray());
                if (str(b, "giftId") != null && !str(b, "giftId").isEmpty()) {
                    JsonObject g = coupon(r, str(b, "giftId"));
                    // A coupon must be unused and not expired. It is marked used, and its amount
                    // comes off paidAmount, floored at 0. Example: 1200 with a 50 coupon becomes
                    // 1150, and with a 2000 coupon 0.
                    if (num(g, "status.id") != 1 || str(g, "expireDate").compareTo(date(0)) < 0) throw new Fail(400, "礼券不可用");
                    g.add("status", giftStatus(2));
                    o.getAsJsonArray("gifts").add(g);
                    o.addProperty("paidAmount", round(Math.max(0, num(o, "paidAmount") - num(g, "amount"))));
                }
                rows("orders").add(0, o);
                // Each new order updates the customer list. The customer is matched by plate and
                // gets the insured person and an expiry 366 days ahead for both covers.
                JsonObject holder = b.has("insured") ? b.getAsJsonObject("insured") : obj("name", str(b, "insuredName"), "mobile", str(b, "applicantMobile"));
                saveCustomer(r, obj("licensePlateNo", str(q, "result.auto.licensePlateNo"), "name", str(holder, "name"), "mobile", str(holder, "mobile"),
                        "insuranceCompany", str(q, "result.insuranceCompany.name"), "insuranceExpireDate", date(366),
                        "compulsoryInsuranceCompany", str(q, "result.insuranceCompany.name"), "compulsoryInsuranceExpireDate", date(366)));
                // A new order starts at status 1 through move(), which also messages the agent.
                move(o, 1);
            }
            // an answer that asks the holder to confirm by SMS code comes with the code sent
            if (needsCode(o)) sms(str(o, "form.policyHolder.mobile"), "identity:" + str(o, "orderNo"));
            // insureFailure is raised together with needVerificationCode.
            return obj("purchaseOrderNo", str(o, "orderNo"), "premiumsAreNotConsistent", false, "showFaceScanConfirm", o.has("faceScan"), "needRefreshDetail", false,
                    "insureFailure", needsCode(o), "needVerificationCode", needsCode(o), "showFollowWechatInstruction", false, "identityLinkRequired", false,
                    "verificationMobile", str(o, "form.policyHolder.mobile"), "reinsure", false, "externalCashier", false,
                    "approveStatus", get(r.me(), "attrs.approveStatus.id"), "paidAmount", o.get("paidAmount"), "createTime", o.get("createTime"), "expireTime", o.get("expireTime"));
        });
        // The same share texts are built for both routes.
        s.on("GET orders/share", r -> payShare(r, order(r, r.q("orderNo"))));
        s.on("GET payments/share", r -> payShare(r, order(r, r.q("orderNo"))));
        s.on("GET orders/{no}/identity/code", r -> {
            JsonObject o = order(r, r.p[0]);
            // The code goes to the holder's mobile, else the applicant's; with neither the request
            // fails.
            String mobile = str(o, "form.policyHolder.mobile") != null ? str(o, "form.policyHolder.mobile") : str(o, "form.applicantMobile");
            if (mobile == null) throw new Fail(400, "投保人手机号缺失");
            sms(mobile, "identity:" + r.p[0]);
            return ok();
        });
        s.on("POST orders/{no}/identity/code", r -> {
            JsonObject o = order(r, r.p[0]);
            String mobile = str(o, "form.policyHolder.mobile") != null ? str(o, "form.policyHolder.mobile") : str(o, "form.applicantMobile");
            if (!codeOk(mobile, r.b("code"))) throw new Fail(400, "验证码错误");
            // Only this order is marked as checked; other orders of the same holder still ask for
            // a code.
            o.addProperty("identityChecked", true);
            return obj("approveStatus", get(r.me(), "attrs.approveStatus.id"), "externalCashier", false, "orderNo", r.p[0],
                    "insuranceCompany", get(o, "quote.result.insuranceCompany"), "paidAmount", o.get("paidAmount"), "createTime", o.get("createTime"), "expireTime", o.get("expireTime"));
        });
        s.on("GET orders/{no}/quote", r -> {
            JsonObject o = order(r, r.p[0]);
            JsonObject record = detail(o).getAsJsonObject("quoteRecord");
            // Nothing is priced again, so the original and the new record are the same object.
            return obj("originalQuoteRecord", record, "newQuoteRecord", record);
        });
        // payment
        s.on("GET payments/channels", r -> {
            JsonObject o = order(r, r.q("orderNo"));
            // A status-1 order offers its price. Any other order can be paid only for a restart
            // charge.
            String due = due(o);
            // The refusal names the order's current status.
            if (due == null) throw new Fail(2021, "订单" + status((int) num(o, "statusId")).get("status").getAsString() + "，不能支付");
            return list(data, "dictionaries.paymentChannels").stream().map(c -> obj("id", c.get("id"), "name", c.get("name"), "channel", c.get("channel"), "code", c.get("code"), "icon", null, "logoUrl", host(r) + "payments/channels/" + str(c, "code") + "/logo",
                    "description", c.get("name"), "paidAmount", o.get(due), "createTime", o.get("createTime"), "expireTime", o.get("expireTime"),
                    "insurance", obj("insuranceCompany", get(o, "quote.result.insuranceCompany")))).collect(Collectors.toList());
        });
        s.on("GET payments/channels/{code}/logo", r -> {
            JsonObject c = find(list(data, "dictionaries.paymentChannels"), "code", r.p[0]);
            if (c == null) throw new Fail(400, "支付方式不存在");
            return logo(c);
        });
        s.on("POST payments/{no}", r -> {
            JsonObject o = order(r, r.p[0]);
            String due = due(o);
            if (due == null) throw new Fail(2024, "订单当前状态不能支付");
            // The channel is looked up by the id in the body.
            JsonObject channel = dict("paymentChannels", r.b("id"));
            if (channel == null) throw new Fail(400, "支付方式不存在");
            // The payment attempt is recorded at status 1 with the amount due. The order's status
            // changes only through payments/status/paid or debug/advance.
            o.getAsJsonArray("payments").add(obj("id", next(), "paymentType", obj("id", channel.get("id"), "name", channel.get("name")),
                    "status", obj("id", 1, "status", "未支付"), "amount", o.get(due), "createTime", time(0)));
            // the insurer's cashier is a page of its own; the other channels also offer a code to scan
            return "cashier".equals(str(channel, "code")) ? obj("externalUrl", host(r) + "pay/" + r.p[0]) : obj("qrCodePayUrl", host(r) + "pay/" + r.p[0], "externalUrl", host(r) + "pay/" + r.p[0]);
        });
        s.on("POST payments/status/paid", r -> {
            JsonObject o = order(r, r.b("orderNo"));
            // Only a status-1 order moves, to 2; otherwise the current status is answered
            // unchanged.
            if (num(o, "statusId") == 1) move(o, 2);
            return status((int) num(o, "statusId"));
        });
        s.on("GET pay/{no}", r -> {
            // Looks the order up over all agents and needs no session, as a page opened from a
            // shared link.
            JsonObject o = find(rows("orders"), "orderNo", r.p[0]);
            String text = o == null ? "订单不存在" : "订单 " + r.p[0] + " 应付 " + str(o, "paidAmount") + " 元，状态：" + status((int) num(o, "statusId")).get("status").getAsString();
            return new Raw("text/html;charset=UTF-8", ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        // the insurer's e-sign page: opening it signs the order, and the link is spent
        s.on("GET sign/{no}", r -> {
            JsonObject o = find(rows("orders"), "orderNo", r.p[0]);
            // Opening the page empties signLink, so a second visit gets 404.
            if (o == null || blank(str(o, "signLink"))) throw new Fail(404, "签名链接无效");
            o.addProperty("signLink", "");
            return new Raw("text/html;charset=UTF-8", ("<html><body><p>订单 " + r.p[0] + " 已签名</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        // The current millis times ten, plus a random digit, as plain text.
        s.on("GET sim/getacptn", r -> new Raw("text/plain", String.valueOf(System.currentTimeMillis() * 10 + random.nextInt(10)).getBytes(StandardCharsets.UTF_8)));
        s.on("GET banks", r -> arr(data, "dictionaries.banks"));
        // the stand-in insurer: moves an order on, asks for the holder's e-signature, rejects an order's photo, an agent's certification, or pays an agent a commission, when asked
        s.on("GET|POST debug/advance", r -> {
            JsonObject o = find(rows("orders"), "orderNo", r.q("orderNo"));
            if (o == null) throw new Fail(400, "订单不存在");
            // the insurer asks the holder to confirm by face scan (faceScan=true), or reports the scan done (faceScan=false)
            if (r.q("faceScan") != null) {
                if (Boolean.parseBoolean(r.q("faceScan"))) o.addProperty("faceScan", true); else o.remove("faceScan");
                return listItem(o);
            }
            // With no to given, 1 goes to 2, 2 to 3, and 3 to 5. Any other status has no next step
            // and is refused. Example: advancing a status-3 order completes it and pays the
            // commissions.
            int st = (int) num(o, "statusId"), to = r.q("to") != null ? r.qi("to", st) : st == 1 ? 2 : st == 2 ? 3 : st == 3 ? 5 : st;
            if (to == st) throw new Fail(400, "订单状态不能再推进");
            move(o, to);
            return listItem(o);
        });
        // the insurer asks one more question (validationType text, captcha or image) before it underwrites the order
        s.on("GET|POST debug/ask", r -> {
            JsonObject o = find(rows("orders"), "orderNo", r.q("orderNo"));
            if (o == null) throw new Fail(400, "订单不存在");
            // The question's key is the last segment of its path, so additionalParameters.answer
            // gives answer.
            String path = r.q("fieldPath") != null ? r.q("fieldPath") : "additionalParameters.answer";
            JsonArray asked = arr(o, "questions");
            asked.add(obj("key", path.substring(path.lastIndexOf('.') + 1), "fieldPath", path, "fieldLabel", r.q("label"), "fieldType", "text",
                    "validationType", r.q("type"), "originalValue", null, "hints", r.q("hint") == null ? null : List.of(r.q("hint")),
                    "options", new JsonArray(), "meta", obj("orderNo", str(o, "orderNo"))));
            o.add("questions", asked);
            // The order moves to 7. PUT quotes/{orderNo}/order must then supply a value at each
            // asked path.
            move(o, 7);
            return listItem(o);
        });
        // the insurer asks this holder to confirm each order by SMS code (on=false stops asking)
        s.on("GET|POST debug/verify", r -> {
            // Any value of on other than "false" turns asking on for that mobile.
            if (!"false".equals(r.q("on"))) verifyHolders.add(r.q("mobile")); else verifyHolders.remove(r.q("mobile"));
            return ok();
        });
        s.on("GET|POST debug/sign", r -> {
            JsonObject o = find(rows("orders"), "orderNo", r.q("orderNo"));
            if (o == null) throw new Fail(400, "订单不存在");
            // The link points at GET sign/{no}, which spends it.
            o.addProperty("signLink", host(r) + "sign/" + r.q("orderNo"));
            return listItem(o);
        });
        s.on("GET|POST debug/reject", r -> {
            // The owner key is used as given, so orderNo=agent-<id> reaches an agent's photos.
            // images() then shows the photo as rejected, with this hint.
            JsonObject got = find(rows("images/" + r.q("orderNo")), "id", r.q("id"));
            if (got == null) throw new Fail(400, "没有这张照片");
            got.addProperty("failHint", r.q("hint"));
            return ok();
        });
        s.on("GET|POST debug/credit", r -> {
            JsonObject a = agentByMobile(r.q("mobile"));
            if (a == null) throw new Fail(400, "代理人不存在");
            credit(str(a, "user.id"), Double.parseDouble(r.q("amount")), 1, "佣金", null, null);
            return ok();
        });
        s.on("GET|POST debug/approve", r -> {
            JsonObject a = agentByMobile(r.q("mobile"));
            if (a == null) throw new Fail(400, "代理人不存在");
            // The status defaults to 4. At 4 the agent also gets the certification number ZY plus
            // its id.
            approve(a, r.qi("status", 4));
            if (r.qi("status", 4) == 4) a.getAsJsonObject("attrs").addProperty("certificationNumber", "ZY" + str(a, "user.id"));
            message(str(a, "user.id"), "认证结果", "您的认证状态：" + str(a, "attrs.approveStatus.name"), "0");
            return view(a, r);
        });
        // the operator sets an agent's login password (on a server the agent does it on its reset-password page)
        s.on("GET|POST debug/password", r -> {
            JsonObject a = agentByMobile(r.q("mobile"));
            if (a == null || r.q("password") == null) throw new Fail(400, "代理人不存在或密码为空");
            // Stored as sent and compared as plain text by agent/login.
            a.getAsJsonObject("priv").addProperty("password", r.q("password"));
            return ok();
        });
        // policies
        s.on("GET bills", r -> page(where(myOrders(r), o -> num(o, "statusId") == 5).stream().map(o -> policy(r, o)).collect(Collectors.toList()), r));
        s.on("GET bills/{no}", r -> {
            JsonObject o = order(r, r.p[0]);
            if (num(o, "statusId") != 5) throw new Fail(400, "该订单尚未出单");
            return policy(r, o);
        });
        // addresses
        s.on("GET users/address", r -> page(mine(r, "address"), r));
        s.on("PUT users/address", r -> {
            JsonObject b = r.b();
            // Name, mobile and street are required. An id that matches no address creates a new
            // one with a fresh id.
            if (str(b, "name") == null || str(b, "mobile") == null || str(b, "street") == null) throw new Fail(400, "请填写完整的收件信息");
            JsonObject a = find(mine(r, "address"), "id", str(b, "id"));
            if (a == null) {
                a = obj("id", next());
                mine(r, "address").add(a);
            }
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("id")) a.add(e.getKey(), e.getValue());
            // When the saved address is marked default, or is the only one, it becomes the single
            // default and the others are cleared; otherwise the flags stay as they were.
            if ("true".equals(str(a, "defaultAddress")) || mine(r, "address").size() == 1) {
                for (JsonObject other : mine(r, "address")) other.addProperty("defaultAddress", other == a);
            }
            return a;
        });
        s.on("DELETE users/address/{id}", r -> {
            if (!mine(r, "address").remove(find(mine(r, "address"), "id", r.p[0]))) throw new Fail(400, "地址不存在");
            return ok();
        });
        // coupons
        s.on("GET agent/gifts", r -> {
            String st = r.q("status");
            // Only unused, unexpired gifts are listed when status is valid or a quote is named.
            boolean usable = "valid".equals(st) || r.q("quoteRecordKey") != null || r.q("quoteRecordId") != null;
            List<JsonObject> all = where(mine(r, "gifts"), g -> usable ? num(g, "status.id") == 1 && str(g, "expireDate").compareTo(date(0)) >= 0
                    : !"1".equals(st)).stream().map(Api::giftView).collect(Collectors.toList()); // the old tabs' status is a kind: "1" the nine-yuan coupons (none held here)
            JsonObject page = page(all, r);
            page.addProperty("title", "1".equals(st) ? "九块九优惠券" : "我的优惠券");
            // effectiveElements counts every usable gift, whatever the filter.
            page.addProperty("effectiveElements", where(mine(r, "gifts"), g -> num(g, "status.id") == 1 && str(g, "expireDate").compareTo(date(0)) >= 0).size());
            return page;
        });
        s.on("POST agent/gifts/redeem", r -> {
            // The code is read from couponCode or code in the query, then from couponCode or id in
            // the body.
            String code = r.q("couponCode") != null ? r.q("couponCode") : r.q("code") != null ? r.q("code") : r.b("couponCode") != null ? r.b("couponCode") : r.b("id");
            // Codes are matched in upper case against data.json's coupons.
            JsonObject c = code == null ? null : data.getAsJsonObject("coupons").getAsJsonObject(code.toUpperCase());
            if (c == null) throw new Fail(400, "兑换码无效");
            // Each code can be redeemed once per agent.
            if (find(mine(r, "gifts"), "code", code.toUpperCase()) != null) throw new Fail(400, "该兑换码已使用");
            // The gift is valid from today for the coupon's number of days.
            JsonObject g = obj("id", String.valueOf(next()), "code", code.toUpperCase(), "name", str(c, "name"), "title", str(c, "name"),
                    "description", "满" + (int) num(c, "amount") + "元可用", "amount", num(c, "amount"), "status", giftStatus(1),
                    "effectiveDate", date(0), "expireDate", date((int) num(c, "days")), "percent", String.valueOf((int) num(c, "amount")), "giftDetailLink", "");
            mine(r, "gifts").add(0, g);
            return List.of(g);
        });
    }

    /** A gift as the app's coupon model reads it: its type, amount and whether it can be used now. */
    private static JsonObject giftView(JsonObject g) {
        JsonObject v = g.deepCopy();
        // effective applies the same usable test as GET agent/gifts.
        v.addProperty("effective", num(g, "status.id") == 1 && str(g, "expireDate").compareTo(date(0)) >= 0);
        v.addProperty("giftAmount", num(g, "amount"));
        v.add("giftType", obj("id", 1, "name", str(g, "name"), "category", obj("id", "1", "name", str(g, "name"))));
        v.add("usageRule", obj("areas", new JsonArray(), "insuranceCompanies", new JsonArray()));
        return v;
    }

    /** A gift's status as the app reads it (model.Status): 1 unused (the ones TabMyCoupon lists), 2 used. */
    private static JsonObject giftStatus(int id) {
        // Any id other than 1 gets the used name.
        String name = id == 1 ? "未使用" : "已使用";
        return obj("id", id, "status", name, "name", name, "description", name);
    }

    private JsonObject payShare(Req r, JsonObject o) {
        // The texts name the plate, the insurer and the amount due, with a link to GET pay/{no}.
        String mobile = str(o, "form.policyHolder.mobile");
        String text = str(o, "quote.result.auto.licensePlateNo") + " " + str(o, "quote.result.insuranceCompany.name") + "车险 应付" + str(o, "paidAmount") + "元";
        return obj("smsPay", obj("content", text + "，支付链接：" + host(r) + "pay/" + str(o, "orderNo"), "mobile", mobile),
                "smsOrder", obj("content", text + "，订单号：" + str(o, "orderNo"), "mobile", mobile),
                "wechatSharePay", share(r, "车险支付", text, "pay/" + str(o, "orderNo")), "wechatShareOrder", share(r, "车险订单", text, "pay/" + str(o, "orderNo")));
    }

    // ---- wallet ----

    private void wallet() {
        // balance is what can be withdrawn. unbalance sums the withdrawals still processing, which
        // have already been taken off the balance.
        s.on("GET wallet", r -> obj("walletId", Integer.parseInt(r.meId()), "balance", num(r.me(), "priv.balance"),
                "unbalance", where(mine(r, "trades"), t -> num(t, "tradeFlag") == 0 && num(t, "status.id") == 1).stream().mapToDouble(t -> num(t, "amount")).sum(),
                "hasPwd", str(r.me(), "priv.payPwd") != null));
        // status filters by tradeFlag: 0 is money out, 1 is money in.
        s.on("GET wallet/trades", r -> page(where(mine(r, "trades"), t -> r.q("status") == null || r.q("status").equals(str(t, "tradeFlag"))), r));
        s.on("GET wallet/trades/detail", r -> {
            JsonObject t = find(mine(r, "trades"), "id", r.q("tradeId"));
            if (t == null) throw new Fail(400, "交易记录不存在");
            // A trade without a bankcardId gives null card fields.
            JsonObject card = find(mine(r, "cards"), "id", str(t, "bankcardId"));
            return obj("title", str(t, "tradeType.description"), "status", t.get("status"), "amount", str(t, "amount"), "tradeDate", str(t, "tradeDate"),
                    "identity", card == null ? null : str(card, "identity"), "bandName", card == null ? null : str(card, "bank.name"),
                    "bandNo", card == null ? null : str(card, "bankNo"), "remark", str(t, "remark"), "placeOrderName", str(r.me(), "user.name"));
        });
        s.on("GET banks/queryCards", r -> mine(r, "cards"));
        s.on("POST banks/cards", r -> {
            String no = r.b("bankNo");
            JsonObject bank = dict("banks", r.b("bank.id"));
            // Card numbers must be 12 to 19 digits, the bank must exist in the dictionary, and
            // each number can be added once per agent.
            if (no == null || !no.matches("\\d{12,19}")) throw new Fail(400, "银行卡号不正确");
            if (bank == null) throw new Fail(400, "请选择开户银行");
            if (find(mine(r, "cards"), "bankNo", no) != null) throw new Fail(400, "该银行卡已添加");
            // identity is taken from the body's "id".
            JsonObject card = obj("id", next(), "bankNo", no, "name", r.b("name"), "identity", r.b("id"), "bank", bank);
            mine(r, "cards").add(card);
            return card;
        });
        s.on("DELETE banks/cards/{id}", r -> {
            if (!mine(r, "cards").remove(find(mine(r, "cards"), "id", r.p[0]))) throw new Fail(400, "银行卡不存在");
            return ok();
        });
        s.on("POST wallet/smsCode", r -> {
            // A valid code sent to the agent's own mobile earns a token for setting the payment
            // password.
            if (!codeOk(str(r.me(), "user.mobile"), r.b("validCode"))) throw new Fail(400, "验证码错误");
            return obj("uuidCode", token(r));
        });
        s.on("POST wallet/paymentPwd", r -> {
            JsonObject priv = r.me().getAsJsonObject("priv");
            String pwd = r.b("paymentPwd");
            // method=valid checks the current password and issues a token, instead of setting a
            // password.
            if ("valid".equals(r.b("method"))) {
                if (pwd == null || !pwd.equals(str(priv, "payPwd"))) throw new Fail(400, "支付密码错误");
                return obj("uuidCode", token(r));
            }
            // Setting needs no token the first time. Changing needs the latest token, which is
            // removed once used.
            if (str(priv, "payPwd") != null && (r.b("uuidCode") == null || !r.b("uuidCode").equals(str(priv, "token")))) throw new Fail(400, "请先验证原密码或短信验证码");
            if (pwd == null || !pwd.matches("\\d{6}")) throw new Fail(400, "支付密码须为6位数字");
            priv.addProperty("payPwd", pwd);
            priv.remove("token");
            return obj("uuidCode", null);
        });
        s.on("POST wallet/withdraw", r -> {
            JsonObject priv = r.me().getAsJsonObject("priv");
            double amount = num(r.b(), "amount");
            JsonObject card = find(mine(r, "cards"), "id", r.b("bankcardId"));
            // Password, card and amount are checked in that order. The amount must be positive and
            // at most the balance.
            if (str(priv, "payPwd") == null || !str(priv, "payPwd").equals(r.b("paymentPwd"))) throw new Fail(400, "支付密码错误");
            if (card == null) throw new Fail(400, "请选择银行卡");
            if (amount <= 0 || amount > num(priv, "balance")) throw new Fail(400, "提现金额超出可提现余额");
            double balance = round(num(priv, "balance") - amount);
            // The amount is deducted at once, and the trade stays processing (status 1, flag 0).
            priv.addProperty("balance", balance);
            mine(r, "trades").add(0, obj("id", next(), "walletId", r.meId(), "userId", Integer.parseInt(r.meId()), "tradeNo", "W" + seq, "tradeDate", time(0),
                    "tradeFlag", 0, "tradeType", obj("id", 3, "description", "提现", "source", null), "status", obj("id", 1, "status", "处理中", "name", "处理中", "description", "处理中"),
                    "amount", round(amount), "tradeFee", 0, "balance", balance, "remark", "提现到" + str(card, "bank.name"), "createTime", time(0),
                    "bankcardId", card.get("id"), "description", "提现"));
            return true;
        });
    }

    private String token(Req r) {
        String t = UUID.randomUUID().toString();
        // Each call replaces the previous token, so only the newest one works.
        r.me().getAsJsonObject("priv").addProperty("token", t);
        return t;
    }

    // ---- team ----

    /** Orders, premium and commission of an agent's done orders since a day offset. */
    private double[] perf(String agentId, int sinceDays) {
        // The cutoff is now minus the days, as a full timestamp.
        String since = time(-sinceDays);
        double[] out = new double[3];
        for (JsonObject o : rows("orders")) {
            // A done order counts by updateTime, the moment of its last status change.
            if (agentId.equals(str(o, "agentId")) && num(o, "statusId") == 5 && str(o, "updateTime").compareTo(since) >= 0) {
                out[0]++;
                out[1] += num(o, "quote.result.totalPremium");
            }
        }
        // Income is every incoming trade: commissions, team income, stop refunds and debug
        // credits.
        for (JsonObject t : rows("trades/" + agentId)) if (num(t, "tradeFlag") == 1 && str(t, "tradeDate").compareTo(since) >= 0) out[2] += num(t, "amount");
        out[1] = round(out[1]);
        out[2] = round(out[2]);
        return out;
    }

    /** Orders and premium of the agent and its whole team; the commission stays the agent's own. */
    private double[] perfTeam(String agentId, int sinceDays) {
        double[] out = perf(agentId, sinceDays);
        // Adds the whole subtree, at every depth.
        for (JsonObject m : subtree(agentId)) {
            double[] p = perf(str(m, "user.id"), sinceDays);
            out[0] += p[0];
            out[1] = round(out[1] + p[1]);
        }
        return out;
    }

    private List<JsonObject> subtree(String agentId) {
        List<JsonObject> out = new ArrayList<>();
        // Depth first: each member is followed by its own subtree.
        for (JsonObject c : children(agentId)) {
            out.add(c);
            out.addAll(subtree(str(c, "user.id")));
        }
        return out;
    }

    private JsonObject member(JsonObject a, Req r) {
        // 36500 days stands in for all time.
        double[] p = perf(str(a, "user.id"), 36500);
        String name = str(a, "user.name");
        // needConfigRebate stays true while the parent has no setting for this member in any area
        // or with any insurer.
        boolean noConfig = where(rows("rebate/" + str(a, "priv.parentId")), c -> str(a, "user.id").equals(str(c, "childChannelAgentId"))).isEmpty();
        // The level description comes from a full view() of the member.
        return obj("id", a.get("agent").getAsJsonObject().get("id"), "name", name, "mobile", str(a, "user.mobile"), "description", str(view(a, r), "agent.agentLevel.description"),
                "parentName", str(agents.get(str(a, "priv.parentId")), "user.name"),
                "order", (int) p[0], "premium", p[1], "saleCount", children(str(a, "user.id")).size(), "firstLetter", name.isEmpty() ? "#" : name.substring(0, 1),
                "createTime", null, "needConfigRebate", noConfig, "isNoConfig", noConfig, "isRebateSet", !noConfig);
    }

    private JsonObject members(Req r, List<JsonObject> agentsIn) {
        String kw = r.q("keyword");
        List<JsonObject> list = where(agentsIn, a -> kw == null || (str(a, "user.name") + str(a, "user.mobile")).contains(kw)).stream()
                .map(a -> member(a, r)).collect(Collectors.toList());
        // Sorting is descending, by premium or by order count.
        if ("premium".equals(r.q("sort")) || "order".equals(r.q("sort"))) list.sort((x, y) -> Double.compare(num(y, r.q("sort")), num(x, r.q("sort"))));
        JsonObject page = page(list, r);
        // The totals cover every matching member, not just the page.
        page.add("performance", obj("order", list.stream().mapToDouble(m -> num(m, "order")).sum(), "premium", round(list.stream().mapToDouble(m -> num(m, "premium")).sum())));
        return page;
    }

    /** One node per level of the hierarchy, from the agent's own down to the leaf level: the agents at it and their done orders. */
    private JsonObject details(JsonObject a, Req r) {
        // Starts at the agent's own depth, with the agent alone at that level.
        return level((int) num(a, "priv.depth"), List.of(a));
    }

    private JsonObject level(int depth, List<JsonObject> at) {
        JsonArray levels = arr(data, "dictionaries.agentLevels");
        boolean leaf = depth >= levels.size() - 1;
        List<JsonObject> next = new ArrayList<>();
        double orders = 0, premium = 0;
        for (JsonObject m : at) {
            double[] p = perf(str(m, "user.id"), 36500);
            orders += p[0];
            premium += p[1];
            // next collects every child of this level's agents, which makes up the level below.
            next.addAll(children(str(m, "user.id")));
        }
        // The recursion stops at the leaf level. With three levels, an agent at depth 0 gets three
        // nested nodes, and one at depth 2 gets only its own.
        return obj("level", obj("id", String.valueOf(depth + 1), "description", levels.get(Math.min(depth, levels.size() - 1)).getAsString(), "isLeaf", leaf),
                "data", obj("teamCount", String.valueOf(at.size()), "orderCount", String.valueOf((int) orders), "premium", String.valueOf(round(premium))),
                "child", leaf ? null : level(depth + 1, next));
    }

    private void team() {
        s.on("GET agent/team/info", r -> {
            String me = r.meId();
            // Day, week, month and year include the whole team; the all-time figure is the agent's
            // own.
            double[] day = perfTeam(me, 1), week = perfTeam(me, 7), month = perfTeam(me, 30), year = perfTeam(me, 365), all = perf(me, 36500);
            double team = rows("trades/" + me).stream().filter(t -> num(t, "tradeType.id") == 3).mapToDouble(t -> num(t, "amount")).sum();
            return obj("inviteCode", str(r.me(), "agent.inviteCode"), "totalIncome", String.valueOf(all[2]),
                    "income", obj("total", String.valueOf(all[2]), "next", String.valueOf(round(team)), "self", String.valueOf(round(all[2] - team))),
                    "totalOrder", obj("order", obj("dayOrder", str0(day[0]), "weekOrder", str0(week[0]), "monthOrder", str0(month[0]), "yearOrder", str0(year[0])),
                            "premium", obj("dayPremium", String.valueOf(day[1]), "weekPremium", String.valueOf(week[1]), "monthPremium", String.valueOf(month[1]), "yearPremium", String.valueOf(year[1]))),
                    "details", details(r.me(), r));
        });
        // without an agent (the app sends an empty one): the members of the caller's team at the level "type"
        Handler teamDetail = r -> {
            // An unknown agent id in the path falls back to the caller.
            String id = r.p.length > 0 && agents.containsKey(r.p[0]) ? r.p[0] : r.meId();
            // Only the caller, or a member somewhere below it, may be shown.
            if (!id.equals(r.meId()) && subtree(r.meId()).stream().noneMatch(a -> id.equals(str(a, "user.id")))) throw new Fail(400, "不是您的团队成员");
            // With no path but a type, the result is the subtree members whose depth+1 equals
            // type. Otherwise it is the direct members of id.
            JsonObject page = members(r, r.p.length == 0 && r.q("type") != null
                    ? where(subtree(id), a -> String.valueOf((int) num(a, "priv.depth") + 1).equals(r.q("type"))) : children(id));
            JsonArray levels = arr(data, "dictionaries.agentLevels");
            // headLevel names level type, or else the level just below id, capped at the last
            // level.
            int head = r.p.length == 0 && r.q("type") != null ? Integer.parseInt(r.q("type")) - 1 : (int) num(agents.get(id), "priv.depth") + 1;
            page.addProperty("headLevel", levels.get(Math.min(levels.size() - 1, head)).getAsString());
            // totalElements is turned into a string.
            page.addProperty("totalElements", String.valueOf(page.get("totalElements").getAsInt()));
            return page;
        };
        s.on("GET agent/team/detail/{agentId}", teamDetail);
        s.on("GET agent/team/detail", teamDetail);
        // statistics covers the caller's whole subtree.
        s.on("GET agent/team/statistics", r -> members(r, subtree(r.meId())));
        s.on("GET agent/team/list", r -> byLetter(children(r.meId()).stream().filter(a -> r.q("condition") == null || (str(a, "user.name") + str(a, "user.mobile")).contains(r.q("condition")))
                .map(a -> member(a, r)).collect(Collectors.toList())));
        s.on("GET agent/rebate", r -> {
            String areaId = r.q("areaId") != null ? r.q("areaId") : str(lastArea(r), "id");
            String child = r.q("agentId");
            // A child that is not a direct member is ignored, which gives the caller's totals with
            // nothing kept.
            if (child != null && !r.meId().equals(str(agents.get(child), "priv.parentId"))) child = null;
            String c = child;
            return companiesIn(areaId, r).stream().map(company -> rebateBean(r, areaId, company, c)).collect(Collectors.toList());
        });
        s.on("POST agent/rebate/config", r -> {
            // Every bean uses the area and child named in the body.
            for (JsonElement bean : arr(r.b(), "content")) setDetain(r, bean.getAsJsonObject(), r.b("areaId"), r.b("childChannelAgentId"));
            return "success";
        });
        // the batch form: one pair of rates kept back from every agent, in every area, for every company
        s.on("PUT agent/rebate", r -> {
            // One setDetain per agent, area and insurer. A refused one stops the loop, and the
            // settings saved before it stay.
            for (JsonElement agent : arr(r.b(), "agents"))
                for (JsonElement area : arr(r.b(), "areas"))
                    for (JsonElement company : arr(r.b(), "companies"))
                        setDetain(r, obj("insuranceCompanyId", company, "detainCommercialRebate", r.b("detainCommercialRebate"),
                                "detainCompulsoryRebate", r.b("detainCompulsoryRebate")), area.getAsString(), agent.getAsString());
            return "success";
        });
        s.on("GET agent/defaultRebate", r -> {
            JsonElement d = get(r.me(), "priv.defaultRebate");
            // Without a default set, both rates read "0".
            return d != null ? d : obj("detainCommercialRebate", "0", "detainCompulsoryRebate", "0");
        });
        s.on("POST agent/defaultRebate", r -> {
            // The bound is the caller's rate for its last area and insurer id "0". That id reaches
            // only settings stored under it, so otherwise the parent's default keep-back applies.
            double[] total = rate(r.meId(), str(lastArea(r), "id"), "0");
            if (num(r.b(), "detainCommercialRebate") > total[0] || num(r.b(), "detainCompulsoryRebate") > total[1]) throw new Fail(400, "留存比例不能大于总比例");
            // The rates are stored as text.
            r.me().getAsJsonObject("priv").add("defaultRebate", obj("detainCommercialRebate", str(r.b(), "detainCommercialRebate"),
                    "detainCompulsoryRebate", str(r.b(), "detainCompulsoryRebate")));
            return "success";
        });
        s.on("GET agent/summary", r -> {
            // The summary uses only the caller's own figures. pending counts the orders at status
            // 1.
            double[] day = perf(r.meId(), 1), week = perf(r.meId(), 7), month = perf(r.meId(), 30), all = perf(r.meId(), 36500);
            return obj("dayAmount", String.valueOf(day[1]), "dayCount", str0(day[0]), "dayIncome", String.valueOf(day[2]),
                    "weekAmount", String.valueOf(week[1]), "weekCount", str0(week[0]), "weekIncome", String.valueOf(week[2]),
                    "monthAmount", String.valueOf(month[1]), "monthCount", str0(month[0]), "monthIncome", String.valueOf(month[2]),
                    "pendingCount", String.valueOf(myOrders(r).stream().filter(o -> num(o, "statusId") == 1).count()),
                    "totalAmount", String.valueOf(all[1]), "totalCount", str0(all[0]));
        });
    }

    private static boolean blank(String v) {
        return v == null || v.isEmpty();
    }

    private static String str0(double v) {
        // Truncates, so 3.0 gives "3".
        return String.valueOf((int) v);
    }

    // ---- daily insurance (stop and restart driving), feedback, sharing, startup meta ----

    private JsonObject daily(Req r, String orderNo) {
        // Without an order number, the newest completed order is used. A given order must be
        // completed.
        JsonObject o = orderNo == null ? where(myOrders(r), x -> num(x, "statusId") == 5).stream().findFirst().orElse(null) : order(r, orderNo);
        if (o == null || num(o, "statusId") != 5) throw new Fail(400, "没有可停驶的保单");
        return o;
    }

    /** The days from begin to end (yyyy-MM-dd), both counted. */
    private static int days(String begin, String end) throws ParseException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Both ends count, so the same begin and end give 1.
        return (int) ((day.parse(end).getTime() - day.parse(begin).getTime()) / 86400000L) + 1;
    }

    private JsonObject dailyDetail(Req r, JsonObject o) {
        List<JsonObject> stops = where(rows("stops/" + r.meId()), x -> str(o, "orderNo").equals(str(x, "orderNo")));
        // The order counts as stopped while any of its stops is at status 2. refunded sums the
        // stops at 2 and 3.
        boolean stopped = stops.stream().anyMatch(x -> num(x, "status.id") == 2);
        double refunded = stops.stream().filter(x -> num(x, "status.id") >= 2).mapToDouble(x -> num(x, "totalRefundAmount")).sum();
        return obj("effectiveBeginDate", str(o, "quote.result.effectiveDate"), "effectiveEndDate", str(o, "policyExpire"), "licensePlateNo", str(o, "quote.result.auto.licensePlateNo"),
                "orderNo", str(o, "orderNo"), "owner", str(o, "quote.result.auto.owner"), "applicantName", str(o, "form.policyHolder.name"),
                "premium", num(o, "quote.result.total.base"), "status", obj("id", stopped ? 2 : 1, "status", stopped ? "停驶中" : "保障中", "description", stopped ? "停驶中" : "保障中"),
                "totalDays", 365, "totalDiscountAmount", round(refunded), "dailyInsurances", stops, "shareInfo", share(r, "停驶退费", str(o, "orderNo"), "pay/" + str(o, "orderNo")),
                "allowStop", String.valueOf(!stopped), "allowRestart", String.valueOf(stopped));
    }

    private void misc() {
        s.on("GET dailyInsurances", r -> where(myOrders(r), o -> num(o, "statusId") == 5).stream().map(o -> obj("owner", str(o, "quote.result.auto.owner"), "orderNo", str(o, "orderNo"),
                "licensePlateNo", str(o, "quote.result.auto.licensePlateNo"), "status", status(5))).collect(Collectors.toList()));
        s.on("GET dailyInsurances/detail", r -> dailyDetail(r, daily(r, r.q("orderNo"))));
        s.on("GET dailyInsurances/bankCards", r -> mine(r, "cards"));
        s.on("POST dailyInsurances/stop", r -> {
            JsonObject o = daily(r, r.b("orderNo"));
            String begin = r.b("beginDate"), end = r.b("endDate");
            // Dates are compared as text, and end may equal begin.
            if (begin == null || end == null || end.compareTo(begin) < 0) throw new Fail(400, "请选择停驶日期");
            // an offer still waiting for the same order and dates is the one offered again
            JsonObject pending = where(rows("stops/" + r.meId()), x -> num(x, "status.id") == 1 && str(o, "orderNo").equals(str(x, "orderNo"))
                    && begin.equals(str(x, "beginDate")) && end.equals(str(x, "endDate"))).stream().findFirst().orElse(null);
            if (pending != null) return pending;
            int days = days(begin, end);
            JsonArray details = new JsonArray();
            double refund = 0;
            for (JsonElement f : arr(o, "quote.result.fields")) {
                // Only base covers are refunded, each at premium / 365 per day. Example: 730 over
                // 10 days gives 20.
                if (!"base".equals(str(f, "group"))) continue;
                double back = round(num(f, "premium") / 365 * days);
                refund += back;
                details.add(obj("code", str(f, "name"), "name", str(f, "displayName"), "isChoose", true, "refundPremium", String.valueOf(back), "isWithIop", false));
            }
            JsonObject stop = obj("id", next(), "orderNo", str(o, "orderNo"), "policyNo", "B" + str(o, "orderNo"), "status", obj("id", 1, "status", "待确认"),
                    "beginDate", begin, "endDate", end, "actualEndDate", null, "totalDays", days, "totalRefundAmount", String.valueOf(round(refund)), "dailyInsuranceDetails", details);
            rows("stops/" + r.meId()).add(0, stop);
            return stop;
        });
        s.on("POST dailyInsurances/stop/confirm", r -> {
            // the stop screen sends the order and dates of the stop it was offered, the card screen its id
            JsonObject stop = r.b("id") != null ? find(rows("stops/" + r.meId()), "id", r.b("id")) : where(rows("stops/" + r.meId()), x -> num(x, "status.id") == 1
                    && str(x, "orderNo").equals(r.b("orderNo")) && str(x, "beginDate").equals(r.b("beginDate"))).stream().findFirst().orElse(null);
            // Only a stop still at status 1 can be confirmed.
            if (stop == null || num(stop, "status.id") != 1) throw new Fail(400, "停驶申请不存在或已确认");
            // When the body lists cover codes, only those covers are refunded and the total is
            // recomputed.
            if (r.b().has("dailyInsuranceDetails")) {
                double refund = 0;
                for (JsonElement d : arr(stop, "dailyInsuranceDetails")) {
                    // Codes must arrive as strings to match.
                    boolean chosen = arr(r.b(), "dailyInsuranceDetails").contains(new JsonPrimitive(str(d, "code")));
                    d.getAsJsonObject().addProperty("isChoose", chosen);
                    if (chosen) refund += num(d, "refundPremium");
                }
                stop.addProperty("totalRefundAmount", String.valueOf(round(refund)));
            }
            stop.add("status", obj("id", 2, "status", "停驶中"));
            // The refund is credited at once, as trade type 4.
            credit(r.meId(), num(stop, "totalRefundAmount"), 4, "停驶退费", null, null);
            return obj("beginDate", str(stop, "beginDate"), "days", stop.get("totalDays"), "totalRefundAmount", str(stop, "totalRefundAmount"),
                    "shareInfo", share(r, "停驶退费", "退费" + str(stop, "totalRefundAmount") + "元", "pay/" + str(stop, "orderNo")));
        });
        s.on("POST dailyInsurances/restart", r -> {
            JsonObject stop = find(rows("stops/" + r.meId()), "id", r.b("id"));
            if (stop == null || num(stop, "status.id") != 2) throw new Fail(400, "该保单未停驶");
            String day = r.b("restartDate");
            // The restart day must lie within the stop.
            if (day == null || day.compareTo(str(stop, "beginDate")) < 0 || day.compareTo(str(stop, "endDate")) > 0) throw new Fail(400, "复驶日期须在停驶期间内");
            // the days from the restart to the stop's end were refunded but are driven: they are paid back
            int days = days(day, str(stop, "endDate"));
            // Example: a refund of 20 for days 1 to 10, restarted on day 7, pays back 4 days, 8.
            double due = round(num(stop, "totalRefundAmount") * days / num(stop, "totalDays"));
            stop.addProperty("restartDate", day);
            stop.addProperty("restartAmount", due);
            return obj("id", stop.get("id"), "paidAmount", due);
        });
        s.on("POST dailyInsurances/restart/{id}/confirm", r -> {
            JsonObject stop = find(rows("stops/" + r.meId()), "id", r.p[0]);
            if (stop == null || str(stop, "restartDate") == null) throw new Fail(400, "复驶记录不存在");
            // Requires a photo uploaded for this order with restartId equal to this stop's id.
            if (where(rows("images/" + str(stop, "orderNo")), x -> r.p[0].equals(str(x, "restartId"))).isEmpty()) throw new Fail(400, "请先上传复驶照片");
            stop.add("status", obj("id", 3, "status", "已复驶"));
            stop.addProperty("actualEndDate", str(stop, "restartDate"));
            // restartDue makes the order payable again through the payment routes.
            order(r, str(stop, "orderNo")).addProperty("restartDue", num(stop, "restartAmount"));
            return ok();
        });
        s.on("POST feedback", r -> {
            if (r.b("content") == null || r.b("content").isEmpty()) throw new Fail(400, "请填写反馈内容");
            JsonObject f = obj("id", next(), "content", r.b("content"), "mobile", r.b("mobile"), "createTime", time(0));
            rows("feedback").add(f);
            return f;
        });
        s.on("GET marketings/{id}/share", r -> {
            // Shares are counted per marketing id, over all agents.
            rows("shares").add(obj("marketing", r.p[0], "agentId", r.agent == null ? null : r.meId(), "time", time(0)));
            return "分享成功，共分享" + where(rows("shares"), x -> r.p[0].equals(str(x, "marketing"))).size() + "次";
        });
        s.on("GET app/version", r -> {
            String latest = release != null ? str(release, "version") : str(data, "latestVersion");
            // needUpdate is true only when the client sends its version and that version is lower.
            // A download link comes only with a published release.
            boolean need = r.q("version") != null && compare(r.q("version"), latest) < 0;
            return obj("needUpdate", need, "latestVersion", latest, "downloadUrl", need && release != null ? host(r) + "files/" + str(release, "file") : null,
                    "updateAdvice", need ? (release != null ? str(release, "advice") : "optional") : null, "reason", need ? (release != null ? str(release, "reason") : "有新版本") : null);
        });
        // the stand-in's publisher: puts a release up (its installer as a multipart file), or takes it down
        s.on("POST debug/release", r -> {
            if (r.q("version") == null || r.parts.isEmpty()) throw new Fail(400, "请提供版本号和安装包");
            String fileId = UUID.randomUUID().toString();
            // The first part is taken as the installer.
            files.put(fileId, r.parts.values().iterator().next());
            release = obj("version", r.q("version"), "file", fileId, "advice", r.q("advice") != null ? r.q("advice") : "optional",
                    "reason", r.q("reason") != null ? r.q("reason") : "有新版本");
            return release;
        });
        s.on("DELETE debug/release", r -> {
            release = null;
            return ok();
        });
        s.on("GET debug/devices", r -> rows("devices"));
        s.on("GET debug/push", r -> rows("push"));
        s.on("POST devices", r -> {
            // A device replaces an earlier one with the same deviceUniqueId.
            rows("devices").removeIf(d -> str(d, "deviceUniqueId") != null && str(d, "deviceUniqueId").equals(r.b("deviceUniqueId")));
            rows("devices").add(r.b());
            return null;
        });
        s.on("POST push/agent", r -> {
            // A registration replaces an earlier one with the same deviceId.
            rows("push").removeIf(d -> String.valueOf(r.b("deviceId")).equals(str(d, "deviceId")));
            rows("push").add(r.b());
            return null;
        });
        // Both login paths answer with a page that sends the browser to /a/index.html#login.
        Handler page = r -> new Raw("text/html;charset=UTF-8", ("<html><body><script>location.replace('/a/index.html#login')</script>"
                + "<a href=\"/a/index.html#login\">登录</a></body></html>").getBytes(StandardCharsets.UTF_8));
        s.on("GET order-center/app/agent/forward/login", page);
        s.on("GET a/index.html", page);
        // the login screen's pages: resetting the login password (the page's own route #/resetPassword) and registering
        for (String[] p : new String[][]{{"cby", "重置密码"}, {"external/np/register/where_to_go", "注册"}})
            s.on("GET " + p[0], r -> new Raw("text/html;charset=UTF-8", ("<html><head><title>" + p[1] + "</title></head><body><h3>" + p[1]
                    + "</h3><a href=\"/a/index.html#login\">登录</a></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Segments are compared as numbers: non-digits read as 0, and a missing segment reads
            // as 0. Example: 1.10 is above 1.9, and 1.2 equals 1.2.0.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

}
