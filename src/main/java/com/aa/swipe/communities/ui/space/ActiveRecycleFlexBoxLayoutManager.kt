package com.aa.swipe.communities.ui.space

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a message's reactions out like a wrapping flex box: left to right, a new row when the next one does not fit.
 * The rows' reaction lists share one view pool, so when a message row is recycled its reaction views go back to the
 * pool at once ([recycleActiveViews]) instead of staying attached to the recycled row.
 */
class ActiveRecycleFlexBoxLayoutManager : RecyclerView.LayoutManager() {
    private var recycler: RecyclerView.Recycler? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        this.recycler = recycler
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)
            if (left > paddingLeft && left + childWidth > right) {
                left = paddingLeft
                top += rowHeight
                rowHeight = 0
            }
            layoutDecorated(child, left, top, left + childWidth, top + childHeight)
            left += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
    }

    /** Gives the reaction views shown now back to the shared pool. */
    fun recycleActiveViews() {
        recycler?.let { removeAndRecycleAllViews(it) }
    }
}
