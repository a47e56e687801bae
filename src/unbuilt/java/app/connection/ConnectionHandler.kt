/*
 * Sits between the socket connection and the rest of the chat code. Outgoing commands go through
 * sendCommand. Every socket payload arrives in onMessage, where it is parsed and then either
 * settles a pending acknowledgement or goes to the event dispatcher. HTTP requests pass unchanged
 * to the ApiClient. Socket close and failure evict HTTP connections, and resetConnections also
 * cancels HTTP calls and fails every pending ack.
 */
package app.connection

import app.chat.ChatContext
import app.event.BaseCommand
import app.event.BaseEvent
import app.event.ConnectionEvent
import app.event.ErrorEvent
import app.events.EventDispatcher
import app.log.LogCategory
import app.log.LogLevel
import logging.Logger
import app.connection3.ChatConnection
import app.websocket.ConnectionCallbacks
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.shadow.com.google.gson.JsonObject
import commands.PayloadParser
import commands.Request

/**
 *  This class is responsible for managing the live connection between
 *  the client and the server via [ChatConnection]
 *
 *  [sendCommand] is responsible for sending the commands over to the server,
 *  [onMessage] is the callback that listens to the payloads from the server,
 */
class ConnectionHandler(
    private val context: ChatContext,
    private val apiClient: ApiClient,
    private val wsClient: ChatConnection,
    private val eventDispatcher: EventDispatcher,
    private val commandFactory: PayloadParser,
) : ConnectionCallbacks {

    /**
     * The ack timeout is read from the cache store once, at construction.
     */
    private val ackMap = AckMap(timeoutMillis = context.cacheStore.ackTimeout)

    /**
     * ackMap is declared above this block, so it already exists by the time subscribing lets
     * socket callbacks arrive.
     */
    init {
        wsClient.subscribe(this)
    }

    @Throws(SendbirdException::class)
    fun send(request: Request, sessionKey: String?): JsonObject {
        return apiClient.send(request, sessionKey)
    }

    /**
     * [sendCommand] is responsible for sending the commands over to the server
     * @param command  command to send
     */
    fun sendCommand(command: BaseCommand, handler: Composer<BaseEvent>?) {
        // Only ack-required commands that wait for an ack and come with a handler are tracked;
        // others are sent without tracking. The entry is added before sending so that a fast reply
        // still finds it.
        if (command.commandType.isAckRequired() && command.waitsForAck && handler != null) {
            ackMap.add(command, handler)
        }
        try {
            wsClient.send(command)
        } catch (ex: SendbirdException) {
            // A send failure settles the tracked entry with that exception; for an untracked
            // command the remove finds nothing and the call does nothing.
            ackMap.error(command.requestId, ex)
        }
    }

    override fun onConnected() {}

    /**
     * Close and failure only evict HTTP connections; pending acks are left to their timers.
     */
    override fun onClosed(unexpectedly: Boolean, e: SendbirdException) = onDisconnected()

    override fun onFailed(unexpectedly: Boolean, e: SendbirdException) = onDisconnected()

    override fun onMessage(payload: String) {
        // Payloads the parser cannot turn into a command are dropped before logging.
        val command = commandFactory.parse(payload) ?: return
        logReceived(command, payload)
        // Error events settle the matching pending ack and are never dispatched; an error event
        // without a request id is ignored.
        if (command is ErrorEvent) {
            command.requestId?.let {
                ackMap.error(it, command.exception)
            }
        } else {
            // Ack matching is tried only for ack-required types, first in ackMap and then in the
            // request queue; || stops at the first match. An ack-required command that matches
            // neither is dispatched like any other event.
            val ackHandled = command.commandType.isAckRequired() && (
                ackMap.ackReceived(command) ||
                    context.requestQueue.ackReceived(command.reqId)
                )
            Logger.dev("command: [${command.commandType}]: ackHandled=$ackHandled")
            if (!ackHandled) {
                // While the context is inactive only connection events are dispatched; any other
                // unmatched command received then is logged and discarded.
                if (!context.isActive && command !is ConnectionEvent) {
                    Logger.dev("Discard the command[${command.javaClass.simpleName}] because app is in background")
                } else {
                    eventDispatcher.dispatch(command)
                }
            }
        }
    }

    /**
     * Stops in-flight HTTP calls, drops connections, then fails all pending socket acks.
     */
    fun resetConnections() {
        apiClient.cancelAll()
        apiClient.evictAllConnections()
        ackMap.cancelAll()
    }

    private fun onDisconnected() {
        apiClient.evictAllConnections()
    }

    private fun logReceived(command: BaseEvent, payload: String) {
        // LOGI logs a summary of user, config and app info at DEBUG, with the full payload only at
        // INTERNAL; every other command logs its raw payload at DEBUG.
        if (command is ConnectionEvent.Logi) {
            val description = "user=${command.user}, connectionConfig=${command.connectionConfig}, appInfo=${command.appInfo}"

            Logger.logLevels(
                LogCategory.CONNECTION,
                LogLevel.DEBUG to "Socket receive: LOGI: {$description)",
                LogLevel.INTERNAL to "LOGI succeeded(command: ${command.payload})",
            )
        } else {
            Logger.logLevels(
                LogCategory.CONNECTION,
                LogLevel.DEBUG to "Socket receive: $payload",
                LogLevel.DEV to "Socket command parsed to (command: ${command.javaClass.simpleName})",
            )
        }
    }
}
