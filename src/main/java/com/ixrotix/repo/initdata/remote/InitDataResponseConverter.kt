/*
 * Unwraps an init data response to its result.data payload.
 */
package com.ixrotix.repo.initdata.remote

import com.ixrotix.repo.initdata.model.InitData

fun InitDataResponse.toBean(): InitData {
    return result.data
}
