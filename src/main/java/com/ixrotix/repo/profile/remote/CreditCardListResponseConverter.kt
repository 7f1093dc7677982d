/*
 * Returns the CreditCard list nested under result and then data, unwrapping both layers.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.profile.model.CreditCard
import java.util.ArrayList

fun CreditCardListResponse.toBean(): ArrayList<CreditCard> = result.datas
