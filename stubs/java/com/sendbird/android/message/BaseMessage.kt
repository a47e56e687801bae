// Stand-in for the Sendbird Chat SDK (com.sendbird.android.message, not served): messages, reactions, threads,
// kept in memory by com.sendbird.android.SendbirdChat.
package com.sendbird.android.message

import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

enum class MessageStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

enum class ReplyType { NONE, ALL, ONLY_REPLY_TO_CHANNEL }

enum class MentionType { USERS, CHANNEL }

enum class PushNotificationDeliveryOption { DEFAULT, SUPPRESS }

enum class ReactionEventAction { ADD, DELETE }

class MessageMetaArray(val key: String, value: List<String> = emptyList()) {
    val value: MutableList<String> = value.toMutableList()
}

class Reaction(val key: String, userIds: List<String>, var updatedAt: Long) {
    val userIds: MutableList<String> = userIds.toMutableList()
}

class ReactionEvent(
    val messageId: Long,
    val key: String,
    val userId: String,
    val operation: ReactionEventAction,
    val updatedAt: Long,
)

class ThreadInfo(
    var replyCount: Int = 0,
    var lastRepliedAt: Long = 0,
    mostRepliedUsers: List<User> = emptyList(),
) {
    val mostRepliedUsers: MutableList<User> = mostRepliedUsers.toMutableList()
}

class ThreadInfoUpdateEvent(val channelUrl: String, val targetMessageId: Long, val threadInfo: ThreadInfo)

/** Width and height of one thumbnail asked for a file message. */
class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)

class Thumbnail(val url: String, val width: Int, val height: Int)

/** An image of a link preview. */
class OGImage(val url: String? = null, val secureUrl: String? = null)

/** The link preview (Open Graph tags) of the first URL of a message. */
class OGMetaData(val title: String?, val url: String?, val description: String?, val defaultImage: OGImage?)

