/*
 * Two pickup methods; ordinal() follows declaration order, MealBusPickup 0 and MealBusDoorToDoor
 * 1.
 */
package com.ixrotix.repo.address.model;

public enum UserPickupMethod {
    MealBusPickup, MealBusDoorToDoor
}
