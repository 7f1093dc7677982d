/*
 * Holds the decoded vendor-details payload: order counts and totals beside their expected and
 * minimum values, schedule, cut-off and pickup strings, goods, and dated schedule ids. Both lists
 * start as null and may stay null.
 */
package com.ixrotix.repo.groupon.remote

import com.ixrotix.repo.home.model.Dish

import java.util.ArrayList

class VendorDetailsData {
    var isHot: Boolean = false
    var expectOrderCount: Int = 0
    var currentOrderCount: Int = 0
    var minimumOrderTotal: Int = 0
    var currentOrderTotal: Int = 0
    var currentDate: String = ""
    var currentGrouponScheduleId: String = ""
    var cutOffDate: String = ""
    var vendorType: String = ""
    var pickupTime: String = ""
    var shareMessage: String = ""
    var scheduleName: String = ""
    var goods: ArrayList<Dish>? = null
    var dateList: ArrayList<VendorDetailsDataDate>? = null
}
