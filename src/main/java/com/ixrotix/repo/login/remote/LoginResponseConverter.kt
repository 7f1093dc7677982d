/*
 * Unwraps a login reply by returning result.data itself as the HungryAccount, not a copy.
 */
package com.ixrotix.repo.login.remote

import com.ixrotix.repo.login.model.HungryAccount

fun LoginResponse.toBean(): HungryAccount {
    return this.result.data
}
