/*
 * Holds one dish as a cart line that ObjectBox can store and Android components can pass around as
 * a Parcelable. createFromDish flattens a repository Dish into a new entity, adding a chosen count
 * and the current time. clone copies every field into another instance, and getEffectivePrice
 * picks the price to charge. The Parcel constructor and writeToParcel must list fields in the same
 * order with matching read and write calls, or every later field is read from the wrong bytes.
 */
package com.ixrotix.hungrysd17.main.shopping.dao;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.hungrysd17.utils.DateUtils;
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils;
import com.ixrotix.repo.home.model.Dish;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

@Entity
public class ShoppingDishEntity implements Parcelable {
    /**
     * ObjectBox fills dbId when the entity is stored; a value of 0, the default here, marks an
     * object not yet stored.
     */
    @Id
    public long dbId;

    public String id;
    public String name;
    public String chineseName;
    public String category;
    public Integer inventoryCount;
    public Integer count;
    public String cover;
    public Double discountPrice;
    public Double price;
    public Double restaurantPrice;
    public String currencyUnit;
    public String orderId;
    public String label;
    public String mealMode;
    public String dishCutOffDate;
    public String restaurantId;
    public String restaurantName;
    public Double ranking;
    public Integer remaining;
    public Float rating;
    public Double taxRate;
    public Integer sold;
    public Boolean isHot;
    public Boolean isNew;
    public Boolean isSale;

    /**
     * isSelect starts false for entities made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever value was written, which may be null.
     */
    public Boolean isSelect = false;

    public Date createAt;

    public Boolean isMarket;

    public String membershipType;

    public String vendorDeliveryTime;
    public Integer vendorOrderMinPayment;
    public String vendorGrouponScheduleId;
    public String vendorDeliveryMethod;
    public String vendorType;
    public String vendorCutOffDate;

    /**
     * Android uses CREATOR to rebuild entities from a Parcel through the protected constructor,
     * and to allocate arrays of them.
     */
    public static final Creator<ShoppingDishEntity> CREATOR = new Creator<ShoppingDishEntity>() {
        @Override
        public ShoppingDishEntity createFromParcel(Parcel in) {
            return new ShoppingDishEntity(in);
        }

        @Override
        public ShoppingDishEntity[] newArray(int size) {
            return new ShoppingDishEntity[size];
        }
    };

    public ShoppingDishEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Boxed numbers and booleans go
     * through readValue, which returns null where null was written. taxRate and
     * vendorOrderMinPayment are read as primitives to mirror writeDouble and writeInt.
     */
    protected ShoppingDishEntity(Parcel in) {
        this.dbId = in.readLong();
        this.id = in.readString();
        this.name = in.readString();
        this.chineseName = in.readString();
        this.category = in.readString();
        this.inventoryCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cover = in.readString();
        this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.restaurantPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.currencyUnit = in.readString();
        this.orderId = in.readString();
        this.label = in.readString();
        this.mealMode = in.readString();
        this.dishCutOffDate = in.readString();
        this.restaurantId = in.readString();
        this.restaurantName = in.readString();
        this.ranking = (Double) in.readValue(Double.class.getClassLoader());
        this.remaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating = (Float) in.readValue(Float.class.getClassLoader());
        this.taxRate = in.readDouble();
        this.sold = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isHot = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
        long tmpCreateAt = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it turns back into null; any
        // other value is milliseconds since the epoch.
        this.createAt = tmpCreateAt == -1 ? null : new Date(tmpCreateAt);
        this.isSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isMarket = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.membershipType = in.readString();
        this.vendorDeliveryTime = in.readString();
        this.vendorOrderMinPayment = in.readInt();
        this.vendorGrouponScheduleId = in.readString();
        this.vendorDeliveryMethod = in.readString();
        this.vendorType = in.readString();
        this.vendorCutOffDate = in.readString();
    }

