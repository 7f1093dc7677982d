// Stand-in for the backend's cloud code (the real one can't be had): the OrderApi functions.
// createOrder prices an order from its items (stock, member prices), tax, service and delivery fees,
// tip, coupon, promotion code and beans as the checkout screen does; reserves stock; marks the order
// paid only when the call itself carries a payment result (a Braintree nonce from PayPal/Venmo) or
// nothing is left to pay, and only then uses up its coupon, code and beans. Wallet (AliPay/WeChatPay)
// and saved-card orders stay "unpaid": there is no payment processor behind this stand-in, so
// updateNihaoPayStatusCustomer reports the stored status.
package com.ixrotix.stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.stream.*;

final class Orders {
    static final List<String> METHODS = List.of("CreditCard", "Visa", "PayPal", "Venmo", "AliPay", "WeChatPay");

    private Orders() {
    }

    static void register(Map<String, ParseServerStub.Fn> f) {
        f.put("order_fetch", r -> find(r.store, r.user(), r.need("orderId")));
        f.put("order_fetchList", Orders::list);
        f.put("fetchPromotionCode", r -> promoJson(promo(r.store, r.need("code"), r.str("locationId"), r.str("regionId"))));
        f.put("checkShoppingCart", Orders::checkCart);
        f.put("updateNihaoPayStatusCustomer", r -> J.o("status", J.s(find(r.store, r.user(), r.need("orderID")), "status")));
        f.put("fetchShareGrouponMessage", r -> J.o("shareMessage", r.store.shareMessage(r.store.need("schedules", r.need("grouponScheduleId"), "Group-buy schedule"))));
        f.put("driverTracking", Orders::driverTracking);
        f.put("orderTracking", Orders::doorTracking);
        f.put("createOrder", Orders::create);
        f.put("createWebRedPackets", Orders::redPacket);
        f.put("order_getLotteryDraw", Orders::lottery);
        f.put("order_rating", Orders::rate);
        f.put("order_buyAgain", Orders::buyAgain);
    }

    static JsonObject find(Store s, JsonObject u, String id) {
        for (JsonObject o : s.all("orders")) {
            if ((id.equals(J.s(o, "id")) || id.equals(J.s(o, "orderId"))) && J.s(u, "objectId").equals(J.s(o, "userId"))) return o;
        }
        throw ApiError.notFound("Order " + id);
    }

    static Object list(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        String status = r.str("status");
        Set<String> wanted = status == null ? null : status.equals("confirming") ? Set.of("confirming", "grouponConfirming", "groupon preparing")
                : status.equals("in delivery") ? Set.of("picking", "in delivery") : status.equals("complete") ? Set.of("complete", "refund") : Set.of(status);
        String mode = r.str("mealMode");
        List<JsonObject> mine = s.all("orders").stream().filter(o -> J.s(u, "objectId").equals(J.s(o, "userId"))
                        && (wanted == null ? !"unpaid".equals(J.s(o, "status")) : wanted.contains(J.s(o, "status")))
                        && (mode == null || mode.equalsIgnoreCase(J.s(o, "mealMode"))))
                .sorted(Comparator.comparingLong((JsonObject o) -> -Long.parseLong(J.s(o, "orderId")))).collect(Collectors.toList());
        return J.arr(J.page(mine, r.integer("page", 0), s.pageSize()));
    }

    // ---- promotion codes and coupons ----

    static JsonObject promo(Store s, String code, String locationId, String regionId) {
        JsonObject p = s.all("promotionCodes").stream().filter(x -> code.trim().equalsIgnoreCase(J.s(x, "code"))).findFirst()
                .orElseThrow(() -> ApiError.of("4102", "Promotion code " + code + " is not valid."));
        if (J.i(p, "usedCount", 0) >= J.i(p, "maxCount", Integer.MAX_VALUE)) throw ApiError.of("4102", "Promotion code " + code + " has been used up.");
        List<String> locs = J.strs(p, "locationIds"), regs = J.strs(p, "regionIds");
        boolean anywhere = locs.isEmpty() && regs.isEmpty();
        if (!anywhere && (locationId != null || regionId != null) && !locs.contains(locationId) && !regs.contains(regionId)) {
            throw ApiError.of("4102", "Promotion code " + code + " can't be used at this address.");
        }
        return p;
    }

    static JsonObject promoJson(JsonObject p) {
        return J.o("id", J.s(p, "id"), "code", J.s(p, "code"), "maxCount", J.d(p, "maxCount", 0), "usedCount", J.d(p, "usedCount", 0),
                "rate", J.d(p, "rate", 0), "discount", J.d(p, "discount", 0), "maxDiscount", J.d(p, "maxDiscount", 0),
                "minPayment", J.d(p, "minPayment", 0), "type", J.s(p, "type"));
    }

    /** What a code takes off, as the app's PromotionCode works it out: never leaving less than its minimum to pay. */
    static double promoCut(JsonObject p, double base) {
        if (base < J.d(p, "minPayment", 0)) throw ApiError.of("4102", "Promotion code " + J.s(p, "code") + " needs at least $" + J.d(p, "minPayment", 0) + " of food.");
        double cut = "promotionCodeRateType".equals(J.s(p, "type")) ? Math.min(J.d(p, "rate", 0) * base, J.d(p, "maxDiscount", Double.MAX_VALUE)) : J.d(p, "discount", 0);
        return Math.min(cut, base - J.d(p, "minPayment", 0));
    }

