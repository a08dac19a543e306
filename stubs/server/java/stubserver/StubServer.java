// A small working replacement for the app's backend, for tests and local runs.
// It answers the app's JSON API under /app/, /tyApp/ and /wealthApp/ from the seed state in
// stubs/server/data.json (kept in memory, changed by the calls), and serves the placeholder
// images, HTML pages, attachments and update package whose URLs it hands out.
// Only the JDK and Gson 2.8.5 are used; it binds 127.0.0.1 only.
//
// Answers are always HTTP 200 with {"resultCode":"0"|other,"resultMsg":"...","data":...}.
// resultCode "-1" = unknown or missing sessionId (lost login); "1" = other failure.
//
// Shapes chosen where the app's own beans are missing:
//   getLoginIcode  data {"iCode":"", "sessionId":"..."}   (the code goes to the SMS stand-in, see codeFor)
//   login, access  data {"developmentCode","developmentName","busiHall","channelCode","servNumber","sessionId"}
//   isExistBankInfo resultCode "0" data {"isExist":"1"} bank card bound, resultCode "1" data {"isExist":"0"}
//                  not bound (seed: account.bankBound); the app reads only the resultCode
//   getAppVersion  data {"versionid","versionname","versiondesc","downloadUrl","apkSize"(long),"creteTime","pushcontent"}
//   getWealthProducts data {"page":{"totalPage"(int),"pageNo","pageSize","totalCount"}, "productArr":[product]}
//                  where each product carries all ProductDetailBean keys (wealthId, productName,
//                  productImg, productPrice(float), commission(float), unit, fitUser, recommendCnt(int), ...)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request enters through serve, which sends paths under the three API prefixes to api and
 * everything else to file, and always closes the exchange. api parses the body as a JSON object,
 * with unreadable or non-object JSON turning into an empty object, so a missing sessionId makes
 * account return null and the handler answers "-1". Each routed handler then runs while holding
 * this object's lock, which also guards the session maps, image lists and the shared seq counter
 * behind upload names, picture ids and group ids. A handler's RuntimeException becomes a "1" busy
 * envelope, but one thrown in file or page becomes a plain 500. reset restores the seed and sets
 * seq back to 0.
 */
public class StubServer {

    private static final String LOST_LOGIN = "登录状态异常,请重新登录";
    private static final String BUSY = "系统忙,请稍后再试";
    private static StubServer shared;

    private interface Handler {
        JsonObject handle(JsonObject req);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final File dataFile;
    private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
    private final Map<String, byte[]> imageCache = new ConcurrentHashMap<String, byte[]>();
    private final SecureRandom random = new SecureRandom();

    // Mutable state; every access holds the lock of this object.
    private JsonObject data;
    private final Map<String, String> sessions = new HashMap<String, String>();    // sessionId -> developmentCode
    private final Map<String, String[]> pending = new HashMap<String, String[]>(); // sessionId -> {developmentNo, code}
    private final Map<String, String> lastCode = new HashMap<String, String>();    // developmentNo -> last SMS code
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();     // imgName -> bytes
    private final List<JsonObject> hallImgs = new ArrayList<JsonObject>();         // getImg showType "0"
    private final List<JsonObject> todayImgs = new ArrayList<JsonObject>();        // getImg showType "1"
    private final Set<String> reads = new HashSet<String>();                       // developmentCode + "/" + noticeId
    private final List<String> messages = new ArrayList<String>();
    private final List<JsonObject> groups = new ArrayList<JsonObject>();
    private int seq;
    private boolean stopped;

    // ------------------------------------------------------------------ public API

    /** Binds 127.0.0.1:port (0 = a free port), loads data.json and starts serving. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One lazily started instance (free port) per class loader, reused. */
    public static synchronized StubServer shared() {
        if (shared == null || shared.isStopped()) {
            shared = start(0);
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Reloads the seed state from data.json; forgets sessions, uploads, reads, messages, groups. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
            data = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        pending.clear();
        lastCode.clear();
        uploads.clear();
        hallImgs.clear();
        todayImgs.clear();
        reads.clear();
        messages.clear();
        groups.clear();
        seq = 0;
    }

    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            http.stop(0);
            pool.shutdownNow();
        }
    }

    /** The last SMS code issued for developmentNo (stand-in for the SMS gateway), or null. */
    public synchronized String codeFor(String developmentNo) {
        return lastCode.get(developmentNo);
    }

    /** Product SMS recorded by sendWealthMessage, oldest first: "to=PHONE wealthId=.. productId=.. content=..". */
    public synchronized List<String> sentMessages() {
        return new ArrayList<String>(messages);
    }

