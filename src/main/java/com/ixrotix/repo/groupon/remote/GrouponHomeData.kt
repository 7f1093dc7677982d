/*
 * Holds the decoded home page payload: current date, selectable dates and vendor schedules.
 */
package com.ixrotix.repo.groupon.remote

import com.ixrotix.repo.groupon.model.VendorSchedule

import java.util.ArrayList

class GrouponHomeData {
    var currentDate: String = ""
    var dateList: ArrayList<String>? = null
    var vendors: ArrayList<VendorSchedule>? = null
}