    /** What a coupon takes off an amount: a fixed price, or a rate capped by maxDiscount. */
    static double couponCut(JsonObject c, double amount) {
        if (amount <= 0) return 0;
        if (J.d(c, "discountPrice", 0) != 0) return Math.min(J.d(c, "discountPrice", 0), amount);
        if (J.d(c, "maxDiscount", 0) != 0) {
            double rate = J.d(c, "discountRate", 1.0) == 0 ? 1.0 : J.d(c, "discountRate", 1.0);
            return Math.min(Math.floor((amount - rate * amount) * 100) / 100, J.d(c, "maxDiscount", 0));
        }
        return 0;
    }

    static JsonObject couponJson(Store s, JsonObject c) {
        return J.o("id", J.s(c, "id"), "discountPrice", J.d(c, "discountPrice", 0), "discountRate", J.d(c, "discountRate", 1),
                "minPayment", J.d(c, "minPayment", 0), "maxDiscount", J.d(c, "maxDiscount", 0), "onlyAvailableFirstOrder", J.b(c, "onlyAvailableFirstOrder", false),
                "expireDate", J.s(c, "expireDate"), "status", s.couponStatus(c), "availableLocationIds", c.get("availableLocationIds"), "type", J.s(c, "type"));
    }

    static String couponMode(JsonObject c) {
        switch (J.s(c, "type", "")) {
            case "lunchDiscount": return "LUNCH";
            case "dinnerDiscount": return "DINNER";
            case "nightDiscount": return "NIGHTSNACK";
            default: return null;
        }
    }

    // ---- pricing ----

    /** One priced line of an order. */
    static final class Line {
        final JsonObject dish;
        final int qty;
        final double unit;

        Line(JsonObject dish, int qty, double unit) {
            this.dish = dish;
            this.qty = qty;
            this.unit = unit;
        }
    }

    static Line line(Store s, JsonObject u, String dishId, int qty, String cityId) {
        JsonObject d = s.need("dishes", dishId, "Dish");
        if (qty <= 0) throw ApiError.bad("Quantity of " + J.s(d, "name") + " must be at least 1.");
        if (J.b(d, "hidden", false)) throw ApiError.of("4101", J.s(d, "name") + " is no longer sold.");
        if (J.i(J.obj(d, "inventory"), "current", 0) < qty) {
            throw ApiError.of("4101", J.s(d, "name") + " has only " + J.i(J.obj(d, "inventory"), "current", 0) + " left.");
        }
        if (J.b(d, "isMembershipShow", false) && s.membership(u, "HiddenDish", cityId) == null) {
            throw ApiError.of("4106", J.s(d, "name") + " is for members only.");
        }
        JsonObject price = J.obj(d, "price");
        boolean sale = J.b(d, "onSale", false) || (J.b(d, "isMembershipSale", false) && s.membership(u, "DiscountDish", cityId) != null);
        double unit = sale && J.d(price, "discount", 0) > 0 ? J.d(price, "discount", 0) : J.d(price, "origin", 0);
        return new Line(d, qty, unit);
    }

    static double serviceFee(Store s, double subtotal, double base) {
        if (base == 0) return 0;
        double fee = Math.floor(subtotal / 10.0) * J.d(s.cfg, "serviceFeeStep", 0.5) + base;
        return Math.min(fee, J.d(s.cfg, "serviceFeeCap", 10.0));
    }

