// Stand-in for the backend's cloud code (the real one can't be had): the in-memory state. It loads
// /seed.json from the classpath into tables keyed by id, keeps users, sessions, orders and the rest
// of what the functions write, and builds the wire objects (city, area, pickup spot, door-to-door
// region, restaurant, dish, group-buy schedule...) in the shapes of the app's repo model classes.
// Order days, cut-offs and seed dates are computed from the clock in each city's time zone.
package com.ixrotix.stubserver;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.security.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.stream.*;

final class Store {
    static final List<String> MODES = List.of("LUNCH", "DINNER", "NIGHTSNACK", "GROUPON");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter US_DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    JsonObject cfg;
    Clock clock = Clock.systemUTC();
    Instant seededAt;
    String baseUrl = "http://localhost:1337/parse";
    long orderSeq;

    Store() {
        reset();
    }

    /** Drops everything written since start and loads the seed again. */
    void reset() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        tables.clear();
        sessions.clear();
        outbox.clear();
        files.clear();
        orderSeq = 100000;
        seededAt = clock.instant();
        cfg = seed.getAsJsonObject("config");
        for (String k : seed.keySet()) {
            if (!seed.get(k).isJsonArray() || k.equals("users")) continue;
            Map<String, JsonObject> t = table(k);
            for (JsonObject o : J.objs(seed, k)) t.put(J.s(o, "id"), o);
        }
        for (JsonObject u : J.objs(seed, "users")) Accounts.seedUser(this, u);
    }

    // ---- tables and ids ----

    Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Collection<JsonObject> all(String table) {
        return table(table).values();
    }

    JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    JsonObject need(String table, String id, String what) {
        JsonObject o = get(table, id);
        if (o == null) throw ApiError.notFound(what + (id == null ? "" : " " + id));
        return o;
    }

    String newId() {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder("r:");
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject userByToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : get("users", id);
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : all("users")) if (email.equalsIgnoreCase(J.s(u, "email", ""))) return u;
        return null;
    }

    int pageSize() {
        return J.i(cfg, "pageSize", 10);
    }

    String link(String kind, String id) {
        return J.s(cfg.getAsJsonObject("links"), kind, "").replace("{id}", id);
    }

    // ---- time ----

    Instant now() {
        return clock.instant();
    }

    static String iso(Instant i) {
        return ISO.format(i);
    }

    ZoneId zone(String cityId) {
        JsonObject c = get("cities", cityId);
        return ZoneId.of(c == null ? "UTC" : J.s(c, "timezone", "UTC"));
    }

    ZoneId areaZone(String areaId) {
        JsonObject a = get("areas", areaId);
        return zone(a == null ? null : J.s(a, "cityId"));
    }

    LocalDate today(ZoneId z) {
        return LocalDate.ofInstant(now(), z);
    }

    /** A seed date: dayOffset days after the day the seed was loaded. */
    LocalDate seedDate(ZoneId z, int offset) {
        return LocalDate.ofInstant(seededAt, z).plusDays(offset);
    }

    static String week(LocalDate d) {
        return d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
    }

    static LocalTime time(String hhmm, LocalTime def) {
        try {
            return J.empty(hhmm) ? def : LocalTime.parse(hhmm.trim().split("-")[0].trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---- geo ----

    static JsonObject geo(double lat, double lng) {
        return J.o("__type", "GeoPoint", "latitude", lat, "longitude", lng);
    }

    static JsonObject geoOf(JsonObject o) {
        return geo(J.d(o, "lat", 0), J.d(o, "lng", 0));
    }

    static boolean inPolygon(JsonArray poly, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double yi = poly.get(i).getAsJsonArray().get(0).getAsDouble(), xi = poly.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = poly.get(j).getAsJsonArray().get(0).getAsDouble(), xj = poly.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    static double[] centroid(JsonArray poly) {
        double la = 0, ln = 0;
        for (JsonElement p : poly) {
            la += p.getAsJsonArray().get(0).getAsDouble();
            ln += p.getAsJsonArray().get(1).getAsDouble();
        }
        return new double[]{la / poly.size(), ln / poly.size()};
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double dx = (lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.hypot(lat2 - lat1, dx);
    }

    // ---- meal modes, areas and order days ----

    static String modeKey(String mode) {
        switch (mode == null ? "" : mode) {
            case "DINNER": return "dinner";
            case "NIGHTSNACK": return "nightSnack";
            case "GROUPON": return "groupon";
            default: return "lunch";
        }
    }

    static String mode(String m) {
        String u = m == null ? "" : m.trim().toUpperCase(Locale.US);
        if (!MODES.contains(u)) throw ApiError.bad("Unknown meal mode: " + m);
        return u;
    }

    boolean serves(JsonObject area, String mode) {
        if (area == null || !J.strs(area, "mealModes").contains(mode)) return false;
        return mode.equals("GROUPON") || J.b(J.obj(area, modeKey(mode)), "open", false);
    }

    List<JsonObject> areasOfCity(String cityId) {
        return all("areas").stream().filter(a -> J.s(a, "cityId", "").equals(cityId)).collect(Collectors.toList());
    }

    boolean isHoliday(String areaId, String mode, LocalDate d) {
        ZoneId z = areaZone(areaId);
        for (JsonObject h : all("holidays")) {
            if (J.s(h, "areaId", "").equals(areaId) && J.s(h, "mealMode", "").equals(mode)
                    && seedDate(z, J.i(h, "dayOffset", 0)).equals(d)) return true;
        }
        return false;
    }

    boolean serviceDay(JsonObject area, String mode, LocalDate d) {
        boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
        if (weekend && !J.b(area, "openWeekend", false) && !mode.equals("NIGHTSNACK")) return false;
        return serves(area, mode) && !isHoliday(J.s(area, "id"), mode, d);
    }

    /** The time of day after which orders go to the next service day. */
    static LocalTime cutoff(JsonObject area, String mode) {
        JsonObject m = J.obj(area, modeKey(mode));
        if (mode.equals("NIGHTSNACK")) return time(J.s(m, "closeTime"), LocalTime.of(23, 59));
        return time(J.s(m, "closeStartTime"), LocalTime.of(10, 30));
    }

    /** The day an order placed now would be served on. */
    LocalDate orderDay(JsonObject area, String mode) {
        ZonedDateTime now = now().atZone(areaZone(J.s(area, "id")));
        boolean beforeOpen = mode.equals("NIGHTSNACK")
                && now.toLocalTime().isBefore(time(J.s(J.obj(area, "nightSnack"), "openTime"), LocalTime.MIN));
        for (int d = 0; d < 21; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            if (!serviceDay(area, mode, day)) continue;
            if (d == 0 && !beforeOpen && !now.toLocalTime().isBefore(cutoff(area, mode))) continue;
            return day;
        }
        throw ApiError.of("4107", J.s(area, "name") + " has no " + mode.toLowerCase(Locale.US) + " service in the next weeks.");
    }

    JsonObject orderDayDetail(JsonObject area, String mode) {
        LocalDate d = orderDay(area, mode);
        LocalDate today = today(areaZone(J.s(area, "id")));
        boolean weekendNow = today.getDayOfWeek() == DayOfWeek.SATURDAY || today.getDayOfWeek() == DayOfWeek.SUNDAY;
        return J.o("week", week(d), "date", DAY.format(d), "isOnWeekendOrderMonday", weekendNow && d.getDayOfWeek() == DayOfWeek.MONDAY);
    }

    // ---- memberships ----

    /** The user's active membership entry of this type in this city, or null. */
    JsonObject membership(JsonObject user, String type, String cityId) {
        if (user == null) return null;
        for (JsonObject m : J.objs(user, "members")) {
            if (J.s(m, "type", "").equals(type) && J.s(m, "enableCity", "").equals(cityId)
                    && !LocalDate.parse(J.s(m, "endDate")).isBefore(today(zone(cityId)))) return m;
        }
        return null;
    }

    // ---- user side effects ----

    void notify(JsonObject user, String subject, String content) {
        J.arrOf(user, "notifications").add(J.o("id", newId(), "subject", subject, "content", content, "isRead", false, "createdAt", iso(now())));
    }

    void email(String to, String subject, String body) {
        outbox.add(J.o("to", to, "subject", subject, "body", body, "sentAt", iso(now())));
    }

    /** Adds a beans history entry and, when complete, moves the user's balance. */
    JsonObject beans(JsonObject user, String type, int number, String status, String orderId, String place) {
        JsonObject e = J.o("id", newId(), "userId", J.s(user, "objectId"), "beanType", type, "beansNumber", number,
                "detailInfo", orderId == null ? new JsonArray() : J.arr(List.of(J.o("orderID", orderId, "orderLocation", place == null ? "" : place))),
                "date", iso(now()), "status", status);
        J.arrOf(user, "beans").add(e);
        if (status.equals("complete")) user.addProperty("beansNumber", J.i(user, "beansNumber", 0) + number);
        return e;
    }

    JsonObject grantCoupon(JsonObject user, JsonObject template) {
        JsonObject c = template.deepCopy();
        c.addProperty("templateId", J.s(template, "id"));
        c.addProperty("id", newId());
        c.addProperty("status", "available");
        c.addProperty("expireDate", iso(now().plus(Duration.ofDays(J.i(template, "expireDays", 30)))));
        J.arrOf(user, "coupons").add(c);
        user.add("alert", J.o("coupon", true));
        return c;
    }

    /** available, used or expired, as of now. */
    String couponStatus(JsonObject c) {
        if ("used".equals(J.s(c, "status"))) return "used";
        return Instant.parse(J.s(c, "expireDate")).isBefore(now()) ? "expired" : "available";
    }

    // ---- wire objects (shapes of the repo model classes) ----

    JsonObject stateJson(String id) {
        JsonObject s = get("states", id);
        // the app reads a state's name as its country (StateName: America, Japan)
        return s == null ? null : J.o("id", J.s(s, "id"), "name", J.s(s, "country"));
    }

    JsonObject cityJson(String id) {
        JsonObject c = get("cities", id);
        if (c == null) return null;
        JsonObject o = c.deepCopy();
        o.add("state", stateJson(J.s(c, "stateId")));
        o.add("supportMemberships", J.arr(all("memberships").stream().filter(m -> id.equals(J.s(m, "cityId")))
                .map(m -> J.s(m, "id")).collect(Collectors.toList())));
        return o;
    }

    JsonObject areaJson(String id) {
        JsonObject a = get("areas", id);
        if (a == null) return null;
        JsonObject o = a.deepCopy();
        o.add("city", cityJson(J.s(a, "cityId")));
        o.add("beansActivity", new JsonArray());
        // night snack lets orders in while it is open and the area's clock is within its hours
        JsonObject night = J.obj(o, "nightSnack");
        LocalTime t = now().atZone(areaZone(id)).toLocalTime();
        if (night != null) night.addProperty("isEnterNight", J.b(night, "open", false)
                && !t.isBefore(time(J.s(night, "openTime"), LocalTime.MAX)) && t.isBefore(time(J.s(night, "closeTime"), LocalTime.MIN)));
        return o;
    }

    JsonObject locationJson(String id) {
        JsonObject l = get("locations", id);
        if (l == null) return null;
        JsonObject o = l.deepCopy();
        o.add("geoPoint", geoOf(l));
        o.add("newArea", areaJson(J.s(l, "areaId")));
        o.addProperty("region", J.s(get("areas", J.s(l, "areaId")), "name", ""));
        o.add("streetIcon", J.o("name", id + ".jpg", "url", "https://img.example.com/spots/" + id + ".jpg"));
        o.addProperty("dtdRegionIsOpen", all("regions").stream().anyMatch(r -> J.s(r, "areaId", "").equals(J.s(l, "areaId"))
                && J.s(r, "mealMode", "").equals(J.s(l, "mealMode")) && J.b(r, "isOpen", false)));
        return o;
    }

    JsonObject regionJson(String id) {
        JsonObject r = get("regions", id);
        if (r == null) return null;
        JsonObject o = r.deepCopy();
        JsonArray pts = new JsonArray();
        for (JsonElement p : r.getAsJsonArray("polygon")) pts.add(geo(p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()));
        o.add("geoPoints", pts);
        o.add("area", areaJson(J.s(r, "areaId")));
        return o;
    }

    JsonObject restaurantJson(String id) {
        JsonObject r = get("restaurants", id);
        if (r == null) return null;
        JsonObject o = J.o("id", id, "owner", J.s(r, "owner"), "mainUserId", J.s(r, "mainUserId"), "info", r.get("info").deepCopy(),
                "address", J.o("state", J.s(r, "state", ""), "street", J.s(r, "street", ""), "geoPoint", geoOf(r)),
                "availableDays", r.get("availableDays").deepCopy());
        return o;
    }

    /** A group-buy vendor dressed as a restaurant (RestaurantsData.grouponVendors). */
    JsonObject vendorAsRestaurant(JsonObject v) {
        return J.o("id", J.s(v, "id"), "owner", J.s(J.obj(v, "info"), "name"), "mainUserId", "", "info", v.get("info").deepCopy(),
                "address", J.o("state", "", "street", J.s(v, "street", ""), "geoPoint", geoOf(v)));
    }

    JsonObject vendorJson(String id) {
        JsonObject v = get("vendors", id);
        return v == null ? null : J.o("id", id, "info", v.get("info").deepCopy(), "other", v.get("other").deepCopy(),
                "address", J.o("city", cityJson(J.s(v, "cityId")), "geoPoint", geoOf(v), "street", J.s(v, "street", "")));
    }

    static boolean isMarket(JsonObject dish) {
        return J.s(dish, "category", "").startsWith("market");
    }

    private static final Map<String, String> TYPE_NAMES = Map.ofEntries(Map.entry("rice", "Rice"), Map.entry("bbq", "BBQ"), Map.entry("noodle", "Noodle"),
            Map.entry("plate", "Plate"), Map.entry("main", "Main"), Map.entry("appetizer", "Appetizer"), Map.entry("sweet", "Sweet"), Map.entry("drink", "Drink"),
            Map.entry("marketdrink", "Drink"), Map.entry("mealbox", "MealBox"), Map.entry("marketsnack", "Snack"));

    /** The app's DishType.getDishTypeName for a dish category. */
    static String typeName(String category) {
        return TYPE_NAMES.getOrDefault(category == null ? "" : category, "Other");
    }

    /** Areas a dish is sold in: its restaurant's areas, or its group-buy schedules' areas. */
    List<String> dishAreas(JsonObject dish) {
        JsonObject r = get("restaurants", J.s(dish, "restaurantId"));
        if (r != null) return J.strs(r, "areaIds");
        List<String> out = new ArrayList<>();
        for (JsonObject s : all("schedules")) if (J.strs(s, "goodsIds").contains(J.s(dish, "id"))) out.add(J.s(s, "areaId"));
        return out;
    }

    List<String> dishDays(JsonObject dish) {
        JsonObject r = get("restaurants", J.s(dish, "restaurantId"));
        return r == null ? new ArrayList<>() : J.strs(J.obj(r, "availableDays"), modeKey(J.s(dish, "mealMode")));
    }

    /** Dishes on sale in an area for a meal mode; members-only ones only when asked for. */
    List<JsonObject> dishesIn(String areaId, String mode, boolean withMembersOnly) {
        List<JsonObject> out = new ArrayList<>();
        if (areaId == null) return out;
        for (JsonObject d : all("dishes")) {
            if (!J.s(d, "mealMode", "").equals(mode) || J.b(d, "hidden", false) || !dishAreas(d).contains(areaId)) continue;
            if (J.b(d, "isMembershipShow", false) && !withMembersOnly) continue;
            out.add(d);
        }
        out.sort((a, b) -> J.i(b, "sold", 0) - J.i(a, "sold", 0));
        return out;
    }

    JsonObject dishJson(JsonObject d, String areaId) {
        JsonObject o = d.deepCopy();
        JsonObject area = get("areas", areaId != null ? areaId : dishAreas(d).stream().findFirst().orElse(null));
        o.addProperty("taxRate", area == null ? 0.0 : J.d(area, "taxRate", 0));
        JsonObject v = get("vendors", J.s(d, "vendorId"));
        // a group buy's goods come from its vendor, which the app keeps as their restaurant
        o.add("restaurant", v == null ? restaurantJson(J.s(d, "restaurantId")) : vendorJson(J.s(d, "vendorId")));
        o.add("availableDays", J.arr(dishDays(d)));
        o.add("deliveryMethod", v == null ? new JsonArray() : v.get("deliveryMethod").deepCopy());
        o.addProperty("vendorType", v == null ? "" : J.s(v, "deliveryType"));
        return o;
    }

    // ---- group buys ----

    ZonedDateTime deliveryAt(JsonObject s) {
        ZoneId z = areaZone(J.s(s, "areaId"));
        return seedDate(z, J.i(s, "dayOffset", 0)).atTime(time(J.s(s, "pickupTime"), LocalTime.NOON)).atZone(z);
    }

    ZonedDateTime cutoffAt(JsonObject s) {
        return deliveryAt(s).minusHours(J.i(s, "cutoffHoursBefore", 24));
    }

    boolean scheduleOpen(JsonObject s) {
        return now().isBefore(cutoffAt(s).toInstant());
    }

    String cityOfSchedule(JsonObject s) {
        return J.s(get("areas", J.s(s, "areaId")), "cityId");
    }

    /** Paid orders of a schedule (group buys count only paid orders). */
    List<JsonObject> scheduleOrders(String scheduleId) {
        return all("orders").stream().filter(o -> scheduleId.equals(J.s(o, "grouponScheduleId")) && J.b(o, "paid", false)
                && !"refund".equals(J.s(o, "status"))).collect(Collectors.toList());
    }

    long scheduleTotalCents(String scheduleId) {
        return Math.round(scheduleOrders(scheduleId).stream().mapToDouble(o -> J.d(J.obj(o, "price"), "subtotal", 0)).sum() * 100);
    }

    String shareMessage(JsonObject s) {
        return J.s(cfg, "shareTemplate", "").replace("{name}", J.s(s, "name", "")).replace("{date}", US_DAY.format(deliveryAt(s)))
                .replace("{tag}", J.s(cfg, "shareTag", "")).replace("{code}", J.s(s, "shareCode", ""));
    }

    JsonObject scheduleJson(JsonObject s) {
        String id = J.s(s, "id");
        JsonObject vendor = get("vendors", J.s(s, "vendorId"));
        ZonedDateTime at = deliveryAt(s);
        String cutOff = DateTimeFormatter.ofPattern("HH:mm MM/dd/yyyy").format(cutoffAt(s));
        boolean open = scheduleOpen(s);
        JsonArray goods = new JsonArray();
        for (String g : J.strs(s, "goodsIds")) {
            JsonObject d = get("dishes", g);
            if (d == null) continue;
            JsonObject dj = dishJson(d, J.s(s, "areaId"));
            dj.addProperty("grouponScheduleId", id);
            dj.addProperty("cutOffDate", cutOff);
            dj.addProperty("deliveryTime", J.s(s, "pickupTime"));
            dj.addProperty("orderMinPayment", J.i(s, "orderMinPayment", 0));
            goods.add(dj);
        }
        boolean inStock = J.strs(s, "goodsIds").stream().map(g -> get("dishes", g)).anyMatch(d -> d != null && J.i(J.obj(d, "inventory"), "current", 0) > 0);
        return J.o("id", id, "deliveryDate", iso(at.toInstant()), "areaId", J.s(s, "areaId"), "vendorId", J.s(s, "vendorId"),
                "dateLocalization", at.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US) + " " + DateTimeFormatter.ofPattern("MM/dd").format(at),
                "name", J.s(s, "name"), "vendor", vendorJson(J.s(s, "vendorId")), "available", open && inStock, "goodsIds", s.get("goodsIds").deepCopy(),
                "currentOrderCount", scheduleOrders(id).size(), "expectOrderCount", J.i(s, "expectOrderCount", 0), "cutOffDate", cutOff,
                "status", open ? "open" : "closed", "currentOrderTotal", scheduleTotalCents(id), "minimumOrderTotal", J.l(s, "minimumOrderTotal", 0),
                "pickupTime", J.s(s, "pickupTime", ""), "deliveryMethod", vendor.get("deliveryMethod").deepCopy(), "shareMessage", shareMessage(s),
                "isHot", J.b(s, "isHot", false), "isNoServiceFee", J.b(s, "isNoServiceFee", false), "isNoDeliveryFee", J.b(s, "isNoDeliveryFee", false),
                "deliveryType", J.s(vendor, "deliveryType"), "orderMinPayment", J.l(s, "orderMinPayment", 0), "goods", goods);
    }

    /** Schedules of a city still taking orders or not yet delivered, earliest first. */
    List<JsonObject> upcomingSchedules(String cityId) {
        return all("schedules").stream().filter(s -> J.s(s, "areaId") != null && cityId != null && cityId.equals(cityOfSchedule(s))
                        && deliveryAt(s).toInstant().isAfter(now()))
                .sorted((a, b) -> deliveryAt(a).compareTo(deliveryAt(b))).collect(Collectors.toList());
    }

    String scheduleDate(JsonObject s) {
        return US_DAY.format(deliveryAt(s));
    }
}
