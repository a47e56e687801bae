package app.chat.callback

import app.channel.BaseChannel
import app.channel.ChannelType
import app.message2.BaseMessage
import app.message2.MessageResponse
import app.message2.ThreadInfoUpdateEvent
import app.poll.PollEvent
import app.poll.PollTrigger
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

/**
 * Sealed, so subclasses must live in this module and package. onMessageUpdated is the only
 * abstract method; everything else defaults to a no-op.
 */
@JvmSuppressWildcards
sealed class ChannelHandlerBase {

    open fun onChannelEntered(channel: BaseChannel) {}

    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}

    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    /**
     * Abstract, so every concrete handler must override it, including subclasses of both adapters
     * below.
     */
    abstract fun onMessageUpdated(channel: BaseChannel, message: BaseMessage)
    open fun onMessageSent(channel: BaseChannel, message: BaseMessage) {}

    /**
     * The metaCounter and metaData callbacks come in updated, deleted and changed variants.
     * Deletions carry only the keys.
     */
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersChanged(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaDataChanged(channel: BaseChannel, metaDataMap: Map<String, String>) {}

    open fun onChannelRead(channel: BaseChannel) {}
    open fun onTypingStarted(event: PollEvent) {}
    open fun onTypingStopped(event: PollTrigger) {}

    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: MessageResponse) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}

    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserMuted(channel: BaseChannel, user: User) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}

}
