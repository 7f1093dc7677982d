// Stand-in for the backend's cloud code (the real one can't be had): the per-user functions of
// ProfileApi (beans, coupons, notifications, profile, saved cards, push settings, invitations,
// recruitment), RechargeApi (bean packs), MemberVipApi (memberships) and UpdateDataApi. A recharge
// or a membership is completed only when the call carries a payment nonce; otherwise it waits as
// "confirming" and the status calls report that stored status.
package com.ixrotix.stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.stream.*;

final class Profile {
    private Profile() {
    }

    static void register(Map<String, ParseServerStub.Fn> f) {
        f.put("getUserBeansHistory", r -> newestFirst(r, "beans", "date"));
        f.put("getCoupon", Profile::coupons);
        f.put("user_notificationList", r -> newestFirst(r, "notifications", "createdAt"));
        f.put("user_allReadNotification", r -> {
            for (JsonObject n : J.objs(r.user(), "notifications")) n.addProperty("isRead", true);
            return true;
        });
        f.put("user_linkEmail", Profile::linkEmail);
        f.put("updateUserInfo", Profile::updateInfo);
        f.put("user_defaultPayment", Profile::defaultPayment);
        f.put("payment_creditCardList", r -> J.arr(J.objs(r.user(), "cards").stream().map(Profile::cardJson).collect(Collectors.toList())));
        f.put("payment_saveCreditCard", Profile::saveCard);
        f.put("payment_deleteCreditCard", Profile::deleteCard);
        f.put("submitRecruitmentInfo", Profile::recruit);
        f.put("user_updatePushNotification", Profile::pushSettings);
        f.put("inviter_sendEmail", Profile::invite);
        f.put("getRechargeList", r -> J.arr(r.store.all("recharges").stream().map(x -> J.o("id", J.s(x, "id"),
                "presentRate", J.d(x, "presentRate", 0), "originNumber", J.d(x, "originNumber", 0))).collect(Collectors.toList())));
        f.put("rechargeMoney", Profile::recharge);
        f.put("updateRechargeBeansStatus", Profile::rechargeStatus);
        f.put("getMembershipList", Profile::memberships);
        f.put("subscribeMembershipFromUser", Profile::subscribe);
        f.put("updateSubscribeMembershipStatus", r -> J.o("status", J.s(subscription(r.store, r.user(), r.need("subscribeMembershipId")), "status")));
        f.put("user_updateArea", Profile::updateArea);
        f.put("user_update", Profile::updateUser);
    }

    static Object newestFirst(Req r, String key, String dateKey) {
        List<JsonObject> all = J.objs(r.user(), key);
        Collections.reverse(all);  // entries are appended, so ties on the date stay newest first
        all.sort(Comparator.comparing((JsonObject x) -> J.s(x, dateKey, "")).reversed());
        return J.arr(J.page(all, r.integer("page", 0), r.store.pageSize()));
    }

    static Object coupons(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        String status = r.str("status");
        String mode = r.str("mealMode") == null ? null : Store.mode(r.str("mealMode"));
        String placeId = r.str("orderLocationId");
        JsonObject loc = s.get("locations", placeId), reg = s.get("regions", placeId);
        Double placeDeliveryFee = reg != null ? (Double) J.d(reg, "deliveryFee", 0)
                : loc != null && mode != null ? (Double) J.d(J.obj(s.get("areas", J.s(loc, "areaId")), Store.modeKey(mode)), "deliveryFee", 0) : null;
        List<JsonObject> list = J.objs(u, "coupons").stream().filter(c -> status == null || status.equals(s.couponStatus(c)))
                .filter(c -> mode == null || Orders.couponMode(c) == null || mode.equals(Orders.couponMode(c)))
                .filter(c -> placeId == null || J.strs(c, "availableLocationIds").isEmpty() || J.strs(c, "availableLocationIds").contains(placeId))
                .filter(c -> placeDeliveryFee == null || placeDeliveryFee > 0 || !J.s(c, "type", "").matches("freeDelivery|deliveryFeeDiscount"))
                .sorted(Comparator.comparing(c -> J.s(c, "expireDate", ""))).collect(Collectors.toList());
        return J.arr(J.page(list, r.integer("page", 0), s.pageSize()).stream().map(c -> Orders.couponJson(s, c)).collect(Collectors.toList()));
    }

