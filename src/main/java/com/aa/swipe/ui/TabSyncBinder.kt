/*
 * Wires a RecyclerView to a TabLayout: attach hands the adapter-to-tab map to the adapter and
 * registers one TabSyncListener for both tab selection and scroll changes, so each side drives the
 * other.
 */
package com.aa.swipe.ui

import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

class TabSyncBinder (private val recyclerView : RecyclerView,
                     private val tabLayout: TabLayout,
                     private val adapterPosToTabPos : SparseIntArray,
                     private val tabPosToAdapterPos: SparseIntArray)
{
    fun attach() {
        (recyclerView.adapter as? TabListAdapter<*, *>)?.let {
            it.setAdapterPosToTabPos(adapterPosToTabPos)
            TabSyncListener(recyclerView, tabLayout, tabPosToAdapterPos).let {
                tabLayout.addOnTabSelectedListener(it)
                recyclerView.setOnScrollChangeListener(it)
            }
        } ?: throw IllegalStateException("Must use TabListAdapter.")
    }
}
