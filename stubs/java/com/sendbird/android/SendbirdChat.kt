// Stand-in for the Sendbird Chat SDK client (com.sendbird.android.SendbirdChat, not served) and its chat server:
// keeps users, channels, members, messages, threads and reactions in memory and raises the channel and
// connection events to the registered handlers on the main thread.
package com.sendbird.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.chat.callback.ChannelHandlerBase
import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ConnectionStatusHandler
import app.chat.callback.ErrorCallback
import app.chat.callback.GroupChannelEventAdapter
import app.chat.callback.ReactionEventCallback
import app.chat.callback.ReconnectHandler
import app.chat.callback.SessionTokenHandler
import app.chat.callback.SessionTokenRequester
import app.chat.callback.UserCallback
import app.message.params.ApplicationUserListQueryParams
import app.message.params.BlockedUserListQueryParams
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageStatus
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.ThreadInfo
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.message.Thumbnail
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionType
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import com.sendbird.android.user.query.ApplicationUserListQuery
import com.sendbird.android.user.query.BlockedUserListQuery
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

object SendbirdChat {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val channelHandlers = ConcurrentHashMap<String, ChannelHandlerBase>()
    private val connectionHandlers = ConcurrentHashMap<String, ConnectionEventHandler>()

    var appId: String? = null
        private set
    var sessionHandler: SessionTokenHandler? = null
        private set
    var currentUser: User? = null
        private set
    /**
     * Only OPEN or CLOSED here, decided by whether a user is set, so CONNECTING is never returned;
     * the SDK reports CONNECTING while a connection is being made.
     */
    val connectionState: ConnectionState get() = if (currentUser != null) ConnectionState.OPEN else ConnectionState.CLOSED
    var isMentionChannelEnabled: Boolean = false
        private set

    /** Whether the SDK may drop the connection while the app is in the background (the app turns it off while it
     *  sends the member to the camera or settings). The stand-in keeps its connection either way and records the choice. */
    var autoBackgroundDetection: Boolean = true

    /** The largest file the chat server takes, in bytes. */
    val uploadSizeLimit: Long = 25L * 1024 * 1024

    /** The application's settings, known once connected (the stand-in server's application uses reactions). */
    val appInfo: AppInfo? get() = if (currentUser != null) AppInfo(useReaction = true) else null

    /** The chat server's shared state, the same for every client of this process. */
    val server = ChatServer()

    @JvmStatic
    fun init(appId: String, context: Context, handler: ConnectionStatusHandler?) {
        if (appId.isBlank()) {
            runOnUi { handler?.onInitFailed(SendbirdInvalidArgumentsException("appId is empty.")) }
            return
        }
        this.appId = appId
        runOnUi { handler?.onInitSucceed() }
    }