    static Object linkEmail(Req r) {
        JsonObject u = r.user();
        String email = Accounts.checkEmail(r.need("email"));
        JsonObject other = r.store.userByEmail(email);
        if (other != null && other != u) throw ApiError.of("203", "Account already exists for this email address.");
        u.addProperty("email", email);
        if (J.empty(J.s(u, "username")) || J.s(u, "username").equals(J.s(u, "objectId"))) u.addProperty("username", email);
        return true;
    }

    static Object updateInfo(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        JsonObject avatar = r.obj("avatar");
        if (avatar != null && !J.empty(J.s(avatar, "data"))) {
            byte[] bytes = null;
            try {
                bytes = Base64.getDecoder().decode(J.s(avatar, "data").replaceFirst("^data:[^,]*,", "").replaceAll("\\s", ""));
            } catch (IllegalArgumentException notAnImage) {
                // the app sends a placeholder ("user_icon") when the avatar is unchanged
            }
            if (bytes != null && bytes.length > 0) {
                String name = J.s(u, "objectId") + "_" + J.s(avatar, "filename", "avatar.jpg").replaceAll("[^A-Za-z0-9._-]", "_");
                s.files.put(name, bytes);
                u.add("avatar", J.o("name", name, "url", s.baseUrl + "/files/" + name));
            }
        }
        if (r.str("nickname") != null) u.addProperty("nickname", r.str("nickname"));
        String phone = r.str("phone");
        if (phone != null) {
            if (!phone.replaceAll("[\\s()+-]", "").matches("\\d{7,15}")) throw ApiError.bad("Phone number is invalid.");
            u.addProperty("phone", phone);
        }
        return Accounts.infoJson(u);
    }

    // ---- saved cards ----

    static JsonObject cardJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("fingerprint");
        return o;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("^(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (n.matches("^3[47].*")) return "American Express";
        if (n.matches("^(6011|65).*")) return "Discover";
        return "Card";
    }

    static Object saveCard(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        String number = r.need("number").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw ApiError.of("4401", "The card number is invalid.");
        int month = r.integer("expirationMonth", 0);
        int year = r.integer("expirationYear", 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) throw ApiError.of("4401", "The expiration month is invalid.");
        if (YearMonth.of(year, month).isBefore(YearMonth.from(LocalDate.ofInstant(s.now(), java.time.ZoneOffset.UTC)))) throw ApiError.of("4401", "The card has expired.");
        if (!r.need("cvv").matches("\\d{3,4}")) throw ApiError.of("4401", "The security code is invalid.");
        String name = r.need("name");
        String fingerprint = Store.sha256(number + "/" + month + "/" + year);
        for (JsonObject c : J.objs(u, "cards")) if (fingerprint.equals(J.s(c, "fingerprint"))) throw ApiError.of("4402", "This card is already saved.");
        String brand = brand(number);
        JsonObject card = J.o("id", s.newId(), "cardType", brand.equals("Visa") ? "Visa" : "CreditCard", "brand", brand, "customerId", J.s(u, "objectId"),
                "imageUrl", J.s(s.cfg.getAsJsonObject("cardImages"), brand, ""), "expirationMonth", String.format("%02d", month),
                "expirationYear", String.valueOf(year), "number", "**** **** **** " + number.substring(number.length() - 4),
                "defaultPayment", false, "name", name, "fingerprint", fingerprint);
        J.arrOf(u, "cards").add(card);
        if (J.b(r.body(), "isDefault", false) || J.objs(u, "cards").size() == 1) makeDefault(u, card, J.s(card, "cardType"));
        return cardJson(card);
    }

    static void makeDefault(JsonObject u, JsonObject card, String method) {
        for (JsonObject c : J.objs(u, "cards")) c.addProperty("defaultPayment", c == card);
        u.addProperty("defaultPayment", method);
    }

    static Object defaultPayment(Req r) {
        JsonObject u = r.user();
        String method = r.need("paymentMethod");
        if (!Orders.METHODS.contains(method)) throw ApiError.bad("Unknown payment method: " + method);
        JsonObject card = null;
        if (method.equals("CreditCard") || method.equals("Visa")) {
            String id = r.need("creditCardId");
            card = J.objs(u, "cards").stream().filter(c -> id.equals(J.s(c, "id"))).findFirst().orElseThrow(() -> ApiError.notFound("Card " + id));
        }
        makeDefault(u, card, method);
        return true;
    }

