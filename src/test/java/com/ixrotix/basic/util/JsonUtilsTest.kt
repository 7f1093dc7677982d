/*
 * Checks how JsonUtils reads and writes Date fields, wrapping each value in a one-field Holder.
 * Local-time formats are compared with a Calendar in the default zone. The ISO form with Z and a
 * bare number are compared with the same instant in epoch millis, and output is pretty-printed
 * with the date as a number.
 */
package com.ixrotix.basic.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

class JsonUtilsTest {

    class Holder(val date: Date? = null)

    private fun parse(value: String): Date? = JsonUtils.fromJson("{\"date\":$value}", Holder::class.java).date

    /**
     * m is 1-based here and shifted for Calendar. clear() also zeroes milliseconds, so equality
     * with the parsed date holds.
     */
    private fun local(y: Int, m: Int, d: Int, h: Int, min: Int, s: Int): Date =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min, s) }.time

    @Test
    fun datesAreReadInEachKnownFormat() {
        assertEquals(local(2020, 1, 2, 3, 4, 5), parse("\"2020-01-02 03:04:05\""))
        assertEquals(local(2020, 1, 2, 3, 4, 5), parse("\"02/01/2020 03:04:05\""))
        assertEquals(Date(1577934245000L), parse("\"2020-01-02T03:04:05Z\""))
        assertEquals(Date(1577934245000L), parse("1577934245000"))
    }

    @Test
    fun anUnreadableDateIsTheEpoch() {
        assertEquals(Date(0), parse("\"not a date\""))
    }

    @Test
    fun datesAreWrittenAsEpochMillis() {
        assertEquals("{\n  \"date\": 1000\n}", JsonUtils.toJson(Holder(Date(1000))))
    }
}
