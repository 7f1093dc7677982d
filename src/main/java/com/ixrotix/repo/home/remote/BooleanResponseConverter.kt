/*
 * Unwraps the Boolean from result.data, and an unset lateinit result throws when read.
 */
package com.ixrotix.repo.home.remote

fun BooleanResponse.toBean(): Boolean = this.result.data
