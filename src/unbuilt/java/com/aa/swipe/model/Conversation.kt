/*
 * Represents a conversation with a user: its message list or a single message, its connection
 * state, and an unread count, with default values for fields that the JSON omits. oldestMessage
 * finds the message with the earliest dateSent. compareTo orders two conversations by the dateSent
 * of the first message after each message list is sorted.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class Conversation(
    @Json(name = "user")
    val user: User,
    @Json(name = "messages")
    val messages: List<Message>?,
    @Json(name = "message")
    val message: Message?,
    @Json(name = "connectionDetail")
    val connectionDetail: ConnectionDetail = ConnectionDetail(false, false, false),
    @Json(name = "containsFirstMessage")
    val containsFirstMessage: Boolean = false,
    @Json(name = "unreadMessageCount")
    val unreadMessageCount: Int = 0
) : BaseModel(), Comparable<Conversation?> {

    val oldestMessage: Message?
        get() {
            var current: Message? = null
            // A message is taken only if it has a dateSent, so current always carries a date and
            // the !! never meets null. With strict < on ties, the earlier message in the list
            // wins.
            messages?.forEach {
                if ((current == null && it.dateSent != null) ||
                    it.dateSent != null && it.dateSent.time < current!!.dateSent!!.time
                )
                    current = it
            }
            return current
        }

    private fun getNewestMessageDate(conversation: Conversation?): Date? {
        return conversation
            ?.messages
            ?.let {
                if (it.size > 0)
                    // The sort uses Message's own ordering, and the first element supplies the
                    // date. A null or empty list gives null.
                    it.toMutableList().sorted()[0]
                else null
            }
            ?.dateSent
    }

    override fun compareTo(other: Conversation?): Int {
        val thisNewestMessage = getNewestMessageDate(this)
        val otherNewestMessage = getNewestMessageDate(other)
        // If either side has no date, including when other is null, the two compare as equal.
        return if (thisNewestMessage != null && otherNewestMessage != null) {
            thisNewestMessage.compareTo(otherNewestMessage)
        } else
            0
    }
}
