/*
 * Picks the share title and body text from the share type and the target platform. Facebook gets
 * English wording and every other platform gets Chinese wording. The app-share type and the
 * beans-award type have their own texts, and any other type gets the coupon text.
 */
package com.ixrotix.hungrysd17.main.checkout.model

import cn.sharesdk.facebook.Facebook
import com.ixrotix.basic.util.Utils
import com.ixrotix.repo.order.model.LotteryAwardType

object ShareMessage {
    private val shareTypeKey = "ShareType"
    /**
     * Evaluates to "ShareType_ShareApp"; callers pass it as shareType to get the app-share
     * wording.
     */
    val shareAppType = shareTypeKey + "_" + "ShareApp"
    /**
     * Only getText checks this type; getTitle treats it like any non-app type.
     */
    private val beansAwardType = LotteryAwardType.INSTANCE.beansAward

    fun getTitle(shareType: String, shareTo: String): String {
        // Facebook keeps this default title in both branches; only other platforms get a
        // replacement.
        var shareTitle = "FoodieGo - Food Delivery App"
        if (shareType == shareAppType) {
            if (shareTo != Facebook.NAME) {
                shareTitle = "「FoodieGo」分享抽取红包啦！！"
            }
        } else {
            if (shareTo != Facebook.NAME) {
                shareTitle = "FoodieGo - 免运费送餐神器"
            }
        }
        return shareTitle
    }


    fun getText(shareType: String, shareTo: String, number: Double): String {
        return if (shareType == shareAppType) {
            if (shareTo == Facebook.NAME) {
                "Open this during the event and get up to $3!"
            } else {
                "拼手气的时候到了，活动期间分享抽红包，最高可得3美金！"
            }
        } else if (shareType == beansAwardType) {
            // Number is divided by 100 first, so 250 gives 2.5, before going through the Utils
            // helper.
            val beansNum = Utils.floorTwoDecimals((number / 100.0))
            if (shareTo == Facebook.NAME) {
                // The "$" before %s is a literal dollar sign in the output, not a Kotlin template.
                String.format("I got $%s, download app enjoy free delivery fee now.", beansNum.toString())
            } else {
                String.format("我下单抽中了$%s，FoodieGo 单单送积分，一单可拼多餐厅哦！", beansNum.toString())
            }
        } else {
            // Every other share type lands here, and number is ignored.
            if (shareTo == Facebook.NAME) {
                "I got coupon, download app enjoy free delviery fee now."
            } else {
                "我下单抽中了优惠券，FoodieGo 单单送积分，一单可拼多餐厅哦！"
            }
        }
    }
}
