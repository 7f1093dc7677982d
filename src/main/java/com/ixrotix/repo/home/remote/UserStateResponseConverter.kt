/*
 * Unwraps the State from result.data, and throws if either lateinit field stayed unset.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.address.model.State

fun UserStateResponse.toBean(): State = this.result.data
