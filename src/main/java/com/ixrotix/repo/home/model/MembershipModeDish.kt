/*
 * Pairs a membership type with its lunch, dinner and nightsnack dish type lists.
 */
package com.ixrotix.repo.home.model

import com.ixrotix.repo.memberVip.model.MembershipType

data class MembershipModeDish(
    var type: MembershipType,
    var lunch: ArrayList<DishTypeList>,
    var dinner: ArrayList<DishTypeList>,
    var nightsnack: ArrayList<DishTypeList>
)
