package com.aa.swipe.ui

import androidx.recyclerview.widget.GridLayoutManager

/**
 * A special [GridLayoutManager.SpanSizeLookup] that notifies the client if the span count has
 * changed.  This is used to support dynamic span count.
 */
abstract class SpanCountListener: GridLayoutManager.SpanSizeLookup() {
    /**
     * DynamicColumnRecyclerView calls this with the new count, after changing it.
     */
    abstract fun onSpanCountChanged(spanCount: Int)
}
