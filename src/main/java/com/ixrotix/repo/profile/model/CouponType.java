/*
 * Exposes coupon type names as string constants, read through getters on the shared INSTANCE. The
 * static block gives each field a value equal to its own name, for example discount holds
 * "discount".
 */
package com.ixrotix.repo.profile.model;

public final class CouponType {
    public static final CouponType INSTANCE;
    private CouponType() {
    }
    /**
     * These fields are public and not final, so a reassignment anywhere changes what the matching
     * getter returns to every caller.
     */
    public static String discount;
    public static String freeDelivery;
    public static String freeService;
    public static String lunchDiscount;
    public static String dinnerDiscount;
    public static String nightDiscount;
    public static String deliveryFeeDiscount;
    public static String serviceFeeDiscount;

    public final String getDiscount() {
        return discount;
    }

    public final String getFreeDelivery() {
        return freeDelivery;
    }

    public final String getFreeService() {
        return freeService;
    }

    public final String getLunchDiscount() {
        return lunchDiscount;
    }

    public final String getDinnerDiscount() {
        return dinnerDiscount;
    }

    public final String getNightDiscount() {
        return nightDiscount;
    }

    public final String getDeliveryFeeDiscount() {
        return deliveryFeeDiscount;
    }

    public final String getServiceFeeDiscount() {
        return serviceFeeDiscount;
    }

    static {
        // Every assignment here finishes as part of class initialization, before any getter on
        // INSTANCE can run.
        CouponType instance = new CouponType();
        INSTANCE = instance;
        discount = "discount";
        freeDelivery = "freeDelivery";
        freeService = "freeService";
        lunchDiscount = "lunchDiscount";
        dinnerDiscount = "dinnerDiscount";
        nightDiscount = "nightDiscount";
        deliveryFeeDiscount = "deliveryFeeDiscount";
        serviceFeeDiscount = "serviceFeeDiscount";
    }
}
