// Stand-in for the backend's cloud code (the real one can't be had): the AddressApi functions.
// Cities, pickup spots and door-to-door regions come from the seed; each user's saved addresses
// ("location manages", one default per meal mode) and requests for new pickup spots are kept in state.
package com.ixrotix.stubserver;

import com.google.gson.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

final class Addresses {
    private Addresses() {
    }

    static void register(Map<String, ParseServerStub.Fn> f) {
        f.put("fetchDtdRegion", Addresses::fetchDtdRegion);
        f.put("fetchGrouponDtdRegion", Addresses::fetchGrouponDtdRegion);
        f.put("getCities", Addresses::getCities);
        f.put("getLocationsCustomer", Addresses::getLocationsCustomer);
        f.put("getAreaBaseOnUserCoordinate", Addresses::areaAtCoordinate);
        f.put("fetchGrouponLocation", Addresses::fetchGrouponLocation);
        f.put("deleteLocationManage", Addresses::deleteManage);
        f.put("getLocationManageCustomer", Addresses::listManages);
        f.put("addLocationManage", r -> {
            JsonObject u = r.user();
            return Accounts.manageJson(r.store, u, saveManage(r.store, u, r.body(), null));
        });
        f.put("updateLocationManage", Addresses::updateManage);
        f.put("addRequestLocation", Addresses::addRequestLocation);
    }

    static String cityOf(Store s, JsonObject placeWithArea) {
        return J.s(s.get("areas", J.s(placeWithArea, "areaId")), "cityId");
    }

    static Object fetchDtdRegion(Req r) {
        Store s = r.store;
        String mode = Store.mode(r.need("mealMode"));
        String cityId = r.need("cityId");
        return J.arr(s.all("regions").stream().filter(g -> mode.equals(J.s(g, "mealMode")) && cityId.equals(cityOf(s, g)))
                .map(g -> s.regionJson(J.s(g, "id"))).collect(Collectors.toList()));
    }

    static JsonObject schedule(Req r) {
        return r.store.need("schedules", r.need("grouponScheduleId"), "Group-buy schedule");
    }

    static boolean vendorDelivers(Store s, JsonObject schedule, String method) {
        return J.strs(s.get("vendors", J.s(schedule, "vendorId")), "deliveryMethod").contains(method);
    }

    static Object fetchGrouponDtdRegion(Req r) {
        Store s = r.store;
        JsonObject sc = schedule(r);
        if (!vendorDelivers(s, sc, "MealBusDoorToDoor")) return new JsonArray();
        return J.arr(s.all("regions").stream().filter(g -> "GROUPON".equals(J.s(g, "mealMode")) && J.s(sc, "areaId").equals(J.s(g, "areaId")))
                .map(g -> s.regionJson(J.s(g, "id"))).collect(Collectors.toList()));
    }

    static Object fetchGrouponLocation(Req r) {
        Store s = r.store;
        JsonObject sc = schedule(r);
        if (!vendorDelivers(s, sc, "MealBusPickup")) return new JsonArray();
        return J.arr(s.all("locations").stream().filter(l -> "GROUPON".equals(J.s(l, "mealMode")) && !J.b(l, "hidden", false)
                && J.s(sc, "areaId").equals(J.s(l, "areaId"))).map(l -> s.locationJson(J.s(l, "id"))).collect(Collectors.toList()));
    }

    static Object getCities(Req r) {
        Store s = r.store;
        String id = r.str("id");
        List<String> ids = r.list("ids");
        String stateId = r.str("stateId");
        return J.arr(s.all("cities").stream().filter(c -> (id == null || id.equals(J.s(c, "id")))
                        && (ids.isEmpty() || ids.contains(J.s(c, "id"))) && (stateId == null || stateId.equals(J.s(c, "stateId"))))
                .map(c -> s.cityJson(J.s(c, "id"))).collect(Collectors.toList()));
    }

    static Object getLocationsCustomer(Req r) {
        Store s = r.store;
        String mode = Store.mode(r.need("mealMode"));
        String cityId = r.need("cityId");
        return J.arr(s.all("locations").stream().filter(l -> mode.equals(J.s(l, "mealMode")) && !J.b(l, "hidden", false) && cityId.equals(cityOf(s, l)))
                .map(l -> s.locationJson(J.s(l, "id"))).collect(Collectors.toList()));
    }

