/*
 * Checks small utilities one by one: DistanceCalculatorUtil in three unit codes, the phone
 * formatters as text watchers, MealModeUtils' stored and derived values, and DateTimeFormatUtil's
 * pick-up labels.
 */
package com.ixrotix.hungrysd17.utils

import android.widget.EditText
import com.ixrotix.hungrysd17.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun distanceInMilesKilometresAndNauticalMiles() {
        // San Diego to Los Angeles
        val miles = DistanceCalculatorUtil.distance(32.7157, -117.1611, 34.0522, -118.2437, "M")
        // Miles get a 0.5 tolerance, while K and N must be exact multiples of that miles figure,
        // 1.609344 and 0.8684.
        assertEquals(111.4, miles, 0.5)
        assertEquals(miles * 1.609344, DistanceCalculatorUtil.distance(32.7157, -117.1611, 34.0522, -118.2437, "K"), 1e-9)
        assertEquals(miles * 0.8684, DistanceCalculatorUtil.distance(32.7157, -117.1611, 34.0522, -118.2437, "N"), 1e-9)
        // the same point: rounding puts the cosine a hair above 1 here
        assertEquals(0.0, DistanceCalculatorUtil.distance(32.012, -117.0, 32.012, -117.0, "M"), 0.0)
    }

    /**
     * setText feeds the whole string through the formatter at once, and the text after its edits
     * is returned.
     */
    private fun typed(digits: String, formatter: (WeakReference<EditText>) -> android.text.TextWatcher): String {
        val edit = EditText(context)
        edit.addTextChangedListener(formatter(WeakReference(edit)))
        edit.setText(digits)
        return edit.text.toString()
    }

    @Test
    fun phoneNumbersAreGroupedAsTheyAreTyped() {
        assertEquals("(415) 555-1234", typed("4155551234") { UsPhoneNumberFormatter(it) })
        // Japanese numbers are split 3-4-4 at eleven digits and 3-3-4 at ten.
        assertEquals("090-1234-5678", typed("09012345678") { JpPhoneNumberFormatter(it) })
        assertEquals("031-234-5678", typed("0312345678") { JpPhoneNumberFormatter(it) })
    }

    @Test
    fun mealModesNormaliseAndPersist() {
        // With nothing stored, the mode reads as LUNCH; BREAKFAST likewise normalises to LUNCH.
        assertEquals("LUNCH", MealModeUtils.getMealMode(context))
        MealModeUtils.setMealMode(context, "NIGHTSNACK")
        assertEquals("NIGHTSNACK", MealModeUtils.getMealMode(context))
        assertEquals("LUNCH", MealModeUtils.normalizeMealMode("BREAKFAST"))
        assertEquals("nite snack", MealModeUtils.getMealModeSlug("NIGHTSNACK"))
        assertEquals("Dinner", MealModeUtils.getMealModeDisplayName("DINNER"))
    }

    @Test
    fun billboardPickTimePerMealMode() {
        assertEquals("Dinner: 5:45 PM - 7:15 PM", DateTimeFormatUtil.getBillboardPickTimeText(context, "DINNER"))
        // An unknown mode falls back to the lunch label.
        assertEquals("Lunch: 11:45 AM - 1:15 PM", DateTimeFormatUtil.getBillboardPickTimeText(context, "OTHER"))
        assertEquals("10:15 PM - 12:00 AM", DateTimeFormatUtil.getPickupTime(context, null, "NIGHTSNACK"))
        assertTrue(DateTimeFormatUtil.getCurrentWeekday()!!.endsWith("day"))
        assertEquals(context.getString(R.string.lunch), "Lunch")
    }
}
