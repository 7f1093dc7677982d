/*
 * Returns result.data, whose type comes from InnerDefaultPaymentResult rather than being declared
 * here.
 */
package com.ixrotix.repo.profile.remote

fun DefaultPaymentResponse.toBean() = result.data
