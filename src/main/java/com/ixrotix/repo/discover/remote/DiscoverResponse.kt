/*
 * Outer JSON wrapper whose "result" object holds the discover items.
 */
package com.ixrotix.repo.discover.remote

import com.google.gson.annotations.SerializedName

class DiscoverResponse {
    @SerializedName("result")
    lateinit var result: InnerDiscoverResult
}
