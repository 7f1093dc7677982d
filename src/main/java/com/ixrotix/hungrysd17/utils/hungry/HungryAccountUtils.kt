/*
 * Keeps the signed-in HungryAccount in memory and answers per-meal-mode questions ("LUNCH",
 * "DINNER", "NIGHTSNACK") about it. Most lookups treat any other string as lunch. Each meal mode
 * has its own current UserLocationManage on the account, and the area, area id, city, pickup
 * address and membership checks are all derived from it. When a manage is missing, the code falls
 * back to the areas in Config.initData and writes the chosen fallback id back into Config. Groupon
 * city and location are stored as JSON through SPUtils, separately from the account. Profile
 * setters copy each edit into the account and into every manage's nested user info, so setAccount
 * must run before any of them has an effect.
 */
package com.ixrotix.hungrysd17.utils.hungry

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.basic.util.SPUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.repo.address.model.AreaGrouponInfo
import com.ixrotix.repo.address.model.AreaMealModeInfo
import com.ixrotix.repo.address.model.AreaNightSnackInfo
import com.ixrotix.repo.address.model.AreaPromotionInfo
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.address.model.UserLocationManage
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.initdata.model.UserOrderDay
import com.ixrotix.repo.initdata.model.UserOrderDayDetail
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.model.InfoAvatar
import com.ixrotix.repo.login.model.MemberInfo
import com.ixrotix.repo.memberVip.model.MembershipType
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody

object HungryAccountUtils {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this
    /**
     * The single shared account reference; null means logged out, and every account-based lookup
     * and setter then quietly yields null or does nothing.
     */
    private var account: HungryAccount? = null

    /**
     * Mutates the list in place: a channel is added only when absent and status is true, and
     * removed only when present and status is false. A null status leaves the list unchanged, so
     * no duplicates are ever introduced here.
     */
    private fun updateChannelStatus(
        channelName: String,
        notificationChannels: ArrayList<String>,
        body: UpdateReadPushNotificationBody
    ) {
        if (notificationChannels.contains(channelName)) {
            if (body.notificationChannel?.status == false) {
                notificationChannels.remove(channelName)
            }
        } else {
            if (body.notificationChannel?.status == true) {
                notificationChannels.add(channelName)
            }
        }
    }

    /**
     * A membership counts only when a matching MemberInfo exists for the meal mode's city and its
     * isExpired flag is false.
     */
    private fun hasValidMembership(mealMode: String, type: MembershipType): Boolean {
        val memberInfo = getMemberInfo(mealMode, type)
        return memberInfo != null && !memberInfo.isExpired
    }

    /**
     * 晚餐/夜宵：根据当前午餐地址所在区域选出营业中的区域id，并保存到Config
     */
    private fun resolveAreaId(mealMode: String): String {
        // Dinner and night snack both start from the lunch manage's area. If the wanted meal is
        // open there, that area wins. Otherwise the first open area in the same city is used, and
        // if none is open, the lunch area id is kept. Example: lunch area A is closed for dinner
        // and the city holds [A, B open] → Config.dinnerAreaId becomes B. With no lunch area, the
        // previously stored Config id is returned unchanged. Lunch simply returns
        // Config.lunchAreaId.
        return when (mealMode) {
            "NIGHTSNACK" -> {
                val area = account?.currentLunchManage?.getArea()
                if (area?.id != null) {
                    if (area.nightSnack.open) {
                        Config.nightSnackAreaId = area.id
                        return Config.nightSnackAreaId
                    } else {
                        // The return inside this inline forEach exits resolveAreaId itself, not
                        // just the lambda, so the first open area ends the scan.
                        Config.initData?.newAreas?.filter { it.city?.id == area.city?.id }
                            ?.forEach {
                                if (it.nightSnack.open) {
                                    Config.nightSnackAreaId = it.id
                                    return Config.nightSnackAreaId
                                }
                            }
                    }
                    Config.nightSnackAreaId = area.id
                    return Config.nightSnackAreaId
                }
                return Config.nightSnackAreaId
            }

            "DINNER" -> {
                val area = account?.currentLunchManage?.getArea()
                if (area?.id != null) {
                    if (area.dinner.open) {
                        Config.dinnerAreaId = area.id
                        return Config.dinnerAreaId
                    } else {
                        Config.initData?.newAreas?.filter { it.city?.id == area.city?.id }
                            ?.forEach {
                                if (it.dinner.open) {
                                    Config.dinnerAreaId = it.id
                                    return Config.dinnerAreaId
                                }
                            }
                    }
                    Config.dinnerAreaId = area.id
                    return Config.dinnerAreaId
                }
                return Config.dinnerAreaId
            }
            else -> Config.lunchAreaId
        }
    }

