/*
 * Holds the state after a connection drops. On entry it pauses the connection and, when built with
 * a reconnectBypass, routes at once to RetryState using that bypass's flags. With no bypass it
 * waits. connect() goes to ConnectingState with reconnection allowed, idle or logout go to
 * RetryState(false), becoming active while connected goes to RetryState(true), and disconnect()
 * goes to ClosedState(NORMAL). Equality rests on reconnectBypass and cause, so states built from
 * equal arguments compare equal.
 */
package chat.connection.state

import app.chat.callback.ReconnectHandler
import app.chat.callback.UserCallback
import app.connection2.CloseReason
import app.connection2.ConnectionManager
import app.event.ConnectionEvent
import com.sendbird.android.exception.SendbirdException
import reconnect.ReconnectBypass

internal class DisconnectedState(
    val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null,
) : ConnectionState {
    override fun disconnectSilently(context: ConnectionManager) =
        super.disconnectSilently(context)

    override fun stopPing(context: ConnectionManager) =
        super.stopPing(context)

    override fun onNetworkLost(context: ConnectionManager) =
        super.onNetworkLost(context)

    override fun onMovedToBackground(context: ConnectionManager) =
        super.onMovedToBackground(context)

    override fun onConnectTimeout(context: ConnectionManager) {
        super.onConnectTimeout(context)
    }

    override fun onCommand(context: ConnectionManager, event: ConnectionEvent) {
        super.onCommand(context, event)
    }

    override fun connect(context: ConnectionManager, handler: UserCallback?) {
        super.connect(context, handler)
        // Passing true lets the new attempt set pendingReconnect on idle or logout.
        context.routeTo(ConnectingState(handler, true))
    }


    override fun onWebSocketFailed(
        context: ConnectionManager,
        exception: SendbirdException,
    ) =
        super.onWebSocketFailed(context, exception)

    override fun onWebSocketClosed(context: ConnectionManager) {
        super.onWebSocketClosed(context)
    }

    override fun onLogout(context: ConnectionManager) {
        super.onLogout(context)
        context.routeTo(RetryState(false))
    }

    override fun onReset(context: ConnectionManager) =
        super.onReset(context)

    override fun onActiveChanged(
        context: ConnectionManager,
        isActive: Boolean,
    ) {
        super.onActiveChanged(context, isActive)
        // Both checks are needed; an active signal while not connected leaves the state unchanged.
        if (isActive && context.isConnected()) {
            context.routeTo(RetryState(true))
        }
    }

    override fun onError(
        context: ConnectionManager,
        exception: SendbirdException,
    ) =
        super.onError(context, exception)

    override fun onExit(context: ConnectionManager) {
        super.onExit(context)
    }

    override fun onEnter(context: ConnectionManager) {
        super.onEnter(context)
        context.pauseConnection()
        // With the default null bypass the state stays put after pausing. For example,
        // LoginCommandState.onError passes only a cause, so no retry starts until another event
        // arrives.
        reconnectBypass?.let {
            context.routeTo(RetryState(it.shouldResetBackoff, it.isForeground))
        }
    }

    override fun onIdle(context: ConnectionManager) {
        super.onIdle(context)
        context.routeTo(RetryState(false))
    }

    override fun disconnect(
        context: ConnectionManager,
        handler: ReconnectHandler?,
    ) {
        super.disconnect(context, handler)

        context.routeTo(ClosedState(CloseReason.NORMAL))

        // The handler is not called here; its callback waits until the manager is connected.
        context.runWhenConnected {
            handler?.onReconnectCompleted()
        }
    }

    override fun describe() = super.describe()

    override fun toString() = "DisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"

    /**
     * Compares only the two constructor values, so the result depends on ReconnectBypass and the
     * exception type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisconnectedState) return false

        if (reconnectBypass != other.reconnectBypass) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 and the 31 multiplier mixes in cause, matching the fields equals
        // checks.
        var result = reconnectBypass?.hashCode() ?: 0
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }
}
