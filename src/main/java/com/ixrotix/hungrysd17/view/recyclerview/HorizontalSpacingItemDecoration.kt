/*
 * Gives every item half of spacing on each side, so neighbours end up spacing apart and the list
 * ends get half; an odd spacing loses a pixel to integer division.
 */
package com.ixrotix.hungrysd17.view.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixrotix.basic.util.Utils

class HorizontalSpacingItemDecoration(private val context: Context, private val spacing: Int = Utils.dp2px(context, 16f))
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        outRect.left = spacing / 2
        outRect.right = spacing / 2

    }
}
