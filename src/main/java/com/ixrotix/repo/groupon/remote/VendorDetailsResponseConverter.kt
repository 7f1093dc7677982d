/*
 * Unwraps a vendor-details reply to the VendorDetailsData under result.data.
 */
package com.ixrotix.repo.groupon.remote

fun VendorDetailsResponse.toBean(): VendorDetailsData = this.result.data
