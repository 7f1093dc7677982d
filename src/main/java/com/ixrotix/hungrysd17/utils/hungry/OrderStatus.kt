/*
 * Maps an order status string and a meal mode string to the drawable resource id of an
 * order-progress image. The status picks the stage: confirming, processing, in delivery, complete,
 * refunded, or an initial stage for anything else. The meal mode picks the artwork set, one image
 * per stage for each mode. The lunch image is used whenever the mode is not LUNCH, DINNER, GROUPON
 * or NIGHTSNACK.
 */
package com.ixrotix.hungrysd17.utils.hungry

import com.ixrotix.hungrysd17.R

object OrderStatus {

    /**
     * Both strings are compared exactly and case-sensitively, so differently cased input falls to
     * the default branches. For example, ("complete", "DINNER") gives the dinner complete image,
     * while ("complete", "dinner") gives the lunch complete image.
     */
    fun getStatusDrawable(status: String, mealMode: String) : Int {
        // Several status spellings share a stage: three confirming variants map to stage 1, and
        // "picking" and "in delivery" both map to stage 3.
        when (status) {
            "groupon preparing", "confirming", "grouponConfirming" -> {
                return when(mealMode) {
                    "LUNCH" -> R.drawable.img_order_status_lunch_1_confirming
                    "DINNER" -> R.drawable.img_order_status_dinner_1_confirming
                    "GROUPON" -> R.drawable.img_order_status_groupon_1_confirming
                    "NIGHTSNACK" -> R.drawable.img_order_status_night_1_confirming
                    else -> R.drawable.img_order_status_lunch_1_confirming
                }
            }
            "processing" -> {
                return when(mealMode) {
                    "LUNCH" -> R.drawable.img_order_status_lunch_2_processing
                    "DINNER" -> R.drawable.img_order_status_dinner_2_processing
                    "GROUPON" -> R.drawable.img_order_status_groupon_2_processing
                    "NIGHTSNACK" -> R.drawable.img_order_status_night_2_processing
                    else -> R.drawable.img_order_status_lunch_2_processing
                }
            }
            "picking", "in delivery" -> {
                return when(mealMode) {
                    "LUNCH" -> R.drawable.img_order_status_lunch_3_in_delivery
                    "DINNER" -> R.drawable.img_order_status_dinner_3_in_delivery
                    "GROUPON" -> R.drawable.img_order_status_groupon_3_in_delivery
                    "NIGHTSNACK" -> R.drawable.img_order_status_night_3_in_delivery
                    else -> R.drawable.img_order_status_lunch_3_in_delivery
                }
            }
            "complete" -> {
                return when(mealMode) {
                    "LUNCH" -> R.drawable.img_order_status_lunch_4_complete
                    "DINNER" -> R.drawable.img_order_status_dinner_4_complete
                    "GROUPON" -> R.drawable.img_order_status_groupon_4_complete
                    "NIGHTSNACK" -> R.drawable.img_order_status_night_4_complete
                    else -> R.drawable.img_order_status_lunch_4_complete
                }
            }
            "refund" -> {
                return when(mealMode) {
                    "LUNCH" -> R.drawable.img_order_status_lunch_refunded
                    "DINNER" -> R.drawable.img_order_status_dinner_refunded
                    "GROUPON" -> R.drawable.img_order_status_groupon_refunded
                    "NIGHTSNACK" -> R.drawable.img_order_status_night_refunded
                    else -> R.drawable.img_order_status_lunch_refunded
                }
            }

            else -> {
                // Any status not listed above, including an empty string, gets the stage 0
                // initialization image, so every input yields some drawable.
                return when(mealMode) {
                    "LUNCH" -> R.drawable.img_order_status_lunch_0_initialization
                    "DINNER" -> R.drawable.img_order_status_dinner_0_initialization
                    "GROUPON" -> R.drawable.img_order_status_groupon_0_initialization
                    "NIGHTSNACK" -> R.drawable.img_order_status_night_0_initialization
                    else -> R.drawable.img_order_status_lunch_0_initialization
                }
            }

        }
    }

}
