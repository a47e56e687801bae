package com.aa.swipe.connections

import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.network.domains.interactions.model.Connection

/** Rows of the new-connections list (ConnectionListAdapter): one row per user, redrawn when the connection changed. */
class ConnectionDiffCallback : DiffUtil.ItemCallback<Connection>() {
    override fun areItemsTheSame(oldItem: Connection, newItem: Connection): Boolean = oldItem.userId == newItem.userId

    override fun areContentsTheSame(oldItem: Connection, newItem: Connection): Boolean = oldItem == newItem
}
