/*
 * Describes the stored shape of ShoppingDishEntity to ObjectBox and returns a store builder that
 * uses it. builder() wraps the byte model from buildModel() in a BoxStoreBuilder and registers the
 * generated ShoppingDishEntity_ descriptor, so callers only add options and build. Each property
 * pairs a small local id with a long uid. Property names must match fields of ShoppingDishEntity,
 * and each property's type code must agree with that field's Java type.
 */
package com.ixrotix.hungrysd17.main.shopping.dao;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        builder.entity(ShoppingDishEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] buildModel() {
        ModelBuilder mb = new ModelBuilder();
        // The last entity id names the highest entity in the model, here the single entity with
        // local id 1, and its uid must equal the one given to eb.id below.
        mb.lastEntityId(1, 6506309841724560023L);
        mb.lastIndexId(0, 0L);
        mb.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder eb = mb.entity("ShoppingDishEntity");
        eb.id(1, 6506309841724560023L);
        // The last property id must name the highest local id in use: 39, with the same uid as
        // currencyUnit at the end of the list. Local ids skip 11, 24, 27 and 29 and do not follow
        // declaration order, so a new property would need an id above 39, with this line raised to
        // match.
        eb.lastPropertyId(39, 2442931009371059471L);
        eb.flags(1);
        // dbId, the field marked @Id in ShoppingDishEntity, is the only property given flags 1.
        // The numeric and boolean properties that follow get flags 2, while strings and the date
        // get none.
        ModelBuilder.PropertyBuilder pb = eb.property("dbId", 6);
        pb.id(1, 3750961273925899993L);
        pb.flags(1);
        eb.property("id", 9).id(2, 3918199549458459025L);
        eb.property("name", 9).id(3, 5435541471826953034L);
        eb.property("chineseName", 9).id(4, 7672058908795748884L);
        eb.property("category", 9).id(5, 2005904735987473430L);
        pb = eb.property("inventoryCount", 5);
        pb.id(36, 1952132561765462865L);
        pb.flags(2);
        pb = eb.property("count", 5);
        pb.id(6, 5699751286522284505L);
        pb.flags(2);
        eb.property("cover", 9).id(7, 9131365739001208097L);
        pb = eb.property("discountPrice", 8);
        pb.id(8, 3392270388224363080L);
        pb.flags(2);
        pb = eb.property("price", 8);
        pb.id(9, 6922937661190651L);
        pb.flags(2);
        pb = eb.property("restaurantPrice", 8);
        pb.id(10, 7956972632521889167L);
        pb.flags(2);
        eb.property("orderId", 9).id(12, 6338748464510212562L);
        eb.property("label", 9).id(13, 6515752569912605404L);
        eb.property("mealMode", 9).id(14, 836591599684130994L);
        eb.property("restaurantId", 9).id(15, 8019240926133051483L);
        eb.property("restaurantName", 9).id(35, 963449079581186777L);
        pb = eb.property("ranking", 8);
        pb.id(16, 12186943796971029L);
        pb.flags(2);
        pb = eb.property("remaining", 5);
        pb.id(17, 2397382711235912155L);
        pb.flags(2);
        pb = eb.property("rating", 7);
        pb.id(18, 4306030630152046575L);
        pb.flags(2);
        pb = eb.property("sold", 5);
        pb.id(19, 8145755411686809450L);
        pb.flags(2);
        pb = eb.property("isHot", 1);
        pb.id(20, 6152139504797183495L);
        pb.flags(2);
        pb = eb.property("isNew", 1);
        pb.id(21, 2755682266784344137L);
        pb.flags(2);
        pb = eb.property("isSale", 1);
        pb.id(22, 5157605054338617046L);
        pb.flags(2);
        eb.property("createAt", 10).id(23, 4492633007065419128L);
        eb.property("dishCutOffDate", 9).id(37, 231392224462852991L);
        pb = eb.property("isMarket", 1);
        pb.id(25, 8923226542521449784L);
        pb.flags(2);
        eb.property("membershipType", 9).id(26, 2615178094132179499L);
        eb.property("vendorDeliveryTime", 9).id(28, 7277054600326290735L);
        pb = eb.property("vendorOrderMinPayment", 5);
        pb.id(30, 2308280445555341403L);
        pb.flags(2);
        eb.property("vendorGrouponScheduleId", 9).id(31, 5412368001413013393L);
        eb.property("vendorDeliveryMethod", 9).id(34, 9134930388864449743L);
        eb.property("vendorType", 9).id(32, 550084392549734843L);
        eb.property("vendorCutOffDate", 9).id(33, 9059153456297391867L);
        pb = eb.property("taxRate", 8);
        pb.id(38, 5624002247971670440L);
        pb.flags(2);
        eb.property("currencyUnit", 9).id(39, 2442931009371059471L);
        // entityDone closes the entity before mb.build() serializes the whole model into the byte
        // array that builder() passes to the store.
        eb.entityDone();
        return mb.build();
    }
}
