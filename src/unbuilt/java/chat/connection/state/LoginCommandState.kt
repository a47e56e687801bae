/*
 * Carries out a login command handed over by ConnectingState. On entry it processes the command
 * and then calls context.connect(), and it calls connect() again whenever idle. Network loss and
 * background go to DisconnectedState with no bypass, while socket failure or close go there with
 * ReconnectBypass(true) and logout with ReconnectBypass(false). Errors keep the exception as the
 * cause. Reset closes with SESSION_TOKEN_REVOKED, and disconnect() closes with NORMAL.
 */
package chat.connection.state

import app.chat.callback.ReconnectHandler
import app.chat.callback.UserCallback
import app.connection2.CloseReason
import app.connection2.ConnectionManager
import app.event.ConnectionEvent
import com.sendbird.android.exception.SendbirdException
import reconnect.ReconnectBypass

internal class LoginCommandState(
    val command: ConnectionEvent.LoginCommand,
) : ConnectionState {
    override fun describe() = super.describe()

    override fun disconnectSilently(context: ConnectionManager) =
        super.disconnectSilently(context)

    override fun stopPing(context: ConnectionManager) =
        super.stopPing(context)

    override fun onNetworkLost(context: ConnectionManager) {
        super.onNetworkLost(context)
        // No bypass is passed, so DisconnectedState only pauses and does not move straight on to
        // RetryState.
        context.routeTo(DisconnectedState())
    }
    override fun onMovedToBackground(context: ConnectionManager) {
        super.onMovedToBackground(context)
        context.routeTo(DisconnectedState())
    }

    override fun onConnectTimeout(context: ConnectionManager) {
        super.onConnectTimeout(context)
    }

    override fun onCommand(context: ConnectionManager, event: ConnectionEvent) {
        super.onCommand(context, event)
    }

    override fun connect(context: ConnectionManager, handler: UserCallback?) {
        super.connect(context, handler)
        // Starts no second connection; the caller gets the current session user with a null error
        // once connected.
        context.runWhenConnected {
            handler?.onResult(context.sessionStore.currentUser, null)
        }
    }

    override fun onWebSocketFailed(
        context: ConnectionManager,
        exception: SendbirdException,
    ) {
        super.onWebSocketFailed(context, exception)
        // The bypass makes DisconnectedState move straight on to RetryState instead of waiting.
        context.routeTo(DisconnectedState(reconnectBypass = ReconnectBypass(true)))
    }

    override fun onWebSocketClosed(context: ConnectionManager) {
        super.onWebSocketClosed(context)
        context.routeTo(DisconnectedState(reconnectBypass = ReconnectBypass(true)))
    }

    override fun onLogout(context: ConnectionManager) {
        super.onLogout(context)
        context.routeTo(
            DisconnectedState(
                reconnectBypass = ReconnectBypass(false)
            )
        )
    }

    override fun onReset(context: ConnectionManager) {
        super.onReset(context)
        context.routeTo(ClosedState(CloseReason.SESSION_TOKEN_REVOKED))
    }

    override fun onActiveChanged(
        context: ConnectionManager,
        isActive: Boolean,
    ) {
        super.onActiveChanged(context, isActive)
    }

    override fun onError(
        context: ConnectionManager,
        exception: SendbirdException,
    ) {
        super.onError(context, exception)
        // No bypass here, so the new state keeps the exception for toString and equality and waits
        // for the next event.
        context.routeTo(DisconnectedState(cause = exception))
    }

    override fun onExit(context: ConnectionManager) {
        super.onExit(context)
    }

    override fun onEnter(context: ConnectionManager) {
        super.onEnter(context)
        // The command is processed before connect() so the connection attempt sees its effects.
        context.processCommand(command)
        context.connect()
    }

    override fun onIdle(context: ConnectionManager) {
        super.onIdle(context)
        context.connect()
    }

    override fun disconnect(
        context: ConnectionManager,
        handler: ReconnectHandler?,
    ) {
        super.disconnect(context, handler)

        context.routeTo(ClosedState(CloseReason.NORMAL))
        context.runWhenConnected {
            handler?.onReconnectCompleted()
        }
    }

    /**
     * Adds the command's user id to describe().
     */
    override fun toString() = describe() + "(userId=${command.user.userId})"
}
