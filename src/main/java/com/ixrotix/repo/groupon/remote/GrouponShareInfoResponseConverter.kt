/*
 * Unwraps a share-info reply to the GrouponShareInfo under result.data.
 */
package com.ixrotix.repo.groupon.remote

import com.ixrotix.repo.groupon.model.GrouponShareInfo

fun GrouponShareInfoResponse.toBean(): GrouponShareInfo = this.result.data
