/*
 * Converts the area-by-coordinate reply in two steps: take result.data, then copy its areaId and
 * areaName into AreaBaseUserCoordinate.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.model.AreaBaseUserCoordinate

fun GetAreaBaseOnUserCoordinateResponse.toBean(): AreaBaseUserCoordinate {
    val innerAreaBaseUserCoordinate = this.result.data
    return innerAreaBaseUserCoordinate.toBean()
}

fun InnerAreaBaseUserCoordinate.toBean() = AreaBaseUserCoordinate(
    this.areaId,
    this.areaName
)
