/*
 * Binds one membership card per list row, choosing between a combined all-in-one layout and a
 * single-benefit layout based on the membership type. Each row then shows either a purchase state
 * or an active state, depending on whether its info carries an end date. Button taps are not
 * handled here: the ids are registered with the adapter's child-click mechanism, so the hosting
 * screen receives them. The highlighted card is the one whose type string equals selectedType,
 * which is fixed when the adapter is constructed.
 */
package com.ixrotix.hungrysd17.main.profile.vip.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.memberVip.model.Membership
import com.ixrotix.repo.memberVip.model.MembershipType

/**
 * selectedType is compared against the string form of each membership type; when it is null, no
 * card gets the selected background.
 */
class MembershipAdapter(context: Context, layoutResId: Int, data: ArrayList<Membership>, private var selectedType: String?) :
    MyBaseAdapter<Membership>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, data: Membership) {
        // Every row resets its background to either selected or transparent, so a recycled row
        // never keeps an old highlight.
        helper.setBackgroundRes(
            R.id.item_vip_chip_select_layout,
            if (selectedType == data.type.toString()) R.drawable.bg_vip_selected else R.color.transparent
        )

        // All-in-one cards hide the single-benefit layout and show one badge for each benefit type
        // listed in allInOneFeatures.
        if (MembershipType.AllInOne == data.type) {
            helper.setVisible(R.id.item_vip_chip_layout, false)
            helper.setVisible(R.id.item_vip_chip_all_layout, true)
            helper.setText(R.id.item_vip_chip_all_name, data.name)
            helper.setText(R.id.item_vip_chip_all_describe, data.describe)
            helper.setVisible(
                R.id.item_vip_chip_vip_discount_dish,
                data.allInOneFeatures.contains(MembershipType.DiscountDish)
            )
            helper.setVisible(
                R.id.item_vip_chip_vip_hidden_dish,
                data.allInOneFeatures.contains(MembershipType.HiddenDish)
            )
            helper.setVisible(
                R.id.item_vip_chip_vip_service_fee,
                data.allInOneFeatures.contains(MembershipType.FreeServiceFee)
            )
            helper.setVisible(
                R.id.item_vip_chip_vip_delivery_fee,
                data.allInOneFeatures.contains(MembershipType.FreeDeliveryFee)
            )
            val info = data.info
            // TextUtils.isEmpty treats a null string as empty, so a missing info object and a
            // missing end date both lead to the purchase state.
            if (TextUtils.isEmpty(info?.endDate)) {
                helper.setVisible(R.id.item_vip_chip_al_benefits_end, false)
                helper.setVisible(R.id.item_vip_chip_all_extend_layout, false)
                helper.setVisible(R.id.item_vip_chip_all_purchase_btn, true)
                // Only the purchase button is registered here, so the host's child-click listener
                // can fire for it in this state.
                helper.addOnClickListener(R.id.item_vip_chip_all_purchase_btn)
            } else {
                helper.setVisible(R.id.item_vip_chip_al_benefits_end, true)
                helper.setVisible(R.id.item_vip_chip_all_extend_layout, true)
                helper.setVisible(R.id.item_vip_chip_all_purchase_btn, false)
                // A live membership shows only its end date; an expired one gets " (Expired)"
                // appended to the same formatted text.
                val endBenefits = if (info != null && !info.isExpired) {
                    mContext.getString(R.string.benefits_end_n, info.endDate)
                } else {
                    mContext.getString(R.string.benefits_end_n, info?.endDate) + " (Expired)"
                }
                helper.setText(R.id.item_vip_chip_al_benefits_end, endBenefits)
                // In the active state only the extend button is registered for child clicks.
                helper.addOnClickListener(R.id.item_vip_chip_all_extend_btn)
            }

        } else {
            helper.setVisible(R.id.item_vip_chip_layout, true)
            helper.setVisible(R.id.item_vip_chip_all_layout, false)
            // The single-benefit card background is chosen per type by HungryUiUtil.
            helper.setBackgroundRes(R.id.item_vip_chip_layout, HungryUiUtil.membershipBackground(data.type))
            helper.setText(R.id.item_vip_chip_name, data.name)
            helper.setText(R.id.item_vip_chip_describe, data.describe)
            val info = data.info
            if (MembershipType.FreeServiceFee == data.type) {
                // When info is null, this comparison is false, so the else branch runs and shows a
                // quota of 0. Both branches make the overage label visible.
                val overage = if (info?.totalLimit == 0L) {
                    helper.setVisible(R.id.item_vip_chip_service_fee_overage, true)
                    // The total-limit message is shown with its first and last characters removed.
                    mContext.getString(R.string.service_fee_buy_vip_total_limit).substring(1..mContext.getString(R.string.service_fee_buy_vip_total_limit).length - 2)
                } else {
                    helper.setVisible(R.id.item_vip_chip_service_fee_overage, true)
                    // totalLimit is divided by 100 as a float before formatting, so a limit of
                    // 1250 is passed as 12.5.
                    mContext.getString(R.string.the_remaining_quota, (info?.totalLimit ?: 0L) / 100f)
                }
                helper.setText(R.id.item_vip_chip_service_fee_overage, overage)
            } else {
                helper.setVisible(R.id.item_vip_chip_service_fee_overage, false)
            }
            if (TextUtils.isEmpty(info?.endDate)) {

                helper.setVisible(R.id.item_vip_chip_purchase_layout, true)
                helper.setVisible(R.id.item_vip_chip_pay_layout, false)
                helper.addOnClickListener(R.id.item_vip_chip_purchase_btn)
                helper.setText(R.id.item_vip_chip_sale_message, data.saleMessage)
                // For sale memberships, the first monthly price is shown in parentheses with a
                // strike-through; if the price list is null or empty, the label stays visible but
                // is left unset.
                if (data.isOpenSaleMembership) {
                    helper.setVisible(R.id.item_vip_chip_sale_message_price, true)
                    data.monthPrice?.let {
                        if (it.size > 0) {
                            helper.setText(R.id.item_vip_chip_sale_message_price, "(" + "$${Utils.formatTwoDecimals(it[0].price / 100)})")
                            val tvItemVipChipSaleMessagePrice: TextView = helper.getView(R.id.item_vip_chip_sale_message_price)
                            val textPaint = tvItemVipChipSaleMessagePrice.paint
                            // The strike-through flag is ORed into the existing paint flags, so
                            // the other flags are kept.
                            textPaint.flags = textPaint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                } else {
                    helper.setVisible(R.id.item_vip_chip_sale_message_price, false)
                }
            } else {
                helper.setVisible(R.id.item_vip_chip_purchase_layout, false)
                helper.setVisible(R.id.item_vip_chip_pay_layout, true)
                val endBenefits = if (info != null && !info.isExpired) {
                    mContext.getString(R.string.benefits_end_n, info.endDate)
                } else {
                    mContext.getString(R.string.benefits_end_n, info?.endDate) + " (Expired)"
                }
                helper.setText(R.id.item_vip_chip_benefits_end, endBenefits)
                // Active single-benefit cards expose two child-click targets, check menu and
                // extend.
                helper.addOnClickListener(R.id.item_vip_chip_check_menu)
                helper.addOnClickListener(R.id.item_vip_chip_extend)
            }
        }

    }
}