    static Object deleteCard(Req r) {
        JsonObject u = r.user();
        String id = r.need("creditCardId");
        for (Iterator<JsonElement> it = J.arrOf(u, "cards").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (!id.equals(J.s(c, "id"))) continue;
            it.remove();
            if (J.b(c, "defaultPayment", false)) u.addProperty("defaultPayment", "");
            return true;
        }
        throw ApiError.notFound("Card " + id);
    }

    // ---- settings, invitations, recruitment ----

    static Object recruit(Req r) {
        Store s = r.store;
        String type = r.need("type");
        if (!type.equals("driver") && !type.equals("partner")) throw ApiError.bad("type must be driver or partner.");
        if (r.str("phone") == null && r.str("email") == null) throw ApiError.bad("Leave a phone number or an e-mail address.");
        if (r.str("email") != null) Accounts.checkEmail(r.str("email"));
        JsonObject rec = J.o("id", s.newId(), "type", type, "createdAt", Store.iso(s.now()), "status", "new");
        for (String k : new String[]{"address", "firstName", "lastName", "phone", "email", "message", "vendorName"}) J.put(rec, k, r.str(k));
        JsonObject u = r.userOrNull();
        if (u != null) rec.addProperty("userId", J.s(u, "objectId"));
        s.table("recruitments").put(J.s(rec, "id"), rec);
        if (r.str("email") != null) s.email(r.str("email"), "Thanks for applying", "We received your " + type + " application and will contact you soon.");
        return true;
    }

    static Object pushSettings(Req r) {
        JsonObject u = r.user();
        JsonObject n = J.obj(u, "notification");
        for (String k : new String[]{"openSystem", "openPromotion", "openNews", "openEmailReceipt"}) {
            if (J.has(r.body(), k)) n.addProperty(k, J.b(r.body(), k, false));
        }
        JsonObject ch = r.obj("notificationChannel");
        if (ch != null && !J.empty(J.s(ch, "type")) && J.has(ch, "status")) {
            JsonArray channels = J.arrOf(n, "notificationChannels");
            List<String> now = J.strs(n, "notificationChannels");
            now.remove(J.s(ch, "type"));
            if (J.b(ch, "status", false)) now.add(J.s(ch, "type"));
            while (channels.size() > 0) channels.remove(0);
            now.forEach(channels::add);
        }
        return true;
    }

    static Object invite(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        String email = Accounts.checkEmail(r.need("email"));
        if (email.equalsIgnoreCase(J.s(u, "email", ""))) throw ApiError.bad("You can't invite yourself.");
        if (s.userByEmail(email) != null) throw ApiError.of("4403", email + " already has an account.");
        s.email(email, J.s(u, "nickname", "A friend") + " invited you", "Sign up with the referral e-mail " + J.s(u, "email")
                + " and get " + J.i(s.cfg, "invitedBeans", 0) + " beans.");
        J.arrOf(u, "invites").add(J.o("email", email, "sentAt", Store.iso(s.now())));
        return true;
    }

    static Object updateArea(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        String[][] keys = {{"lunchAreaId", "LUNCH"}, {"dinnerAreaId", "DINNER"}, {"nightAreaId", "NIGHTSNACK"}};
        for (String[] k : keys) {
            String id = r.str(k[0]);
            if (id != null && !s.serves(s.need("areas", id, "Area"), k[1])) throw ApiError.of("4107", "Area " + id + " has no " + k[1] + " service.");
        }
        for (String[] k : keys) if (r.str(k[0]) != null) J.obj(u, "areas").addProperty(k[0], r.str(k[0]));
        return true;
    }

    static Object updateUser(Req r) {
        JsonObject u = r.user();
        JsonObject b = r.body();
        for (String k : new String[]{"openNews", "openPromotion", "openSystem", "openEmailReceipt"}) {
            if (J.has(b, k)) J.obj(u, "notification").addProperty(k, J.b(b, k, false));
        }
        if (J.has(b, "couponAlert")) u.add("alert", J.o("coupon", J.b(b, "couponAlert", false)));
        if (J.has(b, "openPushNotification")) u.addProperty("openPushNotification", J.b(b, "openPushNotification", false));
        if (J.has(b, "registrationID")) u.addProperty("registrationID", J.s(b, "registrationID"));
        return true;
    }

