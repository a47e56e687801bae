/*
 * Runs the connecting step of the connection state machine, driven by ConnectionManager. On entry
 * it calls context.login() and, if that does not throw, starts a timer of
 * context.connectionTimeout. UserCallback handlers build up while the attempt runs. Background
 * moves, timeouts, socket close or failure and ConnectionStateChanged events all pass through
 * handleFailure, which reports the error, picks DisconnectedState or ClosedState and notifies
 * every handler. The pendingReconnect flag, set by onIdle or onLogout only when allowReconnection
 * is true, changes where failures and disconnect() lead.
 */
package chat.connection.state

import app.chat.callback.ReconnectHandler
import app.chat.callback.UserCallback
import app.connection2.CloseReason
import app.connection2.ConnectionManager
import app.event.ConnectionEvent
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import logging.LogCategory
import logging.Logger
import reconnect.ReconnectBypass
import util.MapUtils

internal class ConnectingState(
    handler: UserCallback?,
    private val allowReconnection: Boolean,
) : ConnectionState {
    /**
     * Starts with the constructor's handler if it is non-null, and connect() appends more; every
     * exit path hands the whole list to MapUtils.notifyHandlers.
     */
    internal val handlers: MutableList<UserCallback> = listOfNotNull(handler).toMutableList()
    /**
     * Once true, failures route to DisconnectedState instead of ClosedState, disconnect() asks for
     * context.reconnect(), and a LoginCommand resets backoff.
     */
    private var pendingReconnect = false

    companion object {
        /**
         * An exception whose code is in this set never takes handleFailure's reconnect branch,
         * even while reconnecting with a stored session.
         */
        val noReconnectErrorCodes = setOf(
            400301,
            400300,
            400310,
            400302,
        )
    }

    override fun onNetworkLost(context: ConnectionManager) =
        super.onNetworkLost(context)

    override fun onMovedToBackground(context: ConnectionManager) {
        super.onMovedToBackground(context)
        // Going to background mid-attempt counts as a failure with reason NORMAL, so waiting
        // handlers get a cancel error instead of hanging.
        handleFailure(context, CloseReason.NORMAL, SendbirdConnectionCanceledException("Moved to background when in ConnectingState."))
    }

    override fun onConnectTimeout(context: ConnectionManager) {
        super.onConnectTimeout(context)
        val exception = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        handleFailure(context, CloseReason.LOGI_EXCEPTION, exception)
    }

    override fun onEnter(context: ConnectionManager) {
        super.onEnter(context)
        try {
            // A synchronous login failure closes the state and notifies handlers, then returns
            // before the timer is scheduled.
            context.login()
        } catch (e: SendbirdException) {
            context.routeTo(ClosedState(CloseReason.LOGI_EXCEPTION))
            MapUtils.notifyHandlers(handlers, context,  null, e)
            return
        }
        Logger.i(LogCategory.CONNECTION, "connect timer start(delay: ${context.connectionTimeout})")
        context.scheduleReconnect(context.connectionTimeout)
    }

    override fun onExit(context: ConnectionManager) {
        super.onExit(context)
    }

    override fun onCommand(context: ConnectionManager, event: ConnectionEvent) {
        super.onCommand(context, event)

        when (event) {
            is ConnectionEvent.LoginCommand -> {
                // Routing happens before notification, so handlers receive the command's user
                // while the manager already sits in LoginCommandState.
                context.routeTo(LoginCommandState(event))
                MapUtils.notifyHandlers(handlers, context, event.user, null)

                context.disconnect()

                // Backoff is reset only when an idle or logout event earlier marked a pending
                // reconnect.
                if (pendingReconnect) {
                    context.resetBackoff()
                }
            }
            is ConnectionEvent.ConnectionStateChanged -> {
                // State-change events carry their own exception and share the timeout's close
                // reason.
                handleFailure(context, CloseReason.LOGI_EXCEPTION, event.exception)
            }
            else -> {}
        }
    }

    override fun onIdle(context: ConnectionManager) {
        // The flag is set before delegating; without allowReconnection it stays false.
        if (allowReconnection) {
            pendingReconnect = true
        }
        super.onIdle(context)
    }



    override fun onWebSocketClosed(context: ConnectionManager) {
        super.onWebSocketClosed(context)
        handleFailure(context, CloseReason.WEB_SOCKET_NOT_CONNECTED, SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ConnectingState."))
    }

    override fun onActiveChanged(context: ConnectionManager, isActive: Boolean) {
        super.onActiveChanged(context, isActive)
    }

    override fun onWebSocketFailed(
        context: ConnectionManager,
        exception: SendbirdException,
    ) {
        super.onWebSocketFailed(context, exception)
        handleFailure(
            context,
            CloseReason.WEB_SOCKET_NOT_CONNECTED,
            SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${exception.message}'")
        )
    }

    /**
     * Starts no new attempt here; the extra handler simply waits for the same outcome as the
     * others.
     */
    override fun connect(context: ConnectionManager, handler: UserCallback?) {
        super.connect(context, handler)
        handler?.let {
            handlers.add(it)
        }
    }

    override fun disconnect(
        context: ConnectionManager,
        handler: ReconnectHandler?,
    ) {
        super.disconnect(context, handler)

        // Closing comes first, then pending handlers fail with a cancel exception. The caller's
        // onReconnectCompleted is deferred through runWhenConnected rather than called now.
        context.routeTo(ClosedState(CloseReason.NORMAL))

        MapUtils.notifyHandlers(
            handlers,
            context,
            null,
            SendbirdConnectionCanceledException("disconnect() called when in ConnectingState.")
        )

        if (pendingReconnect) {
            context.reconnect()
        }

        context.runWhenConnected {
            handler?.onReconnectCompleted()
        }
    }

    override fun disconnectSilently(context: ConnectionManager) =
        super.disconnectSilently(context)

    /**
     * Unlike the other pass-through overrides, this calls context.stopPing() directly instead of
     * the interface default.
     */
    override fun stopPing(context: ConnectionManager) =
        context.stopPing()

    override fun onError(
        context: ConnectionManager,
        exception: SendbirdException,
    ) =
        super.onError(context, exception)

    override fun onLogout(context: ConnectionManager) {
        // The session is cleared only when reconnection is allowed; otherwise logout is just
        // delegated.
        if (allowReconnection) {
            pendingReconnect = true
            context.clearSession()
        }

        super.onLogout(context)
    }

    override fun onReset(context: ConnectionManager) =
        super.onReset(context)

    override fun describe() =
        super.describe()

    /**
     * Adds the handler count and the allowReconnection flag to describe().
     */
    override fun toString() = describe() +
        "(handlerSize=${handlers.size},allowReconnecting=${allowReconnection})"

    /**
     * The error always goes to context.client first. The reconnect branch needs all three checks.
     * Example: the timeout exception, code 800190, not in the set, while reconnecting with a
     * session, leads to DisconnectedState(ReconnectBypass(false)); handlers get the current user
     * plus the exception, then context.disconnect() runs. Code 400300 falls to the else branch:
     * with pendingReconnect the state is DisconnectedState(ReconnectBypass(false, false)),
     * otherwise ClosedState(logoutReason), and handlers get a null user.
     */
    private fun handleFailure(context: ConnectionManager, logoutReason: CloseReason, exception: SendbirdException) {
        context.client.notifyError(exception)
        if (context.isReconnecting() && !noReconnectErrorCodes.contains(exception.code) &&
            context.sessionStore.hasSession()) {
            context.routeTo(DisconnectedState(reconnectBypass = ReconnectBypass(false)))
            MapUtils.notifyHandlers(handlers, context, context.sessionStore.currentUser, exception)
            context.disconnect()
        } else {
            if (pendingReconnect) {
                context.routeTo(DisconnectedState(reconnectBypass = ReconnectBypass(false, false)))
            } else {
                context.routeTo(ClosedState(logoutReason))
            }
            MapUtils.notifyHandlers(handlers, context, null, exception)
        }
    }
}
