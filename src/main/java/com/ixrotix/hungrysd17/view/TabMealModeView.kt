/*
 * Shows a row of four meal tabs for lunch, dinner, night snack and groupon, inflated from
 * lay_tab_meal_mode. A tab click stores its mode string, restyles the row through setMealMode,
 * then tells the listener. setMealMode resets every tab to the plain style, highlights the
 * matching one and applies the groupon visibility flag. Views are reached through synthetic
 * accessors, so they work only after initView has inflated the layout.
 */
package com.ixrotix.hungrysd17.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixrotix.hungrysd17.R
import kotlinx.android.synthetic.main.lay_tab_meal_mode.view.*

class TabMealModeView : FrameLayout {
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
    // Holds the last mode chosen by a tab click; its strings must match the cases in setMealMode.
    private var mealMode = "LUNCH"
    // Read only inside setMealMode, so a change takes effect on the next restyle.
    private var grouponVisible: Boolean = true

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

        ll_tab_groupon.setOnClickListener {
            mealMode = "GROUPON"
            setMealMode(mealMode)
            listener?.onMealModeChanged(mealMode)
        }
    }

    private fun initView(context: Context, set: AttributeSet?) {
        // Inflation must come before setupTabClicks, because the tab views it reaches exist only
        // once the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.lay_tab_meal_mode, this, true)
        setupTabClicks(context)
    }

    // Only stores the flag; the groupon tab is shown or hidden when setMealMode next runs.
    fun setGrouponVisibility(visible: Boolean) {
        this.grouponVisible = visible
    }

    // Selects a tab from outside without changing the mealMode field or calling the listener.
    fun setMealMode(mode: String) {
        tv_tab_lunch.setTextColor(context.getColor(R.color.text_block))
        tv_tab_dinner.setTextColor(context.getColor(R.color.text_block))
        tv_tab_night.setTextColor(context.getColor(R.color.text_block))
        tv_tab_groupon.setTextColor(context.getColor(R.color.text_block))
        tv_tab_lunch.paint.isFakeBoldText = false
        tv_tab_dinner.paint.isFakeBoldText = false
        tv_tab_night.paint.isFakeBoldText = false
        tv_tab_groupon.paint.isFakeBoldText = false
        tv_tab_lunch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        tv_tab_dinner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        tv_tab_night.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        tv_tab_groupon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)

        in_tab_lunch.visibility = View.GONE
        in_tab_dinner.visibility = View.GONE
        in_tab_night.visibility = View.GONE
        in_tab_groupon.visibility = View.GONE

        // A string that matches no case leaves all four tabs in the plain 12sp style with no
        // indicator.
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
            "GROUPON" -> {
                tv_tab_groupon.setTextColor(context.getColor(R.color.black))
                tv_tab_groupon.paint.isFakeBoldText = true
                tv_tab_groupon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                in_tab_groupon.visibility = View.VISIBLE
            }
        }

        // Example: after setGrouponVisibility(false), any setMealMode call, even with GROUPON,
        // hides the whole groupon tab.
        ll_tab_groupon.visibility = if (grouponVisible) View.VISIBLE else View.GONE
    }

    fun setOnTabMealModeListener(listener: OnTabMealModeListener) {
        this.listener = listener
    }

    interface OnTabMealModeListener {
        fun onMealModeChanged(mealMode: String)
    }
}
