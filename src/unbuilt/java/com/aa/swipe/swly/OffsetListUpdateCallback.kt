package com.aa.swipe.swly

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Shifts every position by offset before notifying the adapter and leaves counts unchanged. With
 * offset 1, list position 0 becomes adapter position 1.
 */
class OffsetListUpdateCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val offset: Int,
) : ListUpdateCallback {

    override fun a(position: Int, count: Int) {
        adapter.s(withOffset(position), count)
    }

    override fun b(position: Int, count: Int) {
        adapter.t(withOffset(position), count)
    }

    /**
     * Both ends of a move are shifted.
     */
    override fun d(fromPosition: Int, toPosition: Int) {
        adapter.p(withOffset(fromPosition), withOffset(toPosition))
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(withOffset(position), count, payload)
    }

    fun withOffset(position: Int) = position + offset
}