    /**
     * Builds a new entity from the Dish and leaves this instance untouched, so it can be called on
     * any entity. dbId stays 0, orderId and label stay null, and isSelect stays false.
     */
    public ShoppingDishEntity createFromDish(Context context, Dish dish, int count) {
        ShoppingDishEntity out = new ShoppingDishEntity();
        out.id = dish.getId();
        out.name = dish.getName();
        out.chineseName = dish.getChineseName();
        out.category = dish.getCategory();
        // inventoryCount and remaining both take the dish's current inventory at this moment.
        out.inventoryCount = dish.getInventory().getCurrent();
        out.count = count;
        out.cover = dish.getImage().getUrl();
        out.discountPrice = dish.getPrice().getDiscount();
        out.price = dish.getPrice().getOrigin();
        out.restaurantPrice = dish.getPrice().getRestaurant();
        out.currencyUnit = dish.getPrice().getCurrencyUnit().toString();
        out.restaurantId = dish.getRestaurant().getId();
        out.restaurantName = dish.getRestaurant().getInfo().getName();
        // VENDOR FIELDS
        out.vendorDeliveryTime = dish.getDeliveryTime();
        out.vendorOrderMinPayment = dish.getOrderMinPayment();
        out.vendorGrouponScheduleId = dish.getGrouponScheduleId();
        out.vendorDeliveryMethod = dish.getDeliveryMethod().toString();
        out.vendorType = dish.getVendorType();
        out.vendorCutOffDate = dish.getCutOffDate();

        // The cut-off text comes from ShareStatusUtils for the dish's meal mode and is stored as
        // it reads at the moment of creation.
        out.dishCutOffDate = ShareStatusUtils.instance.getCloseTimeText(context, dish.getMealMode());
        out.mealMode = dish.getMealMode();
        out.ranking = dish.getRanking();
        out.remaining = dish.getInventory().getCurrent();
        out.rating = dish.getRating();
        out.taxRate = dish.getTaxRate();
        out.sold = dish.getSold();
        out.isHot = dish.isHot();
        out.isNew = dish.isNew();
        out.isSale = dish.getOnSale();
        // createAt records when this entity was built, not a time taken from the Dish.
        out.createAt = DateUtils.now();
        out.isMarket = dish.isMarket();
        // A missing VIP type leaves membershipType null instead of calling toString on null.
        out.membershipType = dish.getVipType() == null ? null : dish.getVipType().toString();

        return out;
    }

    /**
     * Copies every field one by one into a new entity, including dbId, so storing the copy with
     * ObjectBox targets the same record. createAt and the boxed values are shared references, and
     * the Date can be changed through either object.
     */
    public ShoppingDishEntity clone() {
        ShoppingDishEntity out = new ShoppingDishEntity();
        out.dbId = dbId;
        out.id = id;
        out.name = name;
        out.chineseName = chineseName;
        out.category = category;
        out.inventoryCount = inventoryCount;
        out.count = count;
        out.cover = cover;
        out.discountPrice = discountPrice;
        out.price = price;
        out.restaurantPrice = restaurantPrice;
        out.currencyUnit = currencyUnit;
        out.orderId = orderId;
        out.label = label;
        out.mealMode = mealMode;
        out.dishCutOffDate = dishCutOffDate;
        out.restaurantId = restaurantId;
        out.restaurantName = restaurantName;
        out.ranking = ranking;
        out.remaining = remaining;

        out.rating = rating;
        out.taxRate = taxRate;
        out.sold = sold;
        out.isHot = isHot;
        out.isNew = isNew;
        out.isSale = isSale;
        out.isSelect = isSelect;
        out.createAt = createAt;
        out.isMarket = isMarket;
        out.membershipType = membershipType;

        out.vendorDeliveryTime = vendorDeliveryTime;
        out.vendorOrderMinPayment = vendorOrderMinPayment;
        out.vendorGrouponScheduleId = vendorGrouponScheduleId;
        out.vendorDeliveryMethod = vendorDeliveryMethod;
        out.vendorType = vendorType;
        out.vendorCutOffDate = vendorCutOffDate;
        return out;
    }


    // The discount price when on sale with a non-zero discount, otherwise the regular price.
    public Double getEffectivePrice() {
        // isSale and discountPrice are unboxed here. Example: isSale true, discountPrice 8.5 and
        // price 10 give 8.5; isSale true with discountPrice 0, or isSale false, gives 10.
        if( isSale ) {
            if( discountPrice != 0 )
                return discountPrice;
        }
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout that the Parcel constructor reads back. Adding
        // a field means inserting the write and the matching read at the same position.
        dest.writeLong(this.dbId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chineseName);
        dest.writeString(this.category);
        dest.writeValue(this.inventoryCount);
        dest.writeValue(this.count);
        dest.writeString(this.cover);
        dest.writeValue(this.discountPrice);
        dest.writeValue(this.price);
        dest.writeValue(this.restaurantPrice);
        dest.writeString(this.currencyUnit);
        dest.writeString(this.orderId);
        dest.writeString(this.label);
        dest.writeString(this.mealMode);
        dest.writeString(this.dishCutOffDate);
        dest.writeString(this.restaurantId);
        dest.writeString(this.restaurantName);
        dest.writeValue(this.ranking);
        dest.writeValue(this.remaining);
        dest.writeValue(this.rating);
        dest.writeDouble(this.taxRate);
        dest.writeValue(this.sold);
        dest.writeValue(this.isHot);
        dest.writeValue(this.isNew);
        dest.writeValue(this.isSale);
        // A null createAt is written as -1 so a long always fills this slot; for example, a date
        // at 1000 ms writes 1000 and reads back as the same instant.
        dest.writeLong(this.createAt != null ? this.createAt.getTime() : -1);
        dest.writeValue(this.isSelect);
        dest.writeValue(this.isMarket);
        dest.writeString(this.membershipType);
        dest.writeString(this.vendorDeliveryTime);
        dest.writeInt(this.vendorOrderMinPayment);
        dest.writeString(this.vendorGrouponScheduleId);
        dest.writeString(this.vendorDeliveryMethod);
        dest.writeString(this.vendorType);
        dest.writeString(this.vendorCutOffDate);
    }
}
