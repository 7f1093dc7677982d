/*
 * Outer JSON envelope for init data; toBean reads result from it.
 */
package com.ixrotix.repo.initdata.remote

import com.google.gson.annotations.SerializedName

class InitDataResponse {
    @SerializedName("result")
    lateinit var result: InnerInitDataResult
}
