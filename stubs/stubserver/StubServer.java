// Stand-in for the company's server (not reachable here): a small HTTP server on 127.0.0.1 that
// answers the app's POST /api/v5/<path> calls from an in-memory state seeded from data.txt beside
// this file. JDK only. Run it alone with `java stubserver.StubServer [port]` (or -Dport=...), or
// start it in-process with StubServer.start(port) and end it with StubServer.stop().
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    static final String PREFIX = "/api/v5/";

    /** One endpoint: the request's parameters in, the reply's fields out. */
    interface Endpoint {
        Map<String, Object> handle(Map<String, String> p);
    }

    /** A user: the columns of its data.txt row, kept current as the state changes. */
    static final class User {
        final Map<String, String> f = new LinkedHashMap<>();

        String get(String key) {
            String v = f.get(key);
            return v == null ? "" : v;
        }

        BigDecimal money(String key) {
            return get(key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(get(key));
        }

        void setMoney(String key, BigDecimal value) {
            f.put(key, StubServer.money(value));
        }

        boolean active() {
            return get("active").equalsIgnoreCase("yes");
        }
    }

    private static StubServer running;

    final HttpServer http;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Every section of data.txt: its rows as column name → value. */
    final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** API token → user name. */
    final Map<String, String> tokens = new HashMap<>();
    /** Recorded transactions, oldest first: username, orderid, providername, mn, amt, status, timestamp. */
    final List<Map<String, Object>> transactions = new ArrayList<>();
    /** Payment orders by order id: orderid, username, option, amount, paid, credited, timestamp (see Payments). */
    final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    StubServer(int port) throws IOException {
        load();
        for (Map<String, String> row : table("users")) {
            User u = new User();
            u.f.putAll(row);
            users.put(u.get("username"), u);
        }
        on("login", this::login);
        on("verifytoken", this::verifyToken);
        on("logout", this::logout);
        on("logoutall", this::logoutAll);
        Account.register(this);
        Recharges.register(this);
        Payments.register(this);
        Downline.register(this);
        Reports.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on the port once; later calls return the running one. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
        } else if (running.port() != port) {
            throw new IllegalStateException("StubServer already runs on port " + running.port());
        }
        return running;
    }

    /** Stops the running server, if any; the next start begins again from data.txt. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Marks a recorded payment order paid, as a test's own payment; false for an unknown order. */
    public synchronized boolean markPaid(String orderId) {
        return Payments.markPaid(this, orderId);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8089"));
        start(port);
        System.out.println("StubServer on http://127.0.0.1:" + port + PREFIX);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    // ---- endpoints ----

    /** username + password → the log-in payload with a fresh API token. */
    Map<String, Object> login(Map<String, String> p) {
        User u = users.get(p.getOrDefault("username", ""));
        if (u == null || !u.get("password").equals(p.getOrDefault("password", ""))) {
            return reply("FAILED", "Invalid user name or password");
        }
        if (!u.active()) {
            return reply("FAILED", "Your account is inactive");
        }
        String now = now();
        u.f.put("lastlogin", u.get("thislogin").isEmpty() ? now : u.get("thislogin"));
        u.f.put("thislogin", now);
        u.f.put("lastactivity", now);
        String token = newToken();
        tokens.put(token, u.get("username"));
        return loginPayload(u, token, "Login successful");
    }

    /** apitoken → the log-in payload for that token's user. */
    Map<String, Object> verifyToken(Map<String, String> p) {
        User u = userByToken(p);
        return u == null ? refused() : loginPayload(u, p.get("apitoken"), "Token verified");
    }

    /** The token stops working. */
    Map<String, Object> logout(Map<String, String> p) {
        if (userByToken(p) == null) {
            return refused();
        }
        tokens.remove(p.get("apitoken"));
        return reply("SUCCESS", "Logged out");
    }

    /** Every token of the user stops working. */
    Map<String, Object> logoutAll(Map<String, String> p) {
        User u = userByToken(p);
        if (u == null) {
            return refused();
        }
        tokens.values().removeIf(name -> name.equals(u.get("username")));
        return reply("SUCCESS", "Logged out from all devices");
    }

    // ---- shared helpers ----

    /** A reply with statuscode, status and further key/value pairs. */
    static Map<String, Object> reply(String statuscode, String status, Object... extra) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("statuscode", statuscode);
        r.put("status", status);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            r.put(String.valueOf(extra[i]), extra[i + 1]);
        }
        return r;
    }

    /** The reply to a request whose token is unknown, logged out or of an inactive user. */
    static Map<String, Object> refused() {
        return reply("FAILED", "LOGIN FAILED");
    }

    /** The user of the request's apitoken (and marks its activity), or null. */
    User userByToken(Map<String, String> p) {
        User u = users.get(tokens.get(p.getOrDefault("apitoken", "")));
        if (u == null || !u.active()) {
            return null;
        }
        u.f.put("lastactivity", now());
        return u;
    }

    /** The rows of a data.txt section (empty if there is none). */
    List<Map<String, String>> table(String section) {
        return tables.getOrDefault(section, new ArrayList<>());
    }

    /** A key|value section as a map. */
    Map<String, String> values(String section) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map<String, String> row : table(section)) {
            m.put(row.get("key"), row.get("value"));
        }
        return m;
    }

    /** A data.txt row, by the value of one of its columns, or null. */
    Map<String, String> row(String section, String column, String value) {
        for (Map<String, String> row : table(section)) {
            if (value.equals(row.get(column))) {
                return row;
            }
        }
        return null;
    }

    /** The text of a data value, true and false as booleans. */
    static Object value(String text) {
        return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : text;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    /** The user's transactions, oldest first. */
    List<Map<String, Object>> transactionsOf(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : transactions) {
            if (u.get("username").equals(t.get("username"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** The sum of the user's transaction amounts with the given status. */
    BigDecimal total(User u, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> t : transactionsOf(u)) {
            if (status.equalsIgnoreCase(String.valueOf(t.get("status")))) {
                sum = sum.add(new BigDecimal(String.valueOf(t.get("amt"))));
            }
        }
        return sum;
    }

    /** Every field that the app's log-in / verify-token parsing reads, for this user and token. */
    Map<String, Object> loginPayload(User u, String token, String status) {
        Map<String, Object> r = reply("SUCCESS", status);
        for (Map.Entry<String, String> e : values("loginsettings").entrySet()) {
            r.put(e.getKey(), value(e.getValue()));
        }
        Map<String, String> role = row("roles", "role", u.get("role"));
        if (role != null) {
            for (Map.Entry<String, String> e : role.entrySet()) {
                r.put(e.getKey(), value(e.getValue()));
            }
        }
        for (String key : Arrays.asList("username", "firstname", "lastname", "outletname", "email",
                "mobile", "role", "dob", "address", "pincode", "lastlogin", "lastactivity",
                "kycstatus", "kycremark", "aadhaarnumber", "pancard", "gstin", "aadhaarfilepath",
                "pancardfilepath")) {
            r.put(key, u.get(key));
        }
        r.put("balance", money(u.money("balance")));
        r.put("dmrbalance", money(u.money("dmrbalance")));
        boolean approved = u.get("kycstatus").equals("APPROVED");
        r.put("isaadharverified", approved && !u.get("aadhaarnumber").isEmpty());
        r.put("ispancardverified", approved && !u.get("pancard").isEmpty());
        r.put("isgstinverified", approved && !u.get("gstin").isEmpty());
        Map<String, Object> kyc = new LinkedHashMap<>();
        for (String key : Arrays.asList("aadhaarnumber", "pancard", "gstin", "aadhaarfilepathfront",
                "aadhaarfilepathback", "pancardfilepath", "profilepicturepath", "shoppicturepath")) {
            kyc.put(key, u.get(key));
        }
        r.put("kyc", kyc);

        BigDecimal sales = total(u, "SUCCESS");
        r.put("totalsuccess", money(sales));
        r.put("totalfailed", money(total(u, "FAILED")));
        r.put("totalpending", money(total(u, "PENDING")));
        r.put("totalrefund", money(total(u, "REFUND")));
        BigDecimal target = new BigDecimal(role == null || role.get("saletarget").isEmpty() ? "0" : role.get("saletarget"));
        r.put("saletarget", money(target));
        r.put("totalsales", money(sales));
        r.put("remainingtarget", money(target.subtract(sales).max(BigDecimal.ZERO)));

        List<Map<String, Object>> own = transactionsOf(u);
        Map<String, Object> last = null;
        if (!own.isEmpty()) {
            Map<String, Object> t = own.get(own.size() - 1);
            last = new LinkedHashMap<>();
            for (String key : Arrays.asList("providername", "mn", "amt", "timestamp", "status")) {
                last.put(key, t.get(key));
            }
        }
        r.put("lastrecharge", last);

        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, String> row : table("notices")) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("message", row.get("message"));
            notice.put("type", row.get("type"));
            notices.add(notice);
        }
        r.put("notices", notices);
        r.put("referralsteps", texts("referralsteps"));
        r.put("referralnotes", texts("referralnotes"));
        r.put("upinativeapi", Payments.enabled(this));
        r.put("createpin", u.get("pin").isEmpty());
        r.put("otpstatus", "false");
        r.put("apiToken", token);
        return r;
    }

    private List<String> texts(String section) {
        List<String> list = new ArrayList<>();
        for (Map<String, String> row : table(section)) {
            list.add(row.get("text"));
        }
        return list;
    }

    // ---- HTTP and data file ----

    private void exchange(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath();
        if (!page.startsWith(PREFIX)) {
            page(ex, page);
            return;
        }
        int code = 200;
        Map<String, Object> reply;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) {
                parseJsonObject(body, params);
            } else {
                parseForm(body, params);
            }
            String path = ex.getRequestURI().getPath();
            Endpoint endpoint = path.startsWith(PREFIX)
                    ? endpoints.get(path.substring(PREFIX.length()).replaceAll("/+$", "")) : null;
            if (endpoint == null) {
                code = 404;
                reply = reply("FAILED", "Unknown path " + path);
            } else {
                synchronized (this) {
                    reply = endpoint.handle(params);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = reply("ERROR", String.valueOf(e));
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * What the app shows outside the API: a picture under /files/ (banners, operator logos, the
     * certificate) is a plain placeholder, one solid colour for each path; a page (policies, about
     * us, the agreement) is the [pages] row of that path as HTML; anything else is 404.
     */
    private void page(HttpExchange ex, String path) throws IOException {
        byte[] body;
        int code = 200;
        if (path.startsWith("/files/")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.75f));
            g.fillRect(0, 0, 96, 96);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            body = png.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> row = row("pages", "path", path);
            if (row == null) {
                code = 404;
            }
            body = (row == null ? "<html><body><h1>Not found</h1></body></html>"
                    : "<html><body><h1>" + row.get("title") + "</h1><p>" + row.get("text") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A raw JSON body (as OkhttpUtil posts), a flat object: its string, number and boolean values. */
    private static void parseJsonObject(String json, Map<String, String> into) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\w.]+))")
                .matcher(json);
        while (m.find()) {
            into.put(m.group(1), m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** Reads data.txt into tables (format in its first lines). */
    private void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.txt");
        if (in == null) {
            throw new IOException("data.txt not found beside StubServer");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<Map<String, String>> rows = null;
            String[] columns = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String text = line.trim();
                if (text.isEmpty() || text.startsWith("#")) {
                    continue;
                }
                if (text.startsWith("[") && text.endsWith("]")) {
                    rows = new ArrayList<>();
                    tables.put(text.substring(1, text.length() - 1).trim(), rows);
                    columns = null;
                } else if (rows == null) {
                    throw new IOException("data.txt: line outside a section: " + line);
                } else if (columns == null) {
                    columns = split(text);
                } else {
                    String[] cells = split(text);
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 0; i < columns.length; i++) {
                        row.put(columns[i], i < cells.length ? cells[i] : "");
                    }
                    rows.add(row);
                }
            }
        }
    }

    private static String[] split(String line) {
        String[] cells = line.split("\\|", -1);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = cells[i].trim();
        }
        return cells;
    }
}
