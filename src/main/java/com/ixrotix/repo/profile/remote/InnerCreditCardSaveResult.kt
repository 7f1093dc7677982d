/*
 * Maps the JSON data key onto one CreditCard; it is unset until parsed.
 */
package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.profile.model.CreditCard

class InnerCreditCardSaveResult {
    @SerializedName("data")
    lateinit var data: CreditCard
}
