// Stand-in for the backend's cloud code (the real one can't be had): the read-mostly catalog
// functions of HomeApi, DiscoverApi, RestaurantApi, InitDataApi and GrouponApi. Every answer is
// computed from the seeded areas, restaurants, dishes, ads, news and group-buy schedules, filtered by
// the area, meal mode, city, date and page the call carries.
package com.ixrotix.stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.stream.*;

final class Catalog {
    private Catalog() {
    }

    static void register(Map<String, ParseServerStub.Fn> f) {
        f.put("fetchHeaderAdMob", r -> ads(r, "header", area(r, "areaid")));
        f.put("fetchBannerAdMob", r -> ads(r, "banner", area(r, "areaid")));
        f.put("fetchMealBusBannerAdMob", r -> ads(r, "mealBusBanner", area(r, "areaId")));
        f.put("fetchRestaurantsAdMob", r -> ads(r, "restaurant", area(r, "areaid")));
        f.put("admob_fullScreen", Catalog::fullScreenAd);
        f.put("news_fetch", Catalog::popupNews);
        f.put("discover_fetchNews", Catalog::discoverNews);
        f.put("discover_fetchTutorial", Catalog::tutorials);
        f.put("fetchHotRestaurants", Catalog::hotRestaurants);
        f.put("fetchHotSectionDishs", Catalog::hotSection);
        f.put("user_currentInfo", Catalog::currentInfo);
        f.put("fetchMembershipDish", Catalog::membershipDishes);
        f.put("fetchHomeNewDishes", Catalog::newDishes);
        f.put("fetchFreeHomeDishes", Catalog::homeDishes);
        f.put("fetchRecommendDishes", Catalog::recommend);
        f.put("fetchGlobalSearchDishes", Catalog::search);
        f.put("updateLastShowFirstDiscountTime", r -> {
            r.user().addProperty("lastShowFirstDiscountTime", Store.iso(r.store.now()));
            return true;
        });
        f.put("getUserStateBaseOnCoordinate", Catalog::stateAt);
        f.put("getCutoffOrderStatus", Catalog::cutoffStatus);
        f.put("getFreeRestaurants", Catalog::searchRestaurants);
        f.put("restaurant_fetch", r -> r.store.restaurantJson(r.store.need("restaurants", r.need("id"), "Restaurant").get("id").getAsString()));
        f.put("fetchRestaurantDishs", Catalog::restaurantMenu);
        f.put("fetchRestaurantList", Catalog::restaurantList);
        f.put("getInitData", Catalog::initData);
        f.put("getUserOrderDayBaseOnArea", Catalog::orderDays);
        f.put("getGroupOnHomePage", Catalog::grouponHome);
        f.put("fetchVendorDetails", Catalog::vendorDetails);
        f.put("parseGrouponShareInfo", Catalog::shareInfo);
    }

    /** An area id given as header or parameter {@code name}; it must exist. */
    static JsonObject area(Req r, String name) {
        String id = r.header(name) != null ? r.header(name) : r.str(name);
        if (id == null) throw ApiError.missing(name);
        return r.store.need("areas", id, "Area");
    }

    static JsonObject areaOrNull(Req r, String name) {
        return r.store.get("areas", r.str(name));
    }

    // ---- ads and news ----

    static Instant adEnd(Store s, JsonObject ad) {
        ZoneId z = s.areaZone(J.strs(ad, "areaIds").get(0));
        return s.seedDate(z, J.i(ad, "endDayOffset", 30)).plusDays(1).atStartOfDay(z).toInstant();
    }

    static JsonObject adJson(Store s, JsonObject ad) {
        String img = J.s(ad, "image");
        JsonObject group = J.o("id", "ig_" + J.s(ad, "id"));
        for (String size : new String[]{"small", "medium", "large"}) group.add(size, J.o("name", J.s(ad, "id") + "_" + size + ".jpg", "url", img + "_" + size + ".jpg"));
        return J.o("id", J.s(ad, "id"), "name", J.s(ad, "name"), "type", J.s(ad, "type"), "imageGroup", group,
                "endDate", J.o("__type", "Date", "iso", Store.iso(adEnd(s, ad))), "status", "active",
                "destinationURL", J.s(ad, "destinationURL", ""), "possibility", J.i(ad, "possibility", 100));
    }

