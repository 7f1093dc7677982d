package com.ixrotix.hungrysd17.main.shopping.dao;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * The model is listed by property name strings, so renaming or adding a field in
 * ShoppingDishEntity does not change this list on its own.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        builder.a(ShoppingDishEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] buildModel() {
        ModelBuilder mb = new ModelBuilder();
        mb.a(1, 6506309841724560023L);
        mb.b(0, 0L);
        mb.c(0, 0L);
        ModelBuilder.EntityBuilder eb = mb.a("ShoppingDishEntity");
        eb.a(1, 6506309841724560023L);
        // This pair, 39 with its long value, is the same as the one given to currencyUnit at the
        // end of the list.
        eb.b(39, 2442931009371059471L);
        eb.a(1);
        // The first numbers of the property pairs do not follow listing order: inventoryCount has
        // 36 and restaurantName has 35, and 11, 24, 27 and 29 are not used. Each number stays with
        // its property name, not its position, so reordering lines keeps the pairs intact.
        ModelBuilder.PropertyBuilder pb = eb.a("dbId", 6);
        pb.a(1, 3750961273925899993L);
        pb.a(5);
        eb.a("id", 9).a(2, 3918199549458459025L);
        eb.a("name", 9).a(3, 5435541471826953034L);
        eb.a("chineseName", 9).a(4, 7672058908795748884L);
        eb.a("category", 9).a(5, 2005904735987473430L);
        pb = eb.a("inventoryCount", 5);
        pb.a(36, 1952132561765462865L);
        pb.a(2);
        pb = eb.a("count", 5);
        pb.a(6, 5699751286522284505L);
        pb.a(2);
        eb.a("cover", 9).a(7, 9131365739001208097L);
        pb = eb.a("discountPrice", 8);
        pb.a(8, 3392270388224363080L);
        pb.a(2);
        pb = eb.a("price", 8);
        pb.a(9, 6922937661190651L);
        pb.a(2);
        pb = eb.a("restaurantPrice", 8);
        pb.a(10, 7956972632521889167L);
        pb.a(2);
        eb.a("orderId", 9).a(12, 6338748464510212562L);
        eb.a("label", 9).a(13, 6515752569912605404L);
        eb.a("mealMode", 9).a(14, 836591599684130994L);
        eb.a("restaurantId", 9).a(15, 8019240926133051483L);
        eb.a("restaurantName", 9).a(35, 963449079581186777L);
        pb = eb.a("ranking", 8);
        pb.a(16, 12186943796971029L);
        pb.a(2);
        pb = eb.a("remaining", 5);
        pb.a(17, 2397382711235912155L);
        pb.a(2);
        pb = eb.a("rating", 7);
        pb.a(18, 4306030630152046575L);
        pb.a(2);
        pb = eb.a("sold", 5);
        pb.a(19, 8145755411686809450L);
        pb.a(2);
        pb = eb.a("isHot", 1);
        pb.a(20, 6152139504797183495L);
        pb.a(2);
        pb = eb.a("isNew", 1);
        pb.a(21, 2755682266784344137L);
        pb.a(2);
        pb = eb.a("isSale", 1);
        pb.a(22, 5157605054338617046L);
        pb.a(2);
        eb.a("createAt", 10).a(23, 4492633007065419128L);
        eb.a("dishCutOffDate", 9).a(37, 231392224462852991L);
        pb = eb.a("isMarket", 1);
        pb.a(25, 8923226542521449784L);
        pb.a(2);
        eb.a("membershipType", 9).a(26, 2615178094132179499L);
        eb.a("vendorDeliveryTime", 9).a(28, 7277054600326290735L);
        pb = eb.a("vendorOrderMinPayment", 5);
        pb.a(30, 2308280445555341403L);
        pb.a(2);
        eb.a("vendorGrouponScheduleId", 9).a(31, 5412368001413013393L);
        eb.a("vendorDeliveryMethod", 9).a(34, 9134930388864449743L);
        eb.a("vendorType", 9).a(32, 550084392549734843L);
        eb.a("vendorCutOffDate", 9).a(33, 9059153456297391867L);
        pb = eb.a("taxRate", 8);
        pb.a(38, 5624002247971670440L);
        pb.a(2);
        eb.a("currencyUnit", 9).a(39, 2442931009371059471L);
        eb.b();
        return mb.a();
    }
}
