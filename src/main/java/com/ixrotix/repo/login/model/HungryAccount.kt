/*
 * Models a user account as Gson maps it, with each property bound to a JSON key by
 * @SerializedName. The local source stores it as JSON and restores it from there.
 */
package com.ixrotix.repo.login.model

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.address.model.UserLocationManage

/**
 * Only objectId is in the primary constructor, so the generated equals and hashCode compare
 * accounts by objectId alone. Two accounts with the same objectId but different emails count as
 * equal.
 */
data class HungryAccount(
    @SerializedName("objectId")
    val objectId: String
) {
    @SerializedName("alert")
    var alert: UserAlert? = null

    @SerializedName("avatar")
    var avatar: InfoAvatar? = null

    @SerializedName("beansNumber")
    var beansNumber: Int = 0

    @SerializedName("birthday")
    var birthday: ISODate? = null

    @SerializedName("currentDinnerManage")
    var currentDinnerManage: UserLocationManage? = null

    @SerializedName("currentGrouponManage")
    var currentGrouponManage: UserLocationManage? = null

    @SerializedName("currentLunchManage")
    var currentLunchManage: UserLocationManage? = null

    @SerializedName("currentNightSnackManage")
    var currentNightSnackManage: UserLocationManage? = null

    @SerializedName("defaultPayment")
    var defaultPayment: String? = null

    @SerializedName("loginMethod")
    var loginMethod: String? = null

    @SerializedName("memberInfo")
    var memberInfo: ArrayList<MemberInfo>? = null

    @SerializedName("notification")
    var notification: UserNotification? = null

    @SerializedName("orderOfNumber")
    var orderOfNumber: Int = 0

    @SerializedName("phone")
    var phone: String? = null

    /**
     * Because it is lateinit, reading sessionToken before it has been set throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("sessionToken")
    lateinit var sessionToken: String

    @SerializedName("trainStatus")
    var trainStatus: ArrayList<TrainStatus>? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("email")
    var email: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("referredUserEmail")
    var referredUserEmail: String? = ""

    @SerializedName("showFirstDiscount")
    var showFirstDiscount: Boolean? = false

    /**
     * Prints only objectId, so logging an account leaves out the session token, email and every
     * other field.
     */
    override fun toString(): String {
        return "HungryAccount(objectId=$objectId)"
    }
}
