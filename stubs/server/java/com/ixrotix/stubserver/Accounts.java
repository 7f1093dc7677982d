// Stand-in for the backend's cloud code (the real one can't be had): the AccountApi functions
// (sign-up, login, social sign-in, password reset) plus the user record and the account and
// address-manage objects the app reads (HungryAccount, UserLocationManage).
package com.ixrotix.stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.regex.*;

final class Accounts {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private Accounts() {
    }

    static void register(Map<String, ParseServerStub.Fn> f) {
        f.put("parseSignUp", Accounts::signUp);
        f.put("parseLogin", Accounts::login);
        f.put("authDataSignIn", Accounts::authDataSignIn);
        f.put("user_forgetPassword", Accounts::forgetPassword);
    }

    static String checkEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw ApiError.of("125", "Email address format is invalid.");
        return email.trim().toLowerCase();
    }

    static JsonObject newUser(Store s, String email, String password, String loginMethod) {
        String id = s.newId();
        JsonObject u = J.o("objectId", id, "email", email, "username", email == null ? id : email, "nickname", email == null ? "" : email.split("@")[0],
                "loginMethod", loginMethod, "beansNumber", 0, "createdAt", Store.iso(s.now()), "defaultPayment", "",
                "notification", J.o("openSystem", true, "openPromotion", true, "openNews", true, "openEmailReceipt", true, "notificationChannels", J.arr(List.of("push", "email"))),
                "alert", J.o("coupon", false), "areas", new JsonObject());
        if (password != null) u.addProperty("password", Store.sha256(id + ":" + password));
        s.table("users").put(id, u);
        for (JsonObject t : s.all("coupons")) if (J.b(t, "grantOnSignUp", false)) s.grantCoupon(u, t);
        int bonus = J.i(s.cfg, "signUpBeans", 0);
        if (bonus > 0) s.beans(u, "signUpRedeem", bonus, "complete", null, null);
        s.notify(u, "Welcome!", "Your account is ready. Sign-up coupons and " + bonus + " beans are waiting in your wallet.");
        return u;
    }

    static String newSession(Store s, JsonObject u, String installationId) {
        String token = s.newToken();
        s.sessions.put(token, J.s(u, "objectId"));
        if (installationId != null) u.addProperty("installationId", installationId);
        return token;
    }

    /** Loads a seed user (with password and saved addresses) through the same paths as the app. */
    static void seedUser(Store s, JsonObject seed) {
        JsonObject u = newUser(s, checkEmail(J.s(seed, "email")), J.s(seed, "password"), "hungryus");  // the app names its own e-mail login "hungryus"
        for (String k : new String[]{"nickname", "phone"}) if (J.has(seed, k)) u.addProperty(k, J.s(seed, k));
        int extra = J.i(seed, "beansNumber", 0) - J.i(u, "beansNumber", 0);
        if (extra != 0) s.beans(u, "systemRedeem", extra, "complete", null, null);
        for (JsonObject m : J.objs(seed, "manages")) Addresses.saveManage(s, u, m, null);
    }

    static Object signUp(Req r) {
        Store s = r.store;
        String email = checkEmail(r.need("email"));
        String password = r.need("password");
        if (password.length() < 6) throw ApiError.of("142", "Password must be at least 6 characters.");
        if (s.userByEmail(email) != null) throw ApiError.of("203", "Account already exists for this email address.");
        JsonObject u = newUser(s, email, password, "hungryus");
        String referral = r.str("referralEmail");
        JsonObject inviter = s.userByEmail(referral);
        if (inviter != null) {
            u.addProperty("referredUserEmail", J.s(inviter, "email"));
            s.beans(u, "invitedAward", J.i(s.cfg, "invitedBeans", 0), "complete", null, null);
            s.beans(inviter, "inviterAward", J.i(s.cfg, "inviterBeans", 0), "complete", null, null);
            s.notify(inviter, "Your friend joined", email + " signed up with your invitation. Enjoy your beans!");
        }
        if (r.header("areaid") != null && s.get("areas", r.header("areaid")) != null) u.getAsJsonObject("areas").addProperty("lunchAreaId", r.header("areaid"));
        String token = newSession(s, u, r.str("installationId"));
        return J.o("objectId", J.s(u, "objectId"), "orderOfNumber", 0, "username", J.s(u, "username"), "email", email, "sessionToken", token);
    }

    static Object login(Req r) {
        Store s = r.store;
        String email = r.need("email");
        String password = r.need("password");
        JsonObject u = s.userByEmail(email.trim());
        if (u == null || !J.has(u, "password") || !J.s(u, "password").equals(Store.sha256(J.s(u, "objectId") + ":" + password))) {
            throw ApiError.of("101", "Invalid username/password.");
        }
        return accountJson(s, u, newSession(s, u, r.str("installationId")));
    }

    static Object authDataSignIn(Req r) {
        Store s = r.store;
        String platform = r.need("platform").toLowerCase();
        if (!List.of("facebook", "google", "twitter", "weixin").contains(platform)) throw ApiError.bad("Unsupported platform: " + platform);
        JsonObject auth = r.obj("authData");
        String socialId = auth == null ? null : J.s(auth, "id", J.s(auth, "openid", J.s(auth, "uid")));
        if (J.empty(socialId)) throw ApiError.of("252", "authData for " + platform + " needs an id.");
        JsonObject u = null;
        for (JsonObject x : s.all("users")) if (socialId.equals(J.s(J.obj(x, "authData"), platform))) u = x;
        if (u == null) {
            String email = auth == null ? null : J.s(auth, "email");
            if (email != null && s.userByEmail(email) != null) {
                u = s.userByEmail(email);  // same person, new login method
            } else {
                u = newUser(s, email == null ? null : checkEmail(email), null, platform);
            }
            J.put(u, "nickname", r.str("nickname"));
            if (r.str("avatarURL") != null) u.add("avatar", J.o("name", platform + "_avatar.jpg", "url", r.str("avatarURL")));
            J.put(u, "birthday", r.str("birthday"));
        }
        if (!J.has(u, "authData")) u.add("authData", new JsonObject());
        u.getAsJsonObject("authData").addProperty(platform, socialId);
        return accountJson(s, u, newSession(s, u, r.str("installationId")));
    }

    static Object forgetPassword(Req r) {
        Store s = r.store;
        String email = r.need("email");
        JsonObject u = s.userByEmail(email);
        if (u == null) throw ApiError.of("205", "No user found with email " + email + ".");
        String resetToken = s.newToken().substring(2);
        u.addProperty("resetToken", resetToken);
        s.email(J.s(u, "email"), "Reset your password", "Use this code to choose a new password: " + resetToken);
        return true;
    }

    // ---- wire objects ----

    static JsonObject userInfoJson(JsonObject u) {
        return J.o("customerId", J.s(u, "objectId"), "info", infoJson(u));
    }

    static JsonObject infoJson(JsonObject u) {
        return J.o("avatar", J.obj(u, "avatar"), "nickname", J.s(u, "nickname", ""), "email", J.s(u, "email", ""), "phone", J.s(u, "phone", ""));
    }

    static JsonObject defaultManage(JsonObject u, String mode) {
        for (JsonObject m : J.objs(u, "manages")) if (mode.equals(J.s(m, "mealMode")) && J.b(m, "isDefault", false)) return m;
        return null;
    }

    static JsonObject manageJson(Store s, JsonObject u, JsonObject m) {
        boolean dtd = "MealBusDoorToDoor".equals(J.s(m, "customerPickupMethod"));
        JsonObject loc = dtd ? null : s.get("locations", J.s(m, "locationId"));
        JsonObject reg = dtd ? s.get("regions", J.s(m, "dtdRegionId")) : null;
        JsonObject area = s.get("areas", J.s(dtd ? reg : loc, "areaId"));
        boolean removed = dtd ? reg == null || J.b(reg, "disable", false) : loc == null || J.b(loc, "hidden", false);
        return J.o("id", J.s(m, "id"), "user", userInfoJson(u), "isDefault", J.b(m, "isDefault", false),
                "location", loc == null ? null : s.locationJson(J.s(loc, "id")), "city", area == null ? null : s.cityJson(J.s(area, "cityId")),
                "email", J.s(m, "email", ""), "phone", J.s(m, "phone", ""), "name", J.s(m, "name", ""),
                "dtdDetailAddress", dtd ? J.obj(m, "dtdDetailAddress") : null, "dtdRegion", reg == null ? null : s.regionJson(J.s(reg, "id")),
                "customerPickupMethod", J.s(m, "customerPickupMethod"), "mealMode", J.s(m, "mealMode"), "status", removed ? "removed" : "normal");
    }

    static JsonObject memberInfoJson(Store s, JsonObject m) {
        LocalDate end = LocalDate.parse(J.s(m, "endDate"));
        return J.o("type", J.s(m, "type"), "enableCity", J.s(m, "enableCity"), "endDate", J.s(m, "endDate"),
                "isExpired", end.isBefore(s.today(s.zone(J.s(m, "enableCity")))), "totalLimit", J.l(m, "totalLimit", 0), "subscribeId", J.s(m, "subscribeId"));
    }

    static int paidOrders(Store s, JsonObject u) {
        return (int) s.all("orders").stream().filter(o -> J.s(u, "objectId").equals(J.s(o, "userId")) && J.b(o, "paid", false)).count();
    }

    /** HungryAccount: the user as the app keeps it, with the given session token. */
    static JsonObject accountJson(Store s, JsonObject u, String token) {
        JsonObject a = J.o("objectId", J.s(u, "objectId"), "sessionToken", token, "username", J.s(u, "username"), "email", J.s(u, "email", ""),
                "nickname", J.s(u, "nickname", ""), "phone", J.s(u, "phone"), "avatar", J.obj(u, "avatar"), "beansNumber", J.i(u, "beansNumber", 0),
                "defaultPayment", J.s(u, "defaultPayment", ""), "loginMethod", J.s(u, "loginMethod"), "alert", J.obj(u, "alert"),
                "notification", J.obj(u, "notification"), "orderOfNumber", paidOrders(s, u), "referredUserEmail", J.s(u, "referredUserEmail", ""),
                "trainStatus", new JsonArray());
        if (J.has(u, "birthday")) a.add("birthday", J.o("__type", "Date", "iso", J.s(u, "birthday")));
        String[][] keys = {{"LUNCH", "currentLunchManage"}, {"DINNER", "currentDinnerManage"}, {"NIGHTSNACK", "currentNightSnackManage"}, {"GROUPON", "currentGrouponManage"}};
        for (String[] k : keys) {
            JsonObject m = defaultManage(u, k[0]);
            if (m != null) a.add(k[1], manageJson(s, u, m));
        }
        JsonArray members = new JsonArray();
        for (JsonObject m : J.objs(u, "members")) members.add(memberInfoJson(s, m));
        a.add("memberInfo", members);
        boolean recentlyShown = J.has(u, "lastShowFirstDiscountTime")
                && java.time.Instant.parse(J.s(u, "lastShowFirstDiscountTime")).isAfter(s.now().minus(java.time.Duration.ofDays(1)));
        boolean firstOrderOffer = s.all("areas").stream().anyMatch(x -> J.b(J.obj(x, "promotion"), "firstOrderPromotionEnable", false));
        a.addProperty("showFirstDiscount", firstOrderOffer && paidOrders(s, u) == 0 && !recentlyShown);
        return a;
    }
}
