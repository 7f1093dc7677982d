/*
 * An exception that carries a category code and a message string resource id. Both can be changed
 * after construction and are set by the code that creates it.
 */
package com.ixrotix.basic.net

open class NetException : Exception {

    /**
     * Stays 0 until setMessageResId is called.
     */
    private var messageResId: Int = 0

    private var errorCode: ErrorCode = ErrorCode.UNKNOWN

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

    fun setMessageResId(resId: Int) {
        messageResId = resId
    }

    fun setErrorCode(code: ErrorCode) {
        errorCode = code
    }

    fun getMessageResId(): Int = messageResId

    fun getErrorCode(): ErrorCode = errorCode
}
