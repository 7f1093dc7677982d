/*
 * Builds a new HungryAccount from the signup data block, copying objectId, email, username and
 * sessionToken, while orderOfNumber is dropped.
 */
package com.ixrotix.repo.login.remote

import com.ixrotix.repo.login.model.HungryAccount

fun SignUpResponse.toBean(): HungryAccount {
    val data = this.result.data
    val hungryAccount = HungryAccount(data.objectId)
    hungryAccount.email = data.email
    hungryAccount.username = data.getUsername()
    hungryAccount.sessionToken = data.sessionToken
    return hungryAccount
}
