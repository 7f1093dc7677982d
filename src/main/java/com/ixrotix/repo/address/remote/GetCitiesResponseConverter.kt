/*
 * Unwraps a parsed cities reply into its list of City objects.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.model.City

/**
 * Throws if the JSON had no result, since lateinit stays unset.
 */
fun GetCitiesResponse.toBean(): List<City> = result.data
