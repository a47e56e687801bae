/*
 * Forwards list diff events to a RecyclerView adapter with every position shifted by a fixed
 * offset, so a list that starts after leading rows reports the right adapter positions; counts and
 * payloads pass through unchanged.
 */
package com.aa.swipe.swly

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class OffsetListUpdateCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val offset: Int,
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(withOffset(position), count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(withOffset(position), count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(withOffset(fromPosition), withOffset(toPosition))
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(withOffset(position), count, payload)
    }

    /**
     * E.g. offset 1 maps list position 0 to adapter position 1.
     */
    fun withOffset(position: Int) = position + offset
}
