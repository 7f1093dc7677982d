/*
 * Checks that EncryptUtils.md5Hex gives a lowercase hex digest for fixed inputs, and that null and
 * empty input both give an empty string instead of a digest.
 */
package com.ixrotix.basic.util

import org.junit.Assert.assertEquals
import org.junit.Test

class EncryptUtilsTest {

    @Test
    fun md5IsLowercaseHexOfTheUtf8Bytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5Hex("abc"))
        assertEquals("0cc175b9c0f1b6a831c399e269772661", EncryptUtils.md5Hex("a"))
    }

    @Test
    fun nullAndEmptyGiveEmptyString() {
        assertEquals("", EncryptUtils.md5Hex(null))
        assertEquals("", EncryptUtils.md5Hex(""))
    }
}