    /** Makes getAppVersion offer this version (until reset()). */
    public synchronized void setVersion(String versionid, String versionname) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("versionid", versionid);
        v.addProperty("versionname", versionname);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server running at " + server.baseUrl() + "  (data: " + server.dataFile + ")");
        System.out.println("The app's API base URLs: " + server.baseUrl() + "app/, tyApp/, wealthApp/");
    }

    // ------------------------------------------------------------------ setup

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        dataFile = locateData();
        reset();
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private synchronized boolean isStopped() {
        return stopped;
    }

    private static File locateData() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found from " + System.getProperty("user.dir")
                + "; set -Dstubserver.data=PATH");
    }

    private void registerRoutes() {
        routes.put("/app/getLoginIcode", this::getLoginIcode);
        routes.put("/app/login", this::login);
        routes.put("/app/access", this::access);
        routes.put("/app/logout", this::logout);
        routes.put("/app/getIndexIcon", this::getIndexIcon);
        routes.put("/app/getIndexProducts", this::getIndexProducts);
        routes.put("/app/getTDScoreMCount", this::getScore);
        routes.put("/app/getAnnoumcement", this::getAnnouncements);
        routes.put("/app/toAnnoumcementDetail", this::toAnnouncementDetail);
        routes.put("/app/getAppVersion", this::getAppVersion);
        routes.put("/app/getMyTaskIcon", req -> iconList(req, "myTasks", "task"));
        routes.put("/app/getMyRecommentIcon", req -> iconList(req, "myRecommends", "recommend"));
        routes.put("/app/getImg", this::getImg);
        routes.put("/app/upload", null); // multipart, handled in api()
        routes.put("/app/putAwayPhoto", req -> putAway(req, false));
        routes.put("/app/putAwayTodayActivity", req -> putAway(req, true));
        routes.put("/app/deleteHallImg", req -> deleteImg(req, hallImgs, "busihallImgId"));
        routes.put("/app/deleteTodayImg", req -> deleteImg(req, todayImgs, "activityId"));
        routes.put("/app/getPutAwayProduct", this::getPutAwayProduct);
        routes.put("/app/surePutAway", this::surePutAway);
        routes.put("/app/getAroundIndex", this::getAroundIndex);
        routes.put("/app/getAroundBase", this::getAroundBase);
        routes.put("/tyApp/getEasyPsuhProducts", this::getEasyPush);
        routes.put("/tyApp/getGrouponTaskProducts", this::getGrouponTasks);
        routes.put("/tyApp/getGrouponStartedProducts", this::getGrouponStarted);
        routes.put("/tyApp/launch", this::launch);
        routes.put("/wealthApp/getWealthProducts", this::getWealthProducts);
        routes.put("/wealthApp/getWealthProductDetail", this::getWealthProductDetail);
        routes.put("/wealthApp/sendWealthMessage", this::sendWealthMessage);
        routes.put("/wealthApp/isExistBankInfo", this::isExistBankInfo);
        routes.put("/wealthApp/thisMonthCommission", this::thisMonthCommission);
        routes.put("/wealthApp/realTimeCommission", this::realTimeCommission);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/") || path.startsWith("/tyApp/") || path.startsWith("/wealthApp/")) {
                api(ex, path);
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        JsonObject res;
        try {
            if (!routes.containsKey(path)) {
                res = envelope("1", "接口不存在: " + path, null);
            } else if (path.equals("/app/upload")) {
                res = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                JsonObject req = parseObject(new String(body, StandardCharsets.UTF_8));
                synchronized (this) {
                    res = routes.get(path).handle(req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = envelope("1", BUSY, null);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ------------------------------------------------------------------ files and pages (GET)

    private void file(HttpExchange ex, String path) throws IOException {
        Matcher m;
        if ((m = Pattern.compile("/img/([\\w.-]+)\\.(png|jpg)").matcher(path)).matches()) {
            final String format = m.group(2);
            byte[] img = imageCache.computeIfAbsent(m.group(1) + "." + format,
                    k -> Assets.image(k, format, 200, 200));
            send(ex, 200, "jpg".equals(format) ? "image/jpeg" : "image/png", img);
        } else if ((m = Pattern.compile("/files/notice/([\\w-]+)/([\\w.-]+)").matcher(path)).matches()) {
            JsonObject notice;
            synchronized (this) {
                notice = find(list("announcements"), "noticeId", m.group(1));
            }
            String name = m.group(2);
            if (notice == null || !name.equals(str(notice, "attachment"))) {
                notFound(ex);
            } else if (name.endsWith(".jpg")) {
                send(ex, 200, "image/jpeg", imageCache.computeIfAbsent("notice-" + name,
                        k -> Assets.image(k, "jpg", 640, 480)));
            } else {
                send(ex, 200, "application/pdf", Assets.pdf("Announcement " + m.group(1) + ": "
                        + name + " (stub attachment)"));
            }
        } else if ((m = Pattern.compile("/files/update-([\\w.-]+)\\.apk").matcher(path)).matches()) {
            JsonObject v;
            synchronized (this) {
                v = data.getAsJsonObject("version").deepCopy();
            }
            if (!m.group(1).equals(str(v, "versionid"))) {
                notFound(ex);
            } else {
                send(ex, 200, "application/vnd.android.package-archive",
                        Assets.apk(str(v, "versionid"), str(v, "versionname")));
            }
        } else if ((m = Pattern.compile("/uploads/([\\w.-]+)").matcher(path)).matches()) {
            byte[] bytes;
            synchronized (this) {
                bytes = uploads.get(m.group(1));
            }
            if (bytes == null) {
                notFound(ex);
            } else {
                send(ex, 200, m.group(1).endsWith(".png") ? "image/png" : "image/jpeg", bytes);
            }
        } else if (path.startsWith("/page/") || path.equals("/")) {
            page(ex, path);
        } else {
            notFound(ex);
        }
    }

    private void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A plain page for every targetUrl / toDetailUrl / share URL it hands out. */
    private void page(HttpExchange ex, String path) throws IOException {
        String who = "未登录";
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(cookie);
            if (m.find()) {
                synchronized (this) {
                    JsonObject acc = accountByCode(sessions.get(m.group(1)));
                    if (acc != null) {
                        who = str(acc, "developmentName") + " (" + str(acc, "developmentCode") + ")";
                    }
                }
            }
        }
        String query = ex.getRequestURI().getRawQuery();
        String body = "<p>Stub page <code>" + Assets.escape(path) + "</code>"
                + (query == null ? "" : " ?" + Assets.escape(query)) + "</p>\n<p>当前用户: "
                + Assets.escape(who) + "</p>";
        send(ex, 200, "text/html; charset=utf-8",
                Assets.html("/".equals(path) ? "Stub server" : path.substring(6), body)
                        .getBytes(StandardCharsets.UTF_8));
    }

    private String url(String path) {
        return baseUrl() + path;
    }

    private String img(String key) {
        return url("img/" + key + ".png");
    }

    private String pageUrl(String name) {
        return url("page/" + name);
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject envelope(String code, String msg, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        if (d != null) {
            o.add("data", d);
        }
        return o;
    }

    private static JsonObject ok(JsonElement d) {
        return envelope("0", "成功", d);
    }

    private static JsonObject fail(String msg) {
        return envelope("1", msg, null);
    }

    private static JsonObject lost(JsonElement d) {
        return envelope("-1", LOST_LOGIN, d);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** The value as a string, or null when absent or JSON null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String key, String dflt) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? dflt : s;
    }

    private static int intOf(JsonObject o, String key, int dflt) {
        try {
            String s = str(o, key);
            return s == null ? dflt : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The strings of a JSON array, or null when the key is absent or not an array. */
    private static List<String> strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            return null;
        }
        List<String> out = new ArrayList<String>();
        for (JsonElement x : e.getAsJsonArray()) {
            out.add(x == null || x.isJsonNull() ? null : x.getAsString());
        }
        return out;
    }

    /** The objects of a seed list (live, not copies). */
    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonArray a = data.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> items, String key, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : items) {
            if (value == null || value.isEmpty() || value.equals(str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Items of page pageNo (from 1); pageNo may be a string or a number. */
    private static List<JsonObject> page(List<JsonObject> items, JsonObject req) {
        int size = Math.max(1, intOf(req, "pageSize", 10));
        int no = Math.max(1, intOf(req, "pageNo", 1));
        int from = Math.min(items.size(), (no - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ------------------------------------------------------------------ accounts and sessions

    private JsonObject accountByCode(String developmentCode) {
        return find(list("accounts"), "developmentCode", developmentCode);
    }

    /** The logged-in account of the request's sessionId, or null. */
    private JsonObject account(JsonObject req) {
        String sid = str(req, "sessionId");
        return sid == null ? null : accountByCode(sessions.get(sid));
    }

    private static String hallOf(JsonObject acc) {
        return str(acc, "channelCode");
    }

    private String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject accountData(JsonObject acc, String sessionId) {
        return obj("developmentCode", str(acc, "developmentCode"), "developmentName", str(acc, "developmentName"),
                "busiHall", str(acc, "busiHall"), "channelCode", str(acc, "channelCode"),
                "servNumber", str(acc, "servNumber"), "sessionId", sessionId);
    }

    // ------------------------------------------------------------------ login group

    private JsonObject getLoginIcode(JsonObject req) {
        String no = str(req, "developmentNo");
        if (accountByCode(no) == null) {
            return fail("工号不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String sid = newSessionId();
        pending.put(sid, new String[]{no, code});
        lastCode.put(no, code);
        System.out.println("[stubserver] SMS code for " + no + ": " + code);
        return ok(obj("iCode", "", "sessionId", sid));
    }

    private JsonObject login(JsonObject req) {
        String sid = str(req, "sessionId");
        String no = str(req, "developmentNo");
        String[] p = sid == null ? null : pending.get(sid);
        if (p == null) {
            return fail("验证码已失效,请重新获取");
        }
        if (!p[0].equals(no) || !p[1].equals(str(req, "iCode"))) {
            return fail("验证码错误");
        }
        pending.remove(sid);
        sessions.put(sid, no);
        return ok(accountData(accountByCode(no), sid));
    }

    private JsonObject access(JsonObject req) {
        JsonObject acc = accountByCode(str(req, "developmentNo"));
        if (acc == null) {
            return fail("工号不存在");
        }
        String sid = newSessionId();
        sessions.put(sid, str(acc, "developmentCode"));
        return ok(accountData(acc, sid));
    }

    private JsonObject logout(JsonObject req) {
        String sid = str(req, "sessionId");
        if (sid != null) {
            sessions.remove(sid);
            pending.remove(sid);
        }
        return envelope("0", "已退出", null);
    }

    // ------------------------------------------------------------------ home tab

    private JsonObject getIndexIcon(JsonObject req) {
        if (account(req) == null) {
            return lost(null);
        }
        List<JsonObject> icons = new ArrayList<JsonObject>();
        List<JsonObject> seed = list("functionEntrances");
        for (int i = 0; i < seed.size(); i++) {
            icons.add(obj("imgUrl", img("entrance-" + i), "name", str(seed.get(i), "name"),
                    "hasRight", str(seed.get(i), "hasRight", "0"), "targetUrl", pageUrl("entrance/" + i)));
        }
        JsonObject gg = data.getAsJsonObject("ggIcon");
        return ok(obj("iconArr", array(icons), "ggIcon", obj("imgUrl", img("gg"), "name", str(gg, "name"),
                "hasRight", str(gg, "hasRight", "0"), "targetUrl", pageUrl("announcements"))));
    }

    private JsonObject getIndexProducts(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : filter(list("homeProducts"), "productType", str(req, "productType"))) {
            JsonObject o = p.deepCopy();
            String id = str(p, "productId");
            o.addProperty("logo", img("product-" + id));
            o.addProperty("logoUrl", img("product-" + id));
            boolean detail = !p.has("hasDetail") || p.get("hasDetail").getAsBoolean();
            o.addProperty("toDetailUrl", detail ? pageUrl("product/" + id) : "");
            o.addProperty("busihallNumber", hallOf(acc));
            o.addProperty("isOnline", "1");
            o.addProperty("createtime", str(p, "onlineDate", ""));
            out.add(o);
        }
        return ok(obj("productArr", array(out)));
    }

    private JsonObject getScore(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        String phone = str(req, "phone", str(acc, "servNumber"));
        return ok(obj("score", str(acc, "score", "0"), "url", pageUrl("score") + "?phone=" + enc(phone)));
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonObject getAnnouncements(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        String dev = str(req, "developmentCode", str(acc, "developmentCode"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject n : list("announcements")) {
            String id = str(n, "noticeId");
            String att = str(n, "attachment", "");
            String ext = att.endsWith(".jpg") ? "jpg" : att.endsWith(".pdf") ? "pdf" : "";
            boolean link = n.has("hasLink") && n.get("hasLink").getAsBoolean();
            out.add(obj("noticeId", id, "noticeTitle", str(n, "noticeTitle", ""), "sentTime", str(n, "sentTime", ""),
                    "noticeContent", str(n, "noticeContent", ""), "noticeAccessory", att, "extension", ext,
                    "downloadUrl", att.isEmpty() ? "" : url("files/notice/" + id + "/" + att),
                    "link", link ? pageUrl("notice/" + id) : "",
                    "isRead", reads.contains(dev + "/" + id) ? 1 : 0));
        }
        return ok(obj("url", pageUrl("announcements"), "complaintUrl", pageUrl("complaint"),
                "announceArr", array(out)));
    }

    private JsonObject toAnnouncementDetail(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("rel", 0));
        }
        String id = str(req, "noticeId");
        if (find(list("announcements"), "noticeId", id) == null) {
            return envelope("1", "公告不存在", obj("rel", 0));
        }
        reads.add(str(req, "developmentCode", str(acc, "developmentCode")) + "/" + id);
        return ok(obj("rel", 1));
    }

    private JsonObject getAppVersion(JsonObject req) {
        if (account(req) == null) {
            return lost(null);
        }
        JsonObject v = data.getAsJsonObject("version");
        String id = str(v, "versionid");
        return ok(obj("versionid", id, "versionname", str(v, "versionname"),
                "versiondesc", str(v, "versiondesc", ""), "downloadUrl", url("files/update-" + id + ".apk"),
                "apkSize", (long) Assets.apk(id, str(v, "versionname")).length,
                "creteTime", str(v, "creteTime", ""), "pushcontent", str(v, "pushcontent", "")));
    }

    /** getMyTaskIcon / getMyRecommentIcon: {imgUrl, name, count (int), hasRight (int), targetUrl}. */
    private JsonObject iconList(JsonObject req, String seedKey, String pagePrefix) {
        if (account(req) == null) {
            return lost(null);
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<JsonObject> seed = list(seedKey);
        for (int i = 0; i < seed.size(); i++) {
            JsonObject t = seed.get(i);
            out.add(obj("imgUrl", img(pagePrefix + "-" + i), "name", str(t, "name"), "count", intOf(t, "count", 0),
                    "hasRight", intOf(t, "hasRight", 0), "targetUrl", pageUrl(pagePrefix + "/" + i)));
        }
        return ok(obj("iconArr", array(out)));
    }

    // ------------------------------------------------------------------ hall setup (pictures, shelf)

    private JsonObject getImg(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("imgJsonObj", new JsonArray()));
        }
        String type = str(req, "showType", "0");
        if (!type.equals("0") && !type.equals("1")) {
            return envelope("1", "参数错误", obj("imgJsonObj", new JsonArray()));
        }
        String hall = str(req, "busihallNum", hallOf(acc));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject i : filter(type.equals("1") ? todayImgs : hallImgs, "busihallNumber", hall)) {
            out.add(obj("activityId", str(i, "activityId", ""), "busihallImgId", str(i, "busihallImgId", ""),
                    "busihallNumber", hall, "busihallNumberCode", hall, "createtime", str(i, "createtime"),
                    "imgPath", url("uploads/" + str(i, "imgName")), "link", str(i, "link", "")));
        }
        return ok(obj("imgJsonObj", array(out)));
    }

    /** multipart/form-data with one file part "img"; no session is sent. */
    private JsonObject upload(String contentType, byte[] body) {
        Assets.Part part = Assets.multipart(contentType, body, "img");
        if (part == null || part.bytes.length == 0) {
            return fail("上传失败,未收到图片");
        }
        String ext = part.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        synchronized (this) {
            String name = "img" + (++seq) + ext;
            uploads.put(name, part.bytes);
            return ok(obj("imgName", name));
        }
    }

    /** putAwayPhoto {imgNames} / putAwayTodayActivity {imgNames, links}: data.res "1" on success. */
    private JsonObject putAway(JsonObject req, boolean today) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("res", "0"));
        }
        List<String> names = strings(req, "imgNames");
        List<String> links = strings(req, "links");
        if (names == null || names.isEmpty()) {
            return envelope("1", "参数错误", obj("res", "0"));
        }
        for (String n : names) {
            if (n == null || !uploads.containsKey(n)) {
                return envelope("1", "图片不存在: " + n, obj("res", "0"));
            }
        }
        for (int i = 0; i < names.size(); i++) {
            String link = links != null && i < links.size() && links.get(i) != null ? links.get(i) : "";
            JsonObject rec = obj("busihallNumber", hallOf(acc), "imgName", names.get(i), "createtime", now(),
                    "link", link);
            rec.addProperty(today ? "activityId" : "busihallImgId", (today ? "a" : "h") + (++seq));
            (today ? todayImgs : hallImgs).add(rec);
        }
        return ok(obj("res", "1"));
    }

    /** deleteHallImg {busihallImgId} / deleteTodayImg {activityId}: data.rel 1 deleted, 0 unknown id. */
    private JsonObject deleteImg(JsonObject req, List<JsonObject> from, String idKey) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("rel", 0));
        }
        JsonObject rec = find(filter(from, "busihallNumber", hallOf(acc)), idKey, str(req, idKey));
        if (rec == null) {
            return envelope("1", "图片不存在", obj("rel", 0));
        }
        from.remove(rec);
        return ok(obj("rel", 1));
    }

    private JsonObject getPutAwayProduct(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("JsonObj", new JsonArray()));
        }
        String hall = str(req, "busiHallNumber", hallOf(acc));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : filter(filter(list("shelfProducts"), "busihallNumber", hall),
                "productType", str(req, "productType"))) {
            String id = str(p, "hotsaleId");
            out.add(obj("hotsaleId", id, "productName", str(p, "productName"), "logoURL", img("shelf-" + id),
                    "pricrPre", str(p, "pricrPre", ""), "productType", str(p, "productType"),
                    "isOnline", "1".equals(str(p, "isOnline")) ? "1" : "0"));
        }
        return ok(obj("JsonObj", array(out)));
    }

    /** Sets isOnline "1" exactly for the listed hotsaleIds among the session hall's products; rel counts the products updated. */
    private JsonObject surePutAway(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("JsonObj", obj("rel", 0, "res", "0")));
        }
        List<String> ids = strings(req, "hotSaleId");
        if (ids == null) {
            return envelope("1", "参数错误", obj("JsonObj", obj("rel", 0, "res", "0")));
        }
        int updated = 0;
        for (JsonObject p : filter(list("shelfProducts"), "busihallNumber", hallOf(acc))) {
            boolean on = ids.contains(str(p, "hotsaleId"));
            p.addProperty("isOnline", on ? "1" : "0");
            updated++;
        }
        return ok(obj("JsonObj", obj("rel", updated, "res", "1")));
    }

    // ------------------------------------------------------------------ surrounding tab

    private JsonObject getAroundIndex(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        JsonObject h = find(list("halls"), "busiHallNumber", hallOf(acc));
        if (h == null) {
            return fail("营业厅不存在");
        }
        List<JsonObject> icons = new ArrayList<JsonObject>();
        // A hall with its own recommendation entries (order and rights) uses them, else the shared ones.
        for (JsonElement e : (h.has("aroundIcons") ? h : data).getAsJsonArray("aroundIcons")) {
            JsonObject i = e.getAsJsonObject();
            icons.add(obj("tpye", str(i, "tpye"), "hasRight", intOf(i, "hasRight", 0),
                    "targetUrl", pageUrl("around/" + str(i, "tpye"))));
        }
        JsonObject info = obj("busiHallNumber", str(h, "busiHallNumber"), "busihallName", str(h, "busihallName"),
                "busihallManager", str(h, "busihallManager", ""), "busihallMobile", str(h, "busihallMobile", ""),
                "busihallAddress", str(h, "busihallAddress", ""), "longitude", str(h, "longitude"),
                "latitude", str(h, "latitude"));
        JsonObject count = obj("atotal", str(h, "atotal", "0"), "awork", str(h, "awork", "0"),
                "alive", str(h, "alive", "0"));
        return ok(obj("busiHallInfo", info, "count", count, "tjIconArr", array(icons)));
    }

    /** Base stations: xDey = latitude, yDey = longitude (that is how the app places markers). */
    private JsonObject getAroundBase(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("aroundBaseArr", new JsonArray()));
        }
        String hallNo = str(req, "busiHallNumber", hallOf(acc));
        JsonObject h = find(list("halls"), "busiHallNumber", hallNo);
        if (h == null) {
            return envelope("1", "营业厅不存在", obj("aroundBaseArr", new JsonArray()));
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : h.getAsJsonArray("baseStations")) {
            JsonObject s = e.getAsJsonObject();
            out.add(obj("busihallNumber", hallNo, "lacid", str(s, "lacid"), "cellid", str(s, "cellid"),
                    "xDey", str(s, "lat"), "yDey", str(s, "lng")));
        }
        return ok(obj("aroundBaseArr", array(out)));
    }

    // ------------------------------------------------------------------ tyApp: easy recommend, group purchase

    /** Success for the app is "data present"; a lost session sends no data. */
    private JsonObject getEasyPush(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        List<JsonObject> items = filter(list("easyPushProducts"), "productType", str(req, "productType"));
        Comparator<JsonObject> order = (a, b) -> 0;
        order = then(order, "productPoint", str(req, "productPoint"));
        order = then(order, "priceNow", str(req, "priceNow"));
        Collections.sort(items, order); // stable: seed order for ties
        String hall = str(req, "busihallNumber", hallOf(acc));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : page(items, req)) {
            JsonObject o = p.deepCopy();
            String id = str(p, "easypushId");
            o.addProperty("busihallNumber", hall);
            o.addProperty("logoURL", img("easy-" + id));
            o.addProperty("userListUrl", pageUrl("users/" + id));
            out.add(o);
        }
        return ok(obj("easypushProductArr", array(out)));
    }

    private static Comparator<JsonObject> then(Comparator<JsonObject> c, final String key, String dir) {
        if ("asc".equalsIgnoreCase(dir)) {
            return c.thenComparing((a, b) -> Double.compare(num(a, key), num(b, key)));
        }
        if ("desc".equalsIgnoreCase(dir)) {
            return c.thenComparing((a, b) -> Double.compare(num(b, key), num(a, key)));
        }
        return c;
    }

    private JsonObject task(JsonObject t, String developmentCode) {
        String id = str(t, "grouponTaskId");
        boolean started = !filter(filter(groups, "grouponTaskId", id), "developmentCode", developmentCode).isEmpty();
        return obj("grouponTaskId", id, "productName", str(t, "productName"), "logoURL", img("groupon-" + id),
                "pricrPre", str(t, "pricrPre", ""), "pricrNow", str(t, "pricrNow", ""),
                "grouponCnt", str(t, "grouponCnt", ""), "shareTitle", str(t, "shareTitle", ""),
                "shareLogo", img("groupon-" + id), "shareSentence", str(t, "shareSentence", ""),
                "productTime", str(t, "productTime", ""), "shareNowURL", pageUrl("groupon-task/" + id),
                "productPoint", str(t, "productPoint", "0"), "isStarted", started);
    }

    private JsonObject getGrouponTasks(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : filter(list("grouponTasks"), "busihallNumber", str(req, "busiHallNumber", hallOf(acc)))) {
            out.add(task(t, str(acc, "developmentCode")));
        }
        return ok(obj("taskProductArr", array(out)));
    }

    private JsonObject getGrouponStarted(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(obj("startedProductArr", new JsonArray()));
        }
        String dev = str(req, "developmentCode", str(acc, "developmentCode"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : filter(groups, "developmentCode", dev)) {
            JsonObject o = task(find(list("grouponTasks"), "grouponTaskId", str(g, "grouponTaskId")), dev);
            o.addProperty("grouponId", str(g, "grouponId"));
            o.addProperty("payCount", str(g, "payCount"));
            o.addProperty("continueShareURL", pageUrl("groupon/" + str(g, "grouponId")));
            out.add(o);
        }
        return ok(obj("startedProductArr", array(out)));
    }

    /** grouponId "null" (or empty) starts a new group on the task; another id re-shares that group. */
    private JsonObject launch(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        String dev = str(acc, "developmentCode");
        String taskId = str(req, "grouponTaskId");
        if (find(list("grouponTasks"), "grouponTaskId", taskId) == null) {
            return fail("拼团任务不存在");
        }
        String gid = str(req, "grouponId", "null");
        if (gid.equals("null")) {
            gid = "g" + (++seq);
            groups.add(obj("grouponId", gid, "grouponTaskId", taskId, "developmentCode", dev, "payCount", "0"));
        } else if (find(filter(groups, "developmentCode", dev), "grouponId", gid) == null) {
            return fail("拼团不存在");
        }
        return ok(obj("shareUrl", pageUrl("groupon/" + gid)));
    }

    // ------------------------------------------------------------------ wealthApp: data-plan products

    /** A data-plan product with every ProductDetailBean key; text the seed leaves out is filled in. */
    private JsonObject wealth(JsonObject p, int index) {
        String id = str(p, "wealthId");
        String name = str(p, "productName");
        String price = BigDecimal.valueOf(num(p, "productPrice")).stripTrailingZeros().toPlainString();
        return obj("wealthId", id, "productId", str(p, "productId"), "productType", str(p, "productType"),
                "productName", name, "productImg", img("wealth-" + id),
                "productPrice", (float) num(p, "productPrice"), "commission", (float) num(p, "commission"),
                "unit", str(p, "unit", "元"), "fitUser", str(p, "fitUser", "全部用户"),
                "recommendCnt", intOf(p, "recommendCnt", 0), "recommendCnt2", intOf(p, "recommendCnt2", 0),
                "sortNumber", intOf(p, "sortNumber", index + 1), "isOnline", str(p, "isOnline", "1"),
                "createTime", str(p, "createTime", "2018-03-01 10:00:00"),
                "message", str(p, "message", "【推荐】" + name + ", 仅需" + price + str(p, "unit", "元")
                        + ", 回复Y即可办理。"),
                "salePoint", str(p, "salePoint", name + ", 即时生效"),
                "commissionRules", str(p, "commissionRules", "用户成功办理后, 次月发放佣金"),
                "productFeature", str(p, "productFeature", "流量全国通用, 当月有效"),
                "friendlyTips", str(p, "friendlyTips", "办理前请确认用户号码状态正常"),
                "productShare", pageUrl("wealth/" + id));
    }

    private JsonObject getWealthProducts(JsonObject req) {
        if (account(req) == null) {
            return lost(null);
        }
        List<JsonObject> all = list("wealthProducts");
        List<JsonObject> items = filter(all, "productType", str(req, "productType"));
        int size = Math.max(1, intOf(req, "pageSize", 10));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : page(items, req)) {
            out.add(wealth(p, all.indexOf(p)));
        }
        JsonObject pageBean = obj("totalPage", (items.size() + size - 1) / size,
                "pageNo", Math.max(1, intOf(req, "pageNo", 1)), "pageSize", size, "totalCount", items.size());
        return ok(obj("page", pageBean, "productArr", array(out)));
    }

    private JsonObject getWealthProductDetail(JsonObject req) {
        if (account(req) == null) {
            return lost(null);
        }
        List<JsonObject> all = list("wealthProducts");
        JsonObject p = find(all, "wealthId", str(req, "wealthId"));
        if (p == null) {
            return fail("产品不存在");
        }
        return ok(obj("productDetail", wealth(p, all.indexOf(p))));
    }

    private JsonObject sendWealthMessage(JsonObject req) {
        if (account(req) == null) {
            return lost(null);
        }
        String phone = str(req, "phone", "");
        if (!phone.matches("\\d{11}")) {
            return fail("手机号码有误");
        }
        List<JsonObject> all = list("wealthProducts");
        JsonObject p = find(all, "wealthId", str(req, "wealthId"));
        String productId = str(req, "productId", "");
        if (p == null || (!productId.isEmpty() && !productId.equals(str(p, "productId")))) {
            return fail("产品不存在");
        }
        String content = str(req, "content", str(wealth(p, all.indexOf(p)), "message"));
        String record = "to=" + phone + " wealthId=" + str(p, "wealthId") + " productId=" + str(p, "productId")
                + " content=" + content;
        messages.add(record);
        System.out.println("[stubserver] product SMS " + record);
        return envelope("0", "成功", null);
    }

    /** "0" with data {"isExist":"1"} when the account has a bank card bound (seed "bankBound"), else "1" and "0". */
    private JsonObject isExistBankInfo(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        boolean bound = acc.has("bankBound") && acc.get("bankBound").getAsBoolean();
        return bound ? ok(obj("isExist", "1")) : envelope("1", "未绑定银行卡", obj("isExist", "0"));
    }

    /** Sum of the account's commission records for the month monthOffset months before now. */
    private double commission(JsonObject acc, int monthOffset) {
        double sum = 0;
        for (JsonObject c : filter(list("commissions"), "developmentCode", str(acc, "developmentCode"))) {
            if (intOf(c, "monthOffset", -1) == monthOffset) {
                sum += num(c, "amount");
            }
        }
        return round2(sum);
    }

    /** data {commission, realTimeCommission}: both the current month's sum. */
    private JsonObject thisMonthCommission(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        double sum = commission(acc, 0);
        return ok(obj("commission", sum, "realTimeCommission", sum));
    }

    /** {time:"yyyy-MM"}: data {commission, realTimeCommission}, both the sum for that month. */
    private JsonObject realTimeCommission(JsonObject req) {
        JsonObject acc = account(req);
        if (acc == null) {
            return lost(null);
        }
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})").matcher(str(req, "time", ""));
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            return fail(BUSY);
        }
        YearMonth now = YearMonth.now();
        int offset = (now.getYear() * 12 + now.getMonthValue())
                - (Integer.parseInt(m.group(1)) * 12 + Integer.parseInt(m.group(2)));
        double sum = commission(acc, offset);
        return ok(obj("commission", sum, "realTimeCommission", sum));
    }
}