    // ---- payments shared by recharges and memberships ----

    /** Checks a CheckoutPaymentInfo and tells whether it carries a payment result (nonce). */
    static boolean paymentResult(JsonObject u, JsonObject pay) {
        if (pay == null) throw ApiError.missing("payment");
        String method = J.s(pay, "method", "");
        if (!Orders.METHODS.contains(method)) throw ApiError.bad("Unknown payment method: " + method);
        if ((method.equals("CreditCard") || method.equals("Visa"))
                && J.objs(u, "cards").stream().noneMatch(c -> J.s(c, "id").equals(J.s(pay, "creditCardId")))) {
            throw ApiError.of("4104", "Choose a saved card to pay with.");
        }
        String nonce = J.s(pay, "nonce", "");
        if (nonce.contains("declined") || nonce.contains("invalid")) throw ApiError.of("4104", "The payment was declined.");
        return !nonce.isEmpty();
    }

    static String walletInfo(Store s, JsonObject pay, String ref, long cents, String subject) {
        return Orders.walletOrderInfo(s, J.s(pay, "method", ""), ref, cents, subject);
    }

    static Object recharge(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        JsonObject rc = s.need("recharges", r.need("rechargeId"), "Recharge pack");
        long cents = J.l(rc, "originNumber", 0);
        long beans = (long) (J.d(rc, "originNumber", 0) * (1 + J.d(rc, "presentRate", 0)));
        if (J.l(r.body(), "customerAmount", -1) != cents || J.l(r.body(), "customerBeans", -1) != beans) {
            throw ApiError.of("4402", "The amount does not match the pack: $" + cents / 100.0 + " for " + beans + " beans.");
        }
        JsonObject pay = r.obj("payment");
        boolean paid = paymentResult(u, pay);
        JsonObject e = s.beans(u, "userRecharge", (int) beans, paid ? "complete" : "confirming", null, null);
        e.addProperty("rechargeId", J.s(rc, "id"));
        e.addProperty("amount", cents / 100.0);
        e.addProperty("paymentMethod", J.s(pay, "method"));
        if (paid) s.notify(u, "Beans added", beans + " beans were added to your wallet.");
        return J.o("status", J.s(e, "status"), "message", paid ? beans + " beans added." : "Waiting for the payment to be confirmed.",
                "orderInfo", paid ? "" : walletInfo(s, pay, J.s(e, "id"), cents, beans + " beans"), "beansHistoryId", J.s(e, "id"));
    }

    static Object rechargeStatus(Req r) {
        String id = r.need("beansHistoryId");
        JsonObject e = J.objs(r.user(), "beans").stream().filter(x -> id.equals(J.s(x, "id")) && "userRecharge".equals(J.s(x, "beanType")))
                .findFirst().orElseThrow(() -> ApiError.notFound("Recharge " + id));
        return J.o("status", J.s(e, "status"));
    }

    // ---- memberships ----

    static JsonObject membershipJson(Store s, JsonObject m, JsonObject u) {
        JsonArray prices = new JsonArray();
        for (JsonObject p : J.objs(m, "monthPrice")) prices.add(J.o("month", J.i(p, "month", 1), "price", J.d(p, "price", 0), "salePrice", J.d(p, "salePrice", 0), "isSelect", false));
        JsonObject info = null;
        for (JsonObject e : J.objs(u, "members")) {
            if (J.s(e, "type", "").equals(J.s(m, "type")) && J.s(e, "enableCity", "").equals(J.s(m, "cityId"))) info = Accounts.memberInfoJson(s, e);
        }
        return J.o("id", J.s(m, "id"), "monthPrice", prices, "rate", J.d(m, "rate", 0), "type", J.s(m, "type"), "name", J.s(m, "name"),
                "describe", J.s(m, "describe", ""), "isOpenSaleMembership", J.b(m, "isOpenSaleMembership", false), "saleMessage", J.s(m, "saleMessage", ""),
                "info", info, "allInOneFeatures", m.get("allInOneFeatures"));
    }

