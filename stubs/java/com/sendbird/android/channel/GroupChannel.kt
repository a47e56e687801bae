// Stand-in for the Sendbird Chat SDK (com.sendbird.android.channel, not served): channels whose state lives in
// the in-memory chat server of com.sendbird.android.SendbirdChat.
package com.sendbird.android.channel

import app.chat.callback.ChannelCallback
import app.chat.callback.ErrorCallback
import app.chat.callback.FileMessageCallback
import app.chat.callback.MessageCallback
import app.chat.callback.MessageListCallback
import app.chat.callback.MuteStatusCallback
import app.chat.callback.ReactionEventCallback
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.MemberListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

enum class ChannelType { OPEN, GROUP, FEED }

enum class Role { NONE, OPERATOR }

enum class MutedState { UNMUTED, MUTED }

abstract class BaseChannel(val url: String, var name: String, var coverUrl: String) {
    abstract val channelType: ChannelType
    var isFrozen: Boolean = false
    var data: String = ""
    var customType: String = ""
    var createdAt: Long = System.currentTimeMillis()
}

/** A group channel as the current user sees it; [SendbirdChat.server] holds the shared state. */
class GroupChannel internal constructor(url: String, name: String, coverUrl: String) : BaseChannel(url, name, coverUrl) {
    override val channelType: ChannelType get() = ChannelType.GROUP
    var isPublic: Boolean = true
    var isSuper: Boolean = true
    var isHidden: Boolean = false
    val members: List<Member> get() = SendbirdChat.server.members(url)
    val memberCount: Int get() = members.size
    val myMemberState: MemberState
        get() = members.firstOrNull { it.userId == SendbirdChat.currentUser?.userId }?.memberState ?: MemberState.NONE
    val myRole: Role
        get() = if (SendbirdChat.currentUser?.userId in SendbirdChat.server.operators(url)) Role.OPERATOR else Role.NONE
    val myMutedState: MutedState
        get() = if (SendbirdChat.currentUser?.userId in SendbirdChat.server.muted(url)) MutedState.MUTED else MutedState.UNMUTED
    val lastMessage: BaseMessage? get() = SendbirdChat.server.messages(url).lastOrNull { it.parentMessageId == 0L }
    val unreadMessageCount: Int get() = SendbirdChat.server.unreadCount(url, SendbirdChat.currentUser?.userId)

    fun join(handler: ErrorCallback?) = SendbirdChat.call(handler) { me -> SendbirdChat.server.join(url, me) }

    fun leave(handler: ErrorCallback?) = SendbirdChat.call(handler) { me -> SendbirdChat.server.leave(url, me.userId) }

    fun markAsRead(handler: ErrorCallback?) = SendbirdChat.call(handler) { me -> SendbirdChat.server.markRead(url, me.userId) }

    fun refresh(handler: ErrorCallback?) = SendbirdChat.call(handler) { SendbirdChat.server.channelState(url)?.let { copyFrom(it) } }

    fun getMyMutedInfo(handler: MuteStatusCallback?) {
        val muted = myMutedState == MutedState.MUTED
        // Only the muted flag reflects the channel's state; the other values are fixed (null, 0,
        // -1, -1, null) whatever the mute, while the SDK fills them from the mute's own
        // description and times.
        SendbirdChat.runOnUi { handler?.onResult(muted, null, 0, -1, -1, null) }
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: MessageCallback?): UserMessage =
        SendbirdChat.server.send(this, params.message, params, null, null).also { pending ->
            SendbirdChat.deliver(pending) { sent, e -> handler?.onResult(sent as UserMessage?, e) }
        } as UserMessage

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageCallback?): FileMessage? {
        val file = params.file
        val url = params.fileUrl ?: file?.toURI()?.toString()
        if (url == null) {
            SendbirdChat.runOnUi { handler?.onResult(null, SendbirdException("No file to send.", 800110)) }
            return null
        }
        return SendbirdChat.server.send(this, params.message ?: "", params, url, params).also { pending ->
            SendbirdChat.deliver(pending) { sent, e -> handler?.onResult(sent as FileMessage?, e) }
        } as FileMessage
    }

    fun deleteMessage(message: BaseMessage, handler: ErrorCallback?) =
        SendbirdChat.call(handler) { me -> SendbirdChat.server.delete(url, message.messageId, me.userId) }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionEventCallback?) =
        SendbirdChat.react(url, message.messageId, key, true, handler)

    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionEventCallback?) =
        SendbirdChat.react(url, message.messageId, key, false, handler)

    /** Channel-level messages (no replies) around [timestamp]. */
    fun getMessagesByTimestamp(timestamp: Long, previousResultSize: Int, nextResultSize: Int, handler: MessageListCallback?) {
        val all = SendbirdChat.server.messages(url).filter { it.parentMessageId == 0L || it.isReplyToChannel }
        val before = all.filter { it.createdAt <= timestamp }.takeLast(previousResultSize)
        val after = all.filter { it.createdAt > timestamp }.take(nextResultSize)
        val result = (before + after).map { BaseMessage.clone(it)!! }
        SendbirdChat.cache(result)
        SendbirdChat.runOnUi { handler?.onResult(result, null) }
    }

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(url, params)

    internal fun copyFrom(other: GroupChannel) {
        name = other.name; coverUrl = other.coverUrl; isFrozen = other.isFrozen; isPublic = other.isPublic
        isHidden = other.isHidden; isSuper = other.isSuper; data = other.data; customType = other.customType
        createdAt = other.createdAt
    }

    override fun equals(other: Any?): Boolean = other is GroupChannel && other.url == url
    override fun hashCode(): Int = url.hashCode()
    override fun toString(): String = "GroupChannel(url=$url, name=$name)"

    companion object {
        /** A fresh copy of the channel named by [channelUrl], or an error when the server has none. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: ChannelCallback) {
            val state = SendbirdChat.server.channelState(channelUrl)
            val error = SendbirdChat.connectionError()
                ?: if (state == null) SendbirdException("Channel not found: $channelUrl", 400201) else null
            val copy = if (error == null) clone(state!!) else null
            SendbirdChat.runOnUi { handler.onResult(copy, error) }
        }

        /** A copy of [channel] (its own fields; the members and messages stay the server's). */
        @JvmStatic
        fun clone(channel: GroupChannel): GroupChannel = GroupChannel(channel.url, "", "").also { it.copyFrom(channel) }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)

        internal fun newState(url: String, name: String, coverUrl: String) = GroupChannel(url, name, coverUrl)
    }
}
