/*
 * Binds each CreditCard row of a payment list. It picks an icon from cardType and shows a default
 * marker that depends on the selectedPayment string. The when block sets the icon and also yields
 * whether the row is a stored card. The let block then uses that flag to pick the title and to
 * show or hide the card-brand icon. The select checkbox is set last from the marker's visibility,
 * so it always matches what the branch decided.
 */
package com.ixrotix.hungrysd17.main.profile.payment.payment.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.profile.model.CreditCard

import java.util.ArrayList

/**
 * selectedPayment can be changed through setSelectedPayment, but a row only shows the new value
 * when it is bound again.
 */
class PaymentAdapter(
    context: Context,
    layoutRes: Int,
    data: ArrayList<CreditCard>,
    private var selectedPayment: String?,
) : MyBaseAdapter<CreditCard>(context, layoutRes, data) {

    override fun convert(helper: BaseViewHolder, item: CreditCard) {
        when (item.cardType) {
            "PayPal" -> {
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_paypal)
                setDefaultVisible(helper, "PayPal" == selectedPayment)
                // Each wallet branch yields false, which means the row is not a stored card, so
                // its title comes from item.name and the card-brand icon is hidden.
                false
            }

            "GooglePay" -> {
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_google)
                setDefaultVisible(helper, "GooglePay" == selectedPayment)
                false
            }

            "WeChatPay" -> {
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_wechat)
                setDefaultVisible(helper, "WeChatPay" == selectedPayment)
                false
            }

            "Venmo" -> {
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_venmo)
                setDefaultVisible(helper, "Venmo" == selectedPayment)
                false
            }

            "ApplePay" -> {
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_apple_pay)
                setDefaultVisible(helper, "ApplePay" == selectedPayment)
                false
            }

            "AliPay" -> {
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_alipay)
                setDefaultVisible(helper, "AliPay" == selectedPayment)
                false
            }

            else -> {
                // Any cardType not listed above, including null, is treated as a stored card,
                // which makes the let block below read item.number and item.imageUrl.
                helper.setImageResource(R.id.item_payment_icon, R.drawable.ic_payment_card_add)
                // For a card row, the default marker follows item.defaultPayment only while the
                // selected payment is "CreditCard". Otherwise the marker is hidden.
                if ("CreditCard" == selectedPayment) {
                    setDefaultVisible(helper, item.defaultPayment)
                } else {
                    setDefaultVisible(helper, false)
                }
                true
            }
        }.let { isCard ->
            val paymentTitle: String = if (isCard)
                // The title drops the first six characters, so "4111222233334444" becomes
                // "2233334444". A null number, or one shorter than six characters, throws here.
                item.number!!.substring(6)
            else
                item.name

            // 隐藏/显示信用卡的图标
            if (isCard) {
                val cardView = helper.getView<ImageView>(R.id.item_payment_card_icon)
                ImageUtils.loadWithResources(cardView, item.imageUrl)
                helper.setVisible(R.id.item_payment_card_icon, true)
            } else {
                helper.setVisible(R.id.item_payment_card_icon, false)
            }

            // 设置卡片标题
            helper.setText(R.id.item_payment_title, paymentTitle)

            // 隐藏更多按钮
            helper.setVisible(R.id.item_payment_more, false)

            // 勾选按钮的显示
            val defaultView = helper.getView<ImageView>(R.id.item_payment_default)
            // The checkbox reads the marker's visibility back instead of keeping a flag, so it
            // stays in step with whatever the when branch set.
            helper.setChecked(R.id.item_payment_select, defaultView.visibility == View.VISIBLE)
        }
    }

    private fun setDefaultVisible(helper: BaseViewHolder, visible: Boolean) {
        helper.setVisible(R.id.item_payment_default, visible)
    }

    /**
     * This only stores the value. Rows that are already bound change only after the list is
     * refreshed.
     */
    fun setSelectedPayment(selectedPayment: String?) {
        this.selectedPayment = selectedPayment
    }
}
