package com.aa.swipe.rtn.service

import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.rtn.RtnEvent
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import services.WebSocketService
import tracking.AnalyticsEventType
import java.io.IOException

/**
 * The real-time notification connection: a web socket to the RTN service (the client's [com.aa.swipe.rtn.service.websocket.WebSocketInterceptor]
 * points it there as the signed-in member). Each text frame is one notification, a JSON object whose "type" names
 * the event ("Match", "Message", "Interest", "LikedYou"); the other fields are its payload's. The connection's
 * states are tracked (WEBSOCKET_*); a dropped connection is opened again after a pause, a refused sign-in is not.
 */
class RtnEventService(
    private val client: javax.inject.Provider<OkHttpClient>,
    private val scopeManager: DispatcherProvider,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    moshi: Moshi,
) : WebSocketService {
    private val adapter = moshi.adapter(Map::class.java)

    override fun connect(): Flow<RtnEvent> = callbackFlow {
        val socket = client.get().newWebSocket(Request.Builder().url(EVENTS_URL).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                eventTrackingManager.trackEventType(AnalyticsEventType.WEBSOCKET_CONNECTED.name)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val event = runCatching { adapter.fromJson(text) }.getOrNull()?.let(::toEvent) ?: return
                trySend(event)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                eventTrackingManager.trackEventType(AnalyticsEventType.WEBSOCKET_DISCONNECTED.name)
                channel.close(IOException("closed by the service: $code $reason"))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                val code = response?.code ?: 0
                eventTrackingManager.trackEventType(
                    when (code) {
                        401, 403 -> AnalyticsEventType.WEBSOCKET_AUTH_FAILURE
                        429 -> AnalyticsEventType.WEBSOCKET_TOO_MANY_REQUESTS
                        in 500..599 -> AnalyticsEventType.WEBSOCKET_SERVER_ERROR
                        else -> AnalyticsEventType.WEBSOCKET_DISCONNECTED
                    }.name
                )
                channel.close(if (code == 401 || code == 403) SecurityException("sign-in refused: $code") else IOException(t))
            }
        })
        awaitClose { socket.close(1000, null) }
    }.retryWhen { cause, attempt ->
        (cause is IOException && attempt < MAX_RETRIES).also { if (it) delay(RETRY_DELAY_MS * (attempt + 1)) }
    }.catch {
        // Given up (sign-in refused or too many failures): opened again at the next start or sign-in.
    }.flowOn(scopeManager.ioContext())

    companion object {
        /** The events path; the interceptor puts it on the RTN service's URL. */
        const val EVENTS_URL = "http://rtn/events"
        private const val MAX_RETRIES = 5
        private const val RETRY_DELAY_MS = 2_000L

        /** One notification as the service sends it, or null for a type the app doesn't show. */
        fun toEvent(json: Map<*, *>): RtnEvent? {
            val userId = json["userId"] as? String ?: return null
            fun text(name: String) = json[name] as? String
            fun flag(name: String) = json[name] == true
            fun message() = RtnEvent.MessagePayload(userId, text("title"), text("text"), flag("causedMutual"), flag("reload") || flag("causedMutual"))
            return when (json["type"]) {
                "Match" -> RtnEvent.MatchNotification(RtnEvent.MatchPayload(userId, text("name").orEmpty(), text("message"), text("photoUrl")))
                "Message" -> RtnEvent.MessageNotification(message())
                "Interest" -> RtnEvent.InterestNotification(message())
                "LikedYou" -> RtnEvent.LikedYouNotification(RtnEvent.LikedYouPayload(userId, flag("isMatched")))
                else -> null
            }
        }
    }
}