    static Object create(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        JsonObject b = r.body();
        boolean groupon = J.has(b, "grouponScheduleId") || J.obj(b, "vendor") != null;
        JsonObject pay = J.obj(b, "payment");
        boolean paymentResult = Profile.paymentResult(u, pay);
        String method = J.s(pay, "method");

        JsonObject o = J.o("id", s.newId(), "userId", J.s(u, "objectId"));
        List<Line> lines = new ArrayList<>();
        JsonObject area, place;
        String mode, placeType, cityId;
        LocalDate day;
        double serviceBase, deliveryFee;
        JsonObject owner;
        JsonObject dest;
        if (!groupon) {
            mode = Store.mode(J.s(b, "mealMode"));
            if (mode.equals("GROUPON")) throw ApiError.bad("Group-buy orders need a grouponScheduleId.");
            JsonObject m = Addresses.manageOf(u, J.s(b, "locationManagerId", ""));
            if (!mode.equals(J.s(m, "mealMode"))) throw ApiError.bad("This address is not a " + mode + " address.");
            boolean dtd = "MealBusDoorToDoor".equals(J.s(m, "customerPickupMethod"));
            placeType = dtd ? "region" : "location";
            place = s.need(dtd ? "regions" : "locations", J.s(m, dtd ? "dtdRegionId" : "locationId"), dtd ? "Delivery region" : "Pickup spot");
            area = s.need("areas", J.s(place, "areaId"), "Area");
            cityId = J.s(area, "cityId");
            day = s.orderDay(area, mode);
            String week = Store.week(day);
            if (J.b(place, "hidden", false) || J.b(place, "disable", false) || (dtd && !J.b(place, "isOpen", false)) || !J.strs(place, "availableDays").contains(week)) {
                throw ApiError.of("4107", (dtd ? "Delivery to this address" : J.s(place, "description")) + " has no service on " + week + ".");
            }
            for (JsonObject d : J.objs(b, "details")) {
                Line l = line(s, u, J.s(d, "dishId"), J.i(d, "qty", 0), cityId);
                if (!mode.equals(J.s(l.dish, "mealMode")) || !s.dishAreas(l.dish).contains(J.s(area, "id"))) {
                    throw ApiError.of("4107", J.s(l.dish, "name") + " is not on the " + mode + " menu here.");
                }
                if (!s.dishDays(l.dish).contains(week)) throw ApiError.of("4107", J.s(l.dish, "name") + " is not served on " + week + ".");
                lines.add(l);
            }
            double market = lines.stream().filter(l -> Store.isMarket(l.dish)).mapToDouble(l -> l.unit * l.qty).sum();
            if (market > 0 && market < J.d(J.obj(area, "market"), "orderMinPayment", 0)) {
                throw ApiError.of("4108", "Market items need a minimum of $" + J.d(J.obj(area, "market"), "orderMinPayment", 0) + ".");
            }
            JsonObject modeInfo = J.obj(area, Store.modeKey(mode));
            serviceBase = J.has(place, "serviceFee") ? J.d(place, "serviceFee", 0) : J.d(modeInfo, "serviceFee", 0);
            deliveryFee = dtd ? J.d(place, "deliveryFee", 0) : J.d(modeInfo, "deliveryFee", 0);
            JsonObject addr = J.obj(m, "dtdDetailAddress");
            String pickup = J.s(J.obj(place, dtd ? "deliveryTime" : "pickupTime"), Store.week(day).startsWith("S") ? "weekend" : "workday", "");
            owner = J.o("name", J.s(m, "name", J.s(u, "nickname", "")), "userId", J.s(u, "objectId"), "phone", J.s(m, "phone", J.s(u, "phone", "")),
                    "email", J.s(m, "email", J.s(u, "email", "")), "address", dtd ? J.s(addr, "address") + (J.empty(J.s(addr, "apt")) ? "" : " (Apt/Unit/Suite " + J.s(addr, "apt") + ")")
                            : J.s(place, "description") + "\n" + J.s(place, "address"),
                    "city", J.s(s.get("cities", cityId), "name"), "deliveryTime", pickup);
            dest = dtd ? J.obj(addr, "geoPoint") : Store.geoOf(place);
            o.addProperty("customerPickupMethod", J.s(m, "customerPickupMethod"));
            o.addProperty("locationManageId", J.s(m, "id"));
        } else {
            mode = "GROUPON";
            JsonObject sc = s.need("schedules", J.s(b, "grouponScheduleId"), "Group-buy schedule");
            if (!s.scheduleOpen(sc)) throw ApiError.of("4107", "Orders for " + J.s(sc, "name") + " closed at " + s.scheduleJson(sc).get("cutOffDate").getAsString() + ".");
            JsonObject vendor = J.obj(b, "vendor");
            if (vendor == null || !J.s(sc, "vendorId").equals(J.s(vendor, "vendorId"))) throw ApiError.bad("The vendor does not match the group-buy schedule.");
            area = s.get("areas", J.s(sc, "areaId"));
            cityId = J.s(area, "cityId");
            JsonObject addr = J.obj(b, "userAddressInfo");
            JsonObject g = J.obj(addr, "geoPoint");
            if (J.has(b, "grouponRegionId")) {
                place = s.need("regions", J.s(b, "grouponRegionId"), "Delivery region");
                placeType = "region";
                if (!Addresses.vendorDelivers(s, sc, "MealBusDoorToDoor") || !"GROUPON".equals(J.s(place, "mealMode")) || !J.s(place, "areaId").equals(J.s(sc, "areaId"))) {
                    throw ApiError.of("4204", "This group buy does not deliver to that region.");
                }
                if (g == null || !Store.inPolygon(place.getAsJsonArray("polygon"), J.d(g, "latitude", 0), J.d(g, "longitude", 0))) {
                    throw ApiError.of("4204", "This address is outside the delivery region.");
                }
                deliveryFee = J.d(place, "deliveryFee", 0);
                dest = g;
            } else {
                place = s.need("locations", J.s(b, "grouponLocationId"), "Pickup spot");
                placeType = "location";
                if (!Addresses.vendorDelivers(s, sc, "MealBusPickup") || !"GROUPON".equals(J.s(place, "mealMode")) || !J.s(place, "areaId").equals(J.s(sc, "areaId"))) {
                    throw ApiError.of("4202", J.s(place, "description") + " is not a pickup spot of this group buy.");
                }
                deliveryFee = J.d(place, "grouponDeliveryFee", 0);
                dest = Store.geoOf(place);
            }
            for (JsonObject d : J.objs(vendor, "orderDetail")) {
                if (!J.strs(sc, "goodsIds").contains(J.s(d, "goodsId"))) throw ApiError.bad("Item " + J.s(d, "goodsId") + " is not part of this group buy.");
                lines.add(line(s, u, J.s(d, "goodsId"), J.i(d, "qty", 0), cityId));
            }
            double goodsTotal = lines.stream().mapToDouble(l -> l.unit * l.qty).sum();
            if (goodsTotal * 100 < J.l(sc, "orderMinPayment", 0)) throw ApiError.of("4108", "This group buy needs at least $" + J.l(sc, "orderMinPayment", 0) / 100.0 + " per order.");
            serviceBase = J.b(sc, "isNoServiceFee", false) ? 0 : J.d(J.obj(area, "groupon"), "serviceFee", 0);
            if (J.b(sc, "isNoDeliveryFee", false)) deliveryFee = 0;
            day = s.deliveryAt(sc).toLocalDate();
            owner = J.o("name", J.s(addr, "name", J.s(u, "nickname", "")), "userId", J.s(u, "objectId"), "phone", J.s(addr, "phone", ""),
                    "email", J.s(addr, "email", J.s(u, "email", "")), "address", J.s(addr, "address", J.s(place, "address", "")),
                    "city", J.s(addr, "city", J.s(s.get("cities", cityId), "name")), "deliveryTime", J.s(sc, "pickupTime", ""));
            o.addProperty("grouponScheduleId", J.s(sc, "id"));
            o.addProperty("customerPickupMethod", placeType.equals("region") ? "MealBusDoorToDoor" : "MealBusPickup");
            o.addProperty("deliveryType", J.s(s.get("vendors", J.s(sc, "vendorId")), "deliveryType"));
            o.addProperty("shareMessage", s.shareMessage(sc));
        }
        if (lines.isEmpty()) throw ApiError.bad("The order has no items.");

        // prices
        double subtotal = J.round2(lines.stream().mapToDouble(l -> l.unit * l.qty).sum());
        double origin = J.round2(lines.stream().mapToDouble(l -> J.d(J.obj(l.dish, "price"), "origin", 0) * l.qty).sum());
        if (place != null && subtotal < J.d(place, "orderMinPayment", 0)) throw ApiError.of("4108", "This address needs an order of at least $" + J.d(place, "orderMinPayment", 0) + ".");
        double tax = J.roundUp2(subtotal * J.d(area, "taxRate", 0));
        double service = serviceFee(s, subtotal, serviceBase);
        double noPromotionService = service;
        JsonObject freeService = s.membership(u, "FreeServiceFee", cityId);
        boolean waiveService = freeService != null && J.l(freeService, "totalLimit", 0) > 0 && service > 0;
        boolean waiveDelivery = s.membership(u, "FreeDeliveryFee", cityId) != null && deliveryFee > 0;
        if (waiveService) service = 0;
        if (waiveDelivery) deliveryFee = 0;

        JsonObject coupon = null;
        double couponDish = 0, couponFee = 0;
        String couponId = groupon ? null : J.s(b, "couponId");
        if (!J.empty(couponId)) {
            for (JsonObject c : J.objs(u, "coupons")) if (couponId.equals(J.s(c, "id"))) coupon = c;
            if (coupon == null) throw ApiError.notFound("Coupon " + couponId);
            if (!s.couponStatus(coupon).equals("available")) throw ApiError.of("4103", "This coupon is " + s.couponStatus(coupon) + ".");
            if (couponMode(coupon) != null && !couponMode(coupon).equals(mode)) throw ApiError.of("4103", "This coupon is only for " + couponMode(coupon) + " orders.");
            List<String> locs = J.strs(coupon, "availableLocationIds");
            if (!locs.isEmpty() && !locs.contains(J.s(place, "id"))) throw ApiError.of("4103", "This coupon can't be used at this address.");
            if (J.b(coupon, "onlyAvailableFirstOrder", false) && Accounts.paidOrders(s, u) > 0) throw ApiError.of("4103", "This coupon is for a first order only.");
            if (subtotal < J.d(coupon, "minPayment", 0)) throw ApiError.of("4103", "This coupon needs an order of at least $" + J.d(coupon, "minPayment", 0) + ".");
            switch (J.s(coupon, "type", "")) {
                case "freeService": couponFee = service; break;
                case "freeDelivery": couponFee = deliveryFee; break;
                case "serviceFeeDiscount": couponFee = couponCut(coupon, service); break;
                case "deliveryFeeDiscount": couponFee = couponCut(coupon, deliveryFee); break;
                default: couponDish = couponCut(coupon, subtotal);
            }
        }
        // what the checkout screen keeps of the subtotal after the coupon: no less than the coupon's minimum
        double left = subtotal - couponDish - couponFee;
        if (coupon != null && J.d(coupon, "minPayment", 0) != 0 && left <= J.d(coupon, "minPayment", 0)) left = J.d(coupon, "minPayment", 0);
        String code = groupon ? J.s(J.obj(b, "vendor"), "promotionCode") : J.s(b, "promotionCode");
        JsonObject promotion = null;
        double promoCut = 0;
        if (!J.empty(code)) {
            promotion = promo(s, code, placeType.equals("location") ? J.s(place, "id") : null, placeType.equals("region") ? J.s(place, "id") : null);
            promoCut = promoCut(promotion, left);
        }
        JsonObject svc = J.obj(b, "service");
        double tip = J.has(svc, "tipFee") ? J.l(svc, "tipFee", 0) / 100.0 : J.d(svc, "tipRate", 0) * subtotal;
        double guarantee = J.b(svc, "guarantee", false) ? J.d(s.cfg, "guaranteeFee", 0) : 0;
        // as the checkout screen works it out: the tip unrounded, the sum rounded up to the cent
        double total = J.roundUp2(Math.max(0, left - promoCut + tax + service + deliveryFee + tip + guarantee));
        int wantBeans = groupon ? J.i(b, "beans", 0) : J.i(b, "usedBeansNumber", 0);
        if (wantBeans < 0 || wantBeans > J.i(u, "beansNumber", 0)) throw ApiError.of("4105", "You have only " + J.i(u, "beansNumber", 0) + " beans.");
        int usedBeans = (int) Math.round(Math.min(wantBeans / 100.0, total) * 100);
        total = J.round2(total - usedBeans / 100.0);
        if (usedBeans > 0 && total > 0 && total <= 0.5) total = 0.5;  // beans never leave less than 0.50 to charge
        total = J.round2(total);
        // a group buy's charge carries the payment's own fee, as the app works it out
        double transactionFee = groupon && total > 0 ? (method.equals("AliPay") || method.equals("WeChatPay") ? total * 0.022 : 0.30 + total * 0.029) : 0;
        total = J.roundUp2(total + transactionFee);

        // payment: only a payment result in this call (nonce) or nothing to pay makes it paid
        boolean paid = total == 0 || paymentResult;
        boolean wallet = method.equals("AliPay") || method.equals("WeChatPay");

        // reserve what the order uses
        o.addProperty("orderId", String.valueOf(++s.orderSeq));
        for (Line l : lines) {
            JsonObject inv = J.obj(l.dish, "inventory");
            inv.addProperty("current", J.i(inv, "current", 0) - l.qty);
            l.dish.addProperty("sold", J.i(l.dish, "sold", 0) + l.qty);
        }
        if (paid) {  // an unpaid order uses up no coupon, code, beans or free service: paying again makes a new order
            if (coupon != null) coupon.addProperty("status", "used");
            if (promotion != null) promotion.addProperty("usedCount", J.i(promotion, "usedCount", 0) + 1);
            if (usedBeans > 0) s.beans(u, "newOrder", -usedBeans, "complete", J.s(o, "orderId"), J.s(place, "description", J.s(place, "name", "")));
            if (waiveService) freeService.addProperty("totalLimit", J.l(freeService, "totalLimit", 0) - 1);
        }

        JsonArray detail = new JsonArray();
        for (Line l : lines) {
            JsonObject rest = s.get("restaurants", J.s(l.dish, "restaurantId"));
            JsonObject vend = s.get("vendors", J.s(l.dish, "vendorId"));
            detail.add(J.o("dishName", J.s(l.dish, "name"), "dishId", J.s(l.dish, "id"), "dishQty", l.qty,
                    "providedBy", rest != null ? J.s(J.obj(rest, "info"), "name") : J.s(J.obj(vend, "info"), "name"),
                    "restaurantId", rest != null ? J.s(rest, "id") : J.s(vend, "id"), "chineseName", J.s(l.dish, "chineseName", ""),
                    "restaurantPrice", J.d(J.obj(l.dish, "price"), "restaurant", 0), "dishUnitPrice", l.unit, "dishImage", J.obj(l.dish, "image"),
                    "rating", 0.0, "currencyUnit", "USD"));
        }
        ZonedDateTime deliveryAt = day.atStartOfDay(s.zone(cityId));
        o.addProperty("mealMode", mode);
        o.addProperty("status", paid ? (groupon ? "grouponConfirming" : "processing") : "unpaid");
        o.addProperty("paid", paid);
        o.addProperty("shareLink", s.link("order", J.s(o, "orderId")));
        o.add("detail", detail);
        o.addProperty("chargeId", paid && total > 0 ? "ch_" + Store.sha256(J.s(pay, "nonce") + J.s(o, "id")).substring(0, 16) : "");
        o.add("beans", J.o("recivedBeansNumber", 0, "invitedBeansNumber", 0, "usedBeansNumber", usedBeans));
        o.add("date", J.o("createdAt", Store.iso(s.now()), "deliveryDate", Store.iso(deliveryAt.toInstant())));
        o.add("price", J.o("paymentMethod", method, "subtotal", subtotal, "total", total, "origin", origin, "tax", tax, "transactionFee", J.round2(transactionFee),
                "deliveryFee", J.round2(deliveryFee), "noPromotionServiceFee", J.round2(noPromotionService), "serviceFee", J.round2(service),
                "guaranteeFee", guarantee, "tipFee", J.round2(tip), "couponDiscount", J.round2(subtotal - left), "promotionDiscount", J.round2(promoCut),
                "beansDiscount", usedBeans / 100.0, "clientTotal", J.l(b, "total", 0) / 100.0));
        o.add("owner", owner);
        if (coupon != null) o.add("coupon", couponJson(s, coupon));
        if (promotion != null) o.add("promotion", J.o("code", J.o("code", J.s(promotion, "code"), "discountPrice", J.round2(promoCut))));
        o.add("other", J.o("deviceSystem", r.header("devicesystem") == null ? "" : r.header("devicesystem"), "isFirstOrder", Accounts.paidOrders(s, u) == 0, "isCash", false));
        JsonObject driver = driverFor(s, J.s(area, "id"));
        o.add("driver", J.o("ids", J.arr(driver == null ? List.of() : List.of(J.s(driver, "id"))), "phone", J.s(driver, "phone", ""), "pickupDriverIds", new JsonArray()));
        o.addProperty("isOpenLottery", J.b(J.obj(area, "award"), "open", false));
        o.addProperty("isWebRedPacketOpen", J.b(J.obj(area, "award"), "webRedPacketOpen", false));
        o.addProperty("nihaoPaySignature", !paid && wallet ? walletOrderInfo(s, method, J.s(o, "orderId"), Math.round(total * 100), "Order " + J.s(o, "orderId")) : "");
        if (!o.has("shareMessage")) o.addProperty("shareMessage", "");
        if (!o.has("grouponScheduleId")) o.addProperty("grouponScheduleId", "");
        if (!o.has("deliveryType")) o.addProperty("deliveryType", "HungryUS");
        o.add("membership", J.o("isFreeServiceFee", waiveService, "isFreeDeliveryFee", waiveDelivery));
        o.addProperty("state", "America");
        o.addProperty("areaId", J.s(area, "id"));
        o.addProperty("placeType", placeType);
        o.addProperty("placeId", J.s(place, "id"));
        o.add("destination", dest);
        o.add("history", J.arr(List.of(J.o("status", J.s(o, "status"), "time", Store.iso(s.now())))));
        s.table("orders").put(J.s(o, "id"), o);
        if (paid) onPaid(s, u, o);
        return o;
    }

