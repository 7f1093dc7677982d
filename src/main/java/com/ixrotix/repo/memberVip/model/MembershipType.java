package com.ixrotix.repo.memberVip.model;

/**
 * Five membership kinds, in declaration order from DiscountDish to AllInOne.
 */
public enum MembershipType {
    DiscountDish, HiddenDish, FreeServiceFee, FreeDeliveryFee, AllInOne
}
