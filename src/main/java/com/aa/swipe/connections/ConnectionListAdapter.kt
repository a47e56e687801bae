/*
 * Adapts a list of Connection objects to RecyclerView rows. Each row is inflated from the
 * item_new_connection layout with data binding and bound by a ConnectionListViewHolder, which
 * shares the adapter's spotlight state and app configuration.
 */
package com.aa.swipe.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.ItemNewConnectionBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.widget.recyclerview.BaseListAdapter
import notes.spotlight.NotesSpotlightState

class ConnectionListAdapter(
    private val mNotesSpotlightConfigRepository: NotesSpotlightState,
    private val appConfiguration: AppConfiguration,
) : BaseListAdapter<Connection, ConnectionListViewHolder>(ConnectionDiffCallback()) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConnectionListViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding =
            DataBindingUtil.inflate<ItemNewConnectionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_new_connection,
                parent,
                false,
            )

        // Every holder gets the same two injected objects, so nothing specific to a row is set
        // here.
        return ConnectionListViewHolder(
            mNotesSpotlightConfigRepository,
            appConfiguration,
            binding,
        )
    }
}
