/*
 * A stand-in for the app's backend (the IOU service behind repository/data/remote/IouApi): a small,
 * stateful, in-memory HTTP server on 127.0.0.1. It serves every IouApi route plus the captcha's
 * register/validate URLs. Verification codes are printed to System.out (the SMS gateway's stand-in),
 * WeChat sign-in maps the code it gets to a WeChat user, and WeChat Pay orders stay unpaid.
 * Settings (fees, rates, usage types, days, config) come from settings.json next to this file.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IouServer {

    static final String CREATED = "CREATED", CONFIRMED = "CONFIRMED", REFUSED = "REFUSED", LENDING = "LENDING",
            CANCELED = "CANCELED", REPAID = "REPAID", ACCEPTED = "ACCEPTED", FINISHED = "FINISHED";
    static final List<String> USAGE_TYPES = Arrays.asList("SIGNIN_BY_MOBILE", "RESET_PASSWORD", "SET_PASSWORD", "CHECK_USER_REAL", "SET_MOBILE");
    static final long DAY = 86_400_000L;
    static final TimeZone UTC = TimeZone.getTimeZone("UTC"), LOCAL = TimeZone.getTimeZone("GMT+8");

    private final HttpServer http;
    private final JsonObject settings;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private int seq = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();           // session token -> userId
    final Map<String, String> codes = new HashMap<>();              // mobile|usageType -> code not yet used
    final Map<String, String> lastCodes = new HashMap<>();          // mobile|usageType -> last code sent
    final Map<String, String> oneTime = new HashMap<>();            // kind|token -> userId (password/mobile tokens)
    final Set<String> challenges = new HashSet<>(), creditTokens = new HashSet<>();
    final Map<String, Iou> ious = new LinkedHashMap<>();
    final Map<String, Extension> extensions = new LinkedHashMap<>();
    final Map<String, C> complaints = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Object[]> uploads = new HashMap<>();          // id -> {bytes, content type}
    final List<Map<String, Object>> suggestions = new ArrayList<>(), orders = new ArrayList<>();

    // ---- entities, as the client's entity classes read them (transient = server-side only) ----

    static final class User {
        String userId, userName, mobile, avatarUrl, token;
        Boolean haveNotice, havePwd = false, haveReal = false;
        BigDecimal needRepayAmount, needRepayAmountIn7Days, needRepayAmountIn30Days,
                needCollectAmount, needCollectAmountIn7Days, needCollectAmountIn30Days, account;
        transient String openId, realName, idCardNo, bankNo, bankName, reservedMobile, pwd, agentNo, agentTime;
    }

    static final class Info {
        String mobile, idCardNo;

        Info(String mobile, String idCardNo) {
            this.mobile = mobile;
            this.idCardNo = idCardNo;
        }
    }

    static final class Iou {
        String id, no, borrowerId, borrowerName, lenderId, lenderName, beginDate, endDate, creatorId, createTime,
                token, timeDesc, statusDesc, status, activeComplaintId, usageType, remark, updateTime,
                extensionIdOfNeedAccept, repaymentIdOfNeedAccept, repaymentCreatorId, extendDate, repayDate;
        Float interestRate;
        BigDecimal amount;
        Boolean isOverdue, useAccountPay, havePaid = false, isExtending = false;
        Integer usageTypeId, haveNewComplaintReply;
        Info lender, borrower;
        transient Set<String> hiddenFor = new HashSet<>();
    }

    static final class Extension {
        String id, creatorId, iouId, oldEndDate, newEndDate, status, statusDesc, createTime, updateTime;
        Float interestRate;
        Integer fee, havePaid = 0;
    }

    static final class C {
        String id, iouId, typeId, createTime, updateTime, status, creatorId;
        List<Reply> replies = new ArrayList<>();
        transient Set<String> unread = new HashSet<>();
    }

    static final class Reply {
        String id, complaintId, createTime, creatorId, content;
        U u;
        List<Map<String, String>> imgs = new ArrayList<>();
    }

    static final class U {
        String userId, avatarUrl, name;
    }

    static final class Notice {
        String id, userId, typeId, beViewed = "false", createTime, title;
        Map<String, Object> content;
    }

    /** A failure answered as 4xx with {"error": message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    // ---- start / stop ----

    private IouServer(int port, JsonObject settings) throws IOException {
        this.settings = settings;
        // without TCP_NODELAY each small answer waits ~40 ms for the client's delayed ACK
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port; see {@link #port()}). */
    public static IouServer start(int port) throws IOException {
        return new IouServer(port, loadSettings());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit uses, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The app config it hands out (GET /api/common/config), where a test announces a new version. */
    public JsonObject config() {
        return settings.getAsJsonObject("config");
    }

    /** The last verification code sent to mobile for usageType (as read from the log), or null. */
    public synchronized String lastCode(String mobile, String usageType) {
        return lastCodes.get(mobile + "|" + usageType);
    }

    public static void main(String[] args) throws IOException {
        IouServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("IOU server stand-in listening on " + s.baseUrl() + " (port " + s.port() + ")");
    }

    static JsonObject loadSettings() throws IOException {
        InputStream in = IouServer.class.getResourceAsStream("settings.json");
        for (String p : new String[]{"stubs/server/settings.json", "../stubs/server/settings.json"}) {
            if (in == null && new File(p).isFile()) in = new FileInputStream(p);
        }
        if (in == null) throw new IOException("settings.json not found (classpath server/ or stubs/server/)");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- HTTP plumbing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final int NONE = 0, OPTIONAL = 1, REQUIRED = 2;

    static final class Route {
        String method;
        Pattern path;
        int auth;   // NONE, OPTIONAL or REQUIRED
        boolean bare;   // the answer is not wrapped in {"error","requestId","payload"}
        Handler handler;
    }

    final class Req {
        HttpExchange ex;
        String[] path;
        Map<String, String> query, form = new HashMap<>();
        JsonObject json = new JsonObject();
        byte[] body;
        User user;
        String token;

        String q(String name) {
            return query.get(name);
        }

        String f(String name) {
            return form.get(name);
        }

        String j(String name) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        Iou iou() {
            Iou i = ious.get(path[0]);
            if (i == null) throw new ApiError(404, "借条不存在");
            return i;
        }

        /** The IOU of the path, which the caller must be a party of. */
        Iou partyIou() {
            Iou i = iou();
            if (!user.userId.equals(i.lenderId) && !user.userId.equals(i.borrowerId)) throw new ApiError(403, "您不是该借条的当事人");
            return i;
        }
    }

    private void route(String method, String path, int auth, boolean bare, Handler h) {
        Route r = new Route();
        r.method = method; r.path = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")); r.auth = auth; r.bare = bare; r.handler = h;
        routes.add(r);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] bytes;
        String sendToken = null;
        try {
            synchronized (this) {
                Req r = new Req();
                Route route = match(ex, r);
                r.ex = ex;
                r.query = parseForm(ex.getRequestURI().getRawQuery());
                r.body = readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                String text = new String(r.body, StandardCharsets.UTF_8);
                if (type.startsWith("application/x-www-form-urlencoded")) r.form = parseForm(text);
                else if (type.startsWith("application/json") && !text.trim().isEmpty()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) throw bad("请求体须为JSON对象");
                    r.json = e.getAsJsonObject();
                }
                String auth = ex.getRequestHeaders().getFirst("authorization");
                if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
                r.token = auth == null ? null : auth.trim();
                r.user = route.auth == NONE || r.token == null ? null : users.get(sessions.get(r.token));
                if (route.auth == REQUIRED && r.user == null) throw new ApiError(401, "登录已失效，请重新登录");
                Object payload = route.handler.handle(r);
                if (payload instanceof Object[]) {   // a served upload: {bytes, content type}
                    byte[] data = (byte[]) ((Object[]) payload)[0];
                    ex.getResponseHeaders().set("Content-Type", (String) ((Object[]) payload)[1]);
                    ex.sendResponseHeaders(200, data.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(data);
                    }
                    return;
                }
                if (payload instanceof User) payload = view((User) payload);
                if (payload instanceof Iou) payload = view((Iou) payload, r.user);
                bytes = gson.toJson(route.bare ? payload : map("error", null, "requestId", java.util.UUID.randomUUID().toString(), "payload", payload)).getBytes(StandardCharsets.UTF_8);
                if (payload instanceof User) ((User) payload).token = null;   // only the answer that issues it carries a token
                if (r.user != null) sendToken = r.token;
            }
        } catch (ApiError e) {
            status = e.status;
            bytes = error(e.getMessage());
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | com.google.gson.JsonParseException e) {
            status = 400;
            bytes = error("请求格式不正确: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            bytes = error("服务器内部错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (sendToken != null) ex.getResponseHeaders().set("x-user-token", sendToken);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private byte[] error(String message) {
        return gson.toJson(map("error", message, "requestId", java.util.UUID.randomUUID().toString())).getBytes(StandardCharsets.UTF_8);
    }

    private Route match(HttpExchange ex, Req r) {
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(ex.getRequestMethod())) continue;
            r.path = new String[m.groupCount()];
            for (int i = 0; i < r.path.length; i++) r.path[i] = m.group(i + 1);
            return route;
        }
        throw pathKnown ? new ApiError(405, "不支持的请求方法") : new ApiError(404, "接口不存在: " + path);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A short numeric id: the app reads IOU links by iouId=(\d+) (util/UtilQRCode), and a short link keeps the QR code easy to read. */
    String newId() {
        return Integer.toString(++seq);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String need(String v, String message) {
        if (v == null || v.trim().isEmpty()) throw bad(message);
        return v.trim();
    }

    // ---- dates: sent as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC); a plain yyyy-MM-dd is a day in GMT+8 ----

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(UTC);
        return f.format(new Date(ms));
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }

    static long parseDate(String s, String what) {
        String v = need(s, "请填写" + what);
        String[][] formats = {{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC"}, {"yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"},
                {"yyyy-MM-dd HH:mm:ss", "GMT+8"}, {"yyyy-MM-dd", "GMT+8"}};
        for (String[] f : formats) {
            SimpleDateFormat df = new SimpleDateFormat(f[0]);
            df.setTimeZone(TimeZone.getTimeZone(f[1]));
            df.setLenient(false);
            try {
                if (df.format(df.parse(v)).length() == v.length()) return df.parse(v).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw bad(what + "格式不正确");
    }

    static long ms(String iso) {
        return iso == null ? 0 : parseDate(iso, "日期");
    }

    /** The calendar day (GMT+8) of an instant, as a day number. */
    static long day(long ms) {
        return Math.floorDiv(ms + LOCAL.getOffset(ms), DAY);
    }

    static long today() {
        return day(System.currentTimeMillis());
    }

    // ---- settings ----

    int fee(String name) {
        return settings.getAsJsonObject("fee").get(name).getAsInt();
    }

    float rate(String s) {
        float v;
        try {
            v = Float.parseFloat(need(s, "请填写利率"));
        } catch (NumberFormatException e) {
            throw bad("利率格式不正确");
        }
        JsonObject r = settings.getAsJsonObject("interestRate");
        if (v < r.get("min").getAsFloat() || v > r.get("max").getAsFloat())
            throw bad("利率须在" + r.get("min") + "%到" + r.get("max") + "%之间");
        return v;
    }

    JsonObject findIn(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    // ---- users, codes and one-time tokens ----

    User newUser() {
        User u = new User();
        u.userId = newId();
        u.account = BigDecimal.ZERO;
        users.put(u.userId, u);
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    String signIn(Req r, User u) {
        String t = hex(20);
        sessions.put(t, u.userId);
        r.token = t;
        r.user = u;
        return t;
    }

    static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw bad("手机号格式不正确");
        return m;
    }

    /** Checks a verification code once: a right code is used up, a wrong one is refused. */
    void useCode(String mobile, String usageType, String code) {
        String key = mobile + "|" + usageType;
        if (code == null || code.isEmpty()) throw bad("请输入验证码");
        if (!code.equals(codes.get(key))) throw bad("验证码错误或已失效");
        codes.remove(key);
    }

    String issue(String kind, User u) {
        String t = hex(16);
        oneTime.put(kind + "|" + t, u.userId);
        return t;
    }

    void redeem(String kind, String token, User u, String message) {
        if (token == null || !u.userId.equals(oneTime.remove(kind + "|" + token))) throw bad(message);
    }

    static void checkPwd(User u, String pwd) {
        if (u.pwd == null) throw bad("请先设置交易密码");
        if (!u.pwd.equalsIgnoreCase(String.valueOf(pwd))) throw bad("交易密码错误");
    }

    void pay(User u, int fee) {
        BigDecimal f = BigDecimal.valueOf(fee);
        if (u.account.compareTo(f) < 0) throw bad("账户余额不足，请先支付" + fee + "元");
        u.account = u.account.subtract(f);
    }

    /** The user as the client reads it: totals over LENDING IOUs, unread notices. */
    User view(User u) {
        BigDecimal[] t = new BigDecimal[6];
        Arrays.fill(t, BigDecimal.ZERO);
        for (Iou i : ious.values()) {
            if (!LENDING.equals(i.status)) continue;
            int k = u.userId.equals(i.borrowerId) ? 0 : u.userId.equals(i.lenderId) ? 3 : -1;
            if (k < 0) continue;
            long left = day(ms(i.endDate)) - today();
            t[k] = t[k].add(i.amount);
            if (left <= 7) t[k + 1] = t[k + 1].add(i.amount);
            if (left <= 30) t[k + 2] = t[k + 2].add(i.amount);
        }
        u.needRepayAmount = t[0]; u.needRepayAmountIn7Days = t[1]; u.needRepayAmountIn30Days = t[2];
        u.needCollectAmount = t[3]; u.needCollectAmountIn7Days = t[4]; u.needCollectAmountIn30Days = t[5];
        u.haveNotice = false;
        for (Notice n : notices) if (n.userId.equals(u.userId) && "false".equals(n.beViewed)) u.haveNotice = true;
        u.userName = u.realName != null ? u.realName : u.mobile != null ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7)
                : "微信用户" + u.openId.substring(0, 6);
        return u;
    }

    // ---- IOUs ----

    static boolean overdue(Iou i) {
        return LENDING.equals(i.status) && today() > day(ms(i.endDate));
    }

    static long overdueDays(Iou i) {
        long end = day(ms(i.endDate));
        long last = LENDING.equals(i.status) ? today() : REPAID.equals(i.status) ? day(ms(i.repayDate)) : end;
        return Math.max(0, last - end);
    }

    static String statusDesc(Iou i) {
        switch (i.status) {
            case CREATED: return "待激活";
            case CONFIRMED: return "待确认";
            case REFUSED: return "已驳回";
            case LENDING: return overdue(i) ? "已逾期" : "生效中";
            case CANCELED: return "已取消";
            default: return "已还清";
        }
    }

    /** Fills the fields computed for the viewer; the handlers run one at a time, so this is safe. */
    Iou view(Iou i, User viewer) {
        i.isOverdue = overdue(i);
        i.statusDesc = statusDesc(i);
        long left = day(ms(i.endDate)) - today();
        i.timeDesc = REPAID.equals(i.status) ? "已还清" : i.isOverdue ? "已逾期" + overdueDays(i) + "天"
                : LENDING.equals(i.status) ? (left == 0 ? "今天到期" : left + "天后到期") : i.statusDesc;
        boolean effective = LENDING.equals(i.status) || REPAID.equals(i.status);
        i.lender = info(i.lenderId, effective);
        i.borrower = info(i.borrowerId, effective);
        C c = complaints.get(i.activeComplaintId);
        i.haveNewComplaintReply = viewer != null && c != null && c.unread.contains(viewer.userId) ? 1 : 0;
        return i;
    }

    Info info(String userId, boolean effective) {
        User u = users.get(userId);
        return u == null ? new Info(null, "") : new Info(u.mobile, effective ? u.idCardNo : "");
    }

    /** Sets the IOU's fields from the form or edit body; the creator's role comes from their real name. */
    void fill(Iou i, User creator, Function<String, String> in) {
        String ln = need(in.apply("lenderName"), "请填写出借人"), bn = need(in.apply("borrowerName"), "请填写借款人");
        if (ln.equals(bn)) throw bad("出借人和借款人不能是同一人");
        boolean isLender = ln.equals(creator.realName);
        if (!isLender && !bn.equals(creator.realName)) throw bad("出借人或借款人须为您本人（实名）");
        BigDecimal amount;
        try {
            amount = new BigDecimal(need(in.apply("amount"), "请填写金额"));
        } catch (NumberFormatException e) {
            throw bad("金额格式不正确");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw bad("金额须为大于0且最多两位小数的数");
        float rate = rate(in.apply("interestRate"));
        JsonObject usage = findIn(settings.getAsJsonArray("usageTypes"), "id", need(in.apply("usageTypeId"), "请选择借款用途"));
        if (usage == null) throw bad("借款用途不存在");
        long begin = parseDate(in.apply("beginDate"), "借款日期"), end = parseDate(in.apply("endDate"), "还款日期");
        if (day(end) < day(begin)) throw bad("还款日期不能早于借款日期");
        User other = users.get(creator.userId.equals(i.lenderId) ? i.borrowerId : i.lenderId);
        i.lenderName = ln; i.borrowerName = bn;
        i.lenderId = isLender ? creator.userId : other != null && ln.equals(other.realName) ? other.userId : null;
        i.borrowerId = !isLender ? creator.userId : other != null && bn.equals(other.realName) ? other.userId : null;
        i.amount = amount; i.interestRate = rate; i.beginDate = iso(begin); i.endDate = iso(end); i.updateTime = now();
        i.usageTypeId = usage.get("id").getAsInt(); i.usageType = usage.get("usageType").getAsString();
        i.remark = in.apply("remark") == null ? "" : in.apply("remark");
    }

    String other(Iou i, User u) {
        return u.userId.equals(i.lenderId) ? i.borrowerId : i.lenderId;
    }

    /** Writes a notice to the other party of the IOU about what the actor did. */
    void notifyOther(Iou i, User actor, String typeId, String title) {
        String to = other(i, actor);
        if (to == null) return;
        Notice n = new Notice();
        n.id = newId(); n.userId = to; n.typeId = typeId; n.createTime = now(); n.title = title;
        n.content = map("iouId", i.id, "display", Arrays.asList(map("key", "借条编号", "value", i.no),
                map("key", "借款金额", "value", i.amount.toPlainString() + "元"), map("key", "操作人", "value", actor.realName)));
        notices.add(n);
    }

    static void need(boolean ok, String message) {
        if (!ok) throw bad(message);
    }

    void repaid(Iou i) {
        i.status = REPAID; i.repayDate = now(); i.repaymentIdOfNeedAccept = i.repaymentCreatorId = null;
        Extension e = extensions.get(i.extensionIdOfNeedAccept);
        if (e != null) setStatus(e, CANCELED);
        i.extensionIdOfNeedAccept = null; i.isExtending = false;
        C c = complaints.get(i.activeComplaintId);
        if (c != null) c.status = FINISHED;
        i.activeComplaintId = null;
    }

    /** Whether the IOU is in the caller's list for a searchType of GET /api/ious. */
    static boolean inList(Iou i, String uid, String type) {
        boolean lender = uid.equals(i.lenderId), borrower = uid.equals(i.borrowerId);
        switch (type) {
            case "ALL": return !CANCELED.equals(i.status);   // a deleted (canceled) IOU leaves every list
            case "NOT_IN_EFFECT": return Arrays.asList(CREATED, CONFIRMED, REFUSED).contains(i.status);
            case "NEED_CONFIRM": return CONFIRMED.equals(i.status) && !uid.equals(i.creatorId)
                    || LENDING.equals(i.status) && (lender && i.repaymentIdOfNeedAccept != null || borrower && i.extensionIdOfNeedAccept != null);
            case "IN_EFFECT": return LENDING.equals(i.status);
            case "BE_OVERDUE": return overdue(i);
            case "BE_REPAID": return REPAID.equals(i.status);
            case "NEED_REPAY": return borrower && LENDING.equals(i.status);
            case "NEED_COLLECT": return lender && LENDING.equals(i.status);
            default: throw bad("未知的查询类型: " + type);
        }
    }

    static int paging(String v, int def) {
        int n = v == null ? def : Integer.parseInt(v);
        if (n < 0) throw bad("分页参数不正确");
        return n;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int offset = paging(r.q("offset"), 0), limit = paging(r.q("limit"), 20);
        if (limit < 1 || limit > 100) throw bad("每页条数须在1到100之间");
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    // ---- extensions and complaints ----

    static void setStatus(Extension e, String status) {
        e.status = status;
        e.statusDesc = CREATED.equals(status) ? "待确认" : ACCEPTED.equals(status) ? "已同意" : REFUSED.equals(status) ? "已拒绝" : "已取消";
        e.updateTime = now();
    }

    Extension extension(Req r, Iou i) {
        Extension e = extensions.get(r.path[1]);
        if (e == null || !e.iouId.equals(i.id)) throw new ApiError(404, "展期不存在");
        return e;
    }

    U u(String userId) {
        User x = users.get(userId);
        U u = new U();
        u.userId = userId; u.avatarUrl = x == null ? null : x.avatarUrl; u.name = x == null ? null : x.realName;
        return u;
    }

    Reply reply(C c, User u, Req r) {
        Reply rp = new Reply();
        rp.id = newId(); rp.complaintId = c.id; rp.createTime = now(); rp.creatorId = u.userId; rp.u = u(u.userId);
        rp.content = need(r.j("content"), "请填写内容");
        if (r.json.has("imgs") && r.json.get("imgs").isJsonArray())
            for (JsonElement e : r.json.getAsJsonArray("imgs")) rp.imgs.add(Collections.singletonMap("url", e.getAsString()));
        c.replies.add(rp);
        c.updateTime = rp.createTime;
        return rp;
    }

    C complaint(Req r, Iou i) {
        C c = complaints.get(r.path[1]);
        if (c == null || !c.iouId.equals(i.id)) throw new ApiError(404, "投诉不存在");
        return c;
    }

    Map<String, Object> complaintView(C c, Iou i) {
        return map("complaint", c, "borrower", u(i.borrowerId), "lender", u(i.lenderId));
    }

    // ---- credit ----

    static boolean everOverdue(Iou i) {
        return overdue(i) || REPAID.equals(i.status) && overdueDays(i) > 0;
    }

    /** The IOUs in effect (LENDING or REPAID) where the user is lender (or borrower). */
    List<Iou> effective(String uid, boolean asLender) {
        List<Iou> l = new ArrayList<>();
        for (Iou i : ious.values())
            if ((LENDING.equals(i.status) || REPAID.equals(i.status)) && uid.equals(asLender ? i.lenderId : i.borrowerId)) l.add(i);
        return l;
    }

    static BigDecimal sum(List<Iou> l, Predicate<Iou> p) {
        BigDecimal s = BigDecimal.ZERO;
        for (Iou i : l) if (p.test(i)) s = s.add(i.amount);
        return s;
    }

    static int count(List<Iou> l, Predicate<Iou> p) {
        int n = 0;
        for (Iou i : l) if (p.test(i)) n++;
        return n;
    }

    static String percent(BigDecimal part, BigDecimal whole) {
        if (whole.signum() == 0) return "0";
        return part.multiply(BigDecimal.valueOf(100)).divide(whole, 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static Map<String, Object> d2(List<Iou> l, Predicate<Iou> p) {
        return map("amount", sum(l, p), "times", count(l, p));
    }

    /** One role's totals; sameDate.timesPercent = share of repaid IOUs repaid by their due date. */
    Map<String, Object> d1(String uid, boolean asLender) {
        List<Iou> l = effective(uid, asLender);
        Set<String> persons = new HashSet<>();
        for (Iou i : l) persons.add(asLender ? i.borrowerId : i.lenderId);
        int repaid = count(l, i -> REPAID.equals(i.status)), onTime = count(l, i -> REPAID.equals(i.status) && overdueDays(i) == 0);
        return map("current", d2(l, i -> LENDING.equals(i.status)), "amount", sum(l, i -> true), "times", l.size(),
                "persons", persons.size(), "sameDate", map("timesPercent", percent(BigDecimal.valueOf(onTime), BigDecimal.valueOf(repaid)) + "%"));
    }

    User byIdCard(String idCardNo) {
        for (User u : users.values()) if (u.idCardNo != null && u.idCardNo.equalsIgnoreCase(String.valueOf(idCardNo))) return u;
        throw new ApiError(404, "未找到该身份证号的实名用户");
    }

    /** A credit look-up of someone else needs the captcha's credit token, unless they are a friend (an IOU's other party). */
    User creditSubject(Req r) {
        User s = byIdCard(need(r.q("idCardNo"), "请填写身份证号"));
        boolean friend = false;
        for (Iou i : ious.values()) friend |= s.userId.equals(other(i, r.user)) && r.user.userId.equals(other(i, s));
        if (s != r.user && !friend && !creditTokens.contains(r.q("creditToken"))) throw new ApiError(403, "请先完成安全验证");
        return s;
    }

    static Map<String, Object> record(Iou i) {
        return map("status", i.status, "statusDesc", statusDesc(i), "borrowerName", i.borrowerName, "lenderName", i.lenderName,
                "amount", i.amount, "beginDate", i.beginDate, "endDate", i.endDate, "repayDate", i.repayDate,
                "isOverdue", overdue(i), "overdueDays", String.valueOf(overdueDays(i)), "isExtending", i.isExtending, "extendDate", i.extendDate);
    }

    // ---- uploads ----

    /** The file of a multipart body (its first part), or the raw body itself. */
    static Object[] upload(Req r) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) return new Object[]{r.body, type.equals("null") ? "application/octet-stream" : type};
        String s = new String(r.body, StandardCharsets.ISO_8859_1), sep = "--" + b.group(1);
        int start = s.indexOf(sep);
        int head = start < 0 ? -1 : s.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : s.indexOf("\r\n" + sep, head + 4);
        if (end < 0) throw bad("上传内容格式不正确");
        Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(s.substring(start, head));
        return new Object[]{s.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1), ct.find() ? ct.group(1).trim() : "application/octet-stream"};
    }

    // ---- the routes ----

    private void routes() {
        // sign-in and users
        route("POST", "/api/common/verificationCode", OPTIONAL, false, r -> {
            String m = mobile(r.f("mobile")), type = need(r.f("usageType"), "缺少验证码用途");
            if (!USAGE_TYPES.contains(type)) throw bad("未知的验证码用途: " + type);
            if (!"SIGNIN_BY_MOBILE".equals(type) && r.user == null) throw new ApiError(401, "请先登录");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(m + "|" + type, code);
            lastCodes.put(m + "|" + type, code);
            // No SMS is sent: the code only goes to standard output and to lastCodes, where a test
            // reads it through lastCode().
            System.out.println("[sms] to " + m + " usageType " + type + " code " + code);
            return map("success", "true");
        });
        route("POST", "/api/auth/signin/mobile", NONE, false, r -> {
            String m = mobile(r.f("mobile"));
            useCode(m, "SIGNIN_BY_MOBILE", r.f("verificationCode"));
            User u = byMobile(m);
            if (u == null) {
                u = newUser();
                u.mobile = m;
            }
            u.token = signIn(r, u);
            return u;
        });
        route("POST", "/api/auth/signin/wechat", NONE, false, r -> {
            // The openId is derived locally from an MD5 of the authorization code, so each
            // distinct code maps to one fixed user and a repeated code signs the same user in
            // again; WeChat's OAuth exchange, which turns a code into an openid, is never called.
            String openId = "o" + md5("wechat:" + need(r.f("code"), "缺少微信授权码")).substring(0, 27);
            User u = null;
            for (User x : users.values()) if (openId.equals(x.openId)) u = x;
            if (u == null) {
                u = newUser();
                u.openId = openId;
            }
            u.token = signIn(r, u);
            return u;
        });
        route("POST", "/api/users/me/mobile", REQUIRED, false, r -> {
            String m = mobile(r.f("mobile"));
            need(r.user.mobile == null, "已绑定手机号");
            useCode(m, "SET_MOBILE", r.f("verificationCode"));
            User owner = byMobile(m), u = r.user;
            if (owner != null) {   // the mobile's account takes over this WeChat identity
                need(owner.openId == null, "该手机号已绑定其他微信");
                owner.openId = u.openId;
                users.remove(u.userId);
                sessions.values().removeIf(u.userId::equals);
                u = owner;
                signIn(r, u);
            }
            u.mobile = m;
            return u;
        });
        route("PUT", "/api/users/me/mobile", REQUIRED, false, r -> {
            String m = mobile(r.f("mobile"));
            User owner = byMobile(m);
            need(owner == null, owner == r.user ? "新手机号与原手机号相同" : "该手机号已被其他账号使用");
            useCode(m, "SET_MOBILE", r.f("verificationCode"));
            redeem("mobile", r.f("mobileToken"), r.user, "验证已失效，请重新输入交易密码");
            r.user.mobile = m;
            return r.user;
        });
        route("GET", "/api/users/me", REQUIRED, false, r -> r.user);
        route("POST", "/api/users/me/reals", REQUIRED, false, r -> {
            User u = r.user;
            need(!u.haveReal, "已完成实名认证");
            String name = need(r.f("realName"), "请填写姓名"), id = need(r.f("idCardNo"), "请填写身份证号").toUpperCase();
            String bank = need(r.f("bankNo"), "请填写银行卡号").replace(" ", ""), m = mobile(r.f("reservedMobile"));
            need(id.matches("\\d{17}[\\dX]|\\d{15}"), "身份证号格式不正确");
            need(bank.matches("\\d{12,19}"), "银行卡号格式不正确");
            for (User x : users.values()) need(!id.equals(x.idCardNo), "该身份证号已被其他账号认证");
            useCode(m, "CHECK_USER_REAL", r.f("verificationCode"));
            u.realName = name; u.idCardNo = id; u.bankNo = bank; u.reservedMobile = m;
            JsonObject bins = settings.getAsJsonObject("bankBins");
            u.bankName = bins.has(bank.substring(0, 6)) ? bins.get(bank.substring(0, 6)).getAsString() : "银行卡";
            u.haveReal = true;
            u.token = issue("password", u);
            return u;
        });
        route("GET", "/api/users/me/reals", REQUIRED, false, r -> {
            if (!r.user.haveReal) throw new ApiError(404, "尚未实名认证");
            return map("idCardNo", r.user.idCardNo, "bankNo", r.user.bankNo, "bankName", r.user.bankName, "userId", r.user.userId);
        });
        route("POST", "/api/common/verificationCode/check", REQUIRED, false, r -> {
            String type = need(r.f("usageType"), "缺少验证码用途");
            need(type.equals("SET_PASSWORD") || type.equals("RESET_PASSWORD"), "不支持的验证码用途: " + type);
            need(r.user.mobile != null, "请先绑定手机号");
            useCode(r.user.mobile, type, r.f("verificationCode"));
            return map("token", issue("password", r.user));
        });
        route("POST", "/api/users/me/pwd", REQUIRED, false, r -> {
            String pwd = need(r.f("password"), "请输入交易密码").toLowerCase();
            need(pwd.matches("[0-9a-f]{32}"), "交易密码格式不正确");
            redeem("password", r.f("passwordToken"), r.user, "验证已失效，请重新验证");
            r.user.pwd = pwd;
            r.user.havePwd = true;
            return r.user;
        });
        route("POST", "/api/users/me/pwd/check", REQUIRED, false, r -> {
            need("SET_MOBILE".equals(r.f("usageType")), "不支持的用途: " + r.f("usageType"));
            checkPwd(r.user, r.f("password"));
            return map("token", issue("mobile", r.user));
        });

        // IOUs
        route("POST", "/api/ious", REQUIRED, false, r -> {
            checkPwd(r.user, r.f("password"));
            need(r.user.haveReal, "请先完成实名认证");
            Iou i = new Iou();
            fill(i, r.user, r::f);
            i.id = newId(); i.no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq; i.token = hex(16);
            i.creatorId = r.user.userId; i.createTime = i.updateTime; i.status = CREATED;
            ious.put(i.id, i);
            return i;
        });
        route("GET", "/api/ious", REQUIRED, false, r -> {
            String type = need(r.q("searchType"), "缺少查询类型"), text = r.q("searchContent");
            List<Iou> all = new ArrayList<>();
            for (Iou i : ious.values()) {
                String uid = r.user.userId;
                if (!uid.equals(i.lenderId) && !uid.equals(i.borrowerId) || i.hiddenFor.contains(uid) || !inList(i, uid, type)) continue;
                if (text != null && !text.isEmpty() && !(i.lenderName + "|" + i.borrowerName + "|" + i.no).contains(text)) continue;
                all.add(i);
            }
            Collections.reverse(all);
            List<Iou> rows = page(all, r);
            for (Iou i : rows) view(i, r.user);
            return map("count", all.size(), "ious", rows);
        });
        route("PUT", "/api/ious", REQUIRED, false, r -> {
            need("DELETE".equals(r.j("action")), "未知操作: " + r.j("action"));
            checkPwd(r.user, r.j("password"));
            need(r.json.has("iouIds") && r.json.get("iouIds").isJsonArray() && r.json.getAsJsonArray("iouIds").size() > 0, "请选择要删除的借条");
            List<Iou> chosen = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray("iouIds")) {
                Iou i = ious.get(e.getAsString());
                if (i == null) throw new ApiError(404, "借条不存在: " + e.getAsString());
                need(r.user.userId.equals(i.lenderId), "只能删除您作为出借人的借条");
                chosen.add(i);
            }
            for (Iou i : chosen) i.hiddenFor.add(r.user.userId);
            return map("success", true);
        });
        route("GET", "/api/ious/{iouId}", REQUIRED, false, r -> {
            Iou i = r.iou();
            String uid = r.user.userId, t = r.q("iouToken");
            if (uid.equals(i.lenderId) || uid.equals(i.borrowerId)) return i;
            if (t == null || !t.equals(i.token)) throw new ApiError(403, "无权查看该借条");
            need(!CANCELED.equals(i.status) && !REPAID.equals(i.status), "该借条已" + statusDesc(i));
            need(r.user.haveReal, "请先完成实名认证");
            boolean asLender = i.lenderId == null && i.lenderName.equals(r.user.realName);
            need(asLender || i.borrowerId == null && i.borrowerName.equals(r.user.realName), "该借条的当事人不是您");
            if (asLender) i.lenderId = uid;
            else i.borrowerId = uid;
            i.updateTime = now();
            return i;
        });
        route("PUT", "/api/ious/{iouId}", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            User u = r.user;
            checkPwd(u, r.j("password"));
            String a = need(r.j("action"), "缺少操作"), s = i.status;
            boolean creator = u.userId.equals(i.creatorId), borrower = u.userId.equals(i.borrowerId);
            switch (a) {
                case "CHANGE":
                    need(creator && (CREATED.equals(s) || REFUSED.equals(s)), "该借条现在不能修改");
                    fill(i, u, r::j);
                    i.status = u.userId.equals(i.borrowerId) && i.havePaid ? CONFIRMED : CREATED;
                    notifyOther(i, u, "IOU_CHANGED", "对方修改了借条");
                    break;
                case "CONFIRM":
                    need(creator && CREATED.equals(s), "该借条现在不能激活");
                    if (borrower && !i.havePaid) {
                        pay(u, fee("iou"));
                        i.havePaid = i.useAccountPay = true;
                    }
                    i.status = CONFIRMED;
                    notifyOther(i, u, "IOU_CONFIRMED", "您有一张借条待确认");
                    break;
                case "ACCEPT":
                case "REFUSE":
                    need(!creator && CONFIRMED.equals(s), "该借条现在不能确认");
                    if (a.equals("ACCEPT") && borrower && !i.havePaid) {
                        pay(u, fee("iou"));
                        i.havePaid = i.useAccountPay = true;
                    }
                    i.status = a.equals("ACCEPT") ? LENDING : REFUSED;
                    notifyOther(i, u, "IOU_" + i.status, a.equals("ACCEPT") ? "对方已确认借条，借条生效" : "对方驳回了借条");
                    break;
                case "CANCEL":
                    need(creator && Arrays.asList(CREATED, CONFIRMED, REFUSED).contains(s), "该借条现在不能删除");
                    i.status = CANCELED;
                    notifyOther(i, u, "IOU_CANCELED", "对方删除了借条");
                    break;
                default:
                    throw bad("未知操作: " + a);
            }
            i.updateTime = now();
            return i;
        });
        route("POST", "/api/ious/{iouId}/repayments", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            checkPwd(r.user, r.f("password"));
            need(LENDING.equals(i.status), "借条未生效，不能还款");
            if (r.user.userId.equals(i.lenderId)) {
                repaid(i);
                notifyOther(i, r.user, "IOU_REPAID", "出借人已销账");
            } else {
                need(i.repaymentIdOfNeedAccept == null, "已发起还款申请，请耐心等待出借人确认");
                i.repaymentIdOfNeedAccept = newId();
                i.repaymentCreatorId = r.user.userId;
                notifyOther(i, r.user, "REPAYMENT_CREATED", "借款人申请确认还款");
            }
            i.updateTime = now();
            return i;
        });
        route("PUT", "/api/ious/{iouId}/repayments/{iouRepaymentId}", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            checkPwd(r.user, r.j("password"));
            if (!LENDING.equals(i.status) || !r.path[1].equals(i.repaymentIdOfNeedAccept)) throw new ApiError(404, "还款申请不存在或已处理");
            need(r.user.userId.equals(i.lenderId), "只有出借人能处理还款申请");
            String a = String.valueOf(r.j("action"));
            if (a.equals("ACCEPT")) repaid(i);
            else if (a.equals("REFUSE")) i.repaymentIdOfNeedAccept = i.repaymentCreatorId = null;
            else throw bad("未知操作: " + a);
            notifyOther(i, r.user, "REPAYMENT_" + a, a.equals("ACCEPT") ? "出借人确认了还款" : "出借人驳回了还款申请");
            i.updateTime = now();
            return i;
        });

        // extensions
        route("POST", "/api/ious/{iouId}/extensions", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            checkPwd(r.user, r.f("password"));
            need(LENDING.equals(i.status), "借条未生效，不能展期");
            need(r.user.userId.equals(i.lenderId), "只有出借人能发起展期");
            need(i.extensionIdOfNeedAccept == null, "已有待确认的展期");
            Extension e = new Extension();
            e.interestRate = rate(r.f("interestRate"));
            long end = parseDate(r.f("newEndDate"), "展期日期");
            need(day(end) > day(ms(i.endDate)), "展期日期须晚于当前还款日期");
            e.id = newId(); e.creatorId = r.user.userId; e.iouId = i.id; e.createTime = now();
            e.oldEndDate = i.endDate; e.newEndDate = iso(end); e.fee = fee("iouExtension");
            setStatus(e, CREATED);
            extensions.put(e.id, e);
            i.extensionIdOfNeedAccept = e.id;
            i.updateTime = now();
            notifyOther(i, r.user, "EXTENSION_CREATED", "出借人发起了展期");
            return e;
        });
        route("GET", "/api/ious/{iouId}/extensions", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            List<Extension> l = new ArrayList<>();
            for (Extension e : extensions.values()) if (e.iouId.equals(i.id)) l.add(0, e);
            return l;
        });
        route("GET", "/api/ious/{iouId}/extensions/{iouExtensionId}", REQUIRED, false, r -> extension(r, r.partyIou()));
        route("PUT", "/api/ious/{iouId}/extensions/{iouExtensionId}", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            Extension e = extension(r, i);
            checkPwd(r.user, r.j("password"));
            need(CREATED.equals(e.status) && LENDING.equals(i.status), "该展期已处理");
            String a = String.valueOf(r.j("action"));
            if (a.equals("CANCEL")) need(r.user.userId.equals(e.creatorId), "只有发起人能取消展期");
            else if (a.equals("ACCEPT") || a.equals("REFUSE")) need(r.user.userId.equals(i.borrowerId), "只有借款人能处理展期");
            else throw bad("未知操作: " + a);
            if (a.equals("ACCEPT")) {
                pay(r.user, e.fee);
                e.havePaid = 1;
                i.extendDate = e.oldEndDate; i.endDate = e.newEndDate; i.interestRate = e.interestRate; i.isExtending = true;
            }
            setStatus(e, a.equals("ACCEPT") ? ACCEPTED : a.equals("REFUSE") ? REFUSED : CANCELED);
            i.extensionIdOfNeedAccept = null;
            i.updateTime = now();
            notifyOther(i, r.user, "EXTENSION_" + e.status, "展期" + e.statusDesc);
            return e;
        });

        // complaints and uploads
        route("POST", "/api/ious/{iouId}/complaints", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            if (r.j("password") != null) checkPwd(r.user, r.j("password"));
            need(LENDING.equals(i.status), "只有生效中的借条可以投诉");
            need(i.activeComplaintId == null, "该借条已有处理中的投诉");
            String type = need(r.j("typeId"), "请选择投诉类型");
            JsonObject types = settings.getAsJsonObject("complaintConfig").getAsJsonObject("types");
            need(findIn(types.getAsJsonArray(r.user.userId.equals(i.lenderId) ? "asLender" : "asBorrower"), "id", type) != null, "投诉类型不存在");
            C c = new C();
            c.id = newId(); c.iouId = i.id; c.typeId = type; c.creatorId = r.user.userId; c.createTime = now(); c.status = CREATED;
            reply(c, r.user, r);
            c.unread.add(other(i, r.user));
            complaints.put(c.id, c);
            i.activeComplaintId = c.id;
            notifyOther(i, r.user, "COMPLAINT_CREATED", "对方发起了投诉");
            return complaintView(c, i);
        });
        route("GET", "/api/ious/{iouId}/complaints/{complaintId}", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            C c = complaint(r, i);
            c.unread.remove(r.user.userId);
            return complaintView(c, i);
        });
        route("POST", "/api/ious/{iouId}/complaints/{complaintId}/replies", REQUIRED, false, r -> {
            Iou i = r.partyIou();
            C c = complaint(r, i);
            need(CREATED.equals(c.status), "投诉已结束");
            reply(c, r.user, r);
            c.unread.add(other(i, r.user));
            notifyOther(i, r.user, "COMPLAINT_REPLIED", "对方回复了投诉");
            return complaintView(c, i);
        });
        route("PUT", "/api/ious/{iouId}/complaints/{complaintId}", REQUIRED, true, r -> {
            Iou i = r.partyIou();
            C c = complaint(r, i);
            need("CANCEL".equals(r.j("action")), "未知操作: " + r.j("action"));
            need(r.user.userId.equals(c.creatorId), "只有投诉人能撤销投诉");
            need(CREATED.equals(c.status), "投诉已结束");
            c.status = CANCELED;
            c.updateTime = now();
            i.activeComplaintId = null;
            notifyOther(i, r.user, "COMPLAINT_CANCELED", "对方撤销了投诉");
            return map("success", "true", "status", c.status);
        });
        route("POST", "/api/common/upload/image", REQUIRED, false, r -> {
            Object[] file = upload(r);
            need(((byte[]) file[0]).length > 0, "请选择图片");
            need(String.valueOf(file[1]).startsWith("image/") || String.valueOf(file[1]).startsWith("application/octet-stream"), "只能上传图片");
            String id = newId();
            uploads.put(id, file);
            String host = r.ex.getRequestHeaders().getFirst("Host");
            return map("url", "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/uploads/" + id);
        });
        route("GET", "/uploads/{id}", NONE, true, r -> {
            Object[] file = uploads.get(r.path[0]);
            if (file == null) throw new ApiError(404, "文件不存在");
            return file;
        });
        route("GET", "/api/common/complaintConfig", REQUIRED, false, r -> settings.get("complaintConfig"));

        // notices and friends
        route("GET", "/api/users/me/notices", REQUIRED, false, r -> {
            List<Notice> l = new ArrayList<>();
            for (Notice n : notices) if (n.userId.equals(r.user.userId)) l.add(0, n);
            return l;
        });
        route("PUT", "/api/users/me/notices", REQUIRED, false, r -> {
            need("VIEW".equals(r.j("action")), "未知操作: " + r.j("action"));
            Set<String> ids = null;
            if (r.json.has("noticeIds") && r.json.get("noticeIds").isJsonArray()) {
                ids = new HashSet<>();
                for (JsonElement e : r.json.getAsJsonArray("noticeIds")) ids.add(e.getAsString());
            }
            int n = 0;
            for (Notice x : notices)
                if (x.userId.equals(r.user.userId) && (ids == null || ids.contains(x.id))) {
                    x.beViewed = "true";
                    n++;
                }
            need(ids == null || n == ids.size(), "通知不存在");
            return map("success", "true");
        });
        route("GET", "/api/users/me/friends", REQUIRED, false, r -> {
            Map<String, Object> friends = new LinkedHashMap<>();
            String text = r.q("searchContent");
            for (Iou i : ious.values()) {
                String uid = r.user.userId, fid = uid.equals(i.lenderId) ? i.borrowerId : uid.equals(i.borrowerId) ? i.lenderId : null;
                User f = users.get(fid);
                if (f == null || friends.containsKey(fid)) continue;
                if (text != null && !text.isEmpty() && !(f.realName + "|" + f.mobile).contains(text)) continue;
                friends.put(fid, map("friendId", fid, "avatarUrl", f.avatarUrl, "friendName", f.realName, "idCardNo", f.idCardNo));
            }
            return friends.values();
        });

        // credit, captcha and identity
        route("GET", "/api/users/me/credit", REQUIRED, false, r -> {
            String uid = r.user.userId;
            List<Iou> borrowed = effective(uid, false);
            Predicate<Iou> ever = IouServer::everOverdue;
            BigDecimal overdueAmount = sum(borrowed, ever);
            int times = count(borrowed, ever);
            return map("asLender", d1(uid, true), "asBorrower", d1(uid, false), "overdue", map(
                    "amount", overdueAmount, "amountPercent", percent(overdueAmount, sum(borrowed, i -> true)),
                    "current", d2(borrowed, IouServer::overdue), "moreThan7Days", d2(borrowed, i -> overdue(i) && overdueDays(i) > 7),
                    "times", times, "timesPercent", percent(BigDecimal.valueOf(times), BigDecimal.valueOf(borrowed.size()))));
        });
        route("GET", "/api/credits", REQUIRED, false, r -> {
            User s = creditSubject(r);
            List<Object> role = new ArrayList<>();
            for (boolean asLender : new boolean[]{true, false}) {
                List<Iou> l = effective(s.userId, asLender);
                role.add(map("current", d2(l, i -> LENDING.equals(i.status)), "amount", sum(l, i -> true), "times", l.size()));
            }
            List<Iou> borrowed = effective(s.userId, false);
            int times = count(borrowed, IouServer::everOverdue);
            return map("user", map("mobile", s.mobile, "userName", s.realName, "avatarUrl", s.avatarUrl, "haveReal", s.haveReal),
                    "asLender", role.get(0), "asBorrower", role.get(1), "overdue", map("times", times,
                            "timesPercent", borrowed.isEmpty() ? 0 : Math.round(times * 100f / borrowed.size())));
        });
        route("GET", "/api/credits/detail", REQUIRED, false, r -> {
            User s = creditSubject(r);
            String type = need(r.q("searchType"), "缺少查询类型");
            List<Iou> l;
            if (type.equals("AS_LENDER")) l = effective(s.userId, true);
            else if (type.equals("AS_BORROWER")) l = effective(s.userId, false);
            else if (type.equals("BE_OVERDUE")) {
                l = effective(s.userId, false);
                l.removeIf(i -> !everOverdue(i));
            } else throw bad("未知的查询类型: " + type);
            Collections.reverse(l);
            List<Object> rows = new ArrayList<>();
            for (Iou i : page(l, r)) rows.add(record(i));
            return map("count", l.size(), "rows", rows);
        });
        route("GET", "/api/common/gt/registers/click", NONE, true, r -> {
            String challenge = hex(16);
            challenges.add(challenge);
            return map("success", 1, "gt", settings.getAsJsonObject("geetest").get("gt").getAsString(), "challenge", challenge, "new_captcha", true);
        });
        route("POST", "/api/common/gt/validates/click", NONE, true, r -> {
            // Passes when any of the three fields starts with a challenge this server issued.
            // Nothing is sent to Geetest to verify the seccode, as a real server-side validate
            // step would do. The matched challenge is removed, so it yields one credit token.
            for (String k : new String[]{"geetest_challenge", "geetest_seccode", "geetest_validate"})
                for (String c : challenges)
                    if (r.f(k) != null && r.f(k).startsWith(c)) {
                        challenges.remove(c);
                        String t = hex(16);
                        creditTokens.add(t);
                        return map("success", "true", "token", t);
                    }
            throw bad("安全验证失败，请重试");
        });
        route("GET", "/api/users", REQUIRED, false, r -> {
            need(creditTokens.contains(r.q("creditToken")), "请先完成安全验证");
            String name = r.q("realName") == null ? "" : r.q("realName").trim(), id = r.q("idCardNo") == null ? "" : r.q("idCardNo").trim();
            need(!name.isEmpty() || !id.isEmpty(), "请输入姓名或身份证号");
            List<Object> found = new ArrayList<>();
            for (User u : users.values())   // each word is read against its own field only
                if (u.haveReal && (name.isEmpty() || name.equals(u.realName)) && (id.isEmpty() || id.equalsIgnoreCase(u.idCardNo)))
                    found.add(map("idCardNo", u.idCardNo));
            return found;
        });

        // agent, feedback, config, payments
        route("POST", "/api/users/me/agent", REQUIRED, false, r -> {
            need(r.user.agentNo == null, "已绑定代理商");
            need(findIn(settings.getAsJsonArray("agents"), "agentNo", need(r.f("agentNo"), "请输入代理商编号")) != null, "代理商编号不存在");
            r.user.agentNo = r.f("agentNo");
            r.user.agentTime = now();
            return agent(r.user);
        });
        route("GET", "/api/users/me/agent", REQUIRED, false, r -> agent(r.user));
        route("DELETE", "/api/users/me/agent", REQUIRED, false, r -> {
            need(r.user.agentNo != null, "未绑定代理商");
            r.user.agentNo = r.user.agentTime = null;
            return map("success", "true");
        });
        route("POST", "/api/common/suggestions", REQUIRED, true, r -> {
            need(findIn(settings.getAsJsonArray("suggestionTypes"), "id", need(r.f("typeId"), "请选择反馈类型")) != null, "反馈类型不存在");
            suggestions.add(map("userId", r.user.userId, "typeId", r.f("typeId"), "content", need(r.f("content"), "请填写反馈内容"),
                    "contact", r.f("contact"), "createTime", now()));
            return map("success", "true");
        });
        route("GET", "/api/common/suggestions/config", REQUIRED, false, r -> map("types", settings.get("suggestionTypes")));
        route("GET", "/api/common/config", NONE, false, r -> settings.get("config"));
        route("GET", "/api/common/iouConfig", OPTIONAL, false, r -> {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"usageTypes", "interestRate", "lendDays", "extendDays", "fee"}) c.add(k, settings.get(k));
            return c;
        });
        route("GET", "/api/common/payments/prepay", REQUIRED, false, r -> {
            need("IOU_CREATE".equals(r.q("type")), "未知的支付类型: " + r.q("type"));
            Iou i = ious.get(need(r.q("refId"), "缺少借条"));
            if (i == null) throw new ApiError(404, "借条不存在");
            need(r.user.userId.equals(i.borrowerId) && !i.havePaid, "该借条无需支付");
            JsonObject w = settings.getAsJsonObject("wechatPay");
            Map<String, String> p = new TreeMap<>();
            for (String k : new String[]{"appid", "partnerid"}) p.put(k, w.get(k).getAsString());
            // The prepay id is random hex made up here rather than obtained from WeChat Pay's
            // unified-order API, so WeChat does not know the order.
            p.put("prepayid", "wx" + hex(14)); p.put("package", "Sign=WXPay"); p.put("noncestr", hex(16));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            p.put("sign", md5(sb + "key=" + w.get("key").getAsString()).toUpperCase());
            // The order is stored with paid false, and no route here ever sets it to true, since
            // no WeChat Pay payment notice arrives.
            orders.add(map("iouId", i.id, "userId", r.user.userId, "fee", fee("iou"), "prepayid", p.get("prepayid"), "paid", false));
            return p;
        });
    }

    Object agent(User u) {
        if (u.agentNo == null) return null;
        JsonObject a = findIn(settings.getAsJsonArray("agents"), "agentNo", u.agentNo);
        int n = 0;
        for (Iou i : ious.values()) if (u.userId.equals(i.creatorId) && i.createTime.compareTo(u.agentTime) >= 0 && i.havePaid) n++;
        return map("agentId", a.get("agentId").getAsLong(), "agentName", a.get("agentName").getAsString(), "agentNo", u.agentNo,
                "createTime", u.agentTime, "iousAmount", n, "iousFee", n * fee("iou"));
    }
}