    /**
     * Logged in means the account exists and has a non-empty objectId.
     */
    private val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(account?.objectId)

    /**
     * Besides answering, this routes to the login screen as a side effect when there is no
     * session, so call it only where that navigation is wanted.
     */
    fun checkLoggedIn(): Boolean {
        if (!isLoggedIn) {
            navigateToLogin()
            return false
        }
        return true
    }

    private fun navigateToLogin() {
        ARouter.getInstance().build("/app/login").navigation()
    }

    /**
     * 获取取餐地址
     * 送餐上门：dtdAddressFull
     * 其他：locationAddressFull
     */
    fun getPickupAddress(mealMode: String): String? {
        // Door-to-door pickup uses the delivery address, and every other pickup method uses the
        // location address; there is no manage for the meal mode → null.
        val manage = getManageByMealMode(mealMode) ?: return null

        return when (manage.customerPickupMethod) {
            UserPickupMethod.MealBusDoorToDoor -> manage.getDtdAddressFull()
            else -> manage.getLocationAddressFull()
        }
    }

    fun getAccount(): HungryAccount? = account

    fun setAccount(hungryAccount: HungryAccount?) {
        account = hungryAccount
    }

    /**
     * Reads through nightSnackArea, so without a night-snack manage the value comes from the
     * resolved fallback area, or from a freshly built AreaNightSnackInfo when no area matches.
     */
    val isNightSnackOpen: Boolean
        get() = nightSnackArea.nightSnack.open

    val isNightSnackEnterNight: Boolean
        get() = nightSnackArea.nightSnack.isEnterNight

    /**
     * Falls back through getFallbackArea, which may overwrite Config.dinnerAreaId as a side effect
     * of resolveAreaId.
     */
    val dinnerArea: NewArea
        get() = account?.currentDinnerManage?.getArea() ?: getFallbackArea("DINNER")

    fun getAreaIdByMealMode(mealMode: String): String = when (mealMode) {
        "DINNER" -> dinnerAreaId
        "NIGHTSNACK" -> nightSnackAreaId
        else -> lunchAreaId
    }

    /**
     * 获取地址名称,对应UserLocationManage中的dtdDetailAddress.name或location.description
     */
    fun getPickupName(mealMode: String): String? {
        // Same pickup-method split as getPickupAddress, but returns the short display name instead
        // of the full address.
        val manage = getManageByMealMode(mealMode) ?: return null

        return when (manage.customerPickupMethod) {
            UserPickupMethod.MealBusDoorToDoor -> manage.dtdDetailAddress?.name
            else -> manage.location?.description
        }
    }

    /**
     * 获取团购城市：优先取团购地址中的城市，其次取已保存的城市，否则取当前餐段区域的城市
     */
    fun getGrouponCity(context: Context): City {
        // Precedence: the saved groupon location's city, then the city stored under
        // "current_groupon_city", then the city of the current meal mode's area.
        var city = getGrouponLocation(context)?.city
        if (city == null) {
            // A stored value that is not a String becomes null through the safe cast, and
            // TextUtils.isEmpty treats null as empty.
            val cityJson = SPUtils.get(context, "current_groupon_city", "") as? String
            val storedCity: City = if (TextUtils.isEmpty(cityJson)) {
                getAreaByMealMode(MealModeUtils.getMealMode(context)).city
            } else {
                // Gson throws on malformed JSON, and nothing here catches it.
                Gson().fromJson(cityJson, City::class.java)
            }
            city = storedCity
        }
        return city
    }

    /**
     * The location is stored by saveGrouponLocation and removed by clearGrouponLocation under the
     * same key.
     */
    fun getGrouponLocation(context: Context): UserGrouponLocation? {
        val locationJson = SPUtils.get(context, "user_groupon_location_manage", "") as? String
        return if (!TextUtils.isEmpty(locationJson)) {
            Gson().fromJson(locationJson, UserGrouponLocation::class.java)
        } else null
    }

    fun saveGrouponCity(context: Context, city: City) {
        SPUtils.put(context, "current_groupon_city", Gson().toJson(city))
    }

    fun getAreaByMealMode(mealMode: String): NewArea {
        return when (mealMode) {
            "DINNER" -> dinnerArea
            "NIGHTSNACK" -> nightSnackArea
            else -> lunchArea
        }
    }

    fun getCityByMealMode(mealMode: String): City? {
        // Re-looks up the area's city id in Config.initData.citys, so this is null when that list
        // is not loaded or lacks the id.
        return findCityById(getAreaByMealMode(mealMode).city.id)
    }

