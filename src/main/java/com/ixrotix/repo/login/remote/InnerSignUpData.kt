/*
 * Data block of a signup reply that Gson fills from the named JSON keys; SignUpResponse.toBean
 * copies everything except orderOfNumber into a HungryAccount.
 */
package com.ixrotix.repo.login.remote

import com.google.gson.annotations.SerializedName

class InnerSignUpData {

    /**
     * Gson fills these lateinit fields, and a key missing from the JSON leaves one unset, so
     * reading it throws UninitializedPropertyAccessException.
     */
    @SerializedName("objectId")
    lateinit var objectId: String

    @SerializedName("orderOfNumber")
    private var orderOfNumber: Int = 0

    @SerializedName("username")
    private var username: String? = null

    @SerializedName("email")
    lateinit var email: String

    @SerializedName("sessionToken")
    lateinit var sessionToken: String

    fun getOrderOfNumber(): Int {
        return orderOfNumber
    }

    fun setOrderOfNumber(orderOfNumber: Int) {
        this.orderOfNumber = orderOfNumber
    }

    fun getUsername(): String? {
        return username
    }

    fun setUsername(username: String?) {
        this.username = username
    }
}
