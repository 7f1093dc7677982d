/*
 * Carries a type and a meal mode, both required.
 */
package com.ixrotix.hungrysd17.event

data class NotAddShoppingEvent(val type: String, val mealMode: String)
