/*
 * Formats prices with ShareStatusUtils.formatPrice. In the sale case, it joins the discount and
 * the original price into one spannable text, and spans shrink, grey out and strike through only
 * the original part.
 */
package com.ixrotix.hungrysd17.view

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils

/**
 * A dish price: the price alone, or on sale the discount price followed by the struck-through
 * original price.
 */
class HungryPriceTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** A sale with no discount price (0) shows the original price alone, as Dish.showPrice does. */
    fun setPrice(onSale: Boolean, origin: Double?, discount: Double?, currencyUnit: String) {
        // A null origin is formatted as 0.0, so the view still shows a price rather than empty
        // text.
        val originPrice = ShareStatusUtils.formatPrice(context, currencyUnit, origin ?: 0.0)
        // Clears the paint-level strikethrough flag. A flag left from earlier use of this view
        // would otherwise strike the whole text, including the discount price.
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // A null discount, a zero discount or a false onSale all land here.
        if (!onSale || discount == null || discount == 0.0) {
            text = originPrice
            return
        }
        val builder = SpannableStringBuilder(ShareStatusUtils.formatPrice(context, currencyUnit, discount))
        builder.append("  ")
        // start is where the original price begins, after the discount text and two spaces. A
        // 5-character discount text gives start 7.
        val start = builder.length
        builder.append(originPrice)
        builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 0.8f draws the original price at 80% of the view's text size.
        builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), start,
                builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
