/*
 * Renders the subscription-length options as a single-select list of price rows. Each MonthPrice
 * carries its own isSelect flag, which selectPosition rewrites across the whole list before the
 * rows rebind. When showOriginalPrice is true, a row shows the struck-through list price next to
 * the sale price; otherwise it shows the list price alone.
 */
package com.ixrotix.hungrysd17.main.profile.vip.adapter

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.memberVip.model.MonthPrice

class VipPaymentAdapter(
    context: Context,
    layoutResId: Int,
    data: ArrayList<MonthPrice>,
    private var showOriginalPrice: Boolean
) :
    MyBaseAdapter<MonthPrice>(context, layoutResId, data) {

    /**
     * Marks only the given position with select and clears every other item. Passing false, or a
     * position outside the list, leaves nothing selected.
     */
    fun selectPosition(position: Int, select: Boolean) {
        data.forEachIndexed { index, _ ->
            if (index == position) {
                data[index].isSelect = select
            } else {
                data[index].isSelect = false
            }
        }
        // Rebinds every row so the previously selected row also drops its highlight.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, data: MonthPrice) {
        // Uses the singular only for one month or fewer, so 3 gives "3 Months" and 1 gives "1
        // Month".
        helper.setText(R.id.month, if (data.month > 1) "${data.month} Months" else "${data.month} Month")
        if (showOriginalPrice) {
            helper.setVisible(R.id.ll_original_price, true)
            helper.setText(R.id.tv_original_price, mContext.getString(R.string.us_price_text, data.price.div(100.toDouble())))
            val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)
            val tvOriginalPricePaint = tvOriginalPrice.paint
            tvOriginalPricePaint.flags = tvOriginalPricePaint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // Dividing by a double keeps cents, so a salePrice of 1999 is formatted from 19.99.
            helper.setText(R.id.price, Utils.formatTwoDecimals(data.salePrice.div(100.toDouble())))
        } else {
            helper.setVisible(R.id.ll_original_price, false)
            helper.setText(R.id.price, Utils.formatTwoDecimals(data.price / 100))
        }

        // The selected state sets both the row background and the line color; the if-expression
        // returns the color used on view_line.
        val colorId = if (data.isSelect) {
            helper.setBackgroundRes(R.id.ll_vip_payment, R.drawable.bg_oval_light_lunch)
            R.color.colorPrimary
        } else {
            helper.setBackgroundRes(R.id.ll_vip_payment, R.drawable.bg_oval_light_gray)
            R.color.text_gray
        }
        helper.setBackgroundRes(R.id.view_line, colorId)
    }
}
