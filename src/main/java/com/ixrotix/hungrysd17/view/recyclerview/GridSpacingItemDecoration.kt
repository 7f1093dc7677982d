/*
 * Sets grid item offsets: adapter position 0 gets only side spacing, while later items fall into
 * spanCount columns with equal gaps, a top margin on their first row and a bottom margin on each.
 */
package com.ixrotix.hungrysd17.view.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixrotix.basic.util.Utils

class GridSpacingItemDecoration(private val context: Context, private val spanCount: Int = 2, private val spacing: Int = Utils.dp2px(context, 16f))
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = spacing
            outRect.right = spacing
        } else {
            // Later items are counted from 0 after the first one. For example, position 1 gives p
            // = 0, so left = spacing and right = spacing / spanCount.
            val p = if (position > 0) position - 1 else position

            val column = p % spanCount
            // With spanCount 2 and spacing 16, column 0 gets 16 left and 8 right and column 1 gets
            // 8 left and 16 right, so the columns end up 16 apart.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (p < spanCount) {
                outRect.top = spacing
            }

            outRect.bottom = spacing
        }

    }
}
