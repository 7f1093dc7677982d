/*
 * Returns the list held in result.data, without copying it.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.model.DtdRegion

fun FetchDtdRegionResponse.toBean(): ArrayList<DtdRegion> {
    return this.result.data
}
