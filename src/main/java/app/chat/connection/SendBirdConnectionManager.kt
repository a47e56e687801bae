/*
 * Turns Sendbird SDK callbacks into three state flows: init progress, whether the user is
 * connected, and the server connection state, which is kept private and not exposed through
 * ChatConnection. initialize registers this object with the UIKit facade and marks init STARTED.
 * Later callbacks write SUCCESS, MIGRATING or FAILED and update the two connection flows, and
 * reset puts all three back to their starting values.
 */
package app.chat.connection

import logging.Logger
import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import uikit.facade.UIKitFacade

/**
 * SendBird implementation of [ChatConnection]
 * Responsible for SB connection states
 */
class SendBirdConnectionManager(
    private val sendBirdAdapter: UIKitFacade
) : ChatConnectionManager {

    companion object {
        /**
         * Fixed key passed to addConnectionHandler in initialize.
         */
        private const val connectionHandlerName = "com.aa.SendBirdEventHandler"
    }

    /**
     * The starting values (false, DISCONNECTED and NONE) are the same ones reset writes, so a
     * reset instance reads the same as a new one.
     */
    private val _userConnectionState = MutableStateFlow(false)
    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    private val _initState = MutableStateFlow(ConnectionResult.NONE)

    override val userConnectionState = _userConnectionState.asStateFlow()

    @Suppress("unused") private val connectionState = _connectionState.asStateFlow()

    override val initState = _initState.asStateFlow()

    override fun onInitSucceed() {
        Logger.info("Communities", "Sendbird server initialized success.")
        _initState.value = ConnectionResult.SUCCESS
    }

    override fun onMigrationStarted() {
        Logger.info("Communities", "Starting Sendbird migration.")
        _initState.value = ConnectionResult.MIGRATING
    }

    override fun onReconnectStarted() {
        Logger.info("Communities", "Sendbird server reconnection started.")
        _connectionState.value = ConnectionState.RECONNECTING
    }

    override fun onReconnectFailed() {
        Logger.info("Communities", "Sendbird server reconnection failed.")
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    /**
     * This userId overload only clears the user flag, while the no-argument onDisconnected below
     * only changes the server connection state.
     */
    override fun onDisconnected(userId: String) {
        Logger.info("Communities", "Sendbird user disconnected.")
        _userConnectionState.value = false
    }

    override fun onReconnectSucceeded() {
        Logger.info("Communities", "Sendbird server reconnection success.")
        _connectionState.value = ConnectionState.CONNECTED
    }

    override fun initialize() {
        Logger.info("Communities", "Connection handler registered to Sendbird and initialization started.")
        sendBirdAdapter.addConnectionHandler(connectionHandlerName, this)
        _initState.value = ConnectionResult.STARTED
    }

    override fun onDisconnected() {
        Logger.info("Communities", "Sendbird server disconnected.")
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    override fun onInitFailed(e: SendbirdException) {
        Logger.info("Communities", "Sendbird server initialization failed: $e.")
        _initState.value = ConnectionResult.FAILED
    }

    /**
     * This is the only callback that sets the user flag to true, and it also marks the server
     * state CONNECTED.
     */
    override fun onConnected(userId: String) {
        Logger.info("Communities", "Sendbird server and user connected.")
        _userConnectionState.value = true
        _connectionState.value = ConnectionState.CONNECTED
    }

    /**
     * Writes only the three flows and makes no call on sendBirdAdapter.
     */
    override fun reset() {
        Logger.info("Communities", "Connection handler reset.")
        _userConnectionState.value = false
        _connectionState.value = ConnectionState.DISCONNECTED
        _initState.value = ConnectionResult.NONE
    }


}
