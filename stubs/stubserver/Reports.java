// Part of the server stand-in (see StubServer): the endpoints for reports from the recorded transactions.
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {

    private Reports() {
    }

    static void register(StubServer s) {
        // A [fundtransfers] row is dated its daysago before the server's start.
        for (Map<String, String> row : s.table("fundtransfers")) {
            row.put("timestamp", LocalDateTime.now().minusDays(Long.parseLong(row.get("daysago")))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        s.on("history", p -> history(s, p, false));
        s.on("history/downline", p -> history(s, p, true));
        s.on("fund/received", p -> funds(s, p, "to"));
        s.on("fund/transfer", p -> funds(s, p, "from"));
        s.on("cashback", p -> cashback(s, p));
        s.on("commission", p -> commission(s, p));
    }

    /** Whether a timestamp's date lies within fromdate..todate (yyyy-MM-dd; an empty one sets no bound). */
    private static boolean inRange(Map<String, String> p, Object timestamp) {
        String date = String.valueOf(timestamp).substring(0, 10);
        String from = p.getOrDefault("fromdate", "").trim();
        String to = p.getOrDefault("todate", "").trim();
        return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
    }

    /**
     * The user's transactions (or, for the downline report, those of everyone under the user),
     * newest first, within the date range, whose number holds mobile and whose status is status
     * (empty or ALL: any).
     */
    static Map<String, Object> history(StubServer s, Map<String, String> p, boolean downline) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        List<String> names = new ArrayList<>();
        if (downline) {
            for (StubServer.User d : Downline.downline(s, u)) {
                names.add(d.get("username"));
            }
        } else {
            names.add(u.get("username"));
        }
        String number = p.getOrDefault("mobile", "").trim();
        String status = p.getOrDefault("status", "").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.transactions) {
            if (names.contains(t.get("username")) && inRange(p, t.get("timestamp"))
                    && String.valueOf(t.get("mn")).contains(number)
                    && (status.isEmpty() || status.equals("ALL") || status.equalsIgnoreCase(String.valueOf(t.get("status"))))) {
                list.add(0, t);
            }
        }
        return StubServer.reply("SUCCESS", list.size() + " transactions", "transactions", list);
    }

    /** The [fundtransfers] rows within the date range that the user received ("to") or sent ("from"), newest first. */
    static Map<String, Object> funds(StubServer s, Map<String, String> p, String side) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> row : s.table("fundtransfers")) {
            if (u.get("username").equals(row.get(side)) && inRange(p, row.get("timestamp"))) {
                list.add(row);
            }
        }
        list.sort((a, b) -> b.get("timestamp").compareTo(a.get("timestamp")));
        return StubServer.reply("SUCCESS", list.size() + " entries", "funds", list);
    }

    /** The [commission] percent of the user's role for an operator, or null. */
    private static String rate(StubServer s, StubServer.User u, Object providercode) {
        for (Map<String, String> row : s.table("commission")) {
            if (row.get("role").equals(u.get("role")) && row.get("providercode").equals(providercode)) {
                return row.get("percent");
            }
        }
        return null;
    }

    /** The cashback on each of the user's successful recharges within the date range: its amount times the operator's commission. */
    static Map<String, Object> cashback(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.transactionsOf(u)) {
            String percent = rate(s, u, t.get("providercode"));
            if (percent != null && "SUCCESS".equals(t.get("status")) && inRange(p, t.get("timestamp"))) {
                Map<String, Object> entry = new LinkedHashMap<>(t);
                entry.put("cashback", StubServer.money(new BigDecimal(String.valueOf(t.get("amt")))
                        .multiply(new BigDecimal(percent)).divide(new BigDecimal(100))));
                list.add(0, entry);
            }
        }
        return StubServer.reply("SUCCESS", list.size() + " cashback entries", "cashback", list);
    }

    /** The commission of the user's role for each operator that has one. */
    static Map<String, Object> commission(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> op : s.table("operators")) {
            String percent = rate(s, u, op.get("providercode"));
            if (percent != null) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("providername", op.get("providername"));
                entry.put("providertype", op.get("providertype"));
                entry.put("commission", percent);
                list.add(entry);
            }
        }
        return StubServer.reply("SUCCESS", list.size() + " operators", "commission", list);
    }
}