    /** Wallet order info in the form the app hands to the wallet SDK (WeChat: JSON; AliPay: a signed query string). */
    static String walletOrderInfo(Store s, String method, String reference, long cents, String subject) {
        JsonObject w = s.cfg.getAsJsonObject("wallet");
        long ts = s.now().getEpochSecond();
        String sign = Store.sha256(method + reference + cents + ts).toUpperCase();
        if (method.equals("WeChatPay")) {
            return J.GSON.toJson(J.o("appid", J.s(w, "appId"), "partnerid", J.s(w, "partnerId"), "prepayid", "wx" + reference + ts,
                    "noncestr", sign.substring(0, 16), "timestamp", String.valueOf(ts), "package", "Sign=WXPay", "sign", sign.substring(16, 48)));
        }
        if (method.equals("AliPay")) {
            return "out_trade_no=" + reference + "&total_amount=" + String.format("%.2f", cents / 100.0) + "&subject=" + subject.replace(' ', '+')
                    + "&timestamp=" + ts + "&sign_type=RSA2&sign=" + sign;
        }
        return "";
    }

    /** Effects of a paid order: earned beans, a notification, a receipt e-mail, group-buy progress. */
    static void onPaid(Store s, JsonObject u, JsonObject o) {
        int earned = (int) Math.floor(J.d(J.obj(o, "price"), "subtotal", 0) * J.d(s.cfg, "beansPerDollar", 0));
        if (earned > 0) {
            s.beans(u, "newOrder", earned, "complete", J.s(o, "orderId"), J.s(J.obj(o, "owner"), "address"));
            o.getAsJsonObject("beans").addProperty("recivedBeansNumber", earned);
        }
        s.notify(u, "Order " + J.s(o, "orderId") + " confirmed", "We received your " + J.s(o, "mealMode").toLowerCase() + " order of $"
                + J.d(J.obj(o, "price"), "total", 0) + ".");
        if (J.b(J.obj(u, "notification"), "openEmailReceipt", false) && !J.empty(J.s(u, "email"))) {
            s.email(J.s(u, "email"), "Receipt for order " + J.s(o, "orderId"), "Total charged: $" + J.d(J.obj(o, "price"), "total", 0));
        }
        String sid = J.s(o, "grouponScheduleId");
        if (!J.empty(sid) && s.scheduleTotalCents(sid) >= J.l(s.get("schedules", sid), "minimumOrderTotal", 0)) {
            for (JsonObject x : s.scheduleOrders(sid)) if ("grouponConfirming".equals(J.s(x, "status"))) setStatus(s, x, "processing");
        }
    }

