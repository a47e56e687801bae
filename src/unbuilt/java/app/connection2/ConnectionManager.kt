/*
 * Declares the contract for a chat connection. It covers connecting, disconnecting and pausing, a
 * login that can throw SendbirdException, reconnecting with a scheduled delay and a backoff reset,
 * starting and stopping the ping, clearing the session, and queuing code to run once connected.
 */
package app.connection2

import app.event.ConnectionEvent
import chat.connection.state.ActivityPermissionRequest
import com.sendbird.android.exception.SendbirdException
import app.connection2.ConnectionLogger

interface ConnectionManager {
    val sessionStore: ChatSessionManager
    val isReconnecting: Boolean
    val isConnected: Boolean
    val connectionTimeout: Long
    val client: ConnectionLogger

    fun connect()

    fun disconnect()

    fun processCommand(command: ConnectionEvent.Command)

    fun runWhenConnected(lambda: () -> Unit)

    @Throws(SendbirdException::class)
    fun login()

    fun routeTo(destination: ActivityPermissionRequest): Boolean

    fun startPing()

    fun resetBackoff()

    fun reconnect()

    fun scheduleReconnect(delay: Long)

    fun clearSession()

    fun stopPing()

    fun pauseConnection()
}
