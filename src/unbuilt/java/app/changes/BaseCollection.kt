/*
 * Keeps a group-channel collection in step with the chat service. It holds a lifecycle state
 * behind a lock and registers one connection handler and one channel handler, keyed by ids built
 * from a per-instance generated id. Incoming callbacks are filtered to group channels, tagged with
 * a CollectionEventSource and forwarded to hooks that subclasses implement. No callbacks arrive
 * until registerHandlers runs; dispose marks the state DISPOSED and then removes both handlers.
 */
package app.changes

import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.chat.ChatContext
import app.chat.callback.ConnectionEventHandler
import app.chat3.ChannelMessageHandler
import logging.Logger
import app.message2.BaseMessage
import app.util.generateId
import chat.main.SendbirdChat
import app.changes.CollectionEventSource.*
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

internal abstract class BaseCollection internal constructor(protected val context: ChatContext) {
    /**
     * Generated once per instance; both handler ids embed it, so registerHandlers and
     * unregisterHandlers use matching keys.
     */
    private val collectionId: String = generateId()
    private val connectionHandlerId: String = "COLLECTION_CONNECTION_HANDLER_ID_$collectionId"
    private val channelHandlerId: String = "COLLECTION_CHANNEL_HANDLER_ID_$collectionId"

    /** Guards reads and writes of [lifecycle]. */
    @JvmField
    protected val lock = Any()

    /**
     * Starts at CREATED. The getter reads under the lock; the setter is private, so writes go
     * through setLifecycle, which takes the same lock.
     */
    protected var lifecycle: CollectionLifecycle = CollectionLifecycle.CREATED
        get() = synchronized(lock) { field }
        private set

    /**
     * Sets DISPOSED before removing handlers, so isDisposed and ensureInitialized already report
     * disposal while unregistration runs. An override that skips super leaves both handlers
     * registered.
     */
    open fun dispose() {
        setLifecycle(CollectionLifecycle.DISPOSED)
        unregisterHandlers()
    }

    internal fun isDisposed(): Boolean = (lifecycle == CollectionLifecycle.DISPOSED)

    /**
     * Logs the state on every call; true only for INITIALIZED, so a collection at
     * INITIALIZED_CACHE still counts as not initialized.
     */
    internal fun isInitialized(): Boolean = run {
        Logger.verbose("BaseCollection lifecycle: $lifecycle")
        lifecycle == CollectionLifecycle.INITIALIZED
    }

    /**
     * The log and the assignment happen under the lock that the getter also takes, so a read never
     * interleaves with a write.
     */
    protected fun setLifecycle(collectionLifecycle: CollectionLifecycle) {
        synchronized(lock) {
            Logger.debug("set lifeCycle: $collectionLifecycle")
            lifecycle = collectionLifecycle
        }
    }

    /**
     * Both handlers keep calling this collection's hooks until unregisterHandlers removes them by
     * the same ids.
     */
    internal open fun registerHandlers() {
        context.connectionHandlerBroadcaster.addConnectionHandler(connectionHandlerId, object : ConnectionEventHandler {
            // Only connect and reconnect success are forwarded; all three disconnect callbacks are
            // no-ops.
            override fun onConnected(userId: String) {}

            override fun onDisconnected(userId: String) {}

            override fun onDisconnected() {}

            // Reconnect goes to the abstract onReconnected, so every subclass must handle it,
            // while plain connect goes to an optional hook.
            override fun onReconnectSucceeded() {
                onReconnected()
            }

            // Qualified with this@BaseCollection so the call reaches the collection's onConnected
            // rather than recursing into this handler's own override.
            override fun onConnected() {
                this@BaseCollection.onConnected()
            }
        }, true)

        context.channelManager.addChannelHandler(channelHandlerId, object : ChannelMessageHandler() {
            override fun onMessageSent(channel: BaseChannel, message: BaseMessage) {}

            override fun onMessageFailed(channel: BaseChannel, message: BaseMessage) {}

            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                // Callbacks typed with BaseChannel return early unless it is a GroupChannel, so
                // the hooks only receive group channels.
                if (channel !is GroupChannel) return

                this@BaseCollection.onMessageReceived(EVENT_MESSAGE_RECEIVED, channel, message)
            }

            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                if (channel !is GroupChannel) return

                this@BaseCollection.onMessageDeleted(EVENT_MESSAGE_DELETED, channel, msgId)
            }

            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                if (channel !is GroupChannel) return

                // The single updated message is wrapped in a one-element list because
                // onMessagesUpdated takes a batch.
                onMessagesUpdated(EVENT_MESSAGE_UPDATED, channel, listOf(message))
            }