    static List<JsonObject> activeAds(Store s, String type, JsonObject area) {
        return s.all("ads").stream().filter(a -> type.equals(J.s(a, "type")) && J.strs(a, "areaIds").contains(J.s(area, "id"))
                && adEnd(s, a).isAfter(s.now())).collect(Collectors.toList());
    }

    static Object ads(Req r, String type, JsonObject area) {
        return J.arr(activeAds(r.store, type, area).stream().map(a -> adJson(r.store, a)).collect(Collectors.toList()));
    }

    /** The next full-screen ad after the one shown last (admobId), round robin. */
    static Object fullScreenAd(Req r) {
        List<JsonObject> ads = activeAds(r.store, "fullScreen", area(r, "areaid"));
        if (ads.isEmpty()) throw ApiError.notFound("Full-screen ad for this area");
        String last = r.str("admobId");
        int i = 0;
        for (int k = 0; k < ads.size(); k++) if (J.s(ads.get(k), "id").equals(last)) i = (k + 1) % ads.size();
        return adJson(r.store, ads.get(i));
    }

    static List<JsonObject> newsOf(Store s, String table, JsonObject area) {
        return s.all(table).stream().filter(n -> area == null || J.strs(n, "areaIds").contains(J.s(area, "id")))
                .sorted(Comparator.comparing((JsonObject n) -> !J.b(n, "isTop", false)).thenComparing(n -> -J.i(n, "dayOffset", 0)))
                .collect(Collectors.toList());
    }

    static JsonObject discoverJson(Store s, JsonObject n) {
        return J.o("id", J.s(n, "id"), "title", J.s(n, "title"), "url", J.s(n, "url", ""), "image", J.obj(n, "image"),
                "isHot", J.b(n, "isHot", false), "isTop", J.b(n, "isTop", false), "date", s.seedDate(ZoneId.of("UTC"), J.i(n, "dayOffset", 0)).toString());
    }

    static Object popupNews(Req r) {
        JsonObject area = area(r, "areaid");
        JsonObject n = r.store.all("news").stream().filter(x -> J.b(x, "popup", false) && J.strs(x, "areaIds").contains(J.s(area, "id")))
                .max(Comparator.comparingInt(x -> J.i(x, "dayOffset", 0))).orElseThrow(() -> ApiError.notFound("News for this area"));
        return J.o("id", J.s(n, "id"), "title", J.s(n, "title"), "context", J.s(n, "context", ""), "url", J.s(n, "url", ""), "image", J.obj(n, "image"));
    }

    static Object discoverNews(Req r) {
        JsonObject area = area(r, "areaid");
        List<JsonObject> all = newsOf(r.store, "news", area);
        return J.arr(J.page(all, r.integer("page", 0), r.store.pageSize()).stream().map(n -> discoverJson(r.store, n)).collect(Collectors.toList()));
    }

    static Object tutorials(Req r) {
        List<JsonObject> all = newsOf(r.store, "tutorials", null);
        return J.arr(J.page(all, r.integer("page", 0), r.store.pageSize()).stream().map(n -> discoverJson(r.store, n)).collect(Collectors.toList()));
    }

    // ---- dishes and restaurants ----

    static JsonArray dishes(Store s, List<JsonObject> list, String areaId) {
        return J.arr(list.stream().map(d -> s.dishJson(d, areaId)).collect(Collectors.toList()));
    }

    /** DishTypeList entries: dishes grouped by the app's dish type name, in order of first use. */
    static JsonArray byType(Store s, List<JsonObject> list, String areaId) {
        return byType(s, list, areaId, Store::typeName);
    }

