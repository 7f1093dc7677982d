package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName

/**
 * @property cvv Card cvv
 * @property expirationMonth Card expiration month
 * @property expirationYear Card expiration year
 * @property isDefault Card is default
 * @property name Card holder name
 * @property number Card number
 */
class SaveCreditCardRequest {
    /**
     * Each lateinit field must be assigned before it is read from Kotlin, or reading it throws.
     */
    @SerializedName("cvv")
    lateinit var cvv: String

    @SerializedName("expirationMonth")
    lateinit var expirationMonth: String

    @SerializedName("expirationYear")
    lateinit var expirationYear: String

    /**
     * Unlike the others, this defaults to false, so it always has a value.
     */
    @SerializedName("isDefault")
    var isDefault: Boolean = false

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("number")
    lateinit var number: String
}
