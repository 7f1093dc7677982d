/*
 * Holds one entry of a user's bean history as parsed by Gson and derives display titles from its
 * type and status. The subtitle stays empty except for unfinished purchases.
 */
package com.ixrotix.repo.profile.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Bean(@SerializedName("id")
                var id: String = "",
                @SerializedName("userId")
                var userId: String = "",
                @SerializedName("beanType")
                var beanType: BeanType,
                @SerializedName("beansNumber")
                var beansNumber: Int = 0,
                @SerializedName("detailInfo")
                var detailInfo: ArrayList<BeanDetailInfo>? = null,
                @SerializedName("date")
                var date: Date,
                @SerializedName("status")
                var status: BeansHistoryStatus) {

    // Only bean purchases that are not yet complete show their status
    val subTitle: String
        get() =
            if (beanType == BeanType.userRecharge && status != BeansHistoryStatus.complete)
                beansHistoryStatusTitle
            else
                ""

    /**
     * Maps each bean type to a fixed English label; because this when has no else branch, adding a
     * BeanType value means adding its label here before the code compiles.
     */
    val beansTypeTitle: String
        get() {
            return when (beanType) {
                BeanType.signUpRedeem -> "Sign Up Redeem"
                BeanType.invitedAward -> "Invited Award"
                BeanType.inviterAward -> "Inviter Award"
                BeanType.newOrder -> "New Order"
                BeanType.systemRedeem -> "System Redeem"
                BeanType.systemRefund -> "System Refund"
                BeanType.userRecharge -> "Beans Purchase"
            }
        }

    /**
     * Read only by subTitle: for example, a userRecharge entry with status confirming shows
     * "Confirming", while a complete one shows an empty subtitle.
     */
    private val beansHistoryStatusTitle: String
        get() {
            return when (status) {
                BeansHistoryStatus.complete -> "Complete"
                BeansHistoryStatus.failure -> "Failure"
                BeansHistoryStatus.confirming -> "Confirming"
            }
        }

}
