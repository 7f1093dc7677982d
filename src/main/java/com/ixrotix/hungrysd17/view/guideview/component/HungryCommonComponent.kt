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

    override fun a(): Int = guideViewData.anchor

    override fun b(): Int = guideViewData.fitPosition

    override fun c(): Int = guideViewData.xOffset

    override fun d(): Int = guideViewData.yOffset

    /**
     * With a null root, layout params on the inflated layout's root are ignored. When guideText is
     * non-null, the layout must contain guide_text.
     */
    override fun a(inflater: LayoutInflater): View {
        val view = inflater.inflate(guideViewData.layoutResource, null)

        guideViewData.guideText?.let {
            view.findViewById<TextView>(R.id.guide_text).text = it
        }

        // The listener is set even without a clickListener, so the view always consumes clicks.
        view.setOnClickListener {
            guideViewData.clickListener?.invoke()
        }

        return view
    }

}
