/*
 * Receives inbound commands from the connection layer, works out which channel each one concerns,
 * updates the cached channel, member, message and poll state, and then notifies subscribed
 * handlers. onCommand is the entry point: for channel-syncing receive commands it resolves the
 * channel through resolveChannel (from the cache, or fetched when missing or dirty), and
 * dispatchCommand then routes by command type to a handle method, with system events fanned out
 * further in handleChannelEvent2. Handlers sit in three broadcasters, and each broadcast helper
 * picks which of them a callback reaches. Channel creation and change-log fetches turn server JSON
 * into cached channels through getOrCreateChannel under cacheLock. A one-second timer scans cached
 * channels for typing changes; it is reset on connect and flushed on disconnect.
 */
package app.chat3

import broadcast.BroadcasterImpl
import channel.BaseChannel
import app.channel.ChannelType
import channel.GroupChannel
import app.channel.HiddenState
import channel.OpenChannel
import app.channel.Role
import chat.request.ChangeLogsRequest
import client.ChatClient
import app.changes.GroupChannelCollection
import app.changes.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import command.ApiRequest
import command.Command
import connection.ConnectedCommand
import connection.ConnectingCommand
import connection.ConnectionCommand
import connection.DisconnectedCommand
import connection.ReconnectFailedCommand
import connection.ReconnectedCommand
import connection.ReconnectingCommand
import app.chat.ChatContext
import app.events.EventListener
import app.groupchannel.ChannelDetailRequest
import grouprequest.CreateGroupChannelRequest
import grouprequest.CreateGroupChannelWithFileRequest
import app.chat.callback.ChannelHandlerBase
import app.chat.callback.ChannelListCallback
import app.chat.callback.GroupChannelEventAdapter
import app.chat.callback.OpenChannelCallback
import app.chat.callback.OpenChannelEventAdapter
import log.SendbirdChatLog
import member.MemberState
import member.RestrictionType
import app.message2.BaseMessage
import app.message2.MentionType
import app.message2.UserMessage
import openrequest.CreateOpenChannelRequest
import openrequest.CreateOpenChannelWithFileRequest
import openrequest.OpenChannelGetRequest
import app.message.params.GroupChannelChangeLogsParams
import app.message.params.GroupChannelCollectionCreateParams
import params.GroupChannelCreateParams
import app.message.params.MessageCollectionCreateParams
import app.message.params.MessageListParams
import params.OpenChannelCreateParams
import app.poll.PollEvent
import app.poll.PollTrigger
import app.data.poll.PollJsonParser
import app.data.poll.PollRepository
import receive.DeletedCommand
import receive.DeliveryEventCommand
import receive.MemberCountCommand
import receive.MessageAckCommand
import receive.PollUpdateCommand
import receive.PollVoteCommand
import receive.ReactionCommand
import receive.ReadCommand
import receive.ReceiveCommand
import receive.RevokeCommand
import app.event.SystemEvent
import receive.ThreadInfoCommand
import receive.UpdateSessionCommand
import receive.UserEventCommand
import app.session.RequestDispatcher
import tracker.MessageAckTracker
import userevent.UserEventType
import util.AckTimer
import util.ApiResult
import util.Either
import util.JsonUtils
import util.optionalFields
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Converts a JSON element into [T], logging and returning null when the element has another shape.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> JsonElement.toTypeOrNull(): T? = try {
    // The when on T::class picks the matching getter, so asking for Int calls getAsInt; a T
    // outside this list yields null without throwing. For example, the primitive "abc" read as Int
    // makes getAsInt throw, and the catch below turns that into null.
    when (T::class) {
        Byte::class -> getAsByte() as T
        Short::class -> getAsShort() as T
        Int::class -> getAsInt() as T
        Long::class -> getAsLong() as T
        Float::class -> getAsFloat() as T
        Double::class -> getAsDouble() as T
        BigDecimal::class -> getAsBigDecimal() as T
        BigInteger::class -> getAsBigInteger() as T
        Char::class -> getAsCharacter() as T
        String::class -> getAsString() as T
        Boolean::class -> getAsBoolean() as T
        JsonObject::class -> getAsJsonObject() as T
        JsonPrimitive::class -> getAsJsonPrimitive() as T
        JsonArray::class -> getAsJsonArray() as T
        JsonNull::class -> getAsJsonNull() as T
        // Asking for JsonElement returns the element itself, unconverted.
        JsonElement::class -> this as T
        else -> null
    }
} catch (e: Exception) {
    // A JsonNull that fails to convert returns null quietly; any other mismatch is logged with the
    // expected type's simple name and the actual value.
    if (this !is JsonNull) {
        SendbirdChatLog.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
    }
    null
}

/**
 * Reads [key] as [T]; primitives are converted, objects and arrays are cast, anything else gives null.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    // An absent key gives null without logging, which lets callers use the elvis operator for
    // defaults.
    if (!has(key)) return null
    return try {
        // get(key) is looked up again in each branch. JsonNull and any other element kind fall
        // into else and give null. Because T is reified, the object and array casts are checked at
        // runtime, so asking for a String where an object is stored throws, and the catch below
        // logs it and returns null.
        when (get(key)) {
            is JsonPrimitive -> get(key).toTypeOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        // Conversion failures never propagate; they are logged and turned into null.
        SendbirdChatLog.logException(e)
        null
    }
}

/**
 * Implements EventListener for channel-level server commands. requestQueue sends API requests and
 * message acks, channelCacheManager holds channels, messages, polls and thread info, and
 * pollCacheManager merges poll state for messages and poll events.
 */
