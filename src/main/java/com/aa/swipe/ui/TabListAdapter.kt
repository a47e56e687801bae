/*
 * Base list adapter that leaves binding to subclasses and, when a position map is set, tags each
 * bound row with its tab position so TabSyncListener can read it while the list scrolls.
 */
package com.aa.swipe.ui

import android.util.SparseIntArray
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

abstract class TabListAdapter<T : Any, VH : RecyclerView.ViewHolder> (diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffCallback) {

    private var adapterPosToTabPos: SparseIntArray? = null

    fun setAdapterPosToTabPos(adapterPosToTabPos: SparseIntArray?) {
        this.adapterPosToTabPos = adapterPosToTabPos
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)
        adapterPosToTabPos?.let {
            // An adapter position missing from the map tags the row with 0, the SparseIntArray
            // default.
            holder.itemView.setTag(R.id.tab_pos, it.get(position))
        }
    }

    abstract fun bindItem(holder: VH, position: Int)
}
