/*
 * Gives each grid item a left offset that splits leftover row width evenly, recomputed only when
 * the parent's measured width changes.
 */
package com.aa.swipe.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration: RecyclerView.ItemDecoration() {

    /**
     * -1 means unset; the span count is then derived from the parent width and the column width.
     */
    private var spanCount: Int = -1
    private var columnWidth: Int = 0
    private var parentWidth: Int = 0
    private var offsetPerItem = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        view.let {
            if (parentWidth != parent.measuredWidth) {
                parentWidth = parent.measuredWidth
                val assumedSpanCount = spanCount.takeIf { cnt -> cnt != -1 }
                    ?: (parentWidth / columnWidth).coerceAtLeast(1)
                // Example: width 1080, column 300 and an unset span count give 3 spans and (1080 -
                // 900) / 3 / 2 = 30 px.
                offsetPerItem = (parentWidth - (columnWidth * assumedSpanCount)) / assumedSpanCount / 2
            }
        }
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = offsetPerItem
    }

    fun setColumnWidth(width: Int) {
        this.columnWidth = width
    }

    fun setSpanCount(count: Int) {
        this.spanCount = count
    }
}
