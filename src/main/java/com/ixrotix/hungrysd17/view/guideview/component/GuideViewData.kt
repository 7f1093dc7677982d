package com.ixrotix.hungrysd17.view.guideview.component

/**
 * guide view's data class
 */

data class GuideViewData(
    val layoutResource: Int,
    val anchor: Int,
    val fitPosition: Int,
    val xOffset: Int,
    val yOffset: Int,
    val guideText: String?,
    val clickListener: (() -> Unit)? = null
)