    static final List<String> STATUSES = List.of("unpaid", "confirming", "grouponConfirming", "groupon preparing", "processing", "picking", "in delivery", "complete", "refund");

    /** Moves an order to a status the way the operations side would, keeping the history. */
    static void setStatus(Store s, JsonObject o, String status) {
        if (!STATUSES.contains(status)) throw ApiError.bad("Unknown order status: " + status);
        if (status.equals(J.s(o, "status"))) return;
        o.addProperty("status", status);
        J.arrOf(o, "history").add(J.o("status", status, "time", Store.iso(s.now())));
        JsonObject u = s.get("users", J.s(o, "userId"));
        if (status.equals("refund") && J.b(o, "paid", false) && u != null) {
            int used = J.i(J.obj(o, "beans"), "usedBeansNumber", 0);
            if (used > 0) s.beans(u, "systemRefund", used, "complete", J.s(o, "orderId"), "");
        }
        if (u != null) s.notify(u, "Order " + J.s(o, "orderId"), "Your order is now " + status + ".");
    }

    // ---- cart ----

    static Object checkCart(Req r) {
        Store s = r.store;
        JsonObject b = r.body();
        JsonObject u = r.userOrNull();
        JsonArray out = new JsonArray();
        String[][] keys = {{"LUNCH", "lunch"}, {"DINNER", "dinner"}, {"NIGHTSNACK", "nightSnack"}};
        for (String[] k : keys) {
            List<String> ids = J.strs(b, k[1]);
            if (ids.isEmpty()) continue;
            JsonObject m = u == null ? null : Accounts.defaultManage(u, k[0]);
            String areaId = m == null ? null : J.s(s.get(m.has("locationId") ? "locations" : "regions", J.s(m, m.has("locationId") ? "locationId" : "dtdRegionId")), "areaId");
            JsonArray dishes = new JsonArray();
            boolean ok = true;
            for (String id : ids) {
                JsonObject d = s.get("dishes", id);
                if (d == null || J.b(d, "hidden", false) || !k[0].equals(J.s(d, "mealMode"))) {
                    ok = false;
                    continue;
                }
                ok &= J.i(J.obj(d, "inventory"), "current", 0) > 0;
                dishes.add(s.dishJson(d, areaId));
            }
            out.add(J.o("mealMode", k[0], "dishs", dishes, "available", ok));
        }
        JsonObject g = J.obj(b, "groupon");
        if (g != null) {
            JsonObject sc = s.get("schedules", J.s(g, "scheduleId"));
            JsonArray dishes = new JsonArray();
            boolean ok = sc != null && s.scheduleOpen(sc);
            JsonObject info = null;
            if (sc != null) {
                List<String> wanted = J.strs(g, "goodsIds");
                for (JsonElement e : s.scheduleJson(sc).getAsJsonArray("goods")) if (wanted.contains(J.s(e.getAsJsonObject(), "id"))) dishes.add(e);
                ok &= dishes.size() == wanted.size();
                for (JsonElement e : dishes) ok &= J.i(J.obj(e.getAsJsonObject(), "inventory"), "current", 0) > 0;
                JsonObject loc = J.obj(g, "location");
                boolean dtd = "MealBusDoorToDoor".equals(J.s(loc, "type"));
                JsonObject place = s.get(dtd ? "regions" : "locations", J.s(loc, "id"));
                ok &= place != null && J.s(sc, "areaId").equals(J.s(place, "areaId")) && Addresses.vendorDelivers(s, sc, dtd ? "MealBusDoorToDoor" : "MealBusPickup");
                JsonObject area = s.get("areas", J.s(sc, "areaId"));
                info = J.o("serviceFee", J.b(sc, "isNoServiceFee", false) ? 0.0 : J.d(J.obj(area, "groupon"), "serviceFee", 0),
                        "deliveryFee", J.b(sc, "isNoDeliveryFee", false) || place == null ? 0.0 : J.d(place, dtd ? "deliveryFee" : "grouponDeliveryFee", 0));
            }
            out.add(J.o("mealMode", "GROUPON", "dishs", dishes, "available", ok, "locationInfo", info));
        }
        return out;
    }

