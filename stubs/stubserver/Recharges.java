// Part of the server stand-in (see StubServer): the endpoints for operators, the operator lookup, plans and R-offers, DTH customer info, recharges.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Recharges {

    /** [operators] columns sent as numbers and as JSON booleans; every other column is text. */
    private static final List<String> NUMBERS = Arrays.asList("mnlengthmin", "mnlengthmax", "minamt", "maxamt");
    private static final List<String> BOOLEANS = Arrays.asList("field1ismandatory", "field2ismandatory", "enablefetchbill");

    private Recharges() {
    }

    static void register(StubServer s) {
        // The settings reply's tariffsdthop: the [dthoperators] rows as a JSON array (Account merges
        // every settings.* section into the settings reply).
        List<Map<String, String>> dth = s.tables.computeIfAbsent("settings.dth", k -> new ArrayList<>());
        Map<String, String> row = new LinkedHashMap<>();
        row.put("key", "tariffsdthop");
        row.put("value", Json.write(s.table("dthoperators")));
        dth.add(row);
        // The settings reply's tariffsmobileop: the [mobiletariffs] rows as a JSON array.
        Map<String, String> mobile = new LinkedHashMap<>();
        mobile.put("key", "tariffsmobileop");
        mobile.put("value", Json.write(s.table("mobiletariffs")));
        s.tables.computeIfAbsent("settings.mobile", k -> new ArrayList<>()).add(mobile);

        s.on("operators", p -> operators(s, p));
        s.on("plans", p -> plans(s, p));
        s.on("operatorlookup", p -> lookup(s, p));
        s.on("recharge", p -> recharge(s, p));
        s.on("dth/info", p -> dthInfo(s, p));
        s.on("dth/heavy", p -> dthHeavy(s, p));
    }

    /** Every operator with its form settings, and the dropdown choices as field1options / field2options. */
    static Map<String, Object> operators(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        String files = s.values("loginsettings").getOrDefault("filesdomain", "");
        List<Map<String, Object>> operators = new ArrayList<>();
        for (Map<String, String> op : s.table("operators")) {
            Map<String, Object> o = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : op.entrySet()) {
                String v = e.getValue();
                if (NUMBERS.contains(e.getKey())) {
                    o.put(e.getKey(), v.isEmpty() ? 0 : Integer.parseInt(v));
                } else if (BOOLEANS.contains(e.getKey())) {
                    o.put(e.getKey(), v.equals("true"));
                } else if (e.getKey().equals("providericon")) {
                    o.put(e.getKey(), files + v);
                } else {
                    o.put(e.getKey(), v);
                }
            }
            operators.add(o);
        }
        return StubServer.reply("SUCCESS", operators.size() + " operators",
                "operators", operators, "field1options", options(s, "1"), "field2options", options(s, "2"));
    }

    /** The dropdown choices of field 1 or 2 as {id (the provider code), name, value}. */
    private static List<Map<String, Object>> options(StubServer s, String field) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> row : s.table("operatorfieldoptions")) {
            if (field.equals(row.get("field"))) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", row.get("providercode"));
                o.put("name", row.get("name"));
                o.put("value", row.get("value"));
                list.add(o);
            }
        }
        return list;
    }

    /**
     * mn → "operator": {code (circle code), provider (operator name), state, opid (provider code),
     * cname (circle)} from the longest matching [numberseries] prefix, or null when none matches.
     */
    static Map<String, Object> lookup(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        String number = mobile(p.getOrDefault("mn", ""));
        Map<String, String> best = null;
        for (Map<String, String> row : s.table("numberseries")) {
            String prefix = row.get("prefix");
            if (number.startsWith(prefix) && (best == null || prefix.length() > best.get("prefix").length())) {
                best = row;
            }
        }
        if (best == null) {
            return StubServer.reply("SUCCESS", "No operator found for " + number, "operator", null);
        }
        Map<String, String> op = s.row("operators", "providercode", best.get("providercode"));
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("code", best.get("circlecode"));
        found.put("provider", op == null ? "" : op.get("providername"));
        found.put("state", best.get("state"));
        found.put("opid", best.get("providercode"));
        found.put("cname", best.get("circle"));
        return StubServer.reply("SUCCESS", "Operator found", "operator", found);
    }

    /**
     * op (a [plans] operator code) + mplan_circle + simple_roffer (simple or roffer) → the [plans]
     * rows of that kind for every circle or that circle, as plans [{category, amount, validity,
     * description}]; FAILED when there are none.
     */
    static Map<String, Object> plans(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        String operator = p.getOrDefault("op", "");
        String circle = p.getOrDefault("mplan_circle", "");
        String kind = p.getOrDefault("simple_roffer", "simple");
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, String> row : s.table("plans")) {
            if (row.get("kind").equals(kind) && row.get("operator").equals(operator)
                    && (row.get("circle").isEmpty() || row.get("circle").equals(circle))) {
                Map<String, Object> plan = new LinkedHashMap<>();
                for (String key : Arrays.asList("category", "amount", "validity", "description")) {
                    plan.put(key, row.get(key));
                }
                plans.add(plan);
            }
        }
        if (plans.isEmpty()) {
            return StubServer.reply("FAILED", "No " + (kind.equals("roffer") ? "offers" : "plans") + " found for "
                    + operator + (circle.isEmpty() ? "" : " in " + circle));
        }
        return StubServer.reply("SUCCESS", plans.size() + " plans", "plans", plans);
    }

    /** The last 10 digits of a mobile number written with +91 or 0 before it. */
    private static String mobile(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /**
     * A recharge or bill payment: token, operator (enabled), number and amount within the
     * operator's limits, mandatory fields, a new reqid, and the PIN when one is sent and the user
     * has one; these refusals answer FAILED with a message and change nothing. Then, as a recorded
     * transaction (orderid, remark and the balance after it in the reply, the transaction's status
     * as statuscode): FAILED without a debit when KYC is required and not approved or the balance
     * is too low, PENDING with the amount debited when the operator is marked pending (it answers
     * late), else SUCCESS with the amount debited (and, for a known DTH subscriber, added to the
     * subscriber's balance).
     */
    static Map<String, Object> recharge(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        String code = p.getOrDefault("code", "");
        Map<String, String> op = s.row("operators", "providercode", code);
        if (op == null) {
            return StubServer.reply("FAILED", "Unknown operator " + code);
        }
        if (!op.get("isenabled").equals("true")) {
            return StubServer.reply("FAILED", op.get("providername") + " is not available at the moment");
        }
        String number = p.getOrDefault("mobile", "").trim();
        String pattern = op.get("mndatatype").equals("NUMERIC") ? "[0-9]+" : "[A-Za-z0-9]+";
        if (!number.matches(pattern) || number.length() < Integer.parseInt(op.get("mnlengthmin"))
                || number.length() > Integer.parseInt(op.get("mnlengthmax"))) {
            return StubServer.reply("FAILED", "Invalid " + op.get("mnlabel"));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            return StubServer.reply("FAILED", "Invalid " + op.get("amtlabel"));
        }
        BigDecimal min = new BigDecimal(op.get("minamt"));
        BigDecimal max = new BigDecimal(op.get("maxamt"));
        if (amount.signum() <= 0 || amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return StubServer.reply("FAILED", op.get("amtlabel") + " must be between " + StubServer.money(min)
                    + " and " + StubServer.money(max));
        }
        for (String field : Arrays.asList("1", "2")) {
            String value = p.getOrDefault("field" + field, "").trim();
            if (op.get("showfield" + field).equals("true") && op.get("field" + field + "ismandatory").equals("true")
                    && value.isEmpty()) {
                return StubServer.reply("FAILED", op.get("field" + field + "label") + " is required");
            }
            if (op.get("showfield" + field).equals("true") && op.get("field" + field + "type").equals("dropdown")
                    && !value.isEmpty() && !isOption(s, code, field, value)) {
                return StubServer.reply("FAILED", "Invalid " + op.get("field" + field + "label"));
            }
        }
        String reqid = p.getOrDefault("reqid", "");
        for (Map<String, Object> t : s.transactions) {
            if (!reqid.isEmpty() && reqid.equals(t.get("reqid"))) {
                return StubServer.reply("FAILED", "Duplicate request " + reqid);
            }
        }
        String pin = p.getOrDefault("pin", "");
        if (!pin.isEmpty() && !u.get("pin").isEmpty() && !pin.equals(u.get("pin"))) {
            return StubServer.reply("FAILED", "Invalid transaction PIN");
        }

        BigDecimal balance = u.money("balance");
        String status;
        String remark;
        String opref = "";
        if (s.values("loginsettings").getOrDefault("enablekyc", "false").equals("true")
                && !u.get("kycstatus").equals("APPROVED")) {
            status = "FAILED";
            remark = "Please update your KYC.";
        } else if (balance.compareTo(amount) < 0) {
            status = "FAILED";
            remark = "Insufficient balance: " + StubServer.money(amount) + " needed, "
                    + StubServer.money(balance) + " available.";
        } else if (op.get("pending").equals("yes")) {
            balance = balance.subtract(amount);
            u.setMoney("balance", balance);
            status = "PENDING";
            remark = op.get("providername") + " recharge of " + StubServer.money(amount) + " for " + number
                    + " is pending with the operator.";
        } else {
            balance = balance.subtract(amount);
            u.setMoney("balance", balance);
            opref = s.newToken().substring(0, 12).toUpperCase();
            status = "SUCCESS";
            remark = op.get("providername") + " recharge of " + StubServer.money(amount) + " for " + number
                    + " successful. Operator ref " + opref + ".";
            if (op.get("providertype").equals("DTH")) {
                Map<String, String> customer = customer(s, code, number);
                if (customer != null) {
                    customer.put("balance", StubServer.money(new BigDecimal(customer.get("balance")).add(amount)));
                }
            }
        }
        String orderid = "RC" + System.currentTimeMillis() + String.format("%04d", s.transactions.size() + 1);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("username", u.get("username"));
        t.put("orderid", orderid);
        t.put("providername", op.get("providername"));
        t.put("providercode", code);
        t.put("providertype", op.get("providertype"));
        t.put("mn", number);
        t.put("amt", StubServer.money(amount));
        t.put("status", status);
        t.put("timestamp", StubServer.now());
        t.put("remark", remark);
        t.put("opref", opref);
        t.put("field1", p.getOrDefault("field1", ""));
        t.put("field2", p.getOrDefault("field2", ""));
        t.put("reqid", reqid);
        t.put("balance", StubServer.money(balance));
        s.transactions.add(t);
        return StubServer.reply(status, remark, "orderid", orderid, "opref", opref, "mn", number,
                "amt", StubServer.money(amount), "remark", remark, "balance", StubServer.money(balance));
    }

    private static boolean isOption(StubServer s, String code, String field, String value) {
        for (Map<String, String> row : s.table("operatorfieldoptions")) {
            if (code.equals(row.get("providercode")) && field.equals(row.get("field")) && value.equals(row.get("value"))) {
                return true;
            }
        }
        return false;
    }

    /** The [dthcustomers] row of this operator and number, or null. */
    private static Map<String, String> customer(StubServer s, String providercode, String number) {
        for (Map<String, String> row : s.table("dthcustomers")) {
            if (providercode.equals(row.get("providercode")) && number.equals(row.get("number"))) {
                return row;
            }
        }
        return null;
    }

    /** The [dthcustomers] row for the request's number and operator (the custinfo name of [dthoperators]), or null. */
    private static Map<String, String> customer(StubServer s, Map<String, String> p) {
        Map<String, String> op = s.row("dthoperators", "custinfo", p.getOrDefault("operator", ""));
        if (op == null || op.get("custinfo").isEmpty()) {
            return null;
        }
        return customer(s, op.get("code"), p.getOrDefault("number", "").trim());
    }

    /**
     * number + operator → status "1" with the subscriber's record (name, plan, monthly price,
     * balance, Active or Deactive, the date the balance lasts until), or status "0" and desc when
     * the operator has no such subscriber.
     */
    static Map<String, Object> dthInfo(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        Map<String, String> c = customer(s, p);
        String number = p.getOrDefault("number", "").trim();
        if (c == null) {
            return StubServer.reply("SUCCESS", "0", "desc", "No " + p.getOrDefault("operator", "")
                    + " customer found for " + number, "tel", number, "operator", p.getOrDefault("operator", ""));
        }
        BigDecimal monthly = new BigDecimal(c.get("monthlyrecharge"));
        BigDecimal balance = new BigDecimal(c.get("balance"));
        boolean active = balance.signum() > 0;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("customerName", c.get("customerName"));
        record.put("planname", c.get("planname"));
        record.put("MonthlyRecharge", StubServer.money(monthly));
        record.put("Balance", StubServer.money(balance));
        record.put("status", active ? "Active" : "Deactive");
        if (active && monthly.signum() > 0) {
            long days = balance.multiply(new BigDecimal(30)).divide(monthly, 0, RoundingMode.DOWN).longValue();
            record.put("NextRechargeDate", LocalDate.now().plusDays(days).toString());
        } else {
            record.put("NextRechargeDate", LocalDate.now().toString());
        }
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(record);
        return StubServer.reply("SUCCESS", "1", "desc", "Customer found", "tel", number,
                "operator", p.getOrDefault("operator", ""), "records", records);
    }

    /**
     * number + operator → status "1" with records.desc saying the heavy refresh was sent (and
     * the time recorded on the subscriber), or FAILED when the operator has no such subscriber.
     */
    static Map<String, Object> dthHeavy(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        Map<String, String> c = customer(s, p);
        String number = p.getOrDefault("number", "").trim();
        if (c == null) {
            return StubServer.reply("FAILED", "No " + p.getOrDefault("operator", "") + " customer found for " + number);
        }
        c.put("heavyrefreshat", StubServer.now());
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("desc", "Heavy refresh sent to " + c.get("customerName") + "'s set-top box (" + number
                + "). Keep it switched on for 30 minutes.");
        return StubServer.reply("SUCCESS", "1", "tel", number, "operator", p.getOrDefault("operator", ""),
                "records", record);
    }
}
