/*
 * Turns the chat SDK's group channel callbacks into a Kotlin SharedFlow. Each overridden callback
 * wraps its arguments in a GroupChannelEvent and pushes it with tryEmit. Callers pair
 * registerHandler with unregisterHandler. A counter guarded by a mutex attaches this adapter to
 * the facade only on the first registration. It runs the stop branch, which emits null, only when
 * the count falls back to zero.
 */
package com.elvodex.communities.domain

import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter
import uikit.facade.UIKitFacade

class CommunitiesGroupChannelHandler(private val sendBirdAdapter: UIKitFacade) :
    GroupChannelEventAdapter() {
    /**
     * Counts registerHandler calls not yet matched by unregisterHandler; it is read and changed
     * only while holding mutex.
     */
    private var registeredListeners: Int = 0
    private val mutex = Mutex()
    /**
     * Replay is 0 and there are ten extra slots with DROP_OLDEST, so tryEmit never fails and an
     * eleventh unconsumed event evicts the oldest; events emitted while nothing collects are not
     * kept.
     */
    private val _eventFlow =
        MutableSharedFlow<GroupChannelEvent?>(0, 10, BufferOverflow.DROP_OLDEST)
    val eventFlow = _eventFlow.asSharedFlow()

    companion object {
        private const val handlerName = "CommunitiesGroupChannelHandler"
    }

    /**
     * This does not suspend, so the SDK callbacks below can publish without a coroutine.
     */
    fun emitEvent(event: GroupChannelEvent) {
        _eventFlow.tryEmit(event)
    }

    suspend fun registerHandler() {
        mutex.withLock {
            // Only the first caller attaches the adapter under handlerName; later callers just
            // raise the count.
            if (registeredListeners == 0) {
                Logger.log("Communities", "Starting Communities Group Channel Handler")
                sendBirdAdapter.addMessageHandler(
                    handlerName,
                    this
                )
            }
            registeredListeners++
        }
    }

    /**
     * Example: two registers give a count of 2, the first unregister leaves 1 and does nothing
     * more, and the second reaches 0 and runs the stop branch.
     */
    suspend fun unregisterHandler() {
        mutex.withLock {
            registeredListeners--
            if (registeredListeners == 0) {
                Logger.log("Communities", "Stopping Communities Group Channel Handler")
                sendBirdAdapter.removeConnectionHandler(handlerName)
                // Null tells collectors the stream has stopped; with DROP_OLDEST this emit does
                // not suspend while the mutex is held.
                _eventFlow.emit(null)
            }
            // An unregister with no matching register drives the count to -1, which skips the stop
            // branch; this line clamps it back to 0.
            registeredListeners = registeredListeners.coerceAtLeast(0)
        }
    }

    override fun onChannelChanged(channel: GroupChannel) {
        emitEvent(GroupChannelEvent.ChannelChanged(channel))
    }

    override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
        emitEvent(GroupChannelEvent.MessageDeleted(channel, msgId))
    }

    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
        emitEvent(GroupChannelEvent.MessageReceived(channel, message))
    }

    override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
        emitEvent(GroupChannelEvent.MessageUpdated(channel, message))
    }

    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
        emitEvent(GroupChannelEvent.ReactionUpdated(channel, reactionEvent))
    }


    override fun onThreadInfoUpdated(
        channel: BaseChannel,
        threadInfoUpdateEvent: ThreadInfoUpdateEvent
    ) {
        emitEvent(
            GroupChannelEvent.ThreadInfoUpdated(
                channel,
                threadInfoUpdateEvent
            )
        )
    }

    override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {
        emitEvent(GroupChannelEvent.UserBanned(channel, restrictedUser))
    }
}
