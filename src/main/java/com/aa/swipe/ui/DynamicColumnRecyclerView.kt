package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A version of a [RecyclerView] that dynamically sets the number of columns in
 * its grid layout manager based on its width.
 */
class DynamicColumnRecyclerView : RecyclerView {

    private var gridLayoutManager: GridLayoutManager? = null
    private var columnWidth: Int = 0


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Span count is measured width divided by column width, at least 1: 1080 px with 300 px
     * columns gives 3. This does nothing until a positive column width and a GridLayoutManager are
     * set. A listener is only told when the count actually changes.
     */
    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (columnWidth > 0) {
            gridLayoutManager?.let {
                val assumedSpanCount = (measuredWidth / columnWidth).coerceAtLeast(1)
                if (it.spanCount != assumedSpanCount) {
                    it.spanCount = assumedSpanCount

                    val spanSizeLookup = it.spanSizeLookup as? SpanCountListener
                    spanSizeLookup?.onSpanCountChanged(assumedSpanCount)
                }
            }
        }
    }

    fun setColumnWidth(width: Int) {
        this.columnWidth = width
    }

    /**
     * Explicitly set the layout manager
     *
     * This is done mainly so we have a reference to the [GridLayoutManager] we have to update
     * its span count.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        // Any other layout manager stores null, which turns off column resizing.
        gridLayoutManager = layout as? GridLayoutManager
        super.setLayoutManager(layout)
    }
}