    // ---- after the order ----

    static JsonObject driverFor(Store s, String areaId) {
        return s.all("drivers").stream().filter(d -> J.strs(d, "areaIds").contains(areaId)).findFirst().orElse(null);
    }

    static int progress(JsonObject o) {
        switch (J.s(o, "status", "")) {
            case "processing": return 1;
            case "picking": return 2;
            case "in delivery": return 3;
            case "complete": return 4;
            default: return 0;
        }
    }

    static String reachedAt(JsonObject o, String... statuses) {
        for (JsonObject h : J.objs(o, "history")) for (String st : statuses) if (st.equals(J.s(h, "status"))) return J.s(h, "time");
        return null;
    }

    static Object driverTracking(Req r) {
        Store s = r.store;
        JsonObject o = find(s, r.user(), r.need("orderId"));
        int p = progress(o);
        JsonObject first = s.get("restaurants", J.s(o.getAsJsonArray("detail").get(0).getAsJsonObject(), "restaurantId"));
        JsonObject place = s.get("location".equals(J.s(o, "placeType")) ? "locations" : "regions", J.s(o, "placeId"));
        String window = J.s(J.obj(o, "owner"), "deliveryTime", "");
        JsonArray out = new JsonArray();
        out.add(J.o("geoPoint", first == null ? null : Store.geoOf(first), "locationId", J.s(first, "id", ""), "name", J.s(J.obj(first, "info"), "name", "Kitchen"),
                "message", "Your food is being prepared", "time", reachedAt(o, "processing"), "planTime", "", "status", p >= 1 ? "done" : "pending"));
        out.add(J.o("geoPoint", first == null ? null : Store.geoOf(first), "locationId", J.s(first, "id", ""), "name", "Driver pickup",
                "message", "The driver picked up your order", "time", reachedAt(o, "picking", "in delivery"), "planTime", "", "status", p >= 2 ? "done" : "pending"));
        out.add(J.o("geoPoint", J.obj(o, "destination"), "locationId", J.s(o, "placeId"), "name", J.s(place, "description", J.s(place, "name", "")),
                "message", "Arrives at your pickup spot", "time", reachedAt(o, "complete"), "planTime", window, "status", p >= 4 ? "done" : p == 3 ? "current" : "pending"));
        return out;
    }

