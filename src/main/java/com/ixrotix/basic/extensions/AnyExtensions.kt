/*
 * Logging extensions that tag each message with the receiver's simple class name, cut to at most
 * 23 characters. A null msg is logged as the text "null", and the Log overload taking a throwable
 * is used only when one is passed.
 */
package com.ixrotix.basic.extensions

import android.util.Log

inline val Any.logTag: String
    get() = this::class.java.logTag

fun Any.logDebug(msg: Any? = null, throwable: Throwable? = null) {
    logTag.let {
        val message = msg?.toString() ?: "null"
        if (throwable == null) {
            Log.d(it, message)
        } else {
            Log.d(it, message, throwable)
        }
    }
}

fun Any.logError(msg: Any? = null, throwable: Throwable? = null) {
    logTag.let {
        val message = msg?.toString() ?: "null"
        if (throwable == null) {
            Log.e(it, message)
        } else {
            Log.e(it, message, throwable)
        }
    }
}

fun Any.logWarning(msg: Any? = null, throwable: Throwable? = null) {
    logTag.let {
        val message = msg?.toString() ?: "null"
        if (throwable == null) {
            Log.w(it, message)
        } else {
            Log.w(it, message, throwable)
        }
    }
}

val Class<*>.logTag: String
    get() = buildLogTag(this)

private fun buildLogTag(c: Class<*>): String {
    // Android log tags are limited to 23 characters on older releases; for example, a 30-character
    // class name keeps only its first 23.
    val maxLength = 23
    val name = c.simpleName
    return if (name.length > maxLength) {
        name.substring(0, maxLength)
    } else name
}
