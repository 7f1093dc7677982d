/*
 * Writes ShoppingDishEntity objects into an ObjectBox store through the native cursor handle held
 * by the base Cursor class. Property ids are copied once from ShoppingDishEntity_ into static
 * constants. put reads each field, pairs it with its property id, or with 0 when the field is
 * null, and sends the values in six typed collect calls; the last call returns the row key, which
 * is copied into the entity's dbId. getId reads that same dbId through the shared id getter, and
 * the nested Factory is how ShoppingDishEntity_ hands out new cursors bound to a transaction.
 */
package com.ixrotix.hungrysd17.main.shopping.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class ShoppingDishEntityCursor extends Cursor<ShoppingDishEntity> {
    /**
     * Same instance that ShoppingDishEntity_.getIdGetter returns, so this cursor and the metadata
     * agree that dbId is the key.
     */
    private static final ShoppingDishEntity_.ShoppingDishEntityIdGetter ID_GETTER = ShoppingDishEntity_.__ID_GETTER;

    /**
     * Each constant caches the Property id of one field, not its position: inventoryCount is the
     * sixth property but has id 36. put sends these ids with every value, so they must keep
     * matching the ids declared in ShoppingDishEntity_.
     */
    private final static int __ID_id = ShoppingDishEntity_.id.id;
    private final static int __ID_name = ShoppingDishEntity_.name.id;
    private final static int __ID_chineseName = ShoppingDishEntity_.chineseName.id;
    private final static int __ID_category = ShoppingDishEntity_.category.id;
    private final static int __ID_inventoryCount = ShoppingDishEntity_.inventoryCount.id;
    private final static int __ID_count = ShoppingDishEntity_.count.id;
    private final static int __ID_cover = ShoppingDishEntity_.cover.id;
    private final static int __ID_discountPrice = ShoppingDishEntity_.discountPrice.id;
    private final static int __ID_price = ShoppingDishEntity_.price.id;
    private final static int __ID_restaurantPrice = ShoppingDishEntity_.restaurantPrice.id;
    private final static int __ID_orderId = ShoppingDishEntity_.orderId.id;
    private final static int __ID_label = ShoppingDishEntity_.label.id;
    private final static int __ID_mealMode = ShoppingDishEntity_.mealMode.id;
    private final static int __ID_restaurantId = ShoppingDishEntity_.restaurantId.id;
    private final static int __ID_restaurantName = ShoppingDishEntity_.restaurantName.id;
    private final static int __ID_ranking = ShoppingDishEntity_.ranking.id;
    private final static int __ID_remaining = ShoppingDishEntity_.remaining.id;
    private final static int __ID_rating = ShoppingDishEntity_.rating.id;
    private final static int __ID_sold = ShoppingDishEntity_.sold.id;
    private final static int __ID_isHot = ShoppingDishEntity_.isHot.id;
    private final static int __ID_isNew = ShoppingDishEntity_.isNew.id;
    private final static int __ID_isSale = ShoppingDishEntity_.isSale.id;
    private final static int __ID_createAt = ShoppingDishEntity_.createAt.id;
    private final static int __ID_dishCutOffDate = ShoppingDishEntity_.dishCutOffDate.id;
    private final static int __ID_isMarket = ShoppingDishEntity_.isMarket.id;
    private final static int __ID_membershipType = ShoppingDishEntity_.membershipType.id;
    private final static int __ID_vendorDeliveryTime = ShoppingDishEntity_.vendorDeliveryTime.id;
    private final static int __ID_vendorOrderMinPayment = ShoppingDishEntity_.vendorOrderMinPayment.id;
    private final static int __ID_vendorGrouponScheduleId = ShoppingDishEntity_.vendorGrouponScheduleId.id;
    private final static int __ID_vendorDeliveryMethod = ShoppingDishEntity_.vendorDeliveryMethod.id;
    private final static int __ID_vendorType = ShoppingDishEntity_.vendorType.id;
    private final static int __ID_vendorCutOffDate = ShoppingDishEntity_.vendorCutOffDate.id;
    private final static int __ID_taxRate = ShoppingDishEntity_.taxRate.id;
    private final static int __ID_currencyUnit = ShoppingDishEntity_.currencyUnit.id;

    /**
     * The transaction and cursor handle come from the Factory below; the metadata instance tells
     * the base class which entity this cursor serves.
     */
    public ShoppingDishEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ShoppingDishEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(ShoppingDishEntity entity) {
        // Returns the entity's dbId field, which put overwrites with the stored key, so after a
        // put this returns that key.
        return ID_GETTER.getId(entity);
    }

    /** Writes all properties of the entity and stores the assigned database id in it. */
    @Override
    public final long put(ShoppingDishEntity entity) {
        // Every field is a reference or boxed type, so each gets a property id that becomes 0 when
        // the value is null; a 0 id with a null or 0 value is the same pair used for slots no
        // property fills.
        String id = entity.id;
        int __id = id != null ? __ID_id : 0;
        String name = entity.name;
        int __id2 = name != null ? __ID_name : 0;
        String chineseName = entity.chineseName;
        int __id3 = chineseName != null ? __ID_chineseName : 0;
        String category = entity.category;
        int __id4 = category != null ? __ID_category : 0;
        // The first call passes key 0 and flag 1 with the four leading strings, the middle calls
        // pass 0 for both, and only the final call supplies the key with flag 2, so the six calls
        // must stay in this order within one put.
        collect400000(this.cursor, 0, 1, __id, id,
                __id2, name,
                __id3, chineseName,
                __id4, category);

        String cover = entity.cover;
        int __id5 = cover != null ? __ID_cover : 0;
        String orderId = entity.orderId;
        int __id6 = orderId != null ? __ID_orderId : 0;
        String label = entity.label;
        int __id7 = label != null ? __ID_label : 0;
        String mealMode = entity.mealMode;
        int __id8 = mealMode != null ? __ID_mealMode : 0;
        // The next three calls each carry four more strings; a null string, such as a missing
        // cover, goes out as id 0 with a null value.
        collect400000(this.cursor, 0, 0,
                __id5, cover,
                __id6, orderId,
                __id7, label,
                __id8, mealMode);

        String restaurantId = entity.restaurantId;
        int __id9 = restaurantId != null ? __ID_restaurantId : 0;
        String restaurantName = entity.restaurantName;
        int __id10 = restaurantName != null ? __ID_restaurantName : 0;
        String dishCutOffDate = entity.dishCutOffDate;
        int __id11 = dishCutOffDate != null ? __ID_dishCutOffDate : 0;
        String membershipType = entity.membershipType;
        int __id12 = membershipType != null ? __ID_membershipType : 0;
        collect400000(this.cursor, 0, 0,
                __id9, restaurantId,
                __id10, restaurantName,
                __id11, dishCutOffDate,
                __id12, membershipType);

        String vendorDeliveryTime = entity.vendorDeliveryTime;
        int __id13 = vendorDeliveryTime != null ? __ID_vendorDeliveryTime : 0;
        String vendorGrouponScheduleId = entity.vendorGrouponScheduleId;
        int __id14 = vendorGrouponScheduleId != null ? __ID_vendorGrouponScheduleId : 0;
        String vendorDeliveryMethod = entity.vendorDeliveryMethod;
        int __id15 = vendorDeliveryMethod != null ? __ID_vendorDeliveryMethod : 0;
        String vendorType = entity.vendorType;
        int __id16 = vendorType != null ? __ID_vendorType : 0;
        collect400000(this.cursor, 0, 0,
                __id13, vendorDeliveryTime,
                __id14, vendorGrouponScheduleId,
                __id15, vendorDeliveryMethod,
                __id16, vendorType);

        String vendorCutOffDate = entity.vendorCutOffDate;
        int __id17 = vendorCutOffDate != null ? __ID_vendorCutOffDate : 0;
        String currencyUnit = entity.currencyUnit;
        int __id18 = currencyUnit != null ? __ID_currencyUnit : 0;

        // createAt is sent as epoch milliseconds from getTime; a null date sends id 0 and value 0.
        Date createAt = entity.createAt;
        int __id19 = createAt != null ? __ID_createAt : 0;
        Integer inventoryCount = entity.inventoryCount;
        int __id20 = inventoryCount != null ? __ID_inventoryCount : 0;
        Integer count = entity.count;
        int __id21 = count != null ? __ID_count : 0;
        Integer remaining = entity.remaining;
        int __id22 = remaining != null ? __ID_remaining : 0;
        Integer sold = entity.sold;
        int __id23 = sold != null ? __ID_sold : 0;
        Integer vendorOrderMinPayment = entity.vendorOrderMinPayment;
        int __id24 = vendorOrderMinPayment != null ? __ID_vendorOrderMinPayment : 0;
        Float rating = entity.rating;
        int __id25 = rating != null ? __ID_rating : 0;
        Double discountPrice = entity.discountPrice;
        int __id26 = discountPrice != null ? __ID_discountPrice : 0;
        // Testing the id before reading the boxed value keeps a null Integer, Float or Double from
        // being unboxed, which would throw NullPointerException. For example count = null gives
        // __id21 = 0 and sends 0, while count = 3 sends __ID_count with 3. Only two of the four
        // object slots carry strings here.
        collect313311(this.cursor, 0, 0,
                __id17, vendorCutOffDate,
                __id18, currencyUnit,
                0, null,
                0, null,
                __id19, __id19 != 0 ? createAt.getTime() : 0,
                __id20, __id20 != 0 ? inventoryCount : 0,
                __id21, __id21 != 0 ? count : 0,
                __id22, __id22 != 0 ? remaining : 0,
                __id23, __id23 != 0 ? sold : 0,
                __id24, __id24 != 0 ? vendorOrderMinPayment : 0,
                __id25, __id25 != 0 ? rating : 0,
                __id26, __id26 != 0 ? discountPrice : 0);

        Boolean isHot = entity.isHot;
        int __id27 = isHot != null ? __ID_isHot : 0;
        Boolean isNew = entity.isNew;
        int __id28 = isNew != null ? __ID_isNew : 0;
        Double price = entity.price;
        int __id29 = price != null ? __ID_price : 0;
        Double restaurantPrice = entity.restaurantPrice;
        int __id30 = restaurantPrice != null ? __ID_restaurantPrice : 0;
        Double ranking = entity.ranking;
        int __id31 = ranking != null ? __ID_ranking : 0;
        // Booleans become 1 or 0; the && short-circuit never unboxes a null isHot, so null and
        // false both send 0 and differ only in whether the id is 0 or __ID_isHot. The three 0, 0
        // pairs are unused numeric slots.
        collect002033(this.cursor, 0, 0,
                __id27, __id27 != 0 && isHot ? 1 : 0,
                __id28, __id28 != 0 && isNew ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                __id29, __id29 != 0 ? price : 0,
                __id30, __id30 != 0 ? restaurantPrice : 0,
                __id31, __id31 != 0 ? ranking : 0);

        Boolean isSale = entity.isSale;
        int __id32 = isSale != null ? __ID_isSale : 0;
        Boolean isMarket = entity.isMarket;
        int __id33 = isMarket != null ? __ID_isMarket : 0;
        Double taxRate = entity.taxRate;
        int __id34 = taxRate != null ? __ID_taxRate : 0;
        // This closing call passes entity.dbId as the key with flag 2 and carries isSale, isMarket
        // and taxRate, leaving its other slots empty. Its return value is the key the row was
        // stored under.
        long __assignedDbId = collect313311(this.cursor, entity.dbId, 2,
                0, null,
                0, null,
                0, null,
                0, null,
                __id32, __id32 != 0 && isSale ? 1 : 0,
                __id33, __id33 != 0 && isMarket ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id34, __id34 != 0 ? taxRate : 0);
        // Writing the key back ties the object to its row, so getId returns it and a later put of
        // the same object passes this key.
        entity.dbId = __assignedDbId;
        return __assignedDbId;
    }

    /**
     * Instantiated once as ShoppingDishEntity_.__CURSOR_FACTORY; each call wraps the given
     * transaction and native cursor handle in a new cursor.
     */
    static final class Factory implements CursorFactory<ShoppingDishEntity> {
        @Override
        public Cursor<ShoppingDishEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ShoppingDishEntityCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