    /** Reads a coordinate sent as JSON, as "lat,lng", or as the GeoPoint data-class toString(). */
    static double[] coordinate(String v) {
        if (v == null) return null;
        Matcher la = Pattern.compile("latitude\"?\\s*[=:]\\s*(-?[0-9.Ee+-]+)").matcher(v);
        Matcher lo = Pattern.compile("longitude\"?\\s*[=:]\\s*(-?[0-9.Ee+-]+)").matcher(v);
        try {
            if (la.find() && lo.find()) return new double[]{Double.parseDouble(la.group(1)), Double.parseDouble(lo.group(1))};
            String[] p = v.split(",");
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Object areaAtCoordinate(Req r) {
        Store s = r.store;
        String mode = Store.mode(r.need("mealMode"));
        String cityId = r.need("cityId");
        double[] p = coordinate(r.obj("coordinate") != null ? r.obj("coordinate").toString() : r.str("coordinate"));
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonObject a : s.areasOfCity(cityId)) {
            if (!s.serves(a, mode)) continue;
            double[] c = Store.centroid(a.getAsJsonArray("polygon"));
            double d = p == null ? 0 : Store.inPolygon(a.getAsJsonArray("polygon"), p[0], p[1]) ? -1 : Store.dist(p[0], p[1], c[0], c[1]);
            if (d < bestDist || (d == bestDist && J.b(a, "isDefault", false))) {
                best = a;
                bestDist = d;
            }
        }
        if (best == null) throw ApiError.of("4201", "No service area for " + mode + " in this city.");
        return J.o("areaId", J.s(best, "id"), "areaName", J.s(best, "name"));
    }

    static Object listManages(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        String[][] keys = {{"LUNCH", "lunchLocationManages"}, {"DINNER", "dinnerLocationManages"}, {"NIGHTSNACK", "nightSnackLocationManages"}, {"GROUPON", "grouponLocationManages"}};
        JsonObject out = new JsonObject();
        for (String[] k : keys) {
            out.add(k[1], J.arr(J.objs(u, "manages").stream().filter(m -> k[0].equals(J.s(m, "mealMode")))
                    .map(m -> Accounts.manageJson(s, u, m)).collect(Collectors.toList())));
        }
        return out;
    }

    /** Validates an AddLocationManageRequest and stores it (new, or over {@code existing}). */
    static JsonObject saveManage(Store s, JsonObject u, JsonObject req, JsonObject existing) {
        String mm = J.s(req, "mealMode");
        String mode = Store.mode(J.empty(mm) && existing != null ? J.s(existing, "mealMode") : mm);
        String method = J.s(req, "customerPickupMethod", "MealBusPickup");
        JsonObject m = existing != null ? existing : J.o("id", s.newId(), "createdAt", Store.iso(s.now()));
        JsonObject area;
        if (method.equals("MealBusPickup")) {
            JsonObject loc = s.need("locations", J.s(req, "locationId"), "Pickup spot");
            if (!mode.equals(J.s(loc, "mealMode"))) throw ApiError.of("4202", J.s(loc, "description") + " is not a " + mode + " pickup spot.");
            if (J.b(loc, "hidden", false) || J.b(loc, "tempRemoved", false)) throw ApiError.of("4203", J.s(loc, "description") + " is closed.");
            area = s.get("areas", J.s(loc, "areaId"));
            m.addProperty("locationId", J.s(loc, "id"));
            m.remove("dtdRegionId");
            m.remove("dtdDetailAddress");
        } else if (method.equals("MealBusDoorToDoor")) {
            JsonObject reg = s.need("regions", J.s(req, "dtdRegionId"), "Delivery region");
            if (!mode.equals(J.s(reg, "mealMode"))) throw ApiError.of("4202", "This delivery region does not serve " + mode + ".");
            JsonObject addr = J.obj(req, "dtdDetailAddress");
            double[] p = addr == null || J.obj(addr, "geoPoint") == null ? null
                    : new double[]{J.d(J.obj(addr, "geoPoint"), "latitude", 0), J.d(J.obj(addr, "geoPoint"), "longitude", 0)};
            if (p == null || J.empty(J.s(addr, "address"))) throw ApiError.bad("A door-to-door address needs an address and a map point.");
            if (!Store.inPolygon(reg.getAsJsonArray("polygon"), p[0], p[1])) throw ApiError.of("4204", "This address is outside the delivery region.");
            area = s.get("areas", J.s(reg, "areaId"));
            m.addProperty("dtdRegionId", J.s(reg, "id"));
            m.add("dtdDetailAddress", J.o("geoPoint", J.o("latitude", p[0], "longitude", p[1]), "address", J.s(addr, "address"),
                    "name", J.s(addr, "name", ""), "apt", J.s(addr, "apt", "")));
            m.remove("locationId");
        } else {
            throw ApiError.bad("Unknown pickup method: " + method);
        }
        JsonObject city = s.get("cities", J.s(area, "cityId"));
        JsonObject enable = J.obj(J.obj(city, "serviceEnable"), method.equals("MealBusPickup") ? "mealBus" : "toDoor");
        String flag = Store.modeKey(mode) + "Open";
        if (enable != null && !J.b(enable, flag, true)) throw ApiError.of("4205", J.s(city, "name") + " has no such service for " + mode + ".");
        m.addProperty("mealMode", mode);
        m.addProperty("customerPickupMethod", method);
        for (String k : new String[]{"name", "phone", "email"}) m.addProperty(k, J.s(req, k, J.s(m, k, "")));
        JsonArray manages = J.arrOf(u, "manages");
        if (existing == null) manages.add(m);
        if (J.b(req, "isDefault", false) || defaultOf(u, mode) == null) setDefault(u, m);
        return m;
    }

    static JsonObject defaultOf(JsonObject u, String mode) {
        return Accounts.defaultManage(u, mode);
    }

    static void setDefault(JsonObject u, JsonObject m) {
        for (JsonObject x : J.objs(u, "manages")) if (J.s(x, "mealMode", "").equals(J.s(m, "mealMode"))) x.addProperty("isDefault", x == m);
    }

    static JsonObject manageOf(JsonObject u, String id) {
        for (JsonObject m : J.objs(u, "manages")) if (J.s(m, "id", "").equals(id)) return m;
        throw ApiError.notFound("Address " + id);
    }

    static Object updateManage(Req r) {
        JsonObject u = r.user();
        JsonObject m = manageOf(u, r.need("locationManageId"));
        JsonObject req = r.body();
        // "set as default" sends the stored address back with isDefault=true; fill what it omits.
        if (J.empty(J.s(req, "locationId")) && J.empty(J.s(req, "dtdRegionId"))) {
            JsonObject merged = m.deepCopy();
            merged.addProperty("isDefault", J.b(req, "isDefault", false));
            req = merged;
        }
        saveManage(r.store, u, req, m);
        return true;
    }

    static Object deleteManage(Req r) {
        JsonObject u = r.user();
        JsonObject m = manageOf(u, r.need("objectId"));
        String mode = J.s(m, "mealMode");
        if (r.str("mealMode") != null && !Store.mode(r.str("mealMode")).equals(mode)) throw ApiError.bad("This address is not a " + r.str("mealMode") + " address.");
        for (Iterator<com.google.gson.JsonElement> it = J.arrOf(u, "manages").iterator(); it.hasNext(); ) if (it.next() == m) it.remove();
        if (J.b(m, "isDefault", false)) {
            for (JsonObject x : J.objs(u, "manages")) if (mode.equals(J.s(x, "mealMode"))) {
                setDefault(u, x);
                break;
            }
        }
        return true;
    }

    static Object addRequestLocation(Req r) {
        Store s = r.store;
        JsonObject u = r.userOrNull();
        JsonObject b = r.body();
        s.need("cities", r.need("cityId"), "City");
        Store.mode(r.need("mealMode"));
        if (J.empty(J.s(b, "deliveryAddress")) || J.obj(b, "geoPoint") == null) throw ApiError.bad("A new pickup spot needs an address and a map point.");
        if (J.empty(J.s(b, "phone"))) throw ApiError.missing("phone");
        JsonObject req = b.deepCopy();
        req.addProperty("id", s.newId());
        req.addProperty("userId", u == null ? null : J.s(u, "objectId"));
        req.addProperty("status", "pending");
        req.addProperty("createdAt", Store.iso(s.now()));
        s.table("pickupRequests").put(J.s(req, "id"), req);
        if (u != null) s.notify(u, "Pickup spot request received", "We received your request for " + J.s(b, "deliveryAddress") + " and will review it.");
        return true;
    }
}