    fun supportsMembershipType(mealMode: String, membershipType: MembershipType): Boolean {
        val cityId = getCityByMealMode(mealMode)?.id ?: ""
        val city = findCityById(cityId)
        // True only when the city is found and its supportMembershipTypes list contains the type;
        // a null list gives false.
        return city?.supportMembershipTypes?.any { it == membershipType } == true
    }

    fun getMemberInfo(mealMode: String, membershipType: MembershipType): MemberInfo? {
        val cityId = getCityByMealMode(mealMode)?.id ?: ""
        // Takes the first entry whose type and enableCity both match; later matching entries are
        // ignored.
        return account?.memberInfo?.firstOrNull {
            it.type == membershipType && it.enableCity == cityId
        }
    }

    val lunchArea: NewArea
        get() = account?.currentLunchManage?.getArea() ?: getFallbackArea("LUNCH")

    fun getUserOrderDayDetail(
        context: Context,
        areaid: String,
        mealmode: String
    ): UserOrderDayDetail? {
        val orderDayStr =
            SPUtils.get(context, "user_order_day", "") as? String
        // Gson may return null for blank input, and the safe calls below turn that into a null
        // result.
        val userOrderDay = Gson().fromJson(orderDayStr, UserOrderDay::class.java)

        return when (mealmode) {
            "DINNER" -> userOrderDay?.dinner?.get(areaid)
            "NIGHTSNACK" -> userOrderDay?.nightSnackInArea?.get(areaid)
            else -> userOrderDay?.lunch?.get(areaid)
        }
    }

    /**
     * Each id getter prefers its own meal mode's manage and falls back to resolveAreaId. Only
     * dinner and night snack may pick a different open area there.
     */
    val lunchAreaId: String
        get() = account?.currentLunchManage?.getArea()?.id ?: resolveAreaId(
            "LUNCH"
        )

    val dinnerAreaId: String
        get() = account?.currentDinnerManage?.getArea()?.id ?: resolveAreaId(
            "DINNER"
        )

    val nightSnackAreaId: String
        get() = account?.currentNightSnackManage?.getArea()?.id ?: resolveAreaId(
            "NIGHTSNACK"
        )

    val nightSnackArea: NewArea
        get() = account?.currentNightSnackManage?.getArea() ?: getFallbackArea("NIGHTSNACK")

    /**
     * Used when no manage exists. An id that no Config area matches yields a placeholder NewArea
     * with default nested objects, so callers can dereference city and meal info without null
     * checks.
     */
    fun getFallbackArea(mealMode: String): NewArea {
        val areaId = resolveAreaId(mealMode)
        return findNewAreaById(areaId) ?: NewArea(
            city = City(),
            lunch = AreaMealModeInfo(),
            dinner = AreaMealModeInfo(),
            nightSnack = AreaNightSnackInfo(),
            groupon = AreaGrouponInfo(),
            promotion = AreaPromotionInfo()
        )
    }

    /**
     * Unlike clearCurrentManage, any unrecognized mode maps to the lunch manage here.
     */
    fun getManageByMealMode(mealMode: String): UserLocationManage? {
        return when (mealMode) {
            "DINNER" -> account?.currentDinnerManage
            "NIGHTSNACK" -> account?.currentNightSnackManage
            else -> account?.currentLunchManage
        }
    }

    /**
     * Copies the avatar into the account and all three manages so screens reading either source
     * see the same value. This and the other profile setters below do nothing while logged out.
     */
    fun updateAvatar(avatar: InfoAvatar) {
        account?.avatar = avatar
        account?.currentLunchManage?.user?.info?.avatar = avatar
        account?.currentDinnerManage?.user?.info?.avatar = avatar
        account?.currentNightSnackManage?.user?.info?.avatar = avatar
    }

    fun setNickname(nickname: String) {
        account?.nickname = nickname
        account?.currentLunchManage?.user?.info?.nickname = nickname
        account?.currentDinnerManage?.user?.info?.nickname = nickname
        account?.currentNightSnackManage?.user?.info?.nickname = nickname
    }

    fun setEmail(email: String) {
        account?.email = email
        account?.currentLunchManage?.user?.info?.email = email
        account?.currentDinnerManage?.user?.info?.email = email
        account?.currentNightSnackManage?.user?.info?.email = email
    }

    fun setPhone(phone: String) {
        account?.phone = phone
        account?.currentLunchManage?.user?.info?.phone = phone
        account?.currentDinnerManage?.user?.info?.phone = phone
        account?.currentNightSnackManage?.user?.info?.phone = phone
    }

