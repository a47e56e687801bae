/*
 * Feeds ConnectionItem rows to a RecyclerView through ListAdapter, which diffs each submitted list
 * on a background thread using the diffCallback below. getItemViewType returns the item's type
 * constant, and onCreateViewHolder maps that constant to a holder and layout. onBindViewHolder
 * then passes the item at the position to the holder's bind. The interactor, spotlight state and
 * configuration given to the constructor are shared by every holder it creates.
 */
package com.aa.swipe.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.connections.ConnectionItem.ConversationItem
import com.aa.swipe.connections.ConnectionItem.NotesAvailableItem
import com.aa.swipe.connections.ConnectionItem.SwlyAdItem
import com.elvodex.databinding.ConversationItemBinding
import com.elvodex.databinding.ItemSwlyAdBinding
import com.elvodex.databinding.ItemConversationBinding
import com.aa.swipe.main.AppConfiguration
import notes.spotlight.NotesSpotlightState

class ConnectionsAdapter(
    private val mConversationsInteractor: ConnectionsInteractor,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val appConfiguration: AppConfiguration,
) :
    ListAdapter<ConnectionItem, ConnectionViewHolder>(
        diffCallback,
    ) {
    companion object {
        /**
         * It lives in the companion because the superclass constructor call cannot reference
         * instance members.
         */
        private val diffCallback: DiffUtil.ItemCallback<ConnectionItem> =
            object : DiffUtil.ItemCallback<ConnectionItem>() {
                // Decides whether a row already matched by areItemsTheSame needs rebinding; rows
                // of different kinds are never equal.
                override fun areContentsTheSame(
                    oldItem: ConnectionItem,
                    newItem: ConnectionItem,
                ): Boolean {
                    if (oldItem.type != newItem.type) {
                        return false
                    }
                    // Ad and notes rows count as unchanged whenever the user hash matches, so
                    // changes to other connection fields do not rebind them.
                    if (oldItem is SwlyAdItem && newItem is SwlyAdItem) {
                        return oldItem.connection.userIdHash == newItem.connection.userIdHash
                    } else if (oldItem is NotesAvailableItem && newItem is NotesAvailableItem) {
                        return oldItem.connection.userIdHash == newItem.connection.userIdHash
                    } else if (oldItem is ConversationItem && newItem is ConversationItem) {
                        if (oldItem.connection.userIdHash != newItem.connection.userIdHash) {
                            return false
                        }
                        if (oldItem.connection.matchText != newItem.connection.matchText) {
                            return false
                        }
                        // Example: both match texts are "hi" and isUnread goes from true to false,
                        // so the old flag is false, the new flag is true, and the row is rebound.
                        // With a null or empty match text both flags are false, and a change in
                        // read state alone does not rebind.
                        val oldHasMatchText =
                            !oldItem.connection.matchText.isNullOrEmpty() && oldItem.connection.isUnread == false
                        val newHasMatchText =
                            !newItem.connection.matchText.isNullOrEmpty() && newItem.connection.isUnread == false
                        return oldHasMatchText == newHasMatchText
                    }
                    // Reached only if the types match but the subclasses do not, which the
                    // one-constant-per-subclass scheme rules out.
                    return false
                }

                // A row's identity is its kind plus the connection's userIdHash, so a connection
                // moving between kinds is treated as a removal and an insertion.
                override fun areItemsTheSame(
                    oldItem: ConnectionItem,
                    newItem: ConnectionItem,
                ): Boolean {
                    if (oldItem.type != newItem.type) {
                        return false
                    }
                    // Each subclass passes its own constant to ConnectionItem, so equal types mean
                    // the cast on newItem cannot fail.
                    return if (oldItem is SwlyAdItem) {
                        return oldItem.connection.userIdHash ==
                            (newItem as SwlyAdItem).connection.userIdHash
                    } else if (oldItem is NotesAvailableItem) {
                        // The type check above means newItem is a NotesAvailableItem here as well.
                        oldItem.connection.userIdHash ==
                            (newItem as NotesAvailableItem).connection.userIdHash
                    } else {
                        (oldItem as? ConversationItem)?.connection?.userIdHash ==
                            (newItem as? ConversationItem)?.connection?.userIdHash
                    }
                }
            }
    }

    override fun onBindViewHolder(
        holder: ConnectionViewHolder,
        position: Int,
    ) {
        // getItem reads the list most recently applied by ListAdapter, which can differ from a
        // just-submitted list until diffing finishes.
        val conversation = getItem(position)
        holder.bind(conversation)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConnectionViewHolder {
        // The else branch fires only for a type constant other than the three declared, since
        // getItemViewType returns item.type.
        val holder: ConnectionViewHolder =
            when (viewType) {
                ConnectionItem.TYPE_SWLY_AD -> {
                    val swlyAdBinding =
                        ItemSwlyAdBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false,
                        )
                    ConnectionViewHolder.SwlyAdViewHolder(
                        swlyAdBinding,
                        mConversationsInteractor,
                    )
                }

                ConnectionItem.TYPE_CONVERSATION -> {
                    val contentBinding =
                        ItemConversationBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false,
                        )
                    ConnectionViewHolder.ConversationViewHolder(
                        contentBinding,
                        mConversationsInteractor,
                        notesSpotlightConfigRepository,
                        appConfiguration,
                    )
                }

                // Notes rows inflate ConversationItemBinding, a different layout class from the
                // ItemConversationBinding used for conversation rows.
                ConnectionItem.TYPE_NOTES_AVAILABLE -> {
                    val binding =
                        ConversationItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false,
                        )
                    ConnectionViewHolder.NotesAvailableViewHolder(
                        binding,
                        mConversationsInteractor,
                        appConfiguration,
                        notesSpotlightConfigRepository,
                    )
                }

                else -> {
                    throw IllegalStateException("Invalid viewType")
                }
            }

        return holder
    }

    /**
     * RecyclerView passes this value back as viewType to onCreateViewHolder, and it reuses a
     * holder only between positions with the same value.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type
}
