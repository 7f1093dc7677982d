/*
 * Binds one coupon to a list row. The background comes from the adapter's type string and the
 * coupon's kind. Then one of three value displays is shown: free-fee text, a fixed price or a
 * percentage. After that come the optional title, minimum-payment, maximum-discount, expiry,
 * first-order and selected markers. Each visibility toggle is set in both branches, because
 * recycled rows otherwise keep whatever the previous coupon showed.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons.adapter

import android.content.Context
import android.text.TextUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.DateUtils
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.profile.model.CouponType

/**
 * Only the exact string "available" gets coloured backgrounds; any other type, including a
 * different letter case, gets grey. When selectedId is given, it is searched as text for each
 * coupon id.
 */
class CouponListAdapter(context: Context, layoutResId: Int, data: MutableList<Coupon>, private val type: String, private val selectedId: String? = null) : MyBaseAdapter<Coupon>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Coupon) {
        if ("available" == type) {
            helper.setBackgroundRes(R.id.item_coupons_layout, when (item.type) {
                CouponType.discount -> R.drawable.bg_coupon
                CouponType.lunchDiscount -> R.drawable.bg_coupon_lunch
                CouponType.dinnerDiscount -> R.drawable.bg_coupon_dinner
                CouponType.nightDiscount -> R.drawable.bg_coupon_nite_snack
                // Both free-fee kinds share one background, and any kind not listed falls back to
                // the plain discount background.
                CouponType.freeDelivery, CouponType.freeService -> R.drawable.bg_coupon_delivery
                else -> R.drawable.bg_coupon
            })
        } else {
            helper.setBackgroundRes(R.id.item_coupons_layout, R.drawable.bg_coupon_gray)//not available, use the grey background
        }

        if (CouponType.freeDelivery == item.type) {
            helper.setGone(R.id.tv_coupon_free_fee_text, true)
            helper.setGone(R.id.ll_coupon_price, false)
            helper.setGone(R.id.ll_coupon_rate, false)
            helper.setText(R.id.tv_coupon_free_fee_text, "Free\nDelivery Fee")
        } else if (CouponType.freeService == item.type) {
            helper.setGone(R.id.tv_coupon_free_fee_text, true)
            helper.setGone(R.id.ll_coupon_price, false)
            helper.setGone(R.id.ll_coupon_rate, false)
            helper.setText(R.id.tv_coupon_free_fee_text, "Free\nService Fee")
        } else {
            // An exact 0.0 discount price marks the coupon as rate-based. Any other price value
            // takes the fixed-price branch below.
            if (0.0 == item.discountPrice) {
                helper.setGone(R.id.tv_coupon_free_fee_text, false)
                helper.setGone(R.id.ll_coupon_price, false)
                helper.setGone(R.id.ll_coupon_rate, true)
                // Shows the percentage off, rounded to the nearest whole number: a rate of 0.8 gives
                // 100 - 80.0 = 20.
                helper.setText(R.id.item_coupons_rate, Math.round(100 - 100 * item.discountRate).toString())
            } else {
                helper.setGone(R.id.tv_coupon_free_fee_text, false)
                helper.setGone(R.id.ll_coupon_price, true)
                helper.setGone(R.id.ll_coupon_rate, false)
                // The price is written with Double.toString, so a price of 5 shows as "5.0".
                helper.setText(R.id.item_coupons_price, item.discountPrice.toString())
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either hides the title row.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.item_coupons_title, false)
        } else {
            helper.setGone(R.id.item_coupons_title, true)
            helper.setText(R.id.item_coupons_title, item.getTitle())
        }

        // A zero minimum payment hides its prompt. Otherwise the raw Double text, such as "15.0",
        // is passed into the string resource.
        if (0.0 == item.minPayment) {
            helper.setGone(R.id.item_coupons_prompt_over, false)
        } else {
            helper.setGone(R.id.item_coupons_prompt_over, true)
            helper.setText(R.id.item_coupons_prompt_over, mContext.getString(R.string.coupon_on_orders_over_text, item.minPayment.toString()))
        }
        // The same rule applies to the maximum discount: 0.0 hides the prompt, and any other value
        // is shown.
        if (0.0 == item.maxDiscount) {
            helper.setGone(R.id.item_coupons_prompt_up, false)
        } else {
            helper.setGone(R.id.item_coupons_prompt_up, true)
            helper.setText(R.id.item_coupons_prompt_up, mContext.getString(R.string.coupon_on_orders_up_text, item.maxDiscount.toString()))
        }
        if (null == item.expireDate) {
            helper.setGone(R.id.item_coupons_expire_date, false)
        } else {
            helper.setGone(R.id.item_coupons_expire_date, true)
            // The !! relies on the null check just above.
            helper.setText(R.id.item_coupons_expire_date, mContext.getString(R.string.coupons_item_expiration_date, DateUtils.formatDate(item.expireDate!!)))
        }
        if (item.onlyAvailableFirstOrder) {
            helper.setGone(R.id.item_coupons_prompt_first_order, true)
        } else {
            helper.setGone(R.id.item_coupons_prompt_first_order, false)
        }

        // Selection is a text containment check on selectedId, so one selectedId string can mark
        // several rows. A null or empty selectedId marks none.
        if (TextUtils.isEmpty(selectedId) || !selectedId!!.contains(item.id)) {
            helper.setGone(R.id.item_coupons_select, false)
        } else {
            helper.setGone(R.id.item_coupons_select, true)
        }

    }

}
