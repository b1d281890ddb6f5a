// Part of the server stand-in (see StubServer): the endpoints for the account: balance, settings, provider types, slider, offers, call-me, password, PIN, KYC.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Account {

    private Account() {
    }

    static void register(StubServer s) {
        s.on("balance", p -> balance(s, p));
        s.on("settings", p -> settings(s, p));
        s.on("providertypes", p -> providerTypes(s, p));
        s.on("slider", p -> slider(s, p));
        s.on("offers", p -> offers(s, p));
        s.on("changepassword", p -> changePassword(s, p));
        s.on("callme", p -> callMe(s, p));
    }

    /** The user's main and DMR wallet balances. */
    static Map<String, Object> balance(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        return StubServer.reply("SUCCESS", "Balance fetched",
                "balance", StubServer.money(u.money("balance")),
                "dmrbalance", StubServer.money(u.money("dmrbalance")));
    }

    /**
     * "settings": every key|value section named settings or settings.something, merged in file
     * order (so a later section can add keys without rewriting an earlier one).
     */
    static Map<String, Object> settings(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        for (String section : s.tables.keySet()) {
            if (section.equals("settings") || section.startsWith("settings.")) {
                for (Map.Entry<String, String> e : s.values(section).entrySet()) {
                    settings.put(e.getKey(), StubServer.value(e.getValue()));
                }
            }
        }
        return StubServer.reply("SUCCESS", "Settings fetched", "settings", settings);
    }

    /** "providertypes": the rows of the providertypes section. */
    static Map<String, Object> providerTypes(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        return StubServer.reply("SUCCESS", "Provider types fetched",
                "providertypes", new ArrayList<>(s.table("providertypes")));
    }

    /** "banners": {bannerurl} for each row of the banners section, under the files domain. */
    static Map<String, Object> slider(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        String files = s.values("loginsettings").getOrDefault("filesdomain", "");
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, String> row : s.table("banners")) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("bannerurl", files + row.get("path"));
            banners.add(banner);
        }
        return StubServer.reply("SUCCESS", banners.size() + " banners", "banners", banners);
    }

    /** The offers section's enableoffers, title and content. */
    static Map<String, Object> offers(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        Map<String, String> offers = s.values("offers");
        return StubServer.reply("SUCCESS", "Offers fetched",
                "enableoffers", offers.getOrDefault("enableoffers", "false"),
                "title", offers.getOrDefault("title", ""),
                "content", offers.getOrDefault("content", ""));
    }

    /** oldpassword must match, newpassword must have 7 characters; every token of the user then stops working. */
    static Map<String, Object> changePassword(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        String newPassword = p.getOrDefault("newpassword", "");
        if (!u.get("password").equals(p.getOrDefault("oldpassword", ""))) {
            return StubServer.reply("FAILED", "Old password is not correct");
        }
        if (newPassword.length() < 7) {
            return StubServer.reply("FAILED", "The new password must have at least 7 characters");
        }
        u.f.put("password", newPassword);
        s.tokens.values().removeIf(name -> name.equals(u.get("username")));
        return StubServer.reply("SUCCESS", "Password changed. Please log in again.");
    }

    /** Records a call-back request on the user (callmeat) and names the number to be called. */
    static Map<String, Object> callMe(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        u.f.put("callmeat", StubServer.now());
        return StubServer.reply("SUCCESS", "Our support team will call you on " + u.get("mobile") + " soon.");
    }
}