    static Object memberships(Req r) {
        String cityId = r.need("cityId");
        JsonObject u = r.userOrNull();
        return J.arr(r.store.all("memberships").stream().filter(m -> cityId.equals(J.s(m, "cityId")))
                .map(m -> membershipJson(r.store, m, u)).collect(Collectors.toList()));
    }

    static JsonObject subscription(Store s, JsonObject u, String id) {
        JsonObject sub = s.get("subscriptions", id);
        if (sub == null || !J.s(u, "objectId").equals(J.s(sub, "userId"))) throw ApiError.notFound("Membership purchase " + id);
        return sub;
    }

    static Object subscribe(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        JsonObject b = r.body();
        JsonObject m = s.need("memberships", r.need("membershipId"), "Membership");
        if (!J.s(m, "cityId").equals(J.s(b, "cityId"))) throw ApiError.bad(J.s(m, "name") + " is not sold in this city.");
        int months = J.i(b, "monthNumber", 0);
        JsonObject price = J.objs(m, "monthPrice").stream().filter(p -> J.i(p, "month", 0) == months).findFirst()
                .orElseThrow(() -> ApiError.bad(J.s(m, "name") + " has no " + months + "-month plan."));
        long expected = (long) (J.b(m, "isOpenSaleMembership", false) && J.d(price, "salePrice", 0) > 0 ? J.d(price, "salePrice", 0) : J.d(price, "price", 0));
        if (J.l(b, "customerAmount", -1) != expected) throw ApiError.of("4402", "The amount does not match the plan: $" + expected / 100.0 + ".");
        String previous = J.s(b, "latestSubscribeMembershipId");
        if (!J.empty(previous)) subscription(s, u, previous);
        JsonObject pay = J.obj(b, "payment");
        boolean paid = paymentResult(u, pay) || expected == 0;
        JsonObject sub = J.o("id", s.newId(), "userId", J.s(u, "objectId"), "membershipId", J.s(m, "id"), "months", months, "amount", expected / 100.0,
                "paymentMethod", J.s(pay, "method"), "previousId", previous, "status", paid ? "complete" : "confirming", "createdAt", Store.iso(s.now()));
        s.table("subscriptions").put(J.s(sub, "id"), sub);
        if (paid) activate(s, u, m, sub);
        return J.o("status", J.s(sub, "status"), "message", paid ? J.s(m, "name") + " is active." : "Waiting for the payment to be confirmed.",
                "orderInfo", paid ? "" : walletInfo(s, pay, J.s(sub, "id"), expected, J.s(m, "name")), "subscribeMembershipId", J.s(sub, "id"));
    }

    /** Extends (or starts) the user's membership entries that a paid purchase covers. */
    static void activate(Store s, JsonObject u, JsonObject m, JsonObject sub) {
        String city = J.s(m, "cityId");
        LocalDate today = s.today(s.zone(city));
        List<String> types = new ArrayList<>(J.strs(m, "allInOneFeatures"));
        types.add(J.s(m, "type"));
        int months = J.i(sub, "months", 1);
        for (String type : types) {
            JsonObject e = J.objs(u, "members").stream().filter(x -> type.equals(J.s(x, "type")) && city.equals(J.s(x, "enableCity"))).findFirst().orElse(null);
            if (e == null) {
                e = J.o("type", type, "enableCity", city, "endDate", today.minusDays(1).toString(), "totalLimit", 0);
                J.arrOf(u, "members").add(e);
            }
            LocalDate end = LocalDate.parse(J.s(e, "endDate"));
            boolean active = !end.isBefore(today);
            e.addProperty("endDate", (active ? end : today).plusMonths(months).toString());
            long limit = type.equals("FreeServiceFee") ? (long) J.i(m, "monthlyLimit", 0) * months : 0;  // free service fees are counted
            e.addProperty("totalLimit", (active ? J.l(e, "totalLimit", 0) : 0) + limit);
            e.addProperty("subscribeId", J.s(sub, "id"));
        }
        s.notify(u, J.s(m, "name") + " is active", "Your " + J.s(m, "name") + " membership runs for " + months + " month(s).");
    }
}
