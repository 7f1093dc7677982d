/*
 * Returns the single saved CreditCard held under result and then data.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.profile.model.CreditCard

fun CreditCardSaveResponse.toBean(): CreditCard = result.data
