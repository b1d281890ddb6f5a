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
        s.on("downline/users", p -> byRole(s, p));
        s.on("downline/create", p -> create(s, p));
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
                users.add(json(d));
            }
        }
        return StubServer.reply("SUCCESS", users.size() + (active ? " active" : " inactive")
                + " downline users", "users", users);
    }

    /** The token's user's downline users of the role given, active or not. */
    static Map<String, Object> byRole(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        String role = p.getOrDefault("role", "");
        List<Map<String, Object>> users = new ArrayList<>();
        for (StubServer.User d : downline(s, u)) {
            if (d.get("role").equals(role)) {
                users.add(json(d));
            }
        }
        return StubServer.reply("SUCCESS", users.size() + " " + role + " users", "users", users);
    }

    /**
     * A new active user under the token's user, of a role that the caller's role row allows
     * (allowcreate + role), with the package given; a taken user name is refused. The password
     * is made here and told in the reply (no SMS here).
     */
    static Map<String, Object> create(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        String role = p.getOrDefault("role", "");
        Map<String, String> allowed = s.row("roles", "role", u.get("role"));
        if (role.isEmpty() || allowed == null || !"true".equals(allowed.get("allowcreate" + role.toLowerCase()))) {
            return StubServer.reply("FAILED", "You are not allowed to create a " + role + " user");
        }
        String username = p.getOrDefault("username", "").trim();
        String name = p.getOrDefault("firstname", "").trim();
        if (username.isEmpty() || name.isEmpty() || !p.getOrDefault("mobile", "").matches("\\d{10}")) {
            return StubServer.reply("FAILED", "Name, user name and a 10 digit mobile number are needed");
        }
        if (s.users.containsKey(username)) {
            return StubServer.reply("FAILED", "User name " + username + " already exists");
        }
        StubServer.User d = new StubServer.User();
        int space = name.indexOf(' ');
        d.f.put("username", username);
        d.f.put("password", s.newToken().substring(0, 8));
        d.f.put("role", role);
        d.f.put("parent", u.get("username"));
        d.f.put("firstname", space < 0 ? name : name.substring(0, space));
        d.f.put("lastname", space < 0 ? "" : name.substring(space + 1).trim());
        for (String key : new String[]{"mobile", "email", "address", "package"}) {
            d.f.put(key, p.getOrDefault(key, "").trim());
        }
        d.f.put("balance", "0.00");
        d.f.put("dmrbalance", "0.00");
        d.f.put("kycstatus", "NOT SUBMITTED");
        d.f.put("active", "yes");
        s.users.put(username, d);
        System.out.println("StubServer: user " + username + " created, password " + d.get("password"));
        return StubServer.reply("SUCCESS", "User " + username + " created; password " + d.get("password"));
    }

    /** A downline user as the lists send it. */
    static Map<String, Object> json(StubServer.User d) {
        Map<String, Object> user = new LinkedHashMap<>();
        for (String key : new String[]{"username", "firstname", "lastname", "outletname",
                "mobile", "role"}) {
            user.put(key, d.get(key));
        }
        user.put("balance", StubServer.money(d.money("balance")));
        user.put("active", d.active());
        return user;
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
