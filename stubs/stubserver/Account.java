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
        // PrepaidCheckActivity asks for the third slider set: the same banners
        s.on("slider3", p -> slider(s, p));
        s.on("offers", p -> offers(s, p));
        s.on("changepassword", p -> changePassword(s, p));
        s.on("callme", p -> callMe(s, p));
        s.on("pin/otp", p -> pinOtp(s, p));
        s.on("pin/set", p -> pinSet(s, p));
        s.on("pin/onoff", p -> pinOnOff(s, p));
        s.on("certificate", p -> certificate(s, p));
        s.on("refer", p -> refer(s, p));
        s.on("kyc", p -> kyc(s, p));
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
     * order (so a later section can add keys without rewriting an earlier one), and the payment
     * options' labels and descriptions.
     */
    static Map<String, Object> settings(StubServer s, Map<String, String> p) {
        if (s.userByToken(p) == null) {
            return StubServer.refused();
        }
        Map<String, Object> settings = new LinkedHashMap<>(Payments.labels(s));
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

    /**
     * pancard (AAAAA9999A) and aadhaarnumber (12 digits, not starting with 0 or 1) → kept on the
     * user, whose KYC becomes PENDING (an APPROVED KYC stays as it is); the reply's kycstatus is
     * the user's KYC status.
     */
    static Map<String, Object> kyc(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        if (u.get("kycstatus").equals("APPROVED")) {
            return StubServer.reply("SUCCESS", "Your KYC is already approved.", "kycstatus", "APPROVED");
        }
        String pan = p.getOrDefault("pancard", "").trim().toUpperCase();
        String aadhaar = p.getOrDefault("aadhaarnumber", "").trim();
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return StubServer.reply("FAILED", "Invalid PAN number");
        }
        if (!aadhaar.matches("[2-9][0-9]{11}")) {
            return StubServer.reply("FAILED", "Invalid Aadhaar number");
        }
        u.f.put("pancard", pan);
        u.f.put("aadhaarnumber", aadhaar);
        u.f.put("kycstatus", "PENDING");
        u.f.put("kycremark", "Documents under review");
        return StubServer.reply("SUCCESS", "KYC submitted. Your documents are under review.", "kycstatus", "PENDING");
    }

    /** A new 4-digit pin waits for the OTP that this makes and prints (no SMS here). */
    static Map<String, Object> pinOtp(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        if (!p.getOrDefault("pin", "").matches("\\d{4}")) {
            return StubServer.reply("FAILED", "The PIN must have 4 digits");
        }
        String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        u.f.put("newpin", p.get("pin"));
        u.f.put("pinotp", otp);
        System.out.println("StubServer: PIN OTP for " + u.get("username") + " is " + otp);
        return StubServer.reply("SUCCESS", "OTP sent to your mobile number ending " + u.get("mobile").substring(6));
    }

    /** The OTP of pinOtp sets the waiting pin as the user's transaction PIN; another OTP is refused. */
    static Map<String, Object> pinSet(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        if (u.get("pinotp").isEmpty() || !u.get("pinotp").equals(p.getOrDefault("otp", "").trim())) {
            return StubServer.reply("FAILED", "Invalid OTP");
        }
        u.f.put("pin", u.get("newpin"));
        u.f.remove("newpin");
        u.f.remove("pinotp");
        return StubServer.reply("SUCCESS", "Your transaction PIN is set");
    }

    /** The user's PIN switches the transaction PIN on (enable "true") or off; pinenabled keeps it. */
    static Map<String, Object> pinOnOff(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        if (u.get("pin").isEmpty()) {
            return StubServer.reply("FAILED", "Please set your transaction PIN first");
        }
        if (!u.get("pin").equals(p.getOrDefault("pin", ""))) {
            return StubServer.reply("FAILED", "Invalid transaction PIN");
        }
        boolean on = p.getOrDefault("enable", "true").equals("true");
        u.f.put("pinenabled", String.valueOf(on));
        return StubServer.reply("SUCCESS", "Transaction PIN switched " + (on ? "on" : "off"), "pinenabled", on);
    }

    /** The user's certificate image under the files domain, and the outlet it names. */
    static Map<String, Object> certificate(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        return StubServer.reply("SUCCESS", "Certificate", "outletname", u.get("outletname"), "certificate",
                s.values("loginsettings").getOrDefault("filesdomain", "") + "/files/certificates/" + u.get("username") + ".png");
    }

    /** The user's referral code: the user name in capitals and the mobile number's last 4 digits. */
    static Map<String, Object> refer(StubServer s, Map<String, String> p) {
        StubServer.User u = s.userByToken(p);
        if (u == null) {
            return StubServer.refused();
        }
        return StubServer.reply("SUCCESS", "Referral code", "referralcode",
                u.get("username").toUpperCase() + u.get("mobile").substring(6));
    }
}
