/*
 * Carries the fields sent to add a location; fields start as empty strings, false or MealBusPickup
 * until the caller sets them.
 */
package com.ixrotix.repo.address.remote

import com.ixrotix.repo.address.model.DtdDetailAddress
import com.ixrotix.repo.address.model.UserPickupMethod

/*
    新增地址 ( AddLocationManage api )
 */
class AddLocationManageRequest {

    var dtdDetailAddress: DtdDetailAddress? = null
    var customerPickupMethod = UserPickupMethod.MealBusPickup
    var dtdRegionId =""
    var email =""
    var phone=""
    var name =""
    var locationId =""
    var mealMode = ""
    /**
     * Unlike the other string fields it is nullable, so it stays null unless set.
     */
    var locationManageId: String? = null
    var isDefault: Boolean = false
}
