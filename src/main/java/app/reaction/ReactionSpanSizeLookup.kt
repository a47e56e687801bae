/*
 * Gives adapter items of view type 0 the full row and every other item one span. The full row uses
 * the span count last reported to onSpanCountChanged, which starts at 1.
 */
package app.reaction

import com.aa.swipe.ui.SpanCountListener

class ReactionSpanSizeLookup(
    private val reactionAdapter: ReactionAdapter
) : SpanCountListener() {
    private val defaultCount = 1
    var spanCount = defaultCount
        private set

    override fun getSpanSize(position: Int): Int {
        // items of view type 0 take the full row
        return if (reactionAdapter.getItemViewType(position) == 0) {
            spanCount
        } else {
            defaultCount
        }
    }

    override fun onSpanCountChanged(spanCount: Int) {
        this.spanCount = spanCount
    }
}
