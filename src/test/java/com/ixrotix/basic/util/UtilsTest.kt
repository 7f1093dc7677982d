/*
 * Checks the two-decimal rounding modes of Utils, the miles label, and the permission-result
 * check. Rounding is also run under a locale whose decimal separator is a comma.
 */
package com.ixrotix.basic.util

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class UtilsTest {

    @Test
    fun twoDecimalRoundingModes() {
        // 1.125 gives 1.12, so a tie at the third decimal does not go up. ceil goes toward
        // positive infinity (-1.239 to -1.23) and floor toward negative infinity (-1.231 to
        // -1.24). roundUp goes away from zero for both signs (1.231 to 1.24, -1.231 to -1.24).
        assertEquals(1.12, Utils.roundTwoDecimals(1.125), 0.0)
        assertEquals("1.50", Utils.formatTwoDecimals(1.5))
        assertEquals(1.24, Utils.ceilTwoDecimals(1.231), 0.0)
        assertEquals(-1.23, Utils.ceilTwoDecimals(-1.239), 0.0)
        assertEquals(1.23, Utils.floorTwoDecimals(1.239), 0.0)
        assertEquals(-1.24, Utils.floorTwoDecimals(-1.231), 0.0)
        assertEquals(1.24, Utils.roundUpTwoDecimals(1.231), 0.0)
        assertEquals(-1.24, Utils.roundUpTwoDecimals(-1.231), 0.0)
    }

    @Test
    fun twoDecimalRoundingWorksWhereTheDecimalSeparatorIsAComma() {
        // The default locale is global to the JVM, so it is restored in finally for later tests.
        // GERMANY writes 1.5 as 1,50, so any rounding that formats with the default locale and
        // parses the text back would fail here.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(1.12, Utils.roundTwoDecimals(1.125), 0.0)
            assertEquals(1.24, Utils.ceilTwoDecimals(1.231), 0.0)
            assertEquals(1.23, Utils.floorTwoDecimals(1.239), 0.0)
            assertEquals(1.24, Utils.roundUpTwoDecimals(1.231), 0.0)
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun milesFromMeters() {
        // 3218 / 1609.344 is about 1.9996 miles, which shows as 2.0 with one decimal, followed by
        // the word mile.
        assertEquals("2.0 mile", Utils.formatMiles(3218f))
    }

    @Test
    fun allGrantedNeedsEveryResult() {
        // An empty array counts as all granted, and a denial in any position fails the check.
        assertTrue(Utils.allGranted(intArrayOf()))
        assertTrue(Utils.allGranted(intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)))
        assertFalse(Utils.allGranted(intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED)))
        assertFalse(Utils.allGranted(intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED)))
    }
}