    static Object doorTracking(Req r) {
        Store s = r.store;
        JsonObject o = find(s, r.user(), r.need("orderId"));
        if (!J.b(o, "paid", false)) throw ApiError.of("4301", "Order " + J.s(o, "orderId") + " is not paid yet.");
        JsonObject first = s.get("restaurants", J.s(o.getAsJsonArray("detail").get(0).getAsJsonObject(), "restaurantId"));
        if (first == null) first = s.get("vendors", J.s(o.getAsJsonArray("detail").get(0).getAsJsonObject(), "restaurantId"));
        JsonObject start = Store.geoOf(first), dest = J.obj(o, "destination");
        int p = progress(o), total = 4;
        double f = p / (double) total;
        JsonObject at = Store.geo(J.d(start, "latitude", 0) + f * (J.d(dest, "latitude", 0) - J.d(start, "latitude", 0)),
                J.d(start, "longitude", 0) + f * (J.d(dest, "longitude", 0) - J.d(start, "longitude", 0)));
        JsonObject driver = driverFor(s, J.s(o, "areaId"));
        return J.o("id", J.s(o, "id"), "mealMode", J.s(o, "mealMode"), "startGeoPoint", start, "destinationGeoPoint", dest,
                "currentIndex", p, "totalIndex", total, "driver", J.o("phone", J.s(driver, "phone", ""), "geoPoint", at, "name", J.s(driver, "name", "")),
                "orderInfo", J.o("deliveryTime", J.s(J.obj(o, "owner"), "deliveryTime", ""), "address", J.s(J.obj(o, "owner"), "address", "")));
    }

