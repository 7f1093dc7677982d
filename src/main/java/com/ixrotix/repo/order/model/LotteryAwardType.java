/*
 * Holds award type names as string constants, read through getters on the single shared INSTANCE.
 * The static initializer creates INSTANCE and then gives each field a value equal to its own field
 * name.
 */
package com.ixrotix.repo.order.model;

public final class LotteryAwardType {
    public static final LotteryAwardType INSTANCE;
    private LotteryAwardType() {
    }
    /**
     * Private and assigned only in the static block, so the getters are the only way to read these
     * values.
     */
    private static String AlreadyGetAward;
    private static String BeansAward;
    private static String CouponAward;
    private static String NoAward;
    private static String TopAward;

    public final String getAlreadyGetAward() {
        return AlreadyGetAward;
    }

    public final String getBeansAward() {
        return BeansAward;
    }

    public final String getCouponAward() {
        return CouponAward;
    }

    public final String getNoAward() {
        return NoAward;
    }

    public final String getTopAward() {
        return TopAward;
    }

    static {
        LotteryAwardType instance = new LotteryAwardType();
        INSTANCE = instance;
        AlreadyGetAward = "AlreadyGetAward";
        BeansAward = "BeansAward";
        CouponAward = "CouponAward";
        NoAward = "NoAward";
        TopAward = "TopAward";
    }
}
