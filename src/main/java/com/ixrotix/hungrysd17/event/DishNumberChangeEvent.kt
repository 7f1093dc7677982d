/*
 * Carries a dish count change and a dish-id string, both defaulted.
 */
package com.ixrotix.hungrysd17.event

data class DishNumberChangeEvent(val changeCount: Int = 0, val dishIdArray: String = "")
