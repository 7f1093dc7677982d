/*
 * Unwraps the SearchResult from result.data, and a missing JSON key surfaces as an access
 * exception.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.SearchResult

fun GlobalSearchResponse.toBean(): SearchResult  = this.result.data
