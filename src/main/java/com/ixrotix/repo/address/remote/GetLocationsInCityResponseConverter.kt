/*
 * Unwraps a parsed locations-in-city reply into its ServiceLocation list.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.model.ServiceLocation

/**
 * Reading an unset lateinit result or data throws at access.
 */
fun GetLocationsInCityResponse.toBean(): List<ServiceLocation> = result.data
