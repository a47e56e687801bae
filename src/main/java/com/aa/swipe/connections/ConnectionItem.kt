/*
 * Wraps a Connection in one of three list row kinds, each tagged with the integer view type that
 * the connections adapter uses to pick a layout and holder.
 */
package com.aa.swipe.connections

import com.aa.swipe.network.domains.interactions.model.Connection

sealed class ConnectionItem(val type: Int) {
    companion object {
        const val TYPE_SWLY_AD = 1
        const val TYPE_CONVERSATION = 2
        const val TYPE_NOTES_AVAILABLE = 3
    }

    class SwlyAdItem(val connection: Connection) : ConnectionItem(TYPE_SWLY_AD)

    class NotesAvailableItem(val connection: Connection) : ConnectionItem(TYPE_NOTES_AVAILABLE)

    class ConversationItem(val connection: Connection) : ConnectionItem(TYPE_CONVERSATION)
}
