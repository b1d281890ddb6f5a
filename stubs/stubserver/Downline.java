// Part of the server stand-in (see StubServer): the endpoints for downline users: lists, counts, creating a user.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Downline {

    private Downline() {
    }

    static void register(StubServer s) {
        s.on("downline/active", p -> list(s, p, true));
        s.on("downline/inactive", p -> list(s, p, false));
        s.on("downline/summary", p -> summary(s, p));
    }

    /** The token's user's downline users that are active (or inactive), with their balances. */
    static Map<String, Object> list(StubServer s, Map<String, String> p, boolean active) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (StubServer.User d : downline(s, u)) {
            if (d.active() == active) {
                Map<String, Object> user = new LinkedHashMap<>();
                for (String key : new String[]{"username", "firstname", "lastname", "outletname",
                        "mobile", "email", "role", "parent"}) {
                    user.put(key, d.get(key));
                }
                user.put("balance", StubServer.money(d.money("balance")));
                user.put("active", d.active());
                users.add(user);
            }
        }
        return StubServer.reply("SUCCESS", users.size() + (active ? " active" : " inactive")
                + " downline users", "users", users);
    }

    /** The counts of the token's user's downline: all, active, inactive. */
    static Map<String, Object> summary(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        int total = 0;
        int active = 0;
        for (StubServer.User d : downline(s, u)) {
            total++;
            if (d.active()) {
                active++;
            }
        }
        return StubServer.reply("SUCCESS", "Downline summary", "totaldownline", total,
                "totalactive", active, "totalinactive", total - active);
    }

    /** Everyone under the user through the parent links, nearest first. */
    static List<StubServer.User> downline(StubServer s, StubServer.User top) {
        List<StubServer.User> found = new ArrayList<>();
        List<String> parents = new ArrayList<>();
        parents.add(top.get("username"));
        for (int i = 0; i < parents.size(); i++) {
            for (StubServer.User d : s.users.values()) {
                if (d.get("parent").equals(parents.get(i)) && !parents.contains(d.get("username"))) {
                    found.add(d);
                    parents.add(d.get("username"));
                }
            }
        }
        return found;
    }
}
