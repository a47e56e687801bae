package com.elvodex.communities.domain

import com.sendbird.android.user.RestrictedUser
import app.message2.e_2
import app.message2.r_2
import app.message2.w_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.channel.n_2
import app.chat.callback.q_2
import uikit.facade.UIKitFacade

class CommunitiesGroupChannelHandler(private val sendBirdAdapter: UIKitFacade) :
    q_2() {
    private var registeredListeners: Int = 0
    private val mutex = Mutex()
    /**
     * Replay is 0, so late collectors see no past events; up to 10 events are buffered for slow
     * collectors, after which the oldest are dropped.
     */
    private val _eventFlow =
        MutableSharedFlow<GroupChannelEvent?>(0, 10, BufferOverflow.DROP_OLDEST)
    val eventFlow = _eventFlow.asSharedFlow()

    companion object {
        private const val handlerName = "CommunitiesGroupChannelHandler"
    }

    /**
     * Because overflow drops the oldest event, tryEmit never suspends and always succeeds, so its
     * result is not checked.
     */
    fun emitEvent(event: GroupChannelEvent) {
        _eventFlow.tryEmit(event)
    }

    suspend fun registerHandler() {
        mutex.withLock {
            // Reference-counted: only the first registration attaches this handler to the adapter;
            // later calls just raise the count.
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

    suspend fun unregisterHandler() {
        mutex.withLock {
            registeredListeners--
            if (registeredListeners == 0) {
                Logger.log("Communities", "Stopping Communities Group Channel Handler")
                sendBirdAdapter.removeConnectionHandler(handlerName)
                // Null tells collectors that the last listener left and events have stopped.
                _eventFlow.emit(null)
            }
            // Unregistering more often than registering clamps the count at 0, so the next
            // register attaches the handler again.
            registeredListeners = registeredListeners.coerceAtLeast(0)
        }
    }

    override fun a(channel: n_2) {
        emitEvent(GroupChannelEvent.ChannelChanged(channel))
    }

    override fun f(channel: n_2, msgId: Long) {
        emitEvent(GroupChannelEvent.MessageDeleted(channel, msgId))
    }

    override fun g(channel: n_2, message: e_2) {
        emitEvent(GroupChannelEvent.MessageReceived(channel, message))
    }

    override fun h(channel: n_2, message: e_2) {
        emitEvent(GroupChannelEvent.MessageUpdated(channel, message))
    }

    override fun r(channel: n_2, reactionEvent: r_2) {
        emitEvent(GroupChannelEvent.ReactionUpdated(channel, reactionEvent))
    }


    override fun s(
        channel: n_2,
        threadInfoUpdateEvent: w_2
    ) {
        emitEvent(
            GroupChannelEvent.ThreadInfoUpdated(
                channel,
                threadInfoUpdateEvent
            )
        )
    }

    override fun t(channel: n_2, restrictedUser: RestrictedUser) {
        emitEvent(GroupChannelEvent.UserBanned(channel, restrictedUser))
    }
}