    static JsonObject paidOrder(Req r, String param) {
        JsonObject o = find(r.store, r.user(), r.need(param));
        if (!J.b(o, "paid", false)) throw ApiError.of("4301", "Order " + J.s(o, "orderId") + " is not paid yet.");
        return o;
    }

    static Object redPacket(Req r) {
        Store s = r.store;
        JsonObject o = paidOrder(r, "orderID");
        if (!J.b(o, "isWebRedPacketOpen", false)) throw ApiError.of("4302", "Red packets are not open for this order.");
        if (!J.has(o, "redPacket")) {
            String id = s.newId();
            String link = s.link("redPacket", id);
            o.add("redPacket", J.o("shareLink", link, "shareMessage", "I just ordered " + J.s(o.getAsJsonArray("detail").get(0).getAsJsonObject(), "dishName")
                    + " - grab a red packet for your next meal: " + link));
        }
        return o.get("redPacket");
    }

    static Object lottery(Req r) {
        Store s = r.store;
        JsonObject u = r.user();
        JsonObject o = paidOrder(r, "orderID");
        if (!J.b(o, "isOpenLottery", false)) throw ApiError.of("4303", "There is no lottery for this order.");
        if (J.has(o, "lottery")) {
            JsonObject again = o.getAsJsonObject("lottery").deepCopy();
            again.addProperty("awardType", "AlreadyGetAward");
            return again;
        }
        List<JsonObject> awards = new ArrayList<>(s.all("lotteryAwards"));
        int sum = awards.stream().mapToInt(a -> J.i(a, "weight", 0)).sum();
        int pick = new Random((J.s(o, "id") + J.s(J.obj(o, "date"), "createdAt")).hashCode()).nextInt(Math.max(1, sum));
        JsonObject award = awards.get(awards.size() - 1);
        for (JsonObject a : awards) {
            pick -= J.i(a, "weight", 0);
            if (pick < 0) {
                award = a;
                break;
            }
        }
        String type = J.s(award, "awardType");
        if (type.equals("BeansAward") || type.equals("TopAward")) {
            s.beans(u, "systemRedeem", J.i(award, "number", 0), "complete", J.s(o, "orderId"), "Lottery");
        } else if (type.equals("CouponAward")) {
            s.grantCoupon(u, s.need("coupons", J.s(award, "couponTemplateId"), "Coupon template"));
        }
        if (!type.equals("NoAward")) s.notify(u, "You won!", J.s(award, "content"));
        o.add("lottery", J.o("content", J.s(award, "content"), "awardType", type, "number", J.d(award, "number", 0), "shareLink", s.link("lottery", J.s(o, "orderId"))));
        return o.get("lottery");
    }

    static Object rate(Req r) {
        Store s = r.store;
        JsonObject o = find(s, r.user(), r.need("orderId"));
        if (!"complete".equals(J.s(o, "status"))) throw ApiError.of("4304", "Only completed orders can be rated.");
        if (J.b(o, "rated", false)) throw ApiError.of("4305", "This order has already been rated.");
        List<JsonObject> ratings = J.objs(r.body(), "ratings");
        if (ratings.isEmpty()) throw ApiError.missing("ratings");
        for (JsonObject x : ratings) {
            double v = J.d(x, "rating", 0);
            if (v < 1 || v > 5) throw ApiError.bad("Ratings go from 1 to 5.");
            if (J.objs(o, "detail").stream().noneMatch(d -> J.s(d, "dishId").equals(J.s(x, "dishId")))) throw ApiError.bad("Dish " + J.s(x, "dishId") + " is not in this order.");
        }
        for (JsonObject x : ratings) {  // all checked first, so a refused rating changes nothing
            double v = J.d(x, "rating", 0);
            JsonObject line = J.objs(o, "detail").stream().filter(d -> J.s(d, "dishId").equals(J.s(x, "dishId"))).findFirst().get();
            line.addProperty("rating", v);
            JsonObject dish = s.get("dishes", J.s(x, "dishId"));
            if (dish != null) {
                int n = J.i(dish, "ratingCount", 10);
                dish.addProperty("rating", J.round2((J.d(dish, "rating", 0) * n + v) / (n + 1)));
                dish.addProperty("ratingCount", n + 1);
            }
        }
        o.addProperty("rated", true);
        return true;
    }

    static Object buyAgain(Req r) {
        Store s = r.store;
        JsonObject o = find(s, r.user(), r.need("orderId"));
        JsonArray out = new JsonArray();
        for (JsonObject d : J.objs(o, "detail")) {
            JsonObject dish = s.get("dishes", J.s(d, "dishId"));
            if (dish != null && !J.b(dish, "hidden", false) && J.i(J.obj(dish, "inventory"), "current", 0) > 0) out.add(s.dishJson(dish, J.s(o, "areaId")));
        }
        if (out.size() == 0) throw ApiError.of("4101", "None of these dishes can be ordered now.");
        return out;
    }
}
