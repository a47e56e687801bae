package app.messagefilter

import messaging.MessageType

/**
 * Shared singleton whose type list is fixed when the object loads.
 */
object MessageFilter {
    /**
     * A list of conversation message types that should be filtered out of the message conversation thread
     */
    val filteredMessageTypes = listOf(
        MessageType.Message,
        MessageType.Note,
    )
}
