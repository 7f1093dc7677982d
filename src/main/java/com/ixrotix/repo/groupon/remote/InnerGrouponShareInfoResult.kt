/*
 * Middle layer of the share-info reply, holding its "data" object as GrouponShareInfo.
 */
package com.ixrotix.repo.groupon.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.groupon.model.GrouponShareInfo

class InnerGrouponShareInfoResult {
    @SerializedName("data")
    lateinit var data: GrouponShareInfo
}