    /** Connects [userId]; [accessToken] must be the one the server holds for that user, when it holds one. */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: UserCallback?) {
        val error = when {
            appId == null -> SendbirdException("SendbirdChat instance hasn't been initialized.", 800100)
            userId.isBlank() -> SendbirdInvalidArgumentsException("userId is empty.")
            else -> null
        }
        val session = sessionHandler
        if (error == null && !server.acceptsToken(userId, accessToken)) {
            if (session == null) {
                runOnUi { handler?.onResult(null, SendbirdException("Invalid session key.", 400302)) }
                return
            }
            // The session handler is asked for a fresh token; without one the session closes.
            runOnUi {
                session.requestToken(object : SessionTokenRequester {
                    override fun onSuccess(newToken: String?) {
                        if (newToken != null && server.acceptsToken(userId, newToken)) {
                            connect(userId, newToken, handler)
                            runOnUi { session.onSessionRefreshed() }
                        } else {
                            onFailure()
                        }
                    }

                    override fun onFailure() {
                        session.onSessionClosed()
                        handler?.onResult(null, SendbirdException("Invalid session key.", 400302))
                    }
                })
            }
            return
        }
        if (error != null) {
            runOnUi { handler?.onResult(null, error) }
            return
        }
        val user = server.user(userId)
        user.connectionStatus = User.ConnectionStatus.ONLINE
        currentUser = user
        runOnUi {
            handler?.onResult(user, null)
            connectionHandlers.values.forEach { it.onConnected(userId) }
        }
    }

    @JvmStatic
    fun disconnect(handler: ReconnectHandler?) {
        val user = currentUser
        user?.connectionStatus = User.ConnectionStatus.OFFLINE
        currentUser = null
        runOnUi {
            handler?.onDisconnected()
            if (user != null) connectionHandlers.values.forEach { it.onDisconnected(user.userId) }
        }
    }

    @JvmStatic
    fun setSessionHandler(handler: SessionTokenHandler?) { sessionHandler = handler }

    @JvmStatic
    fun setMentionChannelEnabled(enabled: Boolean) { isMentionChannelEnabled = enabled }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: ChannelHandlerBase) { channelHandlers[identifier] = handler }

    @JvmStatic
    fun removeChannelHandler(identifier: String): ChannelHandlerBase? = channelHandlers.remove(identifier)

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionEventHandler) { connectionHandlers[identifier] = handler }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionEventHandler? = connectionHandlers.remove(identifier)

    @JvmStatic
    fun createApplicationUserListQuery(params: ApplicationUserListQueryParams) = ApplicationUserListQuery(params)

    @JvmStatic
    fun createBlockedUserListQuery(params: BlockedUserListQueryParams) = BlockedUserListQuery(params)

    /** Number of the current user's channels holding messages they have not read. */
    @JvmStatic
    fun getTotalUnreadChannelCount(): Int {
        // Counted at once from the in-memory server and returned directly, whereas the SDK
        // delivers the total unread channel count through a handler.
        val me = currentUser?.userId ?: return 0
        return server.channelsOf(me).count { server.unreadCount(it.url, me) > 0 }
    }

    /** Joins the channel at [channelUrl] as the current user. */
    @JvmStatic
    fun joinChannel(channelUrl: String, handler: ErrorCallback?) = call(handler) { me ->
        if (server.channelState(channelUrl) == null) throw SendbirdException("Channel not found: $channelUrl", 400201)
        server.join(channelUrl, me)
    }

    /** Drops what this client holds for the current user; the server's state stays. */
    @JvmStatic
    fun clearCachedData(context: Context, handler: ErrorCallback?) {
        val error = if (currentUser != null) SendbirdException("Clear cached data is only allowed when disconnected.", 800600) else null
        if (error == null) cachedMessages.clear()
        runOnUi { handler?.onResult(error) }
    }

    /** Messages this client holds, by channel url (loaded, sent or received). */
    private val cachedMessages = ConcurrentHashMap<String, MutableMap<Long, BaseMessage>>()

    internal fun cache(messages: Collection<BaseMessage>) = messages.forEach {
        cachedMessages.getOrPut(it.channelUrl) { ConcurrentHashMap() }[it.messageId] = it
    }

    /** Bytes held by this client's message cache. */
    @JvmStatic
    fun getCachedDataSize(context: Context): Long = cachedMessages.values.sumOf { byId ->
        byId.values.sumOf { m -> m.message.toByteArray().size.toLong() + ((m as? FileMessage)?.size ?: 0) }
    }

    @JvmStatic
    fun clearCachedMessages(channelUrl: String, handler: ErrorCallback?) {
        cachedMessages.remove(channelUrl)
        runOnUi { handler?.onResult(null) }
    }

    fun runOnUi(block: () -> Unit) {
        mainHandler.post(block)
    }

    internal fun connectionError(): SendbirdException? =
        if (currentUser == null) SendbirdConnectionRequiredException("Connection must be made.") else null

    internal fun call(handler: ErrorCallback?, block: (User) -> Unit) {
        val me = currentUser
        val error = if (me == null) connectionError() else try { block(me); null } catch (e: SendbirdException) { e }
        runOnUi { handler?.onResult(error) }
    }

    /** Finishes sending [pending]: the server stores it and the channel's handlers hear of it. */
    internal fun deliver(pending: BaseMessage, handler: (BaseMessage?, SendbirdException?) -> Unit) {
        val pendingCopy = BaseMessage.clone(pending)!!
        runOnUi { raise(pending.channelUrl) { h, ch -> h.onMessageSent(ch, pendingCopy) } }
        val me = currentUser
        val error = if (me == null) connectionError() else server.check(pending.channelUrl, me.userId)
        if (error != null) {
            pending.sendingStatus = MessageStatus.FAILED
            pending.errorCode = error.code
            val failed = BaseMessage.clone(pending)!!
            runOnUi {
                handler(pending, error)
                raise(pending.channelUrl) { h, ch -> h.onMessageSent(ch, failed) }
            }
            return
        }
        val stored = server.store(pending)
        val sent = BaseMessage.clone(stored)!!
        cache(listOf(sent))
        runOnUi {
            handler(sent, null)
            raise(sent.channelUrl) { h, ch -> h.onMessageSent(ch, BaseMessage.clone(sent)!!) }
            if (stored.parentMessageId != 0L) raiseThreadInfo(stored)
        }
    }

    internal fun react(channelUrl: String, messageId: Long, key: String, add: Boolean, handler: ReactionEventCallback?) {
        val me = currentUser
        if (me == null) {
            runOnUi { handler?.onResult(null, connectionError()) }
            return
        }
        val event = ReactionEvent(messageId, key, me.userId, if (add) ReactionEventAction.ADD else ReactionEventAction.DELETE, System.currentTimeMillis())
        val message = server.messages(channelUrl).firstOrNull { it.messageId == messageId }
        if (message == null) {
            runOnUi { handler?.onResult(null, SendbirdException("Message not found.", 400201)) }
            return
        }
        message.applyReactionEvent(event)
        runOnUi {
            handler?.onResult(event, null)
            raise(channelUrl) { h, ch -> h.onReactionUpdated(ch, event) }
        }
    }

    private fun raiseThreadInfo(reply: BaseMessage) {
        val parent = server.messages(reply.channelUrl).firstOrNull { it.messageId == reply.parentMessageId } ?: return
        val event = ThreadInfoUpdateEvent(reply.channelUrl, parent.messageId, parent.threadInfo)
        raise(reply.channelUrl) { h, ch -> h.onThreadInfoUpdated(ch, event) }
    }

    /** Tells every registered channel handler about a change in [channelUrl] (called on the main thread). */
    fun raise(channelUrl: String, event: (ChannelHandlerBase, GroupChannel) -> Unit) {
        val state = server.channelState(channelUrl) ?: return
        channelHandlers.values.forEach { handler ->
            event(handler, GroupChannel.newState(channelUrl, "", "").also { it.copyFrom(state) })
        }
    }

    /** The chat server: what every user of the process shares. */
    class ChatServer {
        private val ids = AtomicLong(1000)
        private val users = ConcurrentHashMap<String, User>()
        private val tokens = ConcurrentHashMap<String, String>()
        private val blocked = ConcurrentHashMap<String, MutableSet<String>>()
        private val channels = ConcurrentHashMap<String, GroupChannel>()
        private val members = ConcurrentHashMap<String, MutableList<Member>>()
        private val operators = ConcurrentHashMap<String, MutableSet<String>>()
        private val mutedUsers = ConcurrentHashMap<String, MutableSet<String>>()
        private val bannedUsers = ConcurrentHashMap<String, MutableSet<String>>()
        private val messages = ConcurrentHashMap<String, MutableList<BaseMessage>>()
        private val readAt = ConcurrentHashMap<String, Long>()

        fun user(userId: String, nickname: String? = null, profileUrl: String? = null): User =
            users.getOrPut(userId) { User(userId) }.also { u ->
                nickname?.let { u.nickname = it }
                profileUrl?.let { u.profileUrl = it }
            }

        fun users(): List<User> = users.values.sortedBy { it.userId }

        /** Sets the session token [userId] must connect with (the app's backend hands it out). */
        fun issueToken(userId: String, token: String) { user(userId); tokens[userId] = token }

        fun acceptsToken(userId: String, token: String?): Boolean = tokens[userId]?.let { it == token } ?: true

        fun block(userId: String, targetId: String, block: Boolean = true) {
            val set = blocked.getOrPut(userId) { mutableSetOf() }
            if (block) set.add(targetId) else set.remove(targetId)
        }

        fun blockedBy(userId: String): List<User> = blocked[userId].orEmpty().sorted().map { user(it) }

        @JvmOverloads
        fun createChannel(url: String, name: String, coverUrl: String = "", operatorIds: List<String> = emptyList()): GroupChannel =
            channels.getOrPut(url) { GroupChannel.newState(url, name, coverUrl) }.also {
                it.name = name; it.coverUrl = coverUrl
                operators.getOrPut(url) { mutableSetOf() }.addAll(operatorIds)
            }

        fun channelState(url: String): GroupChannel? = channels[url]

        fun channelsOf(userId: String): List<GroupChannel> = channels.values
            .filter { ch -> members(ch.url).any { it.userId == userId } }
            .map { state -> GroupChannel.newState(state.url, "", "").also { it.copyFrom(state) } }
            .sortedByDescending { messages(it.url).lastOrNull()?.createdAt ?: it.createdAt }

        fun members(url: String): List<Member> = members[url]?.toList() ?: emptyList()
        fun operators(url: String): Set<String> = operators[url] ?: emptySet()
        fun muted(url: String): Set<String> = mutedUsers[url] ?: emptySet()
        fun messages(url: String): List<BaseMessage> = synchronized(this) { messages[url]?.toList() ?: emptyList() }

        fun join(url: String, user: User) {
            if (user.userId in (bannedUsers[url] ?: emptySet<String>())) throw SendbirdException("User is banned.", 400750)
            val list = members.getOrPut(url) { mutableListOf() }
            synchronized(list) { if (list.none { it.userId == user.userId }) list.add(Member(users[user.userId] ?: user, MemberState.JOINED)) }
        }

        fun leave(url: String, userId: String) { members[url]?.let { l -> synchronized(l) { l.removeAll { it.userId == userId } } } }

        fun markRead(url: String, userId: String) { readAt["$url|$userId"] = System.currentTimeMillis() }

        fun unreadCount(url: String, userId: String?): Int {
            val since = readAt["$url|$userId"] ?: 0L
            return messages(url).count { it.createdAt > since && it.sender?.userId != userId && it.parentMessageId == 0L }
        }

        fun mute(url: String, userId: String, muted: Boolean) {
            val set = mutedUsers.getOrPut(url) { mutableSetOf() }
            if (muted) set.add(userId) else set.remove(userId)
            runOnUi { raise(url) { h, ch -> if (muted) h.onUserMuted(ch, user(userId)) else h.onUserUnmuted(ch, user(userId)) } }
        }

        fun ban(url: String, userId: String) {
            bannedUsers.getOrPut(url) { mutableSetOf() }.add(userId)
            leave(url, userId)
            val restricted = RestrictedUser(user(userId), RestrictionType.BANNED)
            runOnUi { raise(url) { h, ch -> h.onUserBanned(ch, restricted) } }
        }

        fun freeze(url: String, frozen: Boolean) {
            channels[url]?.isFrozen = frozen
            runOnUi { raise(url) { h, ch -> if (frozen) h.onChannelFrozen(ch) else h.onChannelUnfrozen(ch) } }
        }

        /** Why [userId] may not post in [url] now, or null. */
        fun check(url: String, userId: String): SendbirdException? = when {
            channels[url] == null -> SendbirdException("Channel not found: $url", 400201)
            members(url).none { it.userId == userId } -> SendbirdException("Not a member of the channel.", 900020)
            userId in muted(url) -> SendbirdException("User is muted.", 900041)
            channels[url]!!.isFrozen && userId !in operators(url) -> SendbirdException("Channel is frozen.", 900050)
            else -> null
        }

        /** A pending message of the current user, made from the create params. */
        internal fun send(channel: GroupChannel, text: String, params: BaseMessageCreateParams, fileUrl: String?, file: FileMessageCreateParams?): BaseMessage {
            val sender = currentUser?.let { Sender(users[it.userId] ?: it) }
            val requestId = "req_" + ids.incrementAndGet()
            val now = System.currentTimeMillis()
            val message = if (fileUrl != null && file != null) {
                FileMessage(channel.url, 0, requestId, text, sender, now, fileUrl,
                    file.fileName ?: file.file?.name ?: "", file.mimeType ?: "", file.fileSize ?: (file.file?.length()?.toInt() ?: 0)).also { fm ->
                    fm.thumbnails = file.thumbnailSizes.orEmpty().map { Thumbnail(fileUrl, it.maxWidth, it.maxHeight) }
                    fm.messageCreateParams = file
                }
            } else UserMessage(channel.url, 0, requestId, text, sender, now)
            message.sendingStatus = MessageStatus.PENDING
            message.parentMessageId = params.parentMessageId
            message.isReplyToChannel = params.replyToChannel
            message.customType = params.customType ?: ""
            message.data = params.data ?: ""
            message.mentionType = params.mentionType
            message.mentionedUsers = params.mentionedUsers ?: params.mentionedUserIds.orEmpty().map { user(it) }
            params.metaArrays?.forEach { message.metaArrays.add(it) }
            (params as? com.sendbird.android.params.UserMessageCreateParams)?.mentionedMessageTemplate?.let { message.mentionedMessageTemplate = it }
            return message
        }

        /** Stores a sent message under a new id and raises it to the channel's other users. */
        internal fun store(pending: BaseMessage): BaseMessage {
            val now = System.currentTimeMillis()
            val stored = when (pending) {
                is FileMessage -> FileMessage(pending.channelUrl, ids.incrementAndGet(), pending.requestId, pending.message, pending.sender,
                    now, pending.url, pending.name, pending.type, pending.size).also { it.thumbnails = pending.thumbnails }
                is AdminMessage -> AdminMessage(pending.channelUrl, ids.incrementAndGet(), pending.requestId, pending.message, now)
                else -> UserMessage(pending.channelUrl, ids.incrementAndGet(), pending.requestId, pending.message, pending.sender, now)
            }
            stored.parentMessageId = pending.parentMessageId; stored.isReplyToChannel = pending.isReplyToChannel
            stored.customType = pending.customType; stored.data = pending.data; stored.mentionType = pending.mentionType
            stored.mentionedUsers = pending.mentionedUsers; stored.metaArrays.addAll(pending.metaArrays)
            stored.mentionedMessageTemplate = pending.mentionedMessageTemplate
            stored.sendingStatus = MessageStatus.SUCCEEDED
            synchronized(this) {
                val list = messages.getOrPut(stored.channelUrl) { mutableListOf() }
                list.add(stored)
                if (stored.parentMessageId != 0L) {
                    val parent = list.firstOrNull { it.messageId == stored.parentMessageId }
                    if (parent != null) {
                        stored.parentMessage = BaseMessage.clone(parent)
                        val repliers = (parent.threadInfo.mostRepliedUsers + listOfNotNull(stored.sender)).distinct()
                        parent.threadInfo = ThreadInfo(parent.threadInfo.replyCount + 1, stored.createdAt, repliers)
                    }
                }
            }
            val senderId = stored.sender?.userId
            if (senderId != null) markRead(stored.channelUrl, senderId)
            runOnUi {
                if (senderId == null || senderId != currentUser?.userId) {
                    if (currentUser != null && members(stored.channelUrl).any { it.userId == currentUser?.userId }) cache(listOf(stored))
                    raise(stored.channelUrl) { h, ch -> h.onMessageReceived(ch, BaseMessage.clone(stored)!!) }
                }
                raise(stored.channelUrl) { h, ch -> if (h is GroupChannelEventAdapter) h.onChannelChanged(ch) }
            }
            return stored
        }

        /** Another user (or an admin, when [senderId] is null) posts [text] to [url]. */
        @JvmOverloads
        fun post(url: String, senderId: String?, text: String, parentMessageId: Long = 0): BaseMessage {
            val now = System.currentTimeMillis()
            val pending = if (senderId == null) AdminMessage(url, 0, "req_" + ids.incrementAndGet(), text, now)
            else UserMessage(url, 0, "req_" + ids.incrementAndGet(), text, Sender(user(senderId)), now)
            pending.parentMessageId = parentMessageId
            return store(pending).also { stored -> if (parentMessageId != 0L) runOnUi { raiseThreadInfo(stored) } }
        }

        fun delete(url: String, messageId: Long, userId: String) {
            synchronized(this) {
                val list = messages[url] ?: throw SendbirdException("Message not found.", 400201)
                val message = list.firstOrNull { it.messageId == messageId } ?: throw SendbirdException("Message not found.", 400201)
                if (message.sender?.userId != userId && userId !in operators(url)) throw SendbirdException("Not allowed.", 400108)
                list.remove(message)
            }
            runOnUi { raise(url) { h, ch -> h.onMessageDeleted(ch, messageId) } }
        }

        /** Forgets everything (tests start from an empty server). */
        fun reset() {
            cachedMessages.clear()
            users.clear(); tokens.clear(); blocked.clear(); channels.clear(); members.clear(); operators.clear()
            mutedUsers.clear(); bannedUsers.clear(); messages.clear(); readAt.clear()
        }
    }
}
