/*
 * Tests whether text looks like an email address or a phone number, using the Android Patterns
 * regexes.
 */
package com.ixrotix.basic.util

import android.util.Patterns

object StringVerificationUtils {

    /**
     * Null or empty text is rejected before matching, and matches() requires the whole string to
     * fit.
     */
    fun isValidEmail(text: String?): Boolean =
        !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun isValidPhoneNumber(text: String?): Boolean =
        !text.isNullOrEmpty() && Patterns.PHONE.matcher(text).matches()
}
