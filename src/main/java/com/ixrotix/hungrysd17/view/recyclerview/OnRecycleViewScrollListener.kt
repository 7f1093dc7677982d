package com.ixrotix.hungrysd17.view.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when an upward swipe comes to rest with the last item fully shown, so a list
 * can ask for its next page.
 */
abstract class OnRecycleViewScrollListener : RecyclerView.OnScrollListener() {

    private var slidingUpward = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastItemPosition = manager.findLastCompletelyVisibleItemPosition()
            if (lastItemPosition == manager.itemCount - 1 && slidingUpward) {
                onLoadMore()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        slidingUpward = dy > 0
    }

    abstract fun onLoadMore()
}
