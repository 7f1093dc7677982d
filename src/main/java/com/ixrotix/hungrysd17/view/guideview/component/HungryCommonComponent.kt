/*
 * Adapts a GuideViewData to the guide library's Component interface. Anchor, fit position and
 * offsets are returned unchanged, and the view is built when the library asks for it.
 */
package com.ixrotix.hungrysd17.view.guideview.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.ixrotix.hungrysd17.R

/**
 * Component for guide view
 */

class HungryCommonComponent(private val guideViewData: GuideViewData) : Component {

    override fun getAnchor(): Int = guideViewData.anchor

    override fun getFitPosition(): Int = guideViewData.fitPosition

    override fun getXOffset(): Int = guideViewData.xOffset

    override fun getYOffset(): Int = guideViewData.yOffset

    /**
     * The view is inflated with no parent. guide_text is overwritten only when guideText is
     * non-null. A click anywhere on the view runs clickListener, and does nothing if it is null.
     */
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(guideViewData.layoutResource, null)

        guideViewData.guideText?.let {
            view.findViewById<TextView>(R.id.guide_text).text = it
        }

        view.setOnClickListener {
            guideViewData.clickListener?.invoke()
        }

        return view
    }

}
