/*
 * Describes ShoppingDishEntity to ObjectBox: its class, entity name and id, a Property object for
 * each of its 35 stored fields, which of them is the key, how to read that key from an object, and
 * which factory builds its cursors. ShoppingDishEntityCursor reads the property ids from these
 * constants when it writes. The getters below return the static instances created here. The static
 * fields depend on one another, so their order in the text is part of how the class works.
 */
package com.ixrotix.hungrysd17.main.shopping.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "ShoppingDishEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ShoppingDishEntity_ implements EntityInfo<ShoppingDishEntity> {

    // Leave initializers on their own lines and don't align fields for better readability:

    public final static Class<ShoppingDishEntity> __ENTITY_CLASS = ShoppingDishEntity.class;

    /**
     * getCursorFactory returns this one shared factory on every call.
     */
    public final static CursorFactory<ShoppingDishEntity> __CURSOR_FACTORY = new ShoppingDishEntityCursor.Factory();

    /**
     * Shared with ShoppingDishEntityCursor through its ID_GETTER constant, so both read the key
     * from dbId.
     */
    final static ShoppingDishEntityIdGetter __ID_GETTER = new ShoppingDishEntityIdGetter();

    /**
     * Must be created before the Property fields below, which pass it to their constructors; Java
     * runs static initializers in text order, so moving this line below them would give those
     * properties a null entity.
     */
    public final static ShoppingDishEntity_ __INSTANCE = new ShoppingDishEntity_();

    /**
     * The second argument is the ordinal and the third the property id; only dbId adds the true
     * flag and a database name, marking it as the key property that __ID_PROPERTY points to.
     */
    public final static Property<ShoppingDishEntity> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    public final static Property<ShoppingDishEntity> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ShoppingDishEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<ShoppingDishEntity> chineseName = new Property<>(__INSTANCE, 3, 4, String.class, "chineseName");

    public final static Property<ShoppingDishEntity> category = new Property<>(__INSTANCE, 4, 5, String.class, "category");

    /**
     * Ordinals run from 0 to 34 in declaration order, but ids do not follow them: inventoryCount
     * is ordinal 5 with id 36, while count is ordinal 6 with id 6. The cursor writes values under
     * these ids, so changing one changes where put stores that field.
     */
    public final static Property<ShoppingDishEntity> inventoryCount = new Property<>(__INSTANCE, 5, 36, Integer.class, "inventoryCount");

    public final static Property<ShoppingDishEntity> count = new Property<>(__INSTANCE, 6, 6, Integer.class, "count");

    public final static Property<ShoppingDishEntity> cover = new Property<>(__INSTANCE, 7, 7, String.class, "cover");

    public final static Property<ShoppingDishEntity> discountPrice = new Property<>(__INSTANCE, 8, 8, Double.class, "discountPrice");

    public final static Property<ShoppingDishEntity> price = new Property<>(__INSTANCE, 9, 9, Double.class, "price");

    public final static Property<ShoppingDishEntity> restaurantPrice = new Property<>(__INSTANCE, 10, 10, Double.class, "restaurantPrice");

    public final static Property<ShoppingDishEntity> orderId = new Property<>(__INSTANCE, 11, 12, String.class, "orderId");

    public final static Property<ShoppingDishEntity> label = new Property<>(__INSTANCE, 12, 13, String.class, "label");

    public final static Property<ShoppingDishEntity> mealMode = new Property<>(__INSTANCE, 13, 14, String.class, "mealMode");

    public final static Property<ShoppingDishEntity> restaurantId = new Property<>(__INSTANCE, 14, 15, String.class, "restaurantId");

    public final static Property<ShoppingDishEntity> restaurantName = new Property<>(__INSTANCE, 15, 35, String.class, "restaurantName");

    public final static Property<ShoppingDishEntity> ranking = new Property<>(__INSTANCE, 16, 16, Double.class, "ranking");

    public final static Property<ShoppingDishEntity> remaining = new Property<>(__INSTANCE, 17, 17, Integer.class, "remaining");

    public final static Property<ShoppingDishEntity> rating = new Property<>(__INSTANCE, 18, 18, Float.class, "rating");

    public final static Property<ShoppingDishEntity> sold = new Property<>(__INSTANCE, 19, 19, Integer.class, "sold");

    public final static Property<ShoppingDishEntity> isHot = new Property<>(__INSTANCE, 20, 20, Boolean.class, "isHot");

    public final static Property<ShoppingDishEntity> isNew = new Property<>(__INSTANCE, 21, 21, Boolean.class, "isNew");

    public final static Property<ShoppingDishEntity> isSale = new Property<>(__INSTANCE, 22, 22, Boolean.class, "isSale");

    public final static Property<ShoppingDishEntity> createAt = new Property<>(__INSTANCE, 23, 23, Date.class, "createAt");

    public final static Property<ShoppingDishEntity> dishCutOffDate = new Property<>(__INSTANCE, 24, 37, String.class, "dishCutOffDate");

    public final static Property<ShoppingDishEntity> isMarket = new Property<>(__INSTANCE, 25, 25, Boolean.class, "isMarket");

    public final static Property<ShoppingDishEntity> membershipType = new Property<>(__INSTANCE, 26, 26, String.class, "membershipType");

    public final static Property<ShoppingDishEntity> vendorDeliveryTime = new Property<>(__INSTANCE, 27, 28, String.class, "vendorDeliveryTime");

    public final static Property<ShoppingDishEntity> vendorOrderMinPayment = new Property<>(__INSTANCE, 28, 30, Integer.class, "vendorOrderMinPayment");

    public final static Property<ShoppingDishEntity> vendorGrouponScheduleId = new Property<>(__INSTANCE, 29, 31, String.class, "vendorGrouponScheduleId");

    public final static Property<ShoppingDishEntity> vendorDeliveryMethod = new Property<>(__INSTANCE, 30, 34, String.class, "vendorDeliveryMethod");

    public final static Property<ShoppingDishEntity> vendorType = new Property<>(__INSTANCE, 31, 32, String.class, "vendorType");

    public final static Property<ShoppingDishEntity> vendorCutOffDate = new Property<>(__INSTANCE, 32, 33, String.class, "vendorCutOffDate");

    public final static Property<ShoppingDishEntity> taxRate = new Property<>(__INSTANCE, 33, 38, Double.class, "taxRate");

    public final static Property<ShoppingDishEntity> currencyUnit = new Property<>(__INSTANCE, 34, 39, String.class, "currencyUnit");
    
    /**
     * Each property sits at the index equal to its ordinal, from dbId at 0 to currencyUnit at 34.
     * The array must come after the property fields, since naming a field not yet initialized
     * would put null into it.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ShoppingDishEntity>[] __ALL_PROPERTIES = new Property[]{
            dbId,
            id,
            name,
            chineseName,
            category,
            inventoryCount,
            count,
            cover,
            discountPrice,
            price,
            restaurantPrice,
            orderId,
            label,
            mealMode,
            restaurantId,
            restaurantName,
            ranking,
            remaining,
            rating,
            sold,
            isHot,
            isNew,
            isSale,
            createAt,
            dishCutOffDate,
            isMarket,
            membershipType,
            vendorDeliveryTime,
            vendorOrderMinPayment,
            vendorGrouponScheduleId,
            vendorDeliveryMethod,
            vendorType,
            vendorCutOffDate,
            taxRate,
            currencyUnit
    };

    /**
     * Declared after dbId for the same ordering reason; getIdProperty returns it.
     */
    public final static Property<ShoppingDishEntity> __ID_PROPERTY = dbId;

    final static class ShoppingDishEntityIdGetter implements IdGetter<ShoppingDishEntity> {
        @Override
        public long getId(ShoppingDishEntity object) {
            // Reads the same field that ShoppingDishEntityCursor.put overwrites with the stored
            // key.
            return object.dbId;
        }
    }

    @Override
    public Property<ShoppingDishEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ShoppingDishEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<ShoppingDishEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ShoppingDishEntity";
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName, so the entity's database name is the Java class name.
        return "ShoppingDishEntity";
    }

    @Override
    public Property<ShoppingDishEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public CursorFactory<ShoppingDishEntity> getCursorFactory() {
        // Hands out the factory built above, which creates ShoppingDishEntityCursor objects.
        return __CURSOR_FACTORY;
    }
}
