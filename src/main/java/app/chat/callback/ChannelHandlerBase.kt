/*
 * Base for channel event handlers. Each callback takes the affected channel, or its URL and type
 * for deletion, and does nothing by default. The exception is onMessageUpdated, which every
 * concrete subclass must implement. Because the class is sealed, its direct subclasses must be
 * declared in this package and module, as GroupChannelEventAdapter and OpenChannelEventAdapter
 * are. Callers extend one of those and override only the events they need.
 */
package app.chat.callback

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

/**
 * Keeps Java signatures such as Map<String, Int> and List<String> free of wildcard types, so Java
 * subclasses override them with exact types.
 */
@JvmSuppressWildcards
sealed class ChannelHandlerBase {

    open fun onChannelEntered(channel: BaseChannel) {}

    /**
     * Takes only the URL and channel type rather than a channel object.
     */
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}

    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    abstract fun onMessageUpdated(channel: BaseChannel, message: BaseMessage)
    open fun onMessageSent(channel: BaseChannel, message: BaseMessage) {}

    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersChanged(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaDataChanged(channel: BaseChannel, metaDataMap: Map<String, String>) {}

    open fun onChannelRead(channel: BaseChannel) {}
    open fun onTypingStarted(channel: BaseChannel) {}
    open fun onTypingStopped(channel: BaseChannel) {}

    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}

    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserMuted(channel: BaseChannel, user: User) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}

}
