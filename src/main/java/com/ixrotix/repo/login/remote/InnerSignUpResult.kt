/*
 * Wraps the signup reply's "data" object, which Gson reads into InnerSignUpData.
 */
package com.ixrotix.repo.login.remote

import com.google.gson.annotations.SerializedName

class InnerSignUpResult {

    @SerializedName("data")
    lateinit var data: InnerSignUpData
}
