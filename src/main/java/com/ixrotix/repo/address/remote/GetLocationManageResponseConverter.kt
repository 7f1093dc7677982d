/*
 * Unwraps a parsed location-manage reply into one UserLocationManageResp.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.model.UserLocationManageResp

/**
 * Accessing result fails when Gson found no result field.
 */
fun GetLocationManageResponse.toBean(): UserLocationManageResp = result.data
