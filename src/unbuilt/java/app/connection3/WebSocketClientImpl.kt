/*
 * Wraps an OkHttp WebSocket as a chat connection. connect builds a query URL from the app context
 * and credentials and opens the socket, and the listener turns socket events into callbacks to
 * registered ConnectionHandlers. Every callback is posted to one single-thread executor, so
 * handlers get events in posting order and off OkHttp's thread. connectionState and
 * disconnectCalled are shared between caller threads and listener callbacks. disconnectCalled
 * decides the "unexpectedly" flag, and quitSocket is the teardown path for disconnect and for both
 * the close and failure callbacks.
 */
package app.connection3

import app.broadcaster.Broadcaster
import app.broadcaster.BroadcasterImpl
import app.chat.ChatContext
import app.connection.Heartbeat
import app.log.LogCategory
import app.log.LogLevel
import logging.Logger
import app.session.SessionHolder
import app.session.dispatcher
import app.session.executorService
import app.session.handshake
import app.session.tlsVersionJavaName
import app.util.Either
import app.util.appendIfNotNull
import app.util.resolveWsHostUrl
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.network.commands.ws.SendSBCommand
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Handler registration is delegated to the same broadcaster that the post methods broadcast on, so
 * registered handlers are the ones notified.
 */
class WebSocketClientImpl(
    private val context: ChatContext,
    private val sessionManager: SessionHolder,
    private val broadcaster: BroadcasterImpl<ConnectionHandler> = BroadcasterImpl(false)
) : ChatConnection,
    Broadcaster<ConnectionHandler> by broadcaster {

    private var webSocket: WebSocket? = null
    /**
     * Holds the part of a frame after its last newline until a later frame completes it.
     */
    private val messageBuffer = StringBuffer()
    /**
     * One thread means handlers receive connected, message and close events in the order the
     * listener posted them.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Set true only by disconnect and reset by connect. A close or failure reported while it is
     * true is passed to handlers as expected rather than unexpected.
     */
    private val disconnectCalled = AtomicBoolean(false)
    /**
     * Moves IDLE to CONNECTING in connect, to CONNECTED in onOpen, and to CLOSED in quitSocket.
     * connect starts a new socket from IDLE or CLOSED.
     */
    private val connectionState = AtomicReference(ChatConnection.State.IDLE)
    /**
     * Pings go out through send. A heartbeat failure is reported the same way as a socket failure.
     * reconnect starts it, each incoming message resets it, and quitSocket stops it.
     */
    private val heartbeat = Heartbeat(
        context,
        context.cacheSettings.pingInterval,
        context.cacheSettings.pongTimeout,
        this@WebSocketClientImpl::send,
        { e ->
            postConnectionFailed(!disconnectCalled.get(), e)
        }
    )

    private fun postDisconnected(unexpectedly: Boolean, e: SendbirdException) =
        executor.execute {
            broadcaster.broadcast {
                it.onClosed(unexpectedly, e)
            }
        }

    private fun postConnectionFailed(unexpectedly: Boolean, e: SendbirdException) =
        executor.execute {
            broadcaster.broadcast {
                it.onFailed(unexpectedly, e)
            }
        }

    private fun postMessage(payload: String) =
        executor.execute {
            broadcaster.broadcast {
                it.onMessage(payload)
            }
        }

    private fun postOpened() =
        executor.execute {
            broadcaster.broadcast {
                it.onConnected()
            }
        }

    private val socketListener = object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.logPairs(LogCategory.CONNECTION,
                LogLevel.DEBUG to "Socket closed",
                LogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${disconnectCalled.get()}")
            // Teardown runs before the callback is queued, so handlers already see CLOSED and a
            // null socket.
            quitSocket()
            // If disconnect() was not called, unexpectedly is true. For example, a server close
            // with code 1001 reaches handlers as onClosed(true, ...) with the code in the message.
            postDisconnected(!disconnectCalled.get(), SendbirdException("WS connection closed by server. $code", 800200))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.logPairs(LogCategory.CONNECTION,
                LogLevel.DEBUG to "Socket closed",
                LogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${disconnectCalled.get()}, $t, $response")
            quitSocket()
            postConnectionFailed(!disconnectCalled.get(), SendbirdNetworkException("Socket onFailure() called by $t", t))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Any incoming text counts as proof the link is alive, not only pong replies.
            heartbeat.reset()

            // Messages are newline-delimited; an incomplete tail stays buffered for the next frame.
            messageBuffer.append(text)
            // Example: frames "a\nb" then "c\n" post "a", keep "b", then post "bc" and leave the
            // buffer empty.
            while (true) {
                val index = messageBuffer.indexOf("\n")
                if (index < 0) {
                    break
                }
                postMessage(messageBuffer.substring(0, index))
                // Deletes through index + 1 so the newline itself is dropped with the posted line.
                messageBuffer.delete(0, index + 1)
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.debug("onOpen instance : ${this@WebSocketClientImpl}")
            // CONNECTED is set before the event is queued, so a handler reacting to onConnected
            // sees the new state.
            connectionState.set(ChatConnection.State.CONNECTED)
            // The TLS version is logged only when a handshake can be read from the response.
            handshake(response)?.let { handshake ->
                Logger.info(LogCategory.CONNECTION, "Socket opened: TLS version = ${tlsVersionJavaName(handshake)}")
            }
            postOpened()
        }
    }

    /**
     * Builds a second URL with the credential replaced. For a user id and token pair only the
     * token is masked, and for a key the whole key is masked. The unmasked URL goes only to the
     * INTERNAL level.
     */
    private fun logConnectUrl(wsHostUrl: String, urlParams: ConnectRequestUrlParams, originalUrl: String) {
        // The debug entry masks the access token or key.
        Logger.logPairs(LogCategory.CONNECTION,
            LogLevel.DEBUG to "Socket connect url: ${createUrl(wsHostUrl, urlParams.copy(
                tokenOrKey = when (val tokenOrKey = urlParams.tokenOrKey) {
                    is Either.Left -> {
                        tokenOrKey.copy(tokenOrKey.value.first to "*****")
                    }
                    is Either.Right -> {
                        tokenOrKey.copy("*****")
                    }
                }
            ))}",
            LogLevel.INTERNAL to "Socket connect url: $originalUrl")
    }

    private fun createRequest(userId: String, authToken: String?, wsHostUrl: String): Request {
        Logger.verbose(LogCategory.CONNECTION, "++ wsHost : $wsHostUrl")
        val urlParams = ConnectRequestUrlParams(
            userId = userId,
            authToken = authToken,
            appContext = context,
            expiringSession = sessionManager.expiringSession
        )
        val url = createUrl(wsHostUrl, urlParams).toString()
        logConnectUrl(wsHostUrl, urlParams, url)
        return Request.Builder()
            .header("User-Agent", "Jand/${context.sdkVersion}")
            .header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
            .url(url)
            .build()
    }

    /**
     * Parameters are appended in fixed order, and appendIfNotNull skips null optionals. The
     * credential adds either user_id with an optional access_token, or a single key.
     */
    private fun createUrl(wsHostUrl: String, urlParams: ConnectRequestUrlParams): StringBuilder {
        val builder = StringBuilder(wsHostUrl)
        builder.append("/?p=Android")
        builder.append("&pv=${context.osVersion}")
        builder.append("&sv=${context.sdkVersion}")
        builder.append("&ai=${context.appId}")
        builder.appendIfNotNull(urlParams.appVersion) { "&av=$it" }
        builder.append("&SB-User-Agent=${urlParams.sbUserAgent}")
        builder.append("&include_extra_data=${urlParams.includeExtraData}")
        when (urlParams.tokenOrKey) {
            is Either.Left -> {
                val (userId, accessToken) = urlParams.tokenOrKey.value
                builder.append("&user_id=$userId")
                builder.appendIfNotNull(accessToken) { "&access_token=$it" }
            }
            is Either.Right -> {
                builder.append("&key=${urlParams.tokenOrKey.value}")
            }
        }
        builder.append("&active=${urlParams.active}")
        builder.appendIfNotNull(urlParams.expiringSession) { "&expiring_session=$it" }
        builder.appendIfNotNull(urlParams.includePollDetails) { "&include_poll_details=$it" }
        builder.appendIfNotNull(urlParams.useLocalCache) { "&use_local_cache=$it" }
        return builder
    }

    /**
     * Synchronized with disconnect so state checks and socket replacement do not interleave. A
     * client missing an app id throws before any state changes. A call while CONNECTING or
     * CONNECTED is ignored. Each call builds a fresh OkHttpClient whose read timeout of zero
     * disables read timeouts, leaving liveness to the heartbeat.
     */
    @Synchronized
    @Throws(SendbirdException::class)
    override fun connect(userId: String, authToken: String?, customWsHostUrl: String?) {
        Logger.logPairs(LogCategory.CONNECTION,
            LogLevel.DEBUG to "connect(userId: $userId, customWsHostUrl: $customWsHostUrl)",
            LogLevel.INTERNAL to "connect(userId: $userId, accessToken: $authToken, customWsHostUrl: $customWsHostUrl)",
        )
        if (context.appId.isEmpty()) {
            throw SendbirdException("Application ID is not set. Initialize SendbirdChat class.", 800100)
        }
        if (connectionState.get() == ChatConnection.State.CONNECTING || connectionState.get() == ChatConnection.State.CONNECTED) {
            Logger.info(LogCategory.CONNECTION, "connect() abort connection request. current connectionState: ${connectionState.get()}")
            return
        }
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(context.cacheStore.connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        // Set before the socket is created so that onOpen, which may run at once on another
        // thread, is not overwritten from CONNECTED back to CONNECTING.
        connectionState.set(ChatConnection.State.CONNECTING)
        // Clears a flag left by an earlier disconnect so failures of this new socket count as
        // unexpected.
        disconnectCalled.set(false)
        webSocket = okHttpClient.newWebSocket(
            createRequest(userId, authToken, resolveWsHostUrl(customWsHostUrl, context.appId)),
            socketListener
        )
        // The client accepts no further calls; its dispatcher threads end once idle.
        executorService(dispatcher(okHttpClient)).shutdown()
    }

    /**
     * Returns early when no socket exists, so a listener callback arriving after disconnect has
     * already torn down only posts its event.
     */
    private fun quitSocket() {
        webSocket ?: return
        Logger.info(LogCategory.CONNECTION, ">> WebSocketClientImpl::quit()")
        heartbeat.stop()
        try {
            // Code 1000 requests a normal close. The cancel in finally drops the socket even if
            // close threw.
            webSocket?.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            webSocket?.cancel()
        }
        webSocket = null
        // Reached only when a socket existed, so an IDLE client stays IDLE.
        connectionState.set(ChatConnection.State.CLOSED)
    }

    /**
     * Only restarts the heartbeat; it opens no socket.
     */
    override fun reconnect() {
        heartbeat.start()
    }

    @Synchronized
    override fun disconnect() {
        Logger.info(LogCategory.CONNECTION, "Socket disconnect()")
        // Only CLOSED returns here. An IDLE client still sets disconnectCalled, and quitSocket
        // then finds no socket.
        if (connectionState.get() == ChatConnection.State.CLOSED) {
            Logger.info(LogCategory.CONNECTION, "++ socket is already disconnected()")
            return
        }
        disconnectCalled.set(true)
        quitSocket()
    }

    @Throws(SendbirdException::class)
    override fun send(command: SendSBCommand) {
        val payload = command.payload
        Logger.info(LogCategory.CONNECTION, "Socket send: $payload")
        // Exceptions from the socket are rethrown as SendbirdException with code 800210.
        val sendSuccess = webSocket?.let {
            try {
                it.send(payload)
            } catch (e: Exception) {
                throw SendbirdException(e, 800210)
            }
        }
        // Null means there was no socket to send on; false means the socket is closing and did not
        // take the command.
        if (sendSuccess != true) {
            throw SendbirdConnectionClosedException("Websocket null or closing when trying to send a command $command.")
        }
    }
}