    fun setCurrentLunchManage(location: UserLocationManage) {
        account?.currentLunchManage = location
    }

    fun setCurrentDinnerManage(location: UserLocationManage) {
        account?.currentDinnerManage = location
    }

    fun setCurrentNightSnackManage(location: UserLocationManage) {
        account?.currentNightSnackManage = location
    }

    /**
     * Clears a manage only if its id matches, so removing an address the user is not currently
     * using leaves the selection intact. Only the exact string "LUNCH" clears lunch.
     */
    fun clearCurrentManage(id: String, mealMode: String) {
        if (mealMode == "DINNER") {
            if (account?.currentDinnerManage?.id == id) {
                account?.currentDinnerManage = null
            }
        } else if (mealMode == "NIGHTSNACK") {
            if (account?.currentNightSnackManage?.id == id) {
                account?.currentNightSnackManage = null
            }
        } else if (mealMode == "LUNCH") {
            if (account?.currentLunchManage?.id == id) {
                account?.currentLunchManage = null
            }
        }
    }

    fun clearGrouponLocation(context: Context) {
        SPUtils.remove(context, "user_groupon_location_manage")
    }

    fun saveGrouponLocation(context: Context, location: UserGrouponLocation) {
        SPUtils.put(context, "user_groupon_location_manage", Gson().toJson(location))
    }

    /**
     * Linear scan; null when initData is not loaded or the id is absent.
     */
    fun findNewAreaById(areaId: String): NewArea? {
        return Config.initData?.newAreas?.firstOrNull { it.id == areaId }
    }

    fun findCityById(cityId: String): City? {
        return Config.initData?.citys?.firstOrNull { it.id == cityId }
    }

    fun isMarketOpen(mealMode: String): Boolean {
        // A missing market or null isOpen counts as closed.
        return getAreaByMealMode(mealMode).market?.isOpen ?: false
    }

    /**
     * Unrecognized payment types, including card brands, get the add-card icon.
     */
    fun getPaymentCardIcon(paymentCardType: String): Int {
        return when (paymentCardType) {
            "PayPal" -> R.drawable.ic_payment_paypal
            "WeChatPay" -> R.drawable.ic_payment_wechat
            "Venmo" -> R.drawable.ic_payment_venmo
            "ApplePay" -> R.drawable.ic_payment_apple_pay
            "AliPay" -> R.drawable.ic_payment_alipay
            else -> R.drawable.ic_payment_card_add
        }
    }

    /**
     * This and the three checks below resolve the city from the meal mode's area, so changing a
     * manage changes which membership applies.
     */
    fun hasDiscountDish(mealMode: String): Boolean {
        return hasValidMembership(mealMode, MembershipType.DiscountDish)
    }

    fun hasHiddenDish(mealMode: String): Boolean {
        return hasValidMembership(mealMode, MembershipType.HiddenDish)
    }

    fun hasFreeDeliveryFee(mealMode: String): Boolean {
        return hasValidMembership(mealMode, MembershipType.FreeDeliveryFee)
    }

    fun hasFreeServiceFee(mealMode: String): Boolean {
        return hasValidMembership(mealMode, MembershipType.FreeServiceFee)
    }

    fun setDefaultPayment(paymentMethod: String) {
        account?.defaultPayment = paymentMethod
    }

    /**
     * 更新用户推送设置
     */
    fun updateNotificationSettings(body: UpdateReadPushNotificationBody) {
        // The four flags are copied unconditionally, and null values in the body overwrite the
        // stored ones if the fields allow null.
        account?.notification?.openSystem = body.openSystem
        account?.notification?.openPromotion = body.openPromotion
        account?.notification?.openNews = body.openNews
        account?.notification?.openEmailReceipt = body.openEmailReceipt
        val channels = account?.notification?.notificationChannels
        if (channels != null) {
            // Only the three meal-bus subscription types touch the channel list; any other or null
            // type leaves it unchanged.
            when (body.notificationChannel?.type) {
                "SubscribeNotificationMealBusLunch" -> updateChannelStatus(
                    "SubscribeNotificationMealBusLunch",
                    channels,
                    body
                )
                "SubscribeNotificationMealBusDinner" -> updateChannelStatus(
                    "SubscribeNotificationMealBusDinner",
                    channels,
                    body
                )
                "SubscribeNotificationMealBusNightSnack" -> updateChannelStatus(
                    "SubscribeNotificationMealBusNightSnack",
                    channels,
                    body
                )
                else -> {}
            }
        }
    }
}
