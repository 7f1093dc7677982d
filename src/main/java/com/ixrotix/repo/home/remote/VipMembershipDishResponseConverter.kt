/*
 * Unwraps result.data as the MembershipModeDish list, and unset lateinit fields throw here.
 */
package com.ixrotix.repo.home.remote

import com.ixrotix.repo.home.model.MembershipModeDish

fun VipMembershipDishResponse.toBean(): ArrayList<MembershipModeDish>  = this.result.data