abstract class BaseMessage(
    val channelUrl: String,
    val messageId: Long,
    val requestId: String,
    open val message: String,
    val sender: Sender?,
    val createdAt: Long,
) {
    var parentMessageId: Long = 0
    var parentMessage: BaseMessage? = null
    var customType: String = ""
    var data: String = ""
    var updatedAt: Long = 0
    var sendingStatus: MessageStatus = MessageStatus.SUCCEEDED
    var errorCode: Int = 0
    var threadInfo: ThreadInfo = ThreadInfo()
    var mentionedUsers: List<User> = emptyList()
    var mentionType: MentionType = MentionType.USERS
    /** The text with each mention written as @{userId}. */
    var mentionedMessageTemplate: String = ""
    val mentionedUserIds: List<String> get() = mentionedUsers.map { it.userId }
    var ogMetaData: OGMetaData? = null
    val reactions: MutableList<Reaction> = mutableListOf()
    val metaArrays: MutableList<MessageMetaArray> = mutableListOf()
    var isReplyToChannel: Boolean = false

    val messageType: String get() = when (this) {
        is FileMessage -> "FILE"
        is AdminMessage -> "ADMM"
        else -> "MESG"
    }

    fun getMetaArrays(keys: Collection<String>): List<MessageMetaArray> = metaArrays.filter { it.key in keys }

    /** Applies a reaction event to this message; false when it does not concern it. */
    fun applyReactionEvent(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        val reaction = reactions.firstOrNull { it.key == event.key }
        when (event.operation) {
            ReactionEventAction.ADD -> if (reaction == null) {
                reactions.add(Reaction(event.key, listOf(event.userId), event.updatedAt))
            } else if (event.userId !in reaction.userIds) {
                reaction.userIds.add(event.userId); reaction.updatedAt = event.updatedAt
            }
            ReactionEventAction.DELETE -> if (reaction != null) {
                reaction.userIds.remove(event.userId); reaction.updatedAt = event.updatedAt
                if (reaction.userIds.isEmpty()) reactions.remove(reaction)
            }
        }
        return true
    }

    fun applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean {
        if (event.targetMessageId != messageId) return false
        threadInfo = event.threadInfo
        return true
    }

    /** Replies of this message created at or after [timestamp], oldest first. */
    fun getThreadedMessagesByTimestamp(
        timestamp: Long,
        params: com.sendbird.android.params.ThreadMessageListParams,
        handler: app.chat.callback.ThreadMessagesCallback?,
    ) {
        // Of params only inclusive and nextResultSize are read here, whereas the Chat SDK also
        // returns up to previousResultSize replies before the timestamp and applies the type,
        // custom type, sender and reverse settings.
        com.sendbird.android.SendbirdChat.runOnUi {
            val server = com.sendbird.android.SendbirdChat.server
            val replies = server.messages(channelUrl).filter {
                it.parentMessageId == messageId && (if (params.inclusive) it.createdAt >= timestamp else it.createdAt > timestamp)
            }.take(params.nextResultSize).map { clone(it)!! }
            handler?.onResult(clone(this), replies, null)
        }
    }

    internal abstract fun copy(): BaseMessage

    /**
     * A copy made here shares parentMessage, mentionedUsers, ogMetaData and the most-replied users
     * with its source, and only reactions, meta arrays and thread info get new holders, whereas
     * the Chat SDK's clone builds the whole message anew.
     */
    internal fun copyStateTo(target: BaseMessage): BaseMessage = target.also {
        it.parentMessageId = parentMessageId; it.parentMessage = parentMessage; it.customType = customType
        it.data = data; it.updatedAt = updatedAt; it.sendingStatus = sendingStatus; it.errorCode = errorCode
        it.threadInfo = ThreadInfo(threadInfo.replyCount, threadInfo.lastRepliedAt, threadInfo.mostRepliedUsers)
        it.mentionedUsers = mentionedUsers; it.mentionType = mentionType; it.mentionedMessageTemplate = mentionedMessageTemplate
        it.ogMetaData = ogMetaData; it.isReplyToChannel = isReplyToChannel
        reactions.forEach { r -> it.reactions.add(Reaction(r.key, r.userIds, r.updatedAt)) }
        metaArrays.forEach { m -> it.metaArrays.add(MessageMetaArray(m.key, m.value)) }
    }

    override fun toString(): String = "${javaClass.simpleName}(messageId=$messageId, channelUrl=$channelUrl, message=$message)"

    companion object {
        @JvmStatic
        fun clone(message: BaseMessage?): BaseMessage? = message?.copy()

        /** Fetches the message [params] names from the chat server. */
        @JvmStatic
        fun getMessage(params: com.sendbird.android.params.MessageRetrievalParams, handler: app.chat.callback.SingleMessageCallback) {
            val error = com.sendbird.android.SendbirdChat.connectionError()
            val found = com.sendbird.android.SendbirdChat.server.messages(params.channelUrl).firstOrNull { it.messageId == params.messageId }
            val result = if (error == null) clone(found) else null
            val failure = error ?: if (found == null) com.sendbird.android.exception.SendbirdException("Message not found.", 400201) else null
            com.sendbird.android.SendbirdChat.runOnUi { handler.onResult(result, failure) }
        }
    }
}

class UserMessage(
    channelUrl: String, messageId: Long, requestId: String, message: String, sender: Sender?, createdAt: Long,
) : BaseMessage(channelUrl, messageId, requestId, message, sender, createdAt) {
    override fun copy(): BaseMessage = copyStateTo(UserMessage(channelUrl, messageId, requestId, message, sender, createdAt))
}

class FileMessage(
    channelUrl: String, messageId: Long, requestId: String, message: String, sender: Sender?, createdAt: Long,
    val url: String, val name: String, val type: String, val size: Int,
) : BaseMessage(channelUrl, messageId, requestId, message, sender, createdAt) {
    var thumbnails: List<Thumbnail> = emptyList()
    /** The parameters of a message still being sent (null once sent). */
    var messageCreateParams: com.sendbird.android.params.FileMessageCreateParams? = null
    /**
     * plainUrl is url unchanged in this stub, whereas in the Chat SDK url may carry authentication
     * for the file and plainUrl is the URL without it.
     */
    val plainUrl: String get() = url
    override fun copy(): BaseMessage =
        copyStateTo(FileMessage(channelUrl, messageId, requestId, message, sender, createdAt, url, name, type, size))
            .also { (it as FileMessage).thumbnails = thumbnails; it.messageCreateParams = messageCreateParams }
}

class AdminMessage(
    channelUrl: String, messageId: Long, requestId: String, message: String, createdAt: Long,
) : BaseMessage(channelUrl, messageId, requestId, message, null, createdAt) {
    override fun copy(): BaseMessage = copyStateTo(AdminMessage(channelUrl, messageId, requestId, message, createdAt))
}