    /** The same, labelled by {@code label} of the category key (the member menu maps the key itself). */
    static JsonArray byType(Store s, List<JsonObject> list, String areaId, java.util.function.UnaryOperator<String> label) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject d : list) groups.computeIfAbsent(label.apply(J.s(d, "category")), k -> new ArrayList<>()).add(d);
        JsonArray out = new JsonArray();
        groups.forEach((type, ds) -> out.add(J.o("type", type, "dishes", dishes(s, ds, areaId))));
        return out;
    }

    static List<JsonObject> restaurantsIn(Store s, String areaId, String mode) {
        Map<String, Integer> sold = new LinkedHashMap<>();
        for (JsonObject d : s.dishesIn(areaId, mode, true)) {
            if (J.has(d, "restaurantId")) sold.merge(J.s(d, "restaurantId"), J.i(d, "sold", 0), Integer::sum);
        }
        return sold.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .map(e -> s.restaurantJson(e.getKey())).collect(Collectors.toList());
    }

    static Object hotRestaurants(Req r) {
        JsonObject area = area(r, "areaId");
        return J.arr(restaurantsIn(r.store, J.s(area, "id"), Store.mode(r.need("mealMode"))));
    }

    static Object hotSection(Req r) {
        Store s = r.store;
        JsonObject area = area(r, "areaid");
        String mode = Store.mode(r.header("mealmode") != null ? r.header("mealmode") : r.need("mealMode"));
        List<JsonObject> all = s.dishesIn(J.s(area, "id"), mode, false);
        List<JsonObject> hot = all.stream().filter(d -> J.b(d, "isHot", false)).collect(Collectors.toList());
        JsonObject out = J.o("hotSection", dishes(s, hot.isEmpty() ? J.page(all, 0, 4) : hot, J.s(area, "id")));
        JsonObject night = areaOrNull(r, "nightSnackAreaId");
        out.add("nightSnackSection", night == null || !s.serves(night, "NIGHTSNACK") ? new JsonArray()
                : dishes(s, s.dishesIn(J.s(night, "id"), "NIGHTSNACK", false), J.s(night, "id")));
        return out;
    }

    static Object currentInfo(Req r) {
        JsonObject u = r.user();
        if (r.str("installationId") != null) u.addProperty("installationId", r.str("installationId"));
        return Accounts.accountJson(r.store, u, r.header(Req.SESSION_HEADER));
    }

    static Object membershipDishes(Req r) {
        Store s = r.store;
        JsonObject lunch = areaOrNull(r, "lunchAreaId"), dinner = areaOrNull(r, "dinnerAreaId"), night = areaOrNull(r, "nightAreaId");
        JsonArray out = new JsonArray();
        String[][] types = {{"DiscountDish", "isMembershipSale"}, {"HiddenDish", "isMembershipShow"}};
        for (String[] t : types) {
            JsonObject any = lunch != null ? lunch : dinner != null ? dinner : night;
            if (any != null && !J.strs(s.get("cities", J.s(any, "cityId")), "supportMembershipTypes").contains(t[0])) continue;
            JsonObject m = J.o("type", t[0]);
            Object[][] parts = {{"lunch", lunch, "LUNCH"}, {"dinner", dinner, "DINNER"}, {"nightsnack", night, "NIGHTSNACK"}};
            for (Object[] p : parts) {
                String areaId = p[1] == null ? null : J.s((JsonObject) p[1], "id");
                m.add((String) p[0], byType(s, s.dishesIn(areaId, (String) p[2], true).stream().filter(d -> J.b(d, t[1], false)).collect(Collectors.toList()), areaId, c -> c));
            }
            out.add(m);
        }
        return out;
    }

    static Object newDishes(Req r) {
        Store s = r.store;
        JsonArray out = new JsonArray();
        String[][] parts = {{"lunchAreaId", "LUNCH"}, {"dinnerAreaId", "DINNER"}, {"nightAreaId", "NIGHTSNACK"}};
        for (String[] p : parts) {
            String areaId = r.str(p[0]);
            out.addAll(dishes(s, s.dishesIn(areaId, p[1], false).stream().filter(d -> J.b(d, "isNew", false)).collect(Collectors.toList()), areaId));
        }
        return out;
    }

    static Object homeDishes(Req r) {
        Store s = r.store;
        String mode = Store.mode(r.need("mealMode"));
        JsonObject area = area(r, "areaId");
        String service = r.str("dishServiceType", "");
        String type = r.str("dishType");
        List<JsonObject> list = s.dishesIn(J.s(area, "id"), mode, false).stream()
                .filter(d -> service.equals("MarketDish") ? Store.isMarket(d) : !service.equals("MealBusDish") || !Store.isMarket(d))
                .filter(d -> type == null || type.equalsIgnoreCase("All") || type.equalsIgnoreCase(Store.typeName(J.s(d, "category"))))
                .collect(Collectors.toList());
        return dishes(s, list, J.s(area, "id"));
    }

    /** A day from "yyyy-MM-dd..." or epoch milliseconds, or null. */
    static LocalDate day(String v, ZoneId z) {
        if (v == null) return null;
        try {
            if (v.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(v.substring(0, 10));
            if (v.matches("\\d{10,}")) return LocalDate.ofInstant(Instant.ofEpochMilli(Long.parseLong(v)), z);
        } catch (RuntimeException ignored) {
            // not a date the stand-in understands: no day filter
        }
        return null;
    }

    static Object recommend(Req r) {
        Store s = r.store;
        String mode = Store.mode(r.need("mealMode"));
        JsonObject base = s.need("dishes", r.need("dishId"), "Dish");
        JsonObject area = area(r, "currentAreaId");
        LocalDate d = day(r.str("currentTime"), s.areaZone(J.s(area, "id")));
        List<JsonObject> list = s.dishesIn(J.s(area, "id"), mode, false).stream()
                .filter(x -> x != base && J.i(J.obj(x, "inventory"), "current", 0) > 0)
                .filter(x -> d == null || s.dishDays(x).contains(Store.week(d)))
                .sorted(Comparator.comparing((JsonObject x) -> !J.s(x, "category", "").equals(J.s(base, "category")))
                        .thenComparing(x -> !J.s(x, "restaurantId", "").equals(J.s(base, "restaurantId"))))
                .limit(6).collect(Collectors.toList());
        return dishes(s, list, J.s(area, "id"));
    }

    static final String[][] SEARCH_AREAS = {{"LUNCH", "lunchAreaId"}, {"DINNER", "dinnerAreaId"}, {"NIGHTSNACK", "nightAreaId"}};

    static Object search(Req r) {
        Store s = r.store;
        JsonObject b = r.body();
        String mode = J.s(b, "mealMode", "").toUpperCase();
        boolean vip = J.b(b, "isShowVip", false), onlyNew = J.b(b, "isOnlyShowNew", false);
        int page = J.i(b, "page", 0);
        List<JsonObject[]> found = new ArrayList<>();
        for (String[] p : SEARCH_AREAS) {
            if (Store.MODES.contains(mode) && !mode.equals(p[0])) continue;
            JsonObject area = s.get("areas", J.s(b, p[1]));
            if (area == null) continue;
            for (JsonObject d : s.dishesIn(J.s(area, "id"), p[0], vip)) {
                boolean isVip = J.b(d, "isMembershipSale", false) || J.b(d, "isMembershipShow", false);
                if ((!vip || isVip) && (!onlyNew || J.b(d, "isNew", false))) found.add(new JsonObject[]{d, area});
            }
        }
        found.sort((x, y) -> J.i(y[0], "sold", 0) - J.i(x[0], "sold", 0));
        JsonObject out = J.o("noGrouponDishes", J.arr(J.page(found, page, s.pageSize()).stream().map(x -> s.dishJson(x[0], J.s(x[1], "id"))).collect(Collectors.toList())));
        String cityId = J.s(b, "cityId");
        // the search opened with the meal-mode tabs sends the areas only: their city's group buys
        for (String[] p : SEARCH_AREAS) if (cityId == null && s.get("areas", J.s(b, p[1])) != null) cityId = J.s(s.get("areas", J.s(b, p[1])), "cityId");
        if (cityId != null && (mode.equals("GROUPON") || !Store.MODES.contains(mode)) && page == 0) {
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject sc : s.upcomingSchedules(cityId)) {
                byDate.computeIfAbsent(s.scheduleDate(sc), k -> new JsonArray()).add(s.scheduleJson(sc));
            }
            out.add("groupon", J.o("dateList", J.arr(new ArrayList<>(byDate.keySet())), "vendors", J.arr(new ArrayList<>(byDate.values()))));
        }
        return out;
    }

    static Object searchRestaurants(Req r) {
        Store s = r.store;
        JsonObject b = r.body();
        String mode = J.s(b, "mealMode", "").toUpperCase();
        JsonObject out = new JsonObject();
        String[][] keys = {{"LUNCH", "lunchAreaId", "lunchRestaurant"}, {"DINNER", "dinnerAreaId", "dinnerRestaurant"}, {"NIGHTSNACK", "nightAreaId", "nightRestaurant"}};
        String cityId = J.s(b, "cityId");
        for (String[] k : keys) {
            boolean wanted = !Store.MODES.contains(mode) || mode.equals(k[0]);
            String areaId = J.s(b, k[1]);
            out.add(k[2], J.arr(wanted && areaId != null ? restaurantsIn(s, areaId, k[0]) : List.of()));
            if (cityId == null && s.get("areas", areaId) != null) cityId = J.s(s.get("areas", areaId), "cityId");
        }
        List<JsonObject> vendors = new ArrayList<>();
        if (!Store.MODES.contains(mode) || mode.equals("GROUPON")) {
            s.upcomingSchedules(cityId).stream().map(sc -> J.s(sc, "vendorId")).distinct()
                    .forEach(v -> vendors.add(s.vendorAsRestaurant(s.get("vendors", v))));
        }
        out.add("grouponVendors", J.arr(vendors));
        return out;
    }

    static Object restaurantMenu(Req r) {
        Store s = r.store;
        JsonObject rest = s.need("restaurants", r.need("restaurantId"), "Restaurant");
        JsonObject u = r.userOrNull();
        JsonObject out = J.o("restaurant", s.restaurantJson(J.s(rest, "id")));
        String[][] keys = {{"lunchAreaId", "LUNCH", "lunch"}, {"dinnerAreaId", "DINNER", "dinner"}, {"nightSnackAreaId", "NIGHTSNACK", "nightSnack"}};
        for (String[] k : keys) {
            JsonObject area = areaOrNull(r, k[0]);
            String areaId = area == null ? null : J.s(area, "id");
            boolean hidden = area != null && s.membership(u, "HiddenDish", J.s(area, "cityId")) != null;
            out.add(k[2], byType(s, s.dishesIn(areaId, k[1], hidden).stream().filter(d -> J.s(rest, "id").equals(J.s(d, "restaurantId")))
                    .collect(Collectors.toList()), areaId));
        }
        return out;
    }

    static Object restaurantList(Req r) {
        Store s = r.store;
        JsonObject out = new JsonObject();
        String[][] keys = {{"lunchAreaId", "LUNCH", "lunch"}, {"dinnerAreaId", "DINNER", "dinner"}, {"nightSnackAreaId", "NIGHTSNACK", "nightSnack"}};
        for (String[] k : keys) {
            JsonObject area = areaOrNull(r, k[0]);
            if (area == null || !s.serves(area, k[1])) {
                out.add(k[2], J.o("date", "", "restaurants", new JsonArray()));
                continue;
            }
            LocalDate day = s.orderDay(area, k[1]);
            List<JsonObject> list = restaurantsIn(s, J.s(area, "id"), k[1]).stream()
                    .filter(x -> J.strs(J.obj(x, "availableDays"), Store.modeKey(k[1])).contains(Store.week(day))).collect(Collectors.toList());
            out.add(k[2], J.o("date", Store.DAY.format(day), "restaurants", J.arr(list)));
        }
        return out;
    }

    // ---- home bootstrap ----

    static Object stateAt(Req r) {
        Store s = r.store;
        JsonObject b = r.body();
        if (!J.has(b, "latitude") || !J.has(b, "longitude")) throw ApiError.bad("A coordinate needs latitude and longitude.");
        JsonObject best = s.all("cities").stream().min(Comparator.comparingDouble(c -> Store.dist(J.d(b, "latitude", 0), J.d(b, "longitude", 0),
                c.getAsJsonArray("center").get(0).getAsDouble(), c.getAsJsonArray("center").get(1).getAsDouble()))).orElseThrow();
        return s.stateJson(J.s(best, "stateId"));
    }

    static Object cutoffStatus(Req r) {
        Store s = r.store;
        JsonObject area = area(r, "areaId");
        String mode = Store.mode(r.need("mealMode"));
        if (!s.serves(area, mode) || mode.equals("GROUPON")) throw ApiError.of("4107", J.s(area, "name") + " has no " + mode + " service.");
        ZonedDateTime now = s.now().atZone(s.areaZone(J.s(area, "id")));
        LocalDate day = s.orderDay(area, mode);
        LocalTime cut = Store.cutoff(area, mode);
        JsonObject info = J.obj(area, Store.modeKey(mode));
        boolean serviceToday = s.serviceDay(area, mode, now.toLocalDate());
        ZonedDateTime reopen = null;
        if (mode.equals("NIGHTSNACK")) {
            LocalTime open = Store.time(J.s(info, "openTime"), LocalTime.MIN);
            if (!day.equals(now.toLocalDate()) || now.toLocalTime().isBefore(open)) reopen = day.atTime(open).atZone(now.getZone());
        } else if (serviceToday && !now.toLocalTime().isBefore(cut) && now.toLocalTime().isBefore(Store.time(J.s(info, "closeEndTime"), cut))) {
            reopen = now.toLocalDate().atTime(Store.time(J.s(info, "closeEndTime"), cut)).atZone(now.getZone());
        }
        boolean closed = reopen != null;
        ZonedDateTime target = closed ? reopen : day.atTime(cut).atZone(now.getZone());
        return J.o("lastTime", Math.max(0, target.toEpochSecond() - now.toEpochSecond()), "timeType", closed ? "AfterCloseTime" : "BeforeCloseTime",
                "currentOrderDay", Store.DAY.format(day));
    }

    static int[] version(String v) {
        int[] out = new int[3];
        String[] p = (v == null ? "0" : v).split("[^0-9]+");
        for (int i = 0; i < 3 && i < p.length; i++) out[i] = p[i].isEmpty() ? 0 : Integer.parseInt(p[i]);
        return out;
    }

    static boolean older(String a, String b) {
        int[] x = version(a), y = version(b);
        for (int i = 0; i < 3; i++) if (x[i] != y[i]) return x[i] < y[i];
        return false;
    }

    static Object initData(Req r) {
        Store s = r.store;
        if (r.header("mealMode") != null) Store.mode(r.header("mealMode"));
        String stateName = r.str("stateName");
        List<JsonObject> cities = s.all("cities").stream().filter(c -> {
            JsonObject st = s.get("states", J.s(c, "stateId"));
            return stateName == null || stateName.equalsIgnoreCase(J.s(st, "name")) || stateName.equalsIgnoreCase(J.s(st, "id"))
                    || stateName.equalsIgnoreCase(J.s(st, "country"));
        }).collect(Collectors.toList());
        List<String> cityIds = cities.stream().map(c -> J.s(c, "id")).collect(Collectors.toList());
        List<JsonObject> areas = s.all("areas").stream().filter(a -> cityIds.contains(J.s(a, "cityId"))).collect(Collectors.toList());
        JsonObject out = J.o("citys", J.arr(cityIds.stream().map(s::cityJson).collect(Collectors.toList())),
                "newAreas", J.arr(areas.stream().map(a -> s.areaJson(J.s(a, "id"))).collect(Collectors.toList())));
        for (String mode : new String[]{"LUNCH", "DINNER"}) {
            JsonArray hs = new JsonArray();
            for (JsonObject h : s.all("holidays")) {
                String areaId = J.s(h, "areaId");
                LocalDate d = s.seedDate(s.areaZone(areaId), J.i(h, "dayOffset", 0));
                if (mode.equals(J.s(h, "mealMode")) && cityIds.contains(J.s(s.get("areas", areaId), "cityId")) && d.equals(s.today(s.areaZone(areaId)))) {
                    hs.add(J.o("isShow", J.b(h, "isShow", true), "message", J.s(h, "message", ""), "title", J.s(h, "title", ""), "areaId", areaId, "date", d.toString()));
                }
            }
            out.add(mode.equals("LUNCH") ? "lunchHolidays" : "dinnerHolidays", hs);
        }
        JsonObject up = s.cfg.getAsJsonObject("update");
        String appVersion = r.header("AppVersion");
        out.add("update", J.o("recommendedVersion", J.s(up, "recommendedVersion"), "content", J.s(up, "content"),
                "showAppUpdate", appVersion != null && older(appVersion, J.s(up, "recommendedVersion")),
                "forceAppUpdate", appVersion != null && older(appVersion, J.s(up, "minimumVersion"))));
        return out;
    }

    static Object orderDays(Req r) {
        Store s = r.store;
        JsonObject out = J.o("lunch", new JsonObject(), "dinner", new JsonObject(), "nightSnackInArea", new JsonObject());
        String[][] keys = {{"LUNCH", "lunch"}, {"DINNER", "dinner"}, {"NIGHTSNACK", "nightSnackInArea"}};
        for (String[] k : keys) {
            for (JsonObject a : s.all("areas")) {
                if (!s.serves(a, k[0])) continue;
                try {
                    out.getAsJsonObject(k[1]).add(J.s(a, "id"), s.orderDayDetail(a, k[0]));
                } catch (ApiError noService) {
                    // an area with no service day ahead is left out
                }
            }
        }
        JsonObject u = r.userOrNull();
        JsonObject m = u == null ? null : Accounts.defaultManage(u, "NIGHTSNACK");
        String nightArea = m == null ? null : J.s(r.store.get(m.has("locationId") ? "locations" : "regions",
                J.s(m, m.has("locationId") ? "locationId" : "dtdRegionId")), "areaId");
        JsonObject nights = out.getAsJsonObject("nightSnackInArea");
        if (nightArea == null && nights.size() > 0) nightArea = nights.keySet().iterator().next();
        if (nightArea != null && nights.has(nightArea)) out.add("nightSnack", nights.get(nightArea));
        return out;
    }

    // ---- group buys ----

    static Object grouponHome(Req r) {
        Store s = r.store;
        String cityId = s.need("cities", r.need("cityId"), "City").get("id").getAsString();
        List<JsonObject> schedules = s.upcomingSchedules(cityId);
        List<String> dates = schedules.stream().map(s::scheduleDate).distinct().collect(Collectors.toList());
        String wanted = r.str("currentTime");
        String current = wanted != null && dates.contains(wanted) ? wanted : dates.isEmpty() ? "" : dates.get(0);
        return J.o("currentDate", current, "dateList", J.arr(dates), "vendors",
                J.arr(schedules.stream().filter(sc -> s.scheduleDate(sc).equals(current)).map(s::scheduleJson).collect(Collectors.toList())));
    }

    static Object vendorDetails(Req r) {
        Store s = r.store;
        String cityId = r.need("cityId");
        JsonObject vendor = s.need("vendors", r.need("vendorId"), "Vendor");
        List<JsonObject> mine = s.upcomingSchedules(cityId).stream().filter(sc -> J.s(vendor, "id").equals(J.s(sc, "vendorId"))).collect(Collectors.toList());
        String wanted = r.str("grouponScheduleId");
        JsonObject cur = mine.stream().filter(sc -> J.s(sc, "id").equals(wanted)).findFirst().orElse(wanted == null && !mine.isEmpty() ? mine.get(0) : null);
        if (cur == null) throw ApiError.notFound("Upcoming group buy of " + J.s(J.obj(vendor, "info"), "name"));
        JsonObject sj = s.scheduleJson(cur);
        JsonObject out = J.o("isHot", sj.get("isHot"), "expectOrderCount", sj.get("expectOrderCount"), "currentOrderCount", sj.get("currentOrderCount"),
                "minimumOrderTotal", sj.get("minimumOrderTotal"), "currentOrderTotal", sj.get("currentOrderTotal"), "currentDate", s.scheduleDate(cur),
                "currentGrouponScheduleId", J.s(cur, "id"), "cutOffDate", sj.get("cutOffDate"), "vendorType", sj.get("deliveryType"),
                "pickupTime", sj.get("pickupTime"), "shareMessage", sj.get("shareMessage"), "scheduleName", J.s(cur, "name"), "goods", sj.get("goods"));
        out.add("dateList", J.arr(mine.stream().map(sc -> J.o("date", s.scheduleDate(sc), "grouponScheduleId", J.s(sc, "id"))).collect(Collectors.toList())));
        return out;
    }

    static Object shareInfo(Req r) {
        Store s = r.store;
        String code = r.need("willParseGrouponCode");
        if (code.contains(":")) code = code.substring(code.lastIndexOf(':') + 1);
        String c = code.replace("]", "").replace("[", "").trim();
        JsonObject sc = s.all("schedules").stream().filter(x -> c.equalsIgnoreCase(J.s(x, "shareCode"))).findFirst()
                .orElseThrow(() -> ApiError.notFound("Group buy for code " + c));
        return J.o("cityId", s.cityOfSchedule(sc), "vendorId", J.s(sc, "vendorId"), "deliveryDate", s.scheduleDate(sc),
                "grouponScheduleId", J.s(sc, "id"), "grouponScheduleName", J.s(sc, "name"));
    }
}