internal class ChannelEventProcessor(context: ChatContext,
                                     private val requestQueue: RequestDispatcher,
                                     private val channelCacheManager: CacheManager,
                                     private val pollManager: PollJsonParser,
                                     private val pollCacheManager: PollRepository) : EventListener {
    /**
     * Open adapters are reached only by broadcastToOpenHandlers and broadcastToAllHandlers.
     */
    private val openChannelHandlers = BroadcasterImpl<OpenChannelEventAdapter>(true)
    /**
     * Group adapters are reached by broadcastToGroupHandlers and broadcastToAllHandlers.
     */
    private val groupChannelHandlers = BroadcasterImpl<GroupChannelEventAdapter>(true)
    /**
     * Internal message handlers get every group broadcast and every all-handler broadcast, but no
     * open-only broadcast.
     */
    private val channelHandlers = BroadcasterImpl<ChannelMessageHandler>(false)
    private val context: ChatContext = context
    /**
     * Held around get-or-create plus upsert, so that reading a cached channel, updating it from
     * JSON and writing it back cannot interleave between threads.
     */
    private val cacheLock = ReentrantLock()

    // Ticks every second and notifies group handlers of typing status changes.
    private val debouncer = AckTimer(1000L, true, { checkTypingStatus() }, null)

    /**
     * Runs on each timer tick and walks every cached channel. It sends one onTypingStatusUpdated
     * per channel whose hasTypingStatusChanged is true, so a tick with no changes broadcasts
     * nothing.
     */
    private fun checkTypingStatus() {
        channelCacheManager.cachedChannels.forEach { channel ->
            if (channel.hasTypingStatusChanged()) {
                broadcastToGroupHandlers { it.onTypingStatusUpdated(channel) }
            }
        }
    }

    /**
     * Only USER_BLOCK and USER_UNBLOCK are handled; every other user event type is ignored. The
     * current user's own record and the other party's member entry are refreshed in each cached
     * channel where that party is a member. For example, if the current user A blocks B and B is a
     * member of cached channels 1 and 3, those two channels are collected and upserted together.
     */
    private fun handleUserEvent2(command: UserEventCommand) {
        SendbirdChatLog.dev("handleUserEvent(command: $command)")

        val u = command.userEvent
        when (u.type()) {

            UserEventType.USER_UNBLOCK, UserEventType.USER_BLOCK -> {

                // A missing blocker or blocked user ends handling before any state changes.
                val blocker: User = u.blocker() ?: return
                val blocked: User = u.blocked() ?: return
                // The same handler serves both directions; isBlock carries which one applies into
                // the member updates below.
                val isBlock = u.type() == UserEventType.USER_BLOCK

                val channels: List<GroupChannel> = channelCacheManager.cachedChannels
                // Collected in a set, so a channel touched by both branches below is counted once.
                val updatedChannels = mutableSetOf<GroupChannel>()

                // Runs when the current user is the blocker: the blocked user's member entry is
                // updated in every cached channel that contains it.
                if (context.currentUser?.userId == blocker.userId) {
                    context.currentUser?.k(blocker)
                    for (channel in channels) {
                        channel.getMember(blocked.userId)?.let { member ->
                            member.k(blocked)
                            member.p(isBlock)
                            updatedChannels.add(channel)
                        }
                    }
                }
                // Runs when the current user is the blocked one: the blocker's member entry is
                // updated instead. If the current user is neither, nothing changes.
                if (context.currentUser?.userId == blocked.userId) {
                    context.currentUser?.k(blocked)
                    for (channel in channels) {
                        channel.getMember(blocker.userId)?.let { member ->
                            member.k(blocker)
                            member.q(isBlock)
                            updatedChannels.add(channel)
                        }
                    }
                }
                // Nothing is written when no cached channel contained the other party.
                if (updatedChannels.isNotEmpty()) {
                    // Each affected channel is passed to upsertChannels once.
                    channelCacheManager.upsertChannels(updatedChannels.toList(), true)
                }

            }

            else -> {
            }
        }
    }

    /**
     * Ban and unban system events. The user is built as a RestrictedUser with BANNED for a ban and
     * as a plain User for an unban, and missing user data ends handling before any broadcast. Only
     * a ban changes local state; an unban only notifies handlers.
     */
    private fun handleBanEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleBanEvent(event: $event, channel: ${channel.debugString()})")

        val isBanned = event.type() == SystemEventType.USER_CHANNEL_BAN
        val userData = event.data() ?: return
        val user: User = if (isBanned) {
            RestrictedUser(context, userData, RestrictionType.BANNED)
        } else {
            User(context, userData)
        }

        if (isBanned) {
            if (channel is GroupChannel) {
                // Super group channels record the ban with the event timestamp through
                // setUserBannedFrom instead of removing a member, while other group channels drop
                // the member and call updateSync.
                if (channel.isSuper) {
                    channel.setUserBannedFrom(userData, event.timestamp())
                } else {
                    channel.removeMember(user)
                    channel.updateSync()
                }
                // When the current user is the one banned, their membership state, unread counts,
                // member count and last-read mark are cleared, and the channel is stored through
                // put with its updatedState instead of through updateChannel.
                if (context.currentUser?.userId == user.userId) {
                    channel.myRole = MemberState.NONE
                    channel.unreadMessageCount = 0
                    channel.unreadMentionCount = 0
                    channel.myCount = 0L
                    channel.myLastRead = 0L
                    channelCacheManager.put(channel.channelUrl, channel.updatedState)
                } else {
                    channelCacheManager.updateChannel(channel)
                }
            } else {
                // For an open channel, only a ban of the current user has a local effect: the
                // channel is removed from the entered set.
                if (context.currentUser?.userId == user.userId) {
                    OpenChannel.removeEnteredChannel(channel.channelUrl)
                }
            }
        }

        // Reaches internal, group and open handlers alike, whatever the channel type.
        if (isBanned) {
            broadcastToAllHandlers { it.onUserBanned(channel, user) }
        } else {
            broadcastToAllHandlers { it.onUserUnbanned(channel, user) }
        }
    }

    /**
     * Handles system events for a resolved channel. When the channel was already cached and the
     * event type's useWithoutCache is true, the channel is first fetched again from the API and
     * upserted, so the sub-handlers work on fresh server state.
     */
    private fun handleChannelEvent2(command: SystemEvent, baseChannel: BaseChannel, cacheExisted: Boolean) {
        val event = command.systemEvent
        var channel: BaseChannel = baseChannel

        SendbirdChatLog.dev("handleChannelEvent(command: $command, category: ${event.type()}, channel: ${channel.debugString()})")

        if (cacheExisted && event.type().useWithoutCache()) {
            try {
                channel = upsertChannel(channel)
            } catch (e: SendbirdException) {
                // A failed fetch drops the event entirely: no state change and no broadcast.
                return
            }
        }

        // Event types not listed here, including CHANNEL_DELETED when the channel did resolve, are
        // ignored.
        when (event.type()) {
            SystemEventType.CHANNEL_INVITE -> handleInviteEvent2(event, channel)
            SystemEventType.CHANNEL_DECLINE_INVITE -> handleDeclineInviteEvent2(event, channel)
            SystemEventType.CHANNEL_JOIN -> handleJoinEvent2(event, channel)
            SystemEventType.CHANNEL_LEAVE -> handleLeaveEvent2(event, channel)
            SystemEventType.TYPING_START, SystemEventType.TYPING_END -> handleTypingEvent2(event, channel)
            SystemEventType.CHANNEL_ENTER, SystemEventType.CHANNEL_EXIT -> handleEnterExitEvent2(event, channel)
            SystemEventType.USER_CHANNEL_MUTE, SystemEventType.USER_CHANNEL_UNMUTE -> handleMuteEvent(event, channel)
            SystemEventType.USER_CHANNEL_BAN, SystemEventType.USER_CHANNEL_UNBAN -> handleBanEvent2(event, channel)
            SystemEventType.CHANNEL_FREEZE, SystemEventType.CHANNEL_UNFREEZE -> handleFreezeEvent2(event, channel)
            SystemEventType.CHANNEL_PROP_CHANGED -> handleChannelPropChanged2(event, channel)
            SystemEventType.CHANNEL_META_DATA_CHANGED -> handleMetaDataEvent2(event, channel)
            SystemEventType.CHANNEL_META_COUNTERS_CHANGED -> handleMetaCountersEvent2(event, channel)
            SystemEventType.CHANNEL_HIDDEN -> handleHiddenEvent2(event, channel)
            SystemEventType.CHANNEL_UNHIDDEN -> handleUnhiddenEvent2(event, channel)
            SystemEventType.CHANNEL_OPERATOR_CHANGED -> handleOperatorChanged2(event, channel)
            else -> {
            }
        }
    }

    /**
     * Used when no channel could be resolved. Only CHANNEL_DELETED is acted on: the URL is cleared
     * from the channel cache and every handler gets onChannelDeleted with the URL, since there is
     * no channel object to pass.
     */
    private fun handleChannelEventIfChannelNotExist(event: SystemEventData) {
        SendbirdChatLog.dev("handleChannelEventCommandIfChannelNotExist(event: $event)")

        if (event.type() == SystemEventType.CHANNEL_DELETED) {
            // When the event is flagged cache-only, the channel is also taken out of the entered
            // open channel set.
            if (event.isCacheOnly) {
                OpenChannel.removeEnteredChannel(event.channelUrl())
            }

            channelCacheManager.clearChannelCache(event.channelUrl())
            broadcastToAllHandlers { it.onChannelDeleted(event.channelUrl()) }
        }
    }

    /**
     * For a group channel whose mention count is not fixed, a property change zeroes
     * unreadMentionCount and saves the channel. Every handler is told onChannelChanged for any
     * channel type.
     */
    private fun handleChannelPropChanged2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleChannelPropChanged(event: $event, channel: ${channel.debugString()})")

        if (channel is GroupChannel && !channel.isMentionCountFixed) {
            channel.unreadMentionCount = 0
            channelCacheManager.updateChannel(channel)

        }

        broadcastToAllHandlers { it.onChannelChanged(channel) }
    }

    /**
     * Only connect or reconnect and disconnect affect the typing timer; connecting, reconnecting
     * and reconnect-failed commands leave it untouched.
     */
    private fun handleDebounceCommand(command: ConnectionCommand) {
        when (command) {
            is ConnectedCommand, is ReconnectedCommand -> {
                // A connect or reconnect keeps the typing timer when it is running and resets it
                // otherwise; a disconnect flushes it.
                if (!debouncer.isActive) {
                    debouncer.reset()
                }
            }
            is DisconnectedCommand -> debouncer.flush()
            is ReconnectingCommand, is ConnectingCommand -> {
            }
            is ReconnectFailedCommand -> {
            }
        }
    }

    /**
     * Group channels only, and an event without an invitee is dropped. A super channel records the
     * event through setUserBannedFrom; other channels remove the invitee. If the current user
     * declined, their role becomes NONE and myCount 0, and the channel is stored through put with
     * its updatedState; unlike leave and ban, the unread counts are not cleared here.
     */
    private fun handleDeclineInviteEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleDeclineInviteEvent(event: $event, channel: ${channel.debugString()})")

        if (channel !is GroupChannel) {
            return
        }
        val inviter = event.user()
        val invitee = event.member() ?: return

        // The inviter is taken as the event provides it and passed straight to the handlers.
        if (channel.isSuper) {
            event.data()?.let { data ->
                channel.setUserBannedFrom(data, event.timestamp())
            }
        } else {

            channel.removeMember(invitee)
        }

        if (context.currentUser?.userId == invitee.userId) {
            channel.myRole = MemberState.NONE
            channel.myCount = 0L
            channelCacheManager.put(channel.channelUrl, channel.updatedState)
        }
        else {
            channelCacheManager.updateChannel(channel)

        }

        broadcastToGroupHandlers { it.onUserDeclinedInvitation(channel, inviter, invitee) }
    }

    /**
     * Needs a resolved channel and a message id. The id is removed from the message cache and
     * broadcast even if that message was never cached, so handlers must tolerate unknown ids.
     */
    private fun handleDeletedMessage2(command: DeletedCommand, channel: BaseChannel?) {
        SendbirdChatLog.dev("handleDeletedMessage(command: $command, channel: ${channel?.debugString()})")

        if (channel == null) {
            return
        }
        val deletedMessageId: Long = command.messageId ?: return

        channelCacheManager.removeMessages(listOf(deletedMessageId))
        broadcastToAllHandlers { it.onMessageDeleted(channel, deletedMessageId) }
    }

    /**
     * Group channels only. The deliveries map (user id to delivery time) is applied to the channel
     * only when it was cached beforehand, but the channel is saved whenever the map is non-empty.
     */
    private fun handleDeliveryEventCommand2(command: DeliveryEventCommand, channel: BaseChannel?, cacheExisted: Boolean) {

        SendbirdChatLog.dev("handleDeliveryEventCommand(command: $command, channel: ${channel?.debugString()}, cacheExisted: $cacheExisted)")

        if (channel !is GroupChannel) {
            return
        }
        if (cacheExisted) {
            command.deliveries.forEach { (t, u) -> channel.setDelivered(t, u.toLong()) }
        }

        if (command.deliveries.isNotEmpty()) {
            channelCacheManager.updateChannel(channel)
        }

        // The broadcast is skipped when the only delivery is the current user's own, and whenever
        // the current user is unknown. For example, {me: 100} gives no broadcast, {me: 100, B:
        // 120} broadcasts, and an empty map also broadcasts because it does not contain the
        // current user.
        val currentUser = context.currentUser
        if (currentUser != null &&
            (!command.deliveries.containsKey(currentUser.userId) || command.deliveries.size > 1)) {
            broadcastToGroupHandlers { it.onDeliveryStatusUpdated(channel) }
        }
    }

    /**
     * Open channels only, and an event without user data is dropped. The participant count is
     * updated from the event when present, then handlers get onUserEntered or onUserExited
     * followed by onChannelParticipantCountChanged with a one-channel list; the channel cache is
     * not written here.
     */
    private fun handleEnterExitEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleEnterExitEvent(event: $event, channel: ${channel.debugString()}) participantCount: ${event.participantCount()}")

        if (channel !is OpenChannel) {
            return
        }
        val user = event.data()?.let { User(context, it) } ?: return
        event.participantCount()?.let {
            channel.participantCount = it.toInt()
        }
        if (event.type() == SystemEventType.CHANNEL_ENTER) {
            broadcastToOpenHandlers { it.onUserEntered(channel, user) }

        } else {
            broadcastToOpenHandlers { it.onUserExited(channel, user) }
        }

        broadcastToOpenHandlers { it.onChannelParticipantCountChanged(listOf(channel)) }

    }

    /**
     * isFrozen is set and saved only when the event carries a frozen value, but the frozen or
     * unfrozen callback is chosen by the event type and fires either way.
     */
    private fun handleFreezeEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleFreezeEvent(event: $event, channel: ${channel.debugString()})")

        event.frozen()?.let {
            channel.isFrozen = it
            channelCacheManager.updateChannel(channel)
        }

        if (event.type() == SystemEventType.CHANNEL_FREEZE) {
            broadcastToAllHandlers { it.onChannelFrozen(channel) }
        } else {
            broadcastToAllHandlers { it.onChannelUnfrozen(channel) }
        }
    }

    /**
     * Group channels only. A reset-hidden event zeroes both unread counts and waits on the
     * clearHidden future with get(), blocking this thread until it finishes.
     */
    private fun handleHiddenEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleHiddenEvent(event: $event, channel: ${channel.debugString()})")

        if (channel !is GroupChannel) {
            return
        }

        if (event.isResetHidden()) {
            channel.unreadMessageCount = 0
            channel.unreadMentionCount = 0

            // Failures while clearing are ignored; the hidden state is still applied below.
            try { channel.clearHidden(event.hiddenData()).get() } catch (e: Exception) { }
        }


        // A missing autoUnhide value is treated like true: true or null gives
        // HIDDEN_ALLOW_AUTO_UNHIDE, and only false gives HIDDEN_PREVENT_AUTO_UNHIDE.
        channel.setHiddenState(when (event.autoUnhide()) {
            true -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
            false -> HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
            null -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
        })

        // The channel is saved and group handlers are notified even when no reset happened.
        channelCacheManager.updateChannel(channel)
        broadcastToGroupHandlers { it.onChannelHidden(channel) }
    }

    /**
     * Group channels only. In a super channel the event is recorded through setUserBannedFrom, and
     * no members are added.
     */
    private fun handleInviteEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleInviteEvent(event: $event, channel: ${channel.debugString()})")

        if (channel !is GroupChannel) {
            return
        }
        if (channel.isSuper) {
            event.data()?.let { userData ->
                channel.setUserBannedFrom(userData, event.timestamp())
            }
        }

        val inviter = event.user()
        // Each invited member is processed in turn. When the member is the current user, the
        // channel is unhidden, the role becomes INVITED unless already JOINED, and myCount is
        // taken from the event count when present.
        val members: List<Member> = event.members().let { members ->
            members.map { member ->
                val userId = member.userId
                if (context.currentUser?.userId == userId) {
                    channel.setHiddenState(HiddenState.UNHIDDEN)
                    if (channel.myRole != MemberState.JOINED) channel.myRole = MemberState.INVITED
                    event.count()?.let { channel.myCount = it.toLong() }
                }
                // Only non-super channels gain new members. The else branch covers members already
                // present and every super channel, and there only an existing member still in
                // state NONE is touched.
                if (!channel.hasMember(userId) && !channel.isSuper) {
                    channel.addMember(member, event.timestamp())
                }

                else {
                    val m = channel.getMember(userId)
                    if (m != null) {
                        if (m.memberState == MemberState.NONE) {
                            m.t(MemberState.INVITED)
                        }
                    }
                }

                // Handlers receive the channel's own member instance when one exists, and
                // otherwise the event's member. In a super channel this is usually the event's
                // object, since nothing was added.
                return@map channel.getMember(userId)?: member

            }
        }
        channelCacheManager.updateChannel(channel)
        broadcastToGroupHandlers { it.onUserReceivedInvitation(channel, inviter, members) }
    }

    /**
     * Group channels only. An event with no joined members returns before any save or broadcast.
     */
    private fun handleJoinEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleJoinEvent(event: $event, channel: ${channel.debugString()})")

        if (channel !is GroupChannel) {
            return
        }
        val members: List<Member> = event.joinedMembers()
        if (members.isEmpty()) {
            return
        }

        if (channel.isSuper) {
            event.data()?.let { data ->
                channel.setUserBannedFrom(data, event.timestamp())
            }
        }

        // In non-super channels each member is added with the event timestamp and updateSync runs
        // after every addition. Whatever the channel kind, the current user joining sets the role
        // to JOINED.
        members.forEach { member ->
            if (!channel.isSuper) {
                channel.addMember(member, event.timestamp())
                channel.updateSync()
            }
            if (context.currentUser?.userId == member.userId) channel.myRole = MemberState.JOINED
        }

        channelCacheManager.updateChannel(channel)
        // Each handler receives onUserJoined for every joined member in event order before the
        // next handler is called.
        broadcastToGroupHandlers { handler -> members.forEach { member -> handler.onUserJoined(channel, member) } }

        // Only ephemeral channels also get a member-count callback here.
        if (channel.isEphemeral) {
            broadcastToGroupHandlers { it.onChannelMemberCountChanged(listOf(channel)) }
        }
    }

    /**
     * Group channels only, and the event needs user data. It mirrors the ban handling: a super
     * channel records the event through setUserBannedFrom, other channels remove the member, and
     * the current user's own leave clears role, counts and last-read mark before storing
     * updatedState through put.
     */
    private fun handleLeaveEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleLeaveEvent(event: $event, channel: ${channel.debugString()})")
        if (channel !is GroupChannel) return

        val userData = event.data() ?: return

        val member = Member(context, userData)
        if (channel.isSuper) {
            channel.setUserBannedFrom(userData, event.timestamp())
        } else {
            channel.removeMember(member)
            channel.updateSync()
        }
        if (context.currentUser?.userId == member.userId) {
            channel.myRole = MemberState.NONE
            channel.unreadMessageCount = 0
            channel.unreadMentionCount = 0
            channel.myCount = 0
            channel.myLastRead = 0
            channelCacheManager.put(channel.channelUrl, channel.updatedState)


        }
        else {
            channelCacheManager.updateChannel(channel)

        }

        // The leaving member is also cleared from the typing state. The Boolean result decides
        // whether a typing update follows onUserLeft and any member-count callback.
        val hide = channel.setTyping(member, false)

        broadcastToGroupHandlers { it.onUserLeft(channel, member) }
        if (channel.isEphemeral) broadcastToGroupHandlers { it.onChannelMemberCountChanged(listOf(channel)) }
        if (hide) broadcastToGroupHandlers { it.onTypingStatusUpdated(channel) }
    }

    /**
     * Batch count update over cached channels; URLs not in the cache are skipped. Group channels
     * are collected only when setMemberCount returns true and the channel is ephemeral, while
     * every cached open channel gets its participant count set and is collected. Neither is saved
     * through updateChannel. For example, three group URLs with one uncached and one non-ephemeral
     * give a one-channel list.
     */
    private fun handleMemberCountUpdated2(command: MemberCountCommand) {
        SendbirdChatLog.dev("handleMemberCountUpdated(command: $command)")

        val groupChannels: MutableList<GroupChannel> = mutableListOf()
        command.groupCounts.forEach { channelCountSet ->
            val channel = channelCacheManager.getChannel(channelCountSet.channelUrl) as? GroupChannel
            if (channel?.setMemberCount(channelCountSet.count, channelCountSet.unread) == true && channel.isEphemeral) {
                groupChannels.add(channel)
            }
        }
        val openChannels: MutableList<OpenChannel> = mutableListOf()
        command.openCounts.forEach { channelCountSet ->
            val channel = channelCacheManager.getChannel(channelCountSet.channelUrl) as? OpenChannel
            channel?.let {
                it.participantCount = channelCountSet.count
                openChannels.add(it)
            }
        }
        // Each list is broadcast once as a batch, and an empty list produces no callback.
        if (groupChannels.isNotEmpty()) {
            broadcastToGroupHandlers { it.onChannelMemberCountChanged(groupChannels) }
        }

        if (openChannels.isNotEmpty()) {
            broadcastToOpenHandlers { it.onChannelParticipantCountChanged(openChannels) }
        }
    }

    /**
     * Meta counters are only broadcast; neither the channel nor the cache is changed. Each of the
     * three lists goes to its own callback only when non-empty.
     */
    private fun handleMetaCountersEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleMetaCountersEvent(event: $event, channel: ${channel.debugString()})")
        val createdItems = event.metaCountersUpdated()
        val deletedItems = event.metaCountersDeleted()
        val deletedKeys = event.metaCounterKeys()

        if (createdItems.isNotEmpty()) {
            broadcastToAllHandlers { it.onMetaCountersCreated(channel, createdItems) }
        }
        if (deletedItems.isNotEmpty()) {
            broadcastToAllHandlers { it.onMetaCountersUpdated(channel, deletedItems) }
        }
        if (deletedKeys.isNotEmpty()) {
            broadcastToAllHandlers { it.onMetaCountersDeleted(channel, deletedKeys) }
        }
    }

    /**
     * Both item maps are merged into the channel through updateMetaData and the keys are removed,
     * all with the event timestamp. The channel is saved once if any list is non-empty, before any
     * callback runs.
     */
    private fun handleMetaDataEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleMetaDataEvent(event: $event, channel: ${channel.debugString()})")

        val updatedItems = event.metaDataUpdated()
        val deletedItems = event.metaDataDeleted()
        val deletedKeys = event.metaDataKeys()

        channel.updateMetaData(updatedItems, event.timestamp())
        channel.updateMetaData(deletedItems, event.timestamp())
        channel.deleteMetaData(deletedKeys, event.timestamp())

        if (updatedItems.isNotEmpty() || deletedItems.isNotEmpty() || deletedKeys.isNotEmpty()) {
            channelCacheManager.updateChannel(channel)

        }
        if (updatedItems.isNotEmpty()) {
            broadcastToAllHandlers { it.onMetaDataCreated(channel, updatedItems) }
        }
        if (deletedItems.isNotEmpty()) {
            broadcastToAllHandlers { it.onMetaDataUpdated(channel, deletedItems) }
        }
        if (deletedKeys.isNotEmpty()) {
            broadcastToAllHandlers { it.onMetaDataDeleted(channel, deletedKeys) }
        }
    }

    /**
     * The user is a RestrictedUser with MUTED for a mute and a plain User for an unmute. Only
     * group channels record the mute and are saved, but handlers are notified for any channel
     * type.
     */
    private fun handleMuteEvent(event: SystemEventData,  channel: BaseChannel) {
        SendbirdChatLog.dev("handleMuteEvent(event: $event, channel: ${channel.debugString()})")

        val isMuted = event.type() == SystemEventType.USER_CHANNEL_MUTE
        val userData = event.data() ?: return
        val user: User = if (isMuted) {
            RestrictedUser(context, userData, RestrictionType.MUTED)
        } else {
            User(context, userData)
        }
        if (channel is GroupChannel) {
            channel.setMuted(user, isMuted)
            channelCacheManager.updateChannel(channel)

        }

        if (isMuted) {
            broadcastToAllHandlers { it.onUserMuted(channel, user) }
        }
        else {
            broadcastToAllHandlers { it.onUserUnmuted(channel, user) }
        }
    }

    /**
     * Builds a message from the command and drops it when there is no channel or the message
     * cannot be built. In app-theme mode, a poll on a user message in a channel that keeps
     * messages (isWithSender) is replaced by the merged poll from the poll cache. A message sent
     * by the current user also refreshes the current user from its sender.
     */
    private fun handleNewMessage2(command: RevokeCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        SendbirdChatLog.dev("handleNewMessage(command: $command, channel: ${channel?.debugString()}, cacheExisted: $cacheExisted)")


        if (channel == null) return
        val message: BaseMessage = BaseMessage.createMessageFromCommand(context, command) ?: return

        if (context.isAppTheme && channel.isWithSender && message is UserMessage) {
            val poll = message.poll?.let { pollCacheManager.mergePoll(it) }
            if (poll != null) {
                message.poll = poll
            }
        }
        val currentUser = context.currentUser
        if (BaseMessage.isSentByUser(message, currentUser)) {
            message.rawSender?.let { sender -> currentUser?.k(sender) }
        }

        if (channel is GroupChannel) {
            var updateCache = false
            // For a channel that was already cached, updateCache is false for a silent message
            // from someone else, or when the channel is not readable and the message is not newer
            // than its last message. Otherwise the message is added, the unread count rises unless
            // the current user sent it, the mention count rises when mentioned, and the channel is
            // flagged changed.
            if (cacheExisted) {
                channel.setHiddenState(HiddenState.UNHIDDEN)
                updateCache = !((message.isSilentMessage && !BaseMessage.isSentByUser(message, context.currentUser)) ||
                        (!channel.isReadable && !MessageOrder.isNewerThanLastMessage(message, channel)))
                if (updateCache) {
                    channel.addMessage(message)
                    if (!BaseMessage.isSentByUser(message, context.currentUser)) channel.unreadMessageCount++
                    if (message.isMentioned) {
                        channel.unreadMentionCount++
                    }
                    channel.setChanged(true)
                }


            } else {

                // For a channel not cached beforehand, only silent messages from others are
                // excluded, and counters change only when the channel is tracked. An untracked
                // channel still gets updateCache true, so it is saved and onChannelChanged fires
                // without the message being added.
                updateCache = !(message.isSilentMessage && !BaseMessage.isSentByUser(message, context.currentUser))
                if (channel.isTracked && updateCache) {
                    channel.addMessage(message)

                    if (!BaseMessage.isSentByUser(message, context.currentUser)) {
                        channel.unreadMessageCount++
                    }
                    if (message.isMentioned) {
                        channel.unreadMentionCount++
                    }
                }

            }

            // A message that forces the last-message update is added anyway, and addMessage's
            // result decides whether the cache is written and onChannelChanged fires.
            if (message.isForceUpdateLastMessage && !updateCache) {
                updateCache = channel.addMessage(message)
            }


            // The channel's member entry for the sender is refreshed from the message sender when
            // both exist.
            val messageSender = message.rawSender
            val member = channel.getMember(messageSender?.userId)

            if (messageSender != null && member != null) {
                member.u(messageSender)
            }
            // Every group message is passed to MessageAckTracker, whether or not the cache was
            // updated.
            MessageAckTracker.ack(message)
            if (updateCache) {
                channelCacheManager.updateChannel(channel)
            }

            if (channel.isWithSender) {
                channelCacheManager.save(listOf(message))
            }
            // Acknowledge messages from other users.
            if (!channel.isSuper || channel.isEphemeral || context.appInfo?.isReady() != true) {
                if (context.currentUser?.userId != messageSender?.userId){

                    requestQueue.sendCommand(false, MessageAckCommand(message.messageId, message.sequence)) { }
                }
            }

            // Callbacks fire in a fixed order: message received, then channel changed if the cache
            // was updated, then mention received.
            broadcastToAllHandlers { it.onMessageReceived(channel, message) }
            if (updateCache) broadcastToAllHandlers { it.onChannelChanged(channel) }
            if (message.isMentioned) broadcastToAllHandlers { it.onMentionReceived(channel, message) }
        }
        else if (channel is OpenChannel) {

            // An open channel message reaches handlers only while the channel is entered, but a
            // mention is broadcast even when it is not. Open channels change no cache state here.
            val isChannelEntered: Boolean = OpenChannel.isEntered(channel.channelUrl)
            if (isChannelEntered) {
                broadcastToAllHandlers { it.onMessageReceived(channel, message) }
            }
            if (message.isMentioned) {
                broadcastToAllHandlers { it.onMentionReceived(channel, message) }
            }
        }
    }


    /**
     * For a group channel, the current user's role becomes OPERATOR when their id is in the new
     * operator list and NONE otherwise; this is skipped when the current user is unknown. Both
     * channel kinds replace their operators with the event timestamp, then the channel is saved
     * and all handlers are notified.
     */
    private fun handleOperatorChanged2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleOperatorChanged(event: $event, channel: ${channel.debugString()})")

        val members = event.operators()

        if (channel is GroupChannel) {
            context.currentUser?.let { user ->
                channel.setRole(if (members.any { m -> m.userId == user.userId }) { Role.OPERATOR }
                else { Role.NONE })
            }
            channel.updateOperators(members, event.timestamp())

        } else if (channel is OpenChannel) {
            channel.updateOperators(members, event.timestamp())
        }

        channelCacheManager.updateChannel(channel)

        broadcastToAllHandlers { it.onOperatorUpdated(channel) }
    }

    /**
     * Missing data or an unparseable event ends handling with no broadcast. When the poll cache
     * holds that poll, the updated copy is pushed into cached messages through updatePoll; the
     * broadcast happens either way.
     */
    private fun handlePollUpdateEvent2(command: PollUpdateCommand) {
        SendbirdChatLog.dev("handlePollUpdateEvent(command: $command)")

        val data = command.data ?: return
        val event = PollEvent.from(context, data) ?: return

        val cachedPoll = pollCacheManager.applyUpdateEvent(event)

        if (cachedPoll != null) {
            channelCacheManager.updatePoll(cachedPoll)
        }
        broadcastToAllHandlers { it.onPollUpdated(event) }
    }

    /**
     * The vote trigger is applied to the poll cache, and cached messages get the result only when
     * a poll was found there. Handlers are always notified.
     */
    private fun handlePollVoteEvent2(command: PollVoteCommand) {
        SendbirdChatLog.dev("handlePollVoteEvent(command: $command)")

        val trigger = PollTrigger.from(command.voteId)
        val poll = pollCacheManager.applyVoteEvent(trigger)

        if (poll != null) {
            channelCacheManager.updatePoll(poll)
        }

        broadcastToAllHandlers { it.onPollVoted(trigger) }
    }

    /**
     * Needs a resolved channel. The reaction is written to the message cache only for channels
     * that keep messages, but handlers hear about it for any channel.
     */
    private fun handleReactionCommand2(command: ReactionCommand, channel: BaseChannel?) {
        SendbirdChatLog.dev("handleReactionCommand(command: $command, channel: ${channel?.debugString()})")

        if (channel == null) {
            return
        }
        if (channel.isWithSender) {
            channelCacheManager.applyReactionEvent(command.reaction)

        }

        broadcastToAllHandlers { it.onReactionUpdated(channel, command.reaction) }
    }

    /**
     * Group channels only, and the command must carry read data. sentByMe compares the reader with
     * the current user. Only the current user's own read can save the channel or fire
     * onChannelChanged, while another user's read only fires onReadStatusUpdated to group
     * handlers.
     */
    private fun handleReceivedReadCommand2(command: ReadCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        SendbirdChatLog.dev("handleReceivedReadCommand(command: $command, channel: ${channel?.debugString()}, cacheExisted: $cacheExisted)")
        if (channel !is GroupChannel) {
            return
        }
        val read = command.read ?: return

        val sentByMe = read.getUser().userId == context.currentUser?.userId

        var needToUpdate: Boolean


        // For a cached channel the reader's read time is recorded. An own read with a non-zero
        // counter zeroes both, and resetUnread is then computed from the counters just set. For
        // example, unread 3 and mention 0 are both zeroed, then saved and broadcast; an own read
        // with both already 0 causes no save and no broadcast.
        if (cacheExisted) {
            var resetUnread = false

            channel.setReadStatus(read.getUser().userId, read.timestamp)
            if (sentByMe && (channel.unreadMessageCount > 0 || channel.unreadMentionCount > 0)) {
                channel.unreadMessageCount = 0
                channel.unreadMentionCount = 0
                resetUnread = channel.unreadMessageCount == 0 || channel.unreadMentionCount == 0
            }

            needToUpdate = sentByMe && resetUnread
        } else {
            // For a channel not cached beforehand, no read time is recorded, and an own read
            // triggers a save when either counter is already zero.
            needToUpdate = sentByMe && (channel.unreadMessageCount == 0 || channel.unreadMentionCount == 0)
        }

        if (needToUpdate) {
            channelCacheManager.updateChannel(channel)
        }

        if (!sentByMe) {
            broadcastToGroupHandlers { it.onReadStatusUpdated(channel) }
        }

        if (needToUpdate) {
            broadcastToAllHandlers { it.onChannelChanged(channel) }
        }
    }

    /**
     * Needs a resolved channel. Thread info is written to the message cache only for channels that
     * keep messages, and handlers are notified for any channel.
     */
    private fun handleReceivedThreadInfoCommand2(command: ThreadInfoCommand, channel: BaseChannel?) {
        SendbirdChatLog.dev("handleReceivedThreadInfoCommand(command: $command, channel: ${channel?.debugString()})")

        if (channel == null) {
            return
        }
        if (channel.isWithSender) {
            channelCacheManager.updateThreadInfo(command.threadInfo)
        }

        broadcastToAllHandlers { it.onThreadInfoUpdated(channel, command.threadInfo) }
    }

    /**
     * Group channels only, with user data required. TYPING_START marks the user typing and
     * TYPING_END clears it, and the update is broadcast even if the typing state did not change.
     */
    private fun handleTypingEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleTypingEvent(event: $event, channel: ${channel.debugString()})")

        if (channel !is GroupChannel) return
        val userData = event.data() ?: return
        val user = User(context, userData)
        channel.setTyping(user, event.type() == SystemEventType.TYPING_START)

        broadcastToGroupHandlers { it.onTypingStatusUpdated(channel) }
    }

    /**
     * Group channels only. The channel becomes UNHIDDEN, is saved, and all handlers get
     * onChannelChanged.
     */
    private fun handleUnhiddenEvent2(event: SystemEventData, channel: BaseChannel) {
        SendbirdChatLog.dev("handleUnhiddenEvent(event: $event, channel: ${channel.debugString()})")

        if (channel !is GroupChannel) return
        channel.setHiddenState(HiddenState.UNHIDDEN)

        channelCacheManager.updateChannel(channel)
        broadcastToAllHandlers { it.onChannelChanged(channel) }
    }

    /**
     * Returns the channel for the JSON's channel_url and throws SendbirdMalformedDataException
     * when that key is missing. An uncached channel is built fresh from the JSON and returned
     * without entering the cache, so callers must upsert it.
     */
    @Throws(SendbirdException::class)
    private fun getOrCreateChannel(type: ChannelType, obj: JsonObject, dirty: Boolean): BaseChannel {
        val channelUrl: String = readChannelUrl(obj)

        SendbirdChatLog.dev(">> LocalCacheManager::createOrUpdateChannel() channel url=$channelUrl, dirty=$dirty")

        val channel = channelCacheManager.getChannel(channelUrl)
            ?: return when (type) {
                ChannelType.OPEN -> OpenChannel(context, obj)
                ChannelType.GROUP -> GroupChannel(context, obj)
            }

        // With dirty set, a cached channel that is clean is returned untouched, so dirty data
        // never overwrites clean state. Otherwise the channel is updated from the JSON and its
        // dirty flag set to match; for example, dirty=false from an API response updates the
        // channel and marks it clean. Every caller in this class passes false.
        when (type) {
            ChannelType.OPEN -> {
                if (dirty && !channel.isDirty) return channel
                channel.updateFromJson(obj)
                channel.isDirty = dirty
            }
            ChannelType.GROUP -> {
                // Throws ClassCastException if the cached entry for this URL is not a group
                // channel; upsertChannelFromJson and fetchChannelChanges wrap that into
                // SendbirdException.
                channel as GroupChannel
                if (dirty && !channel.isDirty) return channel
                // Ephemeral channels keep the locally known last message and unread counts.
                if ((readBoolean(obj, "is_ephemeral") ?: false) && !dirty) {
                    // The caller's JSON object is changed in place before updateFromJson, so these
                    // local values override whatever the server sent.
                    channel.lastMessage?.let { obj.add("last_message", it.toJson()) }
                    obj.addProperty("unread_message_count", channel.unreadMessageCount)
                    obj.addProperty("unread_mention_count", channel.unreadMentionCount)
                }
                channel.updateFromJson(obj)
                channel.isDirty = dirty
            }
        }

        return channel
    }

    /**
     * The exception message is built by JsonUtils.describe from the expected type, the key and the
     * object.
     */
    private fun readChannelUrl(obj: JsonObject): String {
        val key = "channel_url"
        return obj.getAsOrNull<String>(key)
            ?: throw SendbirdMalformedDataException(
                JsonUtils.describe(String::class.java.simpleName, key, obj)
            )
    }

    /**
     * Gives null when the key is absent, which callers treat as false.
     */
    private fun readBoolean(obj: JsonObject, key: String): Boolean? = obj.getAsOrNull<Boolean>(key)

    /**
     * Creates or updates the cached channel from [obj] under the cache lock and returns it as [T].
     */
    private inline fun <reified T : BaseChannel> upsertChannelFromJson(type: ChannelType, obj: JsonObject): T {
        // The lock covers both lookup-or-build and the cache write. Any non-SendbirdException,
        // including a failed cast to T, is wrapped so callers handle a single exception type.
        cacheLock.withLock {
            try {
                return channelCacheManager.upsertChannel(getOrCreateChannel(type, obj, false), true) as T
            } catch (e: Exception) {
                if (e !is SendbirdException) throw SendbirdException(e) else throw e
            }
        }
    }

    /**
     * Fetches a channel's current state from the API by channel type and stores it in the cache.
     * An empty URL is logged and thrown as SendbirdInvalidArgumentsException before any request is
     * made.
     */
    private fun upsertChannel(channel: BaseChannel): BaseChannel {
        val type = channel.type
        val channelUrl = channel.channelUrl
        if (channelUrl.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            SendbirdChatLog.warning(e.message)
            throw e
        }
        channelCacheManager.getChannel(channelUrl)

        val request: ApiRequest = when(type) {
            ChannelType.OPEN -> OpenChannelGetRequest(channelUrl, true)
            ChannelType.GROUP -> ChannelDetailRequest(channelUrl, true)
        }

        SendbirdChatLog.dev("fetching channel from api: $channelUrl")


        // get() blocks the calling thread until the response arrives. A failure throws the
        // response's error, which handleChannelEvent2 catches to drop the event.
        return when (val response = requestQueue.send(request).get()) {
            is ApiResult.Success -> {
                SendbirdChatLog.dev("return from remote")
                val json: JsonObject = response.value()

                upsertChannelFromJson<BaseChannel>(type, json)
            }
            is ApiResult.Failure -> {
                throw response.error()
            }
        }
    }

    /**
     * Only channel-syncing receive commands resolve a channel; every other command is dispatched
     * with a null channel and cacheExisted false. channelExists is read before resolveChannel, so
     * it says whether the channel was cached before any fetch upserted it. completionHandler runs
     * after dispatch, which completes synchronously.
     */
    override fun onCommand(command: Command, completionHandler: (() -> Unit)) {

        var channelPair: Pair<BaseChannel?, Boolean> = Pair(null, false)
        if (command is ReceiveCommand && command.isChannelSyncing) {

            // A missing URL becomes an empty string, which resolveChannel rejects, giving a null
            // channel.
            val channelUrl: String = command.channelData?.getAsOrNull<String>("channel_url") ?: ""
            val channelExists = channelCacheManager.hasChannel(channelUrl)
            val channelType: ChannelType = ChannelType.from(command.channelData?.getAsOrNull<String>("channel_type") ?: "")

            channelPair = resolveChannel(channelUrl, channelType, channelExists)
        }

        SendbirdChatLog.dev("onEvent(command: $command, channel: ${channelPair.first?.debugString()}, cacheExisted: ${channelPair.second})")

        dispatchCommand(command, channel = channelPair.first, cacheExisted = channelPair.second)

        completionHandler()
    }

    /**
     * A clean cached channel is returned without a request. A dirty or missing one is fetched by
     * type and upserted. Any SendbirdException is logged and turns into (null, false), so a system
     * event then goes to handleChannelEventIfChannelNotExist.
     */
    private fun resolveChannel(channelUrl: String, channelType: ChannelType, channelExists: Boolean): Pair<BaseChannel?, Boolean> {
        try {
            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                SendbirdChatLog.warning(e.message)
                throw e
            }
            val cachedChannel = channelCacheManager.getChannel(channelUrl)
            if (cachedChannel is BaseChannel && !cachedChannel.isDirty) {
                SendbirdChatLog.dev("fetching channel from cache: ${cachedChannel.channelUrl}")
                return Pair(cachedChannel, channelExists)
            }

            val request: ApiRequest = when(channelType) {
                ChannelType.OPEN -> OpenChannelGetRequest(channelUrl, true)
                ChannelType.GROUP -> ChannelDetailRequest(channelUrl, true)
            }

            SendbirdChatLog.dev("fetching channel from api: $channelUrl")


            return when (val response = requestQueue.send(request).get()) {
                is ApiResult.Success -> {
                    SendbirdChatLog.dev("return from remote")
                    val json: JsonObject = response.value()

                    Pair(upsertChannelFromJson<BaseChannel>(channelType, json), channelExists)
                }
                is ApiResult.Failure -> {
                    // When the fetch fails but a dirty cached copy exists, that copy is used. For
                    // example, a dirty cached channel with a failed request returns the cached
                    // channel with channelExists true, while an uncached one throws and ends up as
                    // (null, false).
                    if (cachedChannel is BaseChannel) {
                        SendbirdChatLog.dev("remote failed. return dirty cache ${cachedChannel.channelUrl}")
                        Pair(cachedChannel, channelExists)

                    } else {
                        throw response.error()
                    }

                }
            }


        } catch (e: SendbirdException) {
            SendbirdChatLog.logException(e)

            return Pair(null, false)
        }
    }

    /**
     * Routes by the command's runtime type; any command type not listed is ignored. A system event
     * goes to the no-channel path when resolution gave null.
     */
    private fun dispatchCommand(command: Command, channel: BaseChannel?, cacheExisted: Boolean) {
        when (command) {
            is ReactionCommand -> {
                handleReactionCommand2(command, channel)
            }

            is ReadCommand -> {
                handleReceivedReadCommand2(command, channel, cacheExisted)
            }

            is DeliveryEventCommand -> {
                handleDeliveryEventCommand2(command, channel, cacheExisted)
            }

            is ThreadInfoCommand -> {
                handleReceivedThreadInfoCommand2(command, channel)
            }

            is SystemEvent -> {
                if (channel == null) handleChannelEventIfChannelNotExist(command.systemEvent)
                else handleChannelEvent2(command, channel, cacheExisted)
            }

            is RevokeCommand -> {
                handleNewMessage2(command, channel, cacheExisted)
            }

            is UpdateSessionCommand -> {
                handleUpdatedMessage2(command, channel, cacheExisted)
            }

            is DeletedCommand -> {
                handleDeletedMessage2(command, channel)
            }

            is MemberCountCommand -> {
                handleMemberCountUpdated2(command)
            }

            is PollUpdateCommand -> {
                handlePollUpdateEvent2(command)
            }

            is PollVoteCommand -> {
                handlePollVoteEvent2(command)
            }

            is UserEventCommand -> {
                handleUserEvent2(command)
            }

            is ConnectionCommand -> {
                handleDebounceCommand(command)

            }

            else -> {
            }
        }
    }

    /**
     * Handles an edited message with the same preamble as a new one: dropped with no channel or
     * unbuildable message, poll merged in app-theme mode, and the current user refreshed from its
     * own messages. Non-group channels only get onMessageUpdated.
     */
    private fun handleUpdatedMessage2(
        command: UpdateSessionCommand,
        channel: BaseChannel?,
        cacheExisted: Boolean
    ) {
        SendbirdChatLog.dev("handleUpdatedMessage(command: $command, channel: ${channel?.debugString()}, cacheExisted: $cacheExisted)")


        if (channel == null) return
        val message: BaseMessage = BaseMessage.createMessageFromCommand(context, command) ?: return

        if (context.isAppTheme && channel.isWithSender && message is UserMessage) {
            val poll = message.poll?.let { pollCacheManager.mergePoll(it) }
            if (poll != null) {
                message.poll = poll
            }
        }

        val currentUser = context.currentUser
        if (BaseMessage.isSentByUser(message, currentUser)) {
            message.rawSender?.let { sender -> currentUser?.k(sender) }
        }

        if (channel is GroupChannel) {

            var isMentioned = false

            // Mention checks run only when the current user is known, the message was created
            // after the channel's lastReadAt, and the command carries a mention type. The
            // command's override type wins over the message's type, and only USERS mentions are
            // examined.
            currentUser?.let { user ->
                val newLastReadAt = message.createdAt
                if (newLastReadAt > channel.lastReadAt && command.getMentionType() != null) {
                    val mentionType = command.getMentionTypeOverride() ?: message.mentionType

                    if (mentionType == MentionType.USERS) {
                        val mentionedIds: List<String> = command.getMentionedUserIds() ?: message.mentionedUserIds
                        // Newly mentioned: the previous mention list did not contain the current user.
                        if (!mentionedIds.contains(user.userId) && message.isMentioned) {
                            // The unread mention count rises only for a cached channel and a
                            // non-silent message, but isMentioned is set either way, so the
                            // mention broadcast still happens.
                            if (cacheExisted && (!message.isSilentMessage)) {
                                channel.unreadMentionCount++
                            }
                            isMentioned = true
                        }
                    }
                }
            }

            // The channel's message is replaced only when the message is not silent or is the
            // user's own, and it is newly mentioning, newer than the last message, or a later
            // message from the same sender. For example, editing an old, non-silent message from
            // another user with no new mention only fires onMessageUpdated.
            val needToUpdateChannelCache = (!message.isSilentMessage || BaseMessage.isSentByUser(message, currentUser))
                    && (isMentioned || MessageOrder.isNewerThanLastMessage(message, channel)
                    || MessageOrder.isLaterFromSameSender(message, channel))

            val messageSender = message.rawSender

            val member = channel.getMember(messageSender?.userId)

            if (messageSender != null && member != null) {
                member.u(messageSender)
            }
            if (needToUpdateChannelCache) {
                channel.updateMessage(message)

                channelCacheManager.updateChannel(channel)
            }

            // Channels that keep messages store the edited message whether or not the channel
            // itself changed.
            if (channel.isWithSender)
                channelCacheManager.save(listOf(message))

            broadcastToAllHandlers { it.onMessageUpdated(channel, message) }

            if (needToUpdateChannelCache) {
                broadcastToAllHandlers { it.onChannelChanged(channel) }
            }
            if (isMentioned) {
                broadcastToAllHandlers { it.onMentionReceived(channel, message) }
            }
        }
        else {
            broadcastToAllHandlers { it.onMessageUpdated(channel, message) }
        }

    }

    /**
     * Creates a group channel on the server. A Right cover value sends the file with a file-upload
     * request; otherwise the Left value, or null, goes as the cover in the plain request. On
     * success the returned JSON is upserted under the lock and the handler gets the channel; on
     * failure it gets the error.
     */
    fun createGroupChannel(channelUrl: String, params: GroupChannelCreateParams, handler: ((GroupChannel?, SendbirdException?) -> Unit)) {

        val coverCheck: Either<String, File>? = params.coverFile()
        val request: ApiRequest = run {
            if (coverCheck is Either.Right) {
                CreateGroupChannelWithFileRequest(channelUrl, params.name(), params.userIds(), params.operatorIds(),
                    params.isDistinct, coverCheck.value, params.data(), params.customType(), params.isPublic, params.isEphemeral,
                    optionalFields(params.coverUrl(), null) { it })
            } else {
                CreateGroupChannelRequest(channelUrl, params.name(), params.userIds(), params.operatorIds(), params.isDistinct,

                    coverCheck?.left, params.data(), params.customType(), params.isPublic, params.isEphemeral, optionalFields(params.coverUrl(), null) { it })
            }
        }

        requestQueue.send(request) { response ->
            when (response) {
                is ApiResult.Success -> {
                    val json: JsonObject = response.value()
                    val channel = upsertChannelFromJson<GroupChannel>(ChannelType.GROUP, json)
                    handler(channel, null)
                }
                is ApiResult.Failure -> handler(null, response.error())
            }
        }

    }

    /**
     * Same pattern for open channels, but it sends through context.requestQueue and upserts
     * through context.channelManager instead of this instance's fields. A null handler makes the
     * result go unreported.
     */
    fun createOpenChannel(
        channelUrl: String,
        params: OpenChannelCreateParams,
        handler: OpenChannelCallback?
    ) {
        val coverFile: Either<String, File>? = params.coverFile()
        val request: ApiRequest = if (coverFile is Either.Right) {
            CreateOpenChannelWithFileRequest(channelUrl, params.name(), coverFile.value,
                params.data(), params.customType(), optionalFields(params.coverUrl(), null) { it })
        } else {
            CreateOpenChannelRequest(channelUrl, params.name(), coverFile?.left, params.data(), params.customType(), optionalFields(params.coverUrl(), null) { it })
        }

        context.requestQueue.send(request) { response ->
            when (response) {
                is ApiResult.Success -> {
                    val manager = context.channelManager
                    val json: JsonObject = response.value()
                    val channel = manager.upsertChannelFromJson<OpenChannel>(ChannelType.OPEN, json)
                    handler?.onResult(channel, null)
                }
                is ApiResult.Failure -> handler?.onResult(null, response.error())
            }
        }

    }

    /**
     * The first matching branch wins, so a handler that is a ChannelMessageHandler is registered
     * only as internal, even if it also matches an adapter type. A handler matching no branch is
     * ignored without error.
     */
    fun subscribe(key: String, handler: ChannelHandlerBase) {
        when (handler) {
            is ChannelMessageHandler -> channelHandlers.subscribe(key, handler)
            is OpenChannelEventAdapter -> openChannelHandlers.subscribe(key, handler)
            is GroupChannelEventAdapter -> groupChannelHandlers.subscribe(key, handler)
        }
    }

    /**
     * An internal key is looked up only among internal handlers. Otherwise group adapters are
     * tried first, and open adapters only when no group adapter was registered under the key.
     */
    fun unsubscribe(isInternal: Boolean, key: String): ChannelHandlerBase? {
        return if (isInternal) {
            channelHandlers.unsubscribe(key)
        } else {
            groupChannelHandlers.unsubscribe(key) ?: openChannelHandlers.unsubscribe(key)
        }
    }

    /**
     * Calls internal, then group, then open handlers, in that order.
     */
    fun broadcastToAllHandlers(block: (ChannelHandlerBase) -> Unit) {
        channelHandlers.broadcast(block)
        groupChannelHandlers.broadcast(block)
        openChannelHandlers.broadcast(block)
    }

    /**
     * Open adapters are not called, so group-only events never reach them.
     */
    private fun broadcastToGroupHandlers(block: (GroupChannelEventAdapter) -> Unit) {
        channelHandlers.broadcast(block)
        groupChannelHandlers.broadcast(block)

    }



    /**
     * Internal handlers are not called for open-only events.
     */
    private fun broadcastToOpenHandlers(block: (OpenChannelEventAdapter) -> Unit) {
        openChannelHandlers.broadcast(block)

    }

    /**
     * The query is copied, so later changes to the params' query do not affect the collection.
     */
    fun createGroupChannelListQuery(params: GroupChannelCollectionCreateParams): GroupChannelCollection {
        val queryCollection = GroupChannelCollection(context, params.query().copy())
        queryCollection.setHandler(params.handler())
        return queryCollection
    }

    /**
     * The list params are duplicated so defaults never change the caller's object. Any size of
     * zero or below is replaced by 40; for example, previous 0 and next 20 become previous 40 and
     * next 20.
     */
    fun createMessageListQuery(params: MessageCollectionCreateParams): MessageCollection {
        val messageListParams: MessageListParams = params.messageListParams().duplicate()

        if (messageListParams.getPreviousResultSize() <= 0) {
            SendbirdChatLog.warning("-- warning (previous size is set the default value)")
            messageListParams.setPreviousResultSize(40)
        }
        if (messageListParams.getNextResultSize() <= 0) {
            SendbirdChatLog.warning("-- warning (next size is set the default value)")
            messageListParams.setNextResultSize(40)
        }
        val messageCollection = MessageCollection(context, params.channel(), messageListParams, params.startingPoint())
        messageCollection.setHandler(params.messageCollectionHandler())
        return messageCollection
    }

    /**
     * Fetches group channel changes since a token or timestamp. On success the updated channels
     * are merged into the cache, deleted URLs are removed, and the handler gets the channels, the
     * deleted URLs, has_more (false when missing) and the next token.
     */
    fun fetchChannelChanges(
        tokenOrTimestamp: Either<String, Long>,
        customTypes: List<String>?,
        includeEmpty: Boolean,
        includeFrozen: Boolean,
        handler: ChannelListCallback?
    ) {
        // Duplicate custom types are dropped, keeping first-seen order, and null becomes an empty
        // list.
        val customTypes: List<String> = customTypes?.toSet()?.toList() ?: listOf<String>()
        val params = GroupChannelChangeLogsParams(customTypes, includeEmpty, includeFrozen)
        val request = ChangeLogsRequest(tokenOrTimestamp, params, ChatClient.getCurrentSession())
        requestQueue.send(request) { response ->
            when (response) {
                is ApiResult.Success -> {
                    val obj: JsonObject = response.value()
                    // Array entries of the wrong type are skipped by mapNotNull rather than
                    // failing the response.
                    val updatedChannels: List<GroupChannel> = try {
                        val updatedJson: List<JsonObject> = obj.getAsOrNull<JsonArray>("updated")
                            ?.mapNotNull { it.toTypeOrNull<JsonObject>() } ?: emptyList()
                        // All updated channels are merged under one lock hold and upserted as a
                        // single batch. Any failure, such as a cached non-group channel under one
                        // of the URLs, fails the whole batch.
                        cacheLock.withLock {
                            try {
                                updatedJson.map { getOrCreateChannel(ChannelType.GROUP, it, false) }
                                    .filterIsInstance<GroupChannel>()
                                    .also { channelCacheManager.upsertChannels(it, true) }
                            } catch (e: Exception) {
                                if (e !is SendbirdException) throw SendbirdException(e) else throw e
                            }
                        }
                    } catch (e: SendbirdException) {
                        handler?.onResult(null, null, false, null, e)
                        // Leaves the response callback after reporting the error, so deletions and
                        // paging values are not processed.
                        return@send
                    }

                    val deletedChannelUrls: List<String> = obj.getAsOrNull<JsonArray>("deleted")
                        ?.mapNotNull { it.toTypeOrNull<String>() } ?: emptyList()
                    // Deleted URLs are removed only after the updates succeeded.
                    channelCacheManager.deleteChannels(deletedChannelUrls)

                    val hasMore: Boolean = obj.getAsOrNull<Boolean>("has_more") ?: false
                    val token: String? = obj.getAsOrNull<String>("next")

                    handler?.onResult(updatedChannels, deletedChannelUrls, hasMore, token, null)
                }
                is ApiResult.Failure -> {
                    handler?.onResult(null, null, false, null, response.error())
                }
            }
        }

    }
}
