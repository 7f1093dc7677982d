/*
 * Works like TabMealModeView, but with only three tabs (lunch, dinner, night snack) from
 * lay_tab_meal_mode_temp and no groupon tab or visibility flag. A tab click stores its mode,
 * restyles the row through setMealMode, then notifies the listener. setMealMode resets all three
 * tabs to the plain style before highlighting the one that matches.
 */
package com.ixrotix.hungrysd17.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixrotix.hungrysd17.R
import kotlinx.android.synthetic.main.lay_tab_meal_mode_temp.view.*

class TabMealModeViewTemp : FrameLayout {
    // Every constructor inflates and wires the layout, so the view behaves the same whether it is
    // built in code or from XML.
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    // Stays null until setOnTabMealModeListener is called; clicks before that only restyle the
    // tabs.
    private var listener: OnTabMealModeListener? = null
    // Must use the same strings as the cases in setMealMode; GROUPON has no case here.
    private var mealMode = "LUNCH"

    // Every click notifies the listener, even when the tapped tab is already selected.
    private fun setupTabClicks(context: Context) {
        ll_tab_lunch.setOnClickListener {
            mealMode = "LUNCH"
            setMealMode(mealMode)
            listener?.onMealModeChanged(mealMode)
        }

        ll_tab_dinner.setOnClickListener {
            mealMode = "DINNER"
            setMealMode(mealMode)
            listener?.onMealModeChanged(mealMode)
        }

        ll_tab_night.setOnClickListener {
            mealMode = "NIGHTSNACK"
            setMealMode(mealMode)
            listener?.onMealModeChanged(mealMode)
        }
    }

    private fun initView(context: Context, set: AttributeSet?) {
        // Inflation must come before setupTabClicks, because the tab views it reaches exist only
        // once the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.lay_tab_meal_mode_temp, this, true)
        setupTabClicks(context)
    }

    // Does not update mealMode or call the listener; a GROUPON string falls through and leaves no
    // tab highlighted.
    fun setMealMode(mode: String) {
        tv_tab_lunch.setTextColor(context.getColor(R.color.text_block))
        tv_tab_dinner.setTextColor(context.getColor(R.color.text_block))
        tv_tab_night.setTextColor(context.getColor(R.color.text_block))
        tv_tab_lunch.paint.isFakeBoldText = false
        tv_tab_dinner.paint.isFakeBoldText = false
        tv_tab_night.paint.isFakeBoldText = false
        tv_tab_lunch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        tv_tab_dinner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        tv_tab_night.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        in_tab_lunch.visibility = View.GONE
        in_tab_dinner.visibility = View.GONE
        in_tab_night.visibility = View.GONE

        // Example: setMealMode("DINNER") makes dinner black, bold and 14sp with its indicator
        // shown, while lunch and night keep the reset 12sp text_block style.
        when (mode) {
            "LUNCH" -> {
                tv_tab_lunch.setTextColor(context.getColor(R.color.black))
                tv_tab_lunch.paint.isFakeBoldText = true
                tv_tab_lunch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                in_tab_lunch.visibility = View.VISIBLE
            }
            "DINNER" -> {
                tv_tab_dinner.setTextColor(context.getColor(R.color.black))
                tv_tab_dinner.paint.isFakeBoldText = true
                tv_tab_dinner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                in_tab_dinner.visibility = View.VISIBLE
            }
            "NIGHTSNACK" -> {
                tv_tab_night.setTextColor(context.getColor(R.color.black))
                tv_tab_night.paint.isFakeBoldText = true
                tv_tab_night.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                in_tab_night.visibility = View.VISIBLE
            }
        }
    }

    fun setOnTabMealModeListener(listener: OnTabMealModeListener) {
        this.listener = listener
    }

    interface OnTabMealModeListener {
        fun onMealModeChanged(mealMode: String)
    }
}
