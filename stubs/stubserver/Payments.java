// Part of the server stand-in (see StubServer): the endpoints for payment-gateway settings, UPI orders and their status, payment requests, banks.
package stubserver;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Payments {

    /** Order endpoints (without the /api/v5/ prefix) → the payment option of data.txt [pgoptions]. */
    private static final String[][] ORDER_PATHS = {
            {"upi/order/hdfc", "hdfc"},
            {"upi/order/payu", "payumoney"},
            {"upi/order/phonepe", "phonepe"},
            {"upi/order/phonepenew", "phonepe"},
            {"upi/order/icici", "icici"},
            {"upi/order/clare", "clareinfotech"},
            {"upi/order/razorpay", "razorpay"},
            {"pg/order/ccavenue", "ccavenuepg"},
            {"pg/order/payumoney", "payumoneypg"},
    };

    /** Where the app posts {"orderId": ...} to learn whether an order was paid. */
    static final String STATUS_PATH = "upi/status";

    private Payments() {
    }

    static void register(StubServer s) {
        s.on("pgsettings", p -> pgSettings(s, p));
        for (String[] path : ORDER_PATHS) {
            s.on(path[0], p -> order(s, path[1], p));
        }
        s.on(STATUS_PATH, p -> orderStatus(s, p));
        s.on("banks", p -> banks(s, p));
        s.on("paymentrequest", p -> paymentRequest(s, p));
    }

    /** The company's bank accounts of data.txt [banks]. */
    static Map<String, Object> banks(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        return StubServer.reply("SUCCESS", s.table("banks").size() + " banks", "banks", new ArrayList<>(s.table("banks")));
    }

    /**
     * amount, accountnumber (one of [banks]) and reference → a PENDING request recorded for the
     * user's upline (the parent; none: the company), kept in the state's table "paymentrequests".
     */
    static Map<String, Object> paymentRequest(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        Map<String, String> role = s.row("roles", "role", u.get("role"));
        if (role == null || !role.get("allowrequestpayment").equals("true")) {
            return StubServer.reply("FAILED", "Payment requests are not allowed for your account");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            return StubServer.reply("FAILED", "Enter a valid amount");
        }
        Map<String, String> bank = s.row("banks", "accountnumber", p.getOrDefault("accountnumber", ""));
        if (bank == null) {
            return StubServer.reply("FAILED", "Select one of our bank accounts");
        }
        String reference = p.getOrDefault("reference", "").trim();
        if (reference.isEmpty()) {
            return StubServer.reply("FAILED", "Enter the reference of your deposit");
        }
        StubServer.User upline = s.users.get(u.get("parent"));
        List<Map<String, String>> requests = s.tables.computeIfAbsent("paymentrequests", k -> new ArrayList<>());
        Map<String, String> request = new LinkedHashMap<>();
        request.put("requestid", String.format("PR%05d", requests.size() + 1));
        request.put("username", u.get("username"));
        request.put("upline", u.get("parent"));
        request.put("amount", StubServer.money(amount));
        request.put("bankname", bank.get("bankname"));
        request.put("accountnumber", bank.get("accountnumber"));
        request.put("reference", reference);
        request.put("status", "PENDING");
        request.put("timestamp", StubServer.now());
        requests.add(request);
        return StubServer.reply("SUCCESS", "Payment request of Rs " + StubServer.money(amount) + " sent to "
                + (upline == null ? "the company" : upline.get("firstname") + " " + upline.get("lastname")),
                "requestid", request.get("requestid"));
    }

    /** The payment requests that the server has recorded, oldest first: for the tests, which read them here. */
    public static List<Map<String, String>> paymentRequests(StubServer s) {
        synchronized (s) {
            return new ArrayList<>(s.table("paymentrequests"));
        }
    }

    /** The payment options: which are on (enablepg, enableupinative, upinativeapi) and their labels. */
    static Map<String, Object> pgSettings(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        Map<String, String> login = s.values("loginsettings");
        return StubServer.reply("SUCCESS", "Payment settings",
                "enablepg", StubServer.value(login.getOrDefault("enablepg", "false")),
                "enableupinative", StubServer.value(login.getOrDefault("enableupinative", "false")),
                "upinativeapi", enabled(s),
                "options", labels(s));
    }

    /** The keys of the enabled [pgoptions] rows: the upinativeapi of the log-in and pgsettings replies. */
    static List<String> enabled(StubServer s) {
        List<String> enabled = new ArrayList<>();
        for (Map<String, String> row : s.table("pgoptions")) {
            if (row.get("enabled").equalsIgnoreCase("yes")) {
                enabled.add(row.get("key"));
            }
        }
        return enabled;
    }

    /** Each [pgoptions] label under its key and description under desc_ + key (settings and pgsettings replies). */
    static Map<String, Object> labels(StubServer s) {
        Map<String, Object> options = new LinkedHashMap<>();
        for (Map<String, String> row : s.table("pgoptions")) {
            options.put(row.get("key"), row.get("label"));
            options.put("desc_" + row.get("key"), row.get("description"));
        }
        return options;
    }

    /** Records an unpaid order of the amount for the token's user and answers its UPI link and status URL. */
    static Map<String, Object> order(StubServer s, String option, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        Map<String, String> row = s.row("pgoptions", "key", option);
        if (row == null || !row.get("enabled").equalsIgnoreCase("yes")) {
            return StubServer.reply("FAILED", "This payment option is not available");
        }
        boolean gateway = row.get("kind").equals("pg");
        Map<String, String> login = s.values("loginsettings");
        BigDecimal min = new BigDecimal(login.getOrDefault(gateway ? "pgminamt" : "pgupinativeminamt", "1"));
        BigDecimal max = new BigDecimal(login.getOrDefault(gateway ? "pgmaxamt" : "pgupinativemaxamt", "100000"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("amount", p.getOrDefault("amt", "")).trim());
        } catch (NumberFormatException e) {
            return StubServer.reply("FAILED", "Enter a valid amount");
        }
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return StubServer.reply("FAILED", "Amount must be between " + StubServer.money(min)
                    + " and " + StubServer.money(max));
        }

        String orderId = String.format("ORD%06d", s.orders.size() + 1);
        Map<String, String> order = new LinkedHashMap<>();
        order.put("orderid", orderId);
        order.put("username", u.get("username"));
        order.put("option", option);
        order.put("amount", StubServer.money(amount));
        order.put("paid", "no");
        order.put("credited", "no");
        order.put("timestamp", StubServer.now());
        s.orders.put(orderId, order);

        Map<String, String> upi = s.values("upisettings");
        String deeplink = "upi://pay?pa=" + encode(upi.getOrDefault("payeevpa", ""))
                + "&pn=" + encode(upi.getOrDefault("payeename", "")) + "&tr=" + orderId
                + "&am=" + StubServer.money(amount) + "&cu=INR&tn=" + encode("Wallet top-up " + orderId);
        String callback = "http://127.0.0.1:" + s.port() + StubServer.PREFIX + STATUS_PATH;
        Map<String, Object> r = StubServer.reply("SUCCESS", "Order created", "orderid", orderId,
                "amount", StubServer.money(amount), "deeplink", deeplink, "callback", callback);
        if (option.equals("ccavenuepg")) {
            // The encRequest here is the bare order id and access_code is the fixed text STANDIN,
            // whereas CCAvenue expects encRequest to be the merchant's order data encrypted with
            // its working key and access_code to be the code CCAvenue issued to that merchant.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("encRequest", orderId);
            data.put("access_code", "STANDIN");
            data.put("endpoint", callback);
            r.put("data", Json.write(data));
        }
        return r;
    }

    /**
     * orderId (the app's raw JSON body) or orderid → PENDING while unpaid; SUCCESS once paid, the
     * first such answer crediting the amount to the user's balance.
     */
    static Map<String, Object> orderStatus(StubServer s, Map<String, String> p) {
        String orderId = p.getOrDefault("orderId", p.getOrDefault("orderid", ""));
        Map<String, String> order = s.orders.get(orderId);
        if (order == null) {
            return StubServer.reply("FAILED", "Unknown order " + orderId);
        }
        if (!order.get("paid").equals("yes")) {
            return StubServer.reply("PENDING", "Payment not received yet for order " + orderId,
                    "orderid", orderId);
        }
        StubServer.User u = s.users.get(order.get("username"));
        if (order.get("credited").equals("no") && u != null) {
            u.setMoney("balance", u.money("balance").add(new BigDecimal(order.get("amount"))));
            order.put("credited", "yes");
        }
        return StubServer.reply("SUCCESS", "Payment of Rs " + order.get("amount") + " received for order " + orderId,
                "orderid", orderId);
    }

    /** Marks a recorded order paid (what a real payment would do); false for an unknown order. */
    static boolean markPaid(StubServer s, String orderId) {
        Map<String, String> order = s.orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.put("paid", "yes");
        return true;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20").replace("%40", "@");
    }
}