            // The counter and metadata maps or keys are dropped; hooks get only the channel plus a
            // source naming the kind of change.
            override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_METACOUNTER_CREATED, channel)
            }

            override fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_METACOUNTER_DELETED, channel)
            }

            override fun onMetaCountersChanged(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_METACOUNTER_UPDATED, channel)
            }

            override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_METADATA_CREATED, channel)
            }

            override fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_METADATA_DELETED, channel)
            }

            override fun onMetaDataChanged(channel: BaseChannel, metaDataMap: Map<String, String>) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_METADATA_UPDATED, channel)
            }

            override fun onChannelRead(channel: BaseChannel) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_OPERATOR_UPDATED, channel)
            }

            override fun onChannelChanged(channel: GroupChannel) {
                onChannelUpdated(EVENT_DELIVERY_STATUS_UPDATED, channel)
            }

            override fun onChannelEntered(channel: BaseChannel) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_CHANGED, channel)
            }

            override fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {
                // Only a URL and a type arrive here, so the type check stands in for the instance
                // check and the hook gets the URL.
                if (channelType != ChannelType.GROUP) return

                this@BaseCollection.onChannelDeleted(EVENT_CHANNEL_DELETED, channelUrl)
            }

            override fun onChannelFrozen(channel: BaseChannel) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_FROZEN, channel)
            }

            override fun onChannelUnfrozen(channel: BaseChannel) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_CHANNEL_UNFROZEN, channel)
            }

            override fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_MENTION, channel)
            }

            override fun onChannelHidden(channel: GroupChannel) {
                onChannelUpdated(EVENT_READ_STATUS_UPDATED, channel)
            }

            override fun onChannelHiddenCleared(channel: GroupChannel) {
                onChannelUpdated(EVENT_TYPING_STATUS_UPDATED, channel)
            }

            override fun onChannelHiddenByAdmin(channel: GroupChannel) {
                onChannelUpdated(EVENT_CHANNEL_HIDDEN, channel)
            }

            override fun onChannelsChangedBatch(groupChannels: List<GroupChannel>) {
                // The whole batch goes to onMemberCountChanged in one call rather than one call
                // per channel.
                onMemberCountChanged(EVENT_CHANNEL_MEMBER_COUNT_CHANGED, groupChannels)
            }

            override fun onUsersInvited(channel: GroupChannel, inviter: User?, invitees: List<User>) {
                onChannelUpdated(EVENT_USER_RECEIVED_INVITATION, channel)
            }

            override fun onUserInvited(channel: GroupChannel, inviter: User?, invitee: User) {
                handleLeave(EVENT_USER_DECLINED_INVITATION, channel, invitee)
            }

            override fun onUserJoined(channel: GroupChannel, user: User) {
                onChannelUpdated(EVENT_USER_JOINED, channel)
            }

            override fun onUserMuted(channel: BaseChannel, user: User) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_USER_UNMUTED, channel)
            }

            override fun onUserUnmuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_USER_MUTED, channel)
            }

            override fun onUserLeft(channel: GroupChannel, user: User) {
                // Leaving goes through handleLeave so the current user's own departure is told
                // apart from another member's.
                handleLeave(EVENT_USER_LEFT, channel, user)
            }

            override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {
                if (channel !is GroupChannel) return

                // The RestrictedUser is passed as the departing user, so a ban of the current user
                // is handled as leaving the channel.
                handleLeave(EVENT_USER_BANNED, channel, restrictedUser)
            }

            override fun onUserUnbanned(channel: BaseChannel, user: User) {
                if (channel !is GroupChannel) return

                onChannelUpdated(EVENT_USER_UNBANNED, channel)
            }
        })
    }

    /**
     * Removes both handlers by the ids registerHandlers used; an override adding its own cleanup
     * must still call this to detach them.
     */
    protected open fun unregisterHandlers() {
        Logger.debug("unregister")
        context.connectionHandlerBroadcaster.removeConnectionHandler(connectionHandlerId)
        context.channelManager.removeChannelHandler(true, channelHandlerId)
    }

    /**
     * Returns quietly when INITIALIZED. DISPOSED throws code 800600, CREATED and INITIALIZED_CACHE
     * throw 800100, and INITIALIZE_STARTED falls to the empty else, so a call during
     * initialization returns without error.
     */
    @Throws(SendbirdException::class)
    protected fun ensureInitialized() {
        if (!isInitialized()) {
            when (lifecycle) {
                CollectionLifecycle.DISPOSED ->
                    throw SendbirdException("Collection has been disposed.", 800600)

                CollectionLifecycle.INITIALIZED_CACHE,
                CollectionLifecycle.CREATED ->
                    throw SendbirdException("Collection has not been initialized.", 800100)

                else -> {}
            }
        }
    }

    /**
     * If the departing user's id equals the current user's, the collection gets onChannelLeft;
     * otherwise, as when another member leaves, it gets onChannelUpdated. If getCurrentUser
     * returns null the left side is null, so the event counts as an update unless the departing
     * user's id is also null.
     */
    private fun handleLeave(
        source: CollectionEventSource,
        channel: GroupChannel,
        leftUser: User,
    ) {
        Logger.debug("onLeaveChannel() source: $source, channel: ${channel.url}, user: ${leftUser.userId}")

        if (SendbirdChat.getCurrentUser()?.userId == leftUser.userId) {
            onChannelLeft(source, channel)
        } else {
            onChannelUpdated(source, channel)
        }
    }

    /**
     * Message hooks are open with empty bodies, so a collection can ignore message events; the
     * channel hooks below are abstract and must be implemented.
     */
    protected open fun onMessageDeleted(collectionEventSource: CollectionEventSource, channel: GroupChannel, msgId: Long) {}

    protected open fun onMessagesUpdated(collectionEventSource: CollectionEventSource, channel: GroupChannel, messages: List<BaseMessage>) {}

    protected open fun onMessageReceived(collectionEventSource: CollectionEventSource, channel: GroupChannel, message: BaseMessage) {}

    protected abstract fun onChannelUpdated(collectionEventSource: CollectionEventSource, channel: GroupChannel)

    protected abstract fun onChannelDeleted(collectionEventSource: CollectionEventSource, channelUrl: String)

    protected abstract fun onMemberCountChanged(collectionEventSource: CollectionEventSource, channels: List<GroupChannel>)

    protected open fun onConnected() {}

    protected abstract fun onReconnected()

    /**
     * Within this class, called only from handleLeave when the current user's id matches the user
     * handed to it.
     */
    protected abstract fun onChannelLeft(collectionEventSource: CollectionEventSource, channel: GroupChannel)
}
