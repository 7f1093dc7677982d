/*
 * Unwraps the New from result.data, and throws if either lateinit field was never set.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.New

fun NewsResponse.toBean(): New = this.result.data
