/*
 * Models one interaction message parsed by Moshi, plus four mutable display properties without
 * @Json names that callers set after construction. A companion factory copies the shared fields
 * from a MatchMessage and adds the caller's direction, type and intent. Natural ordering puts
 * like-style messages before all others, then sorts by sent date.
 */
package com.aa.swipe.network.domains.interactions.model

import messaging.MessageDirection
import messaging.MessageType
import search.SearchMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "interactionId")
    val id: Int? = null,
    @Json(name = "direction")
    val direction: MessageDirection? = null,
    @Json(name = "sentDate")
    val sentDate: Date? = null,
    @Json(name = "type")
    val type: MessageType? = null,
    @Json(name = "hasRecipientRead")
    val hasRecipientRead: Boolean? = null,
    @Json(name = "recipientReadDate")
    val recipientReadDate: Date? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "interactionIntent")
    val interactionIntent: Int? = null,
    var conversationUsername: String = "",
    var isMutual: Boolean = false,
    var showVibes: Boolean = false,
    var showReadReceiptIcon: Boolean = false,
) : Comparable<Message> {

    /**
     * The four display properties are not passed here, so they keep their defaults, and
     * interactionIntent is null when searchMode is null.
     */
    companion object {

        /**
         * Builds a [Message] from a [MatchMessage] with the given direction and type.
         */
        @JvmStatic
        fun fromMatchMessage(
            message: MatchMessage,
            direction: MessageDirection,
            type: MessageType,
            searchMode: SearchMode?
        ) = Message(
            id = message.id,
            sentDate = message.sentDate,
            direction = direction,
            type = type,
            hasRecipientRead = message.hasRecipientRead,
            recipientReadDate = message.recipientReadDate,
            message = message.message,
            interactionIntent = searchMode?.interactionIntent
        )
    }

    /**
     * Like, Superlike and LikePlus rank before other types; within the same group the earlier
     * sentDate comes first, e.g. texts at times 100 and 200 give -1, and a missing date on either
     * side makes them compare equal.
     */
    override fun compareTo(other: Message): Int {
        // Date order only applies when both messages have a sent date.
        val byDate = sentDate?.time?.let { time -> other.sentDate?.time?.let { time.compareTo(it) } } ?: 0

        return when {
            this.isLikeType() && !other.isLikeType() -> -1
            !this.isLikeType() && other.isLikeType() -> 1
            else -> byDate
        }
    }

    /**
     * As a member extension it can be called only where a Message is in scope as dispatch
     * receiver, and the unqualified type reads the extension receiver's type.
     */
    fun Message.isLikeType(): Boolean {
        return type == MessageType.Like || type == MessageType.Superlike || type == MessageType.LikePlus
    }

}
