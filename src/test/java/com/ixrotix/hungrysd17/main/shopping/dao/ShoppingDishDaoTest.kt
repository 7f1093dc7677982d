/*
 * Tests ShoppingDishDao's rules on the cart store. Adding an existing dish raises its count, and
 * reducing ends by removing the row. Removals by meal mode or in full return the removed ids.
 * Group-buy dishes must agree with those already in the cart, and ShareStatusUtils drops dishes
 * past their cut-off.
 */
package com.ixrotix.hungrysd17.main.shopping.dao

import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShoppingDishDaoTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var dao: ShoppingDishDao

    @Before
    fun openStore() {
        dao = ShoppingDishDao(context)
    }

    /**
     * The defaults give a dish of restaurant r1 with no delivery time or schedule and a cut-off
     * far ahead.
     */
    private fun dish(id: String, mealMode: String, count: Int = 1, restaurant: String = "r1",
                     time: String = "", schedule: String = "", cutOff: String = "2999-01-01 10:00") =
        ShoppingDishEntity().apply {
            this.id = id; this.mealMode = mealMode; this.count = count; restaurantId = restaurant
            vendorDeliveryTime = time; vendorGrouponScheduleId = schedule; dishCutOffDate = cutOff
        }

    @Test
    fun addingTheSameDishAddsToItsCountPerMealMode() {
        dao.saveDish(dish("d1", "LUNCH"))
        dao.saveDish(dish("d1", "LUNCH", count = 2))
        dao.saveDish(dish("d2", "DINNER"))
        assertEquals(1, dao.lunchDishes!!.size)
        assertEquals(3, dao.lunchDishes!![0].count)
        assertEquals(listOf("d2"), dao.dinnerDishes!!.map { it.id })
        // totalCount sums counts, not rows: 3 + 1 = 4.
        assertEquals(4, dao.totalCount)
    }

    @Test
    fun minusLowersTheCountThenRemovesTheDish() {
        dao.saveDish(dish("d1", "LUNCH", count = 2))
        dao.reduceDishCount(dish("d1", "LUNCH"))
        // A dish is looked up by id, restaurant, delivery time and schedule.
        assertEquals(1, dao.findDish("d1", "r1", "", "")!!.count)
        // At count 1, a reduce deletes the dish instead of leaving it at 0.
        dao.reduceDishCount(dish("d1", "LUNCH"))
        assertNull(dao.findDish("d1", "r1", "", ""))
        assertEquals(0, dao.totalCount)
    }

    @Test
    fun removingAMealModeKeepsTheOthers() {
        dao.saveDish(dish("d1", "LUNCH"))
        dao.saveDish(dish("d2", "NIGHTSNACK"))
        dao.saveDish(dish("d3", "NIGHTSNACK"))
        // Removed ids come back joined, each followed by a comma.
        assertEquals("d2,d3,", dao.removeMealDishes("NIGHTSNACK"))
        assertEquals(listOf("d1"), dao.allDishes!!.map { it.id })
        assertEquals("d1,", dao.clearAllDishes())
        assertTrue(dao.allDishes!!.isEmpty())
    }

    @Test
    fun groupBuyDishesMustShareVendorDateAndSchedule() {
        // An empty cart matches any vendor, date and schedule; after g1 is saved, only g1's own
        // triple does.
        assertTrue(dao.isGrouponMatch("v1", "12-24", "s1"))
        dao.saveDish(dish("g1", "GROUPON", restaurant = "v1", time = "12-24", schedule = "s1"))
        assertTrue(dao.isGrouponMatch("v1", "12-24", "s1"))
        assertFalse(dao.isGrouponMatch("v1", "12-24", "s2"))
        assertFalse(dao.isGrouponMatch("v2", "12-24", "s1"))
        dao.saveDish(dish("g0", "GROUPON", restaurant = "v2", time = "12-23", schedule = "s0"))
        // g0 is listed first although it was saved after g1.
        assertEquals(listOf("g0", "g1"), dao.grouponDishes!!.map { it.id })
    }

    @Test
    fun expiredDishesLeaveTheCart() {
        // a group-buy dish is kept and does not end the check of the dishes after it
        dao.saveDish(dish("g1", "GROUPON", restaurant = "v1", time = "12-24", schedule = "s1"))
        // This dish's cut-off has passed, so it is removed; the cut-off of "new" lies ahead, so it
        // stays.
        dao.saveDish(dish("old", "LUNCH", cutOff = "2000-01-01 10:00"))
        dao.saveDish(dish("new", "DINNER"))
        ShareStatusUtils.removeExpiredDishes(context)
        assertEquals(listOf("g1", "new"), dao.allDishes!!.map { it.id })
    }
}
