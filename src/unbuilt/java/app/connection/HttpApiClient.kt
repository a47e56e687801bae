/*
 * Sends chat API requests over HTTP through one of three preconfigured HTTP clients, picked by the
 * request's method value. Each send builds an ApiCall, and the request's type decides which send
 * variant runs. cancelAll and evictAllConnections act on all three clients together. Channel
 * session calls are held in activeCalls under their channel URL only while they run.
 */
package app.connection

import app.api.ApiCall
import app.chat.ChatContext
import app.http.connectionPool
import app.http.dispatcher
import app.log.LogCategory
import logging.Logger
import app.network.HttpInterceptor
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.shadow.com.google.gson.JsonObject
import commands.ChannelRequest
import commands.ConnectionRequest
import commands.MultiParamRequest
import commands.ParamsRequest
import commands.Request
import commands.SessionRequest
import commands.UrlBuilder
import sh.x_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class HttpApiClient(
    private val context: ChatContext,
    var baseUrl: String
) : ApiClient {
    /**
     * Built with HttpInterceptor; it also serves any method value missing from clientsByType.
     */
    private val defaultClient = x_2.a_2().a(HttpInterceptor).b()

    /**
     * Uses the same interceptor as the default client plus two 60_000 millisecond settings, and
     * serves requests of type LONG.
     */
    private val longClient = x_2.a_2().a(HttpInterceptor)
        .K(60_000L, TimeUnit.MILLISECONDS)
        .J(60_000L, TimeUnit.MILLISECONDS)
        .b()

    /**
     * Created directly, without the interceptor that the other two clients receive.
     */
    private val backSyncClient = x_2()

    /**
     * Keys are ClientType string values, matched against request.method.value in send; "long"
     * selects longClient.
     */
    private val clientsByType = mapOf(
        ClientType.DEFAULT.value to defaultClient,
        ClientType.LONG.value to longClient,
        ClientType.BACK_SYNC.value to backSyncClient
    )

    /**
     * Maps a channel URL to its running session call; a second call for the same URL replaces the
     * earlier entry.
     */
    private val activeCalls = ConcurrentHashMap<String, ApiCall>()

    override fun cancelAll() {
        Logger.dev("Cancel all API calls.")
        clientsByType.values.forEach { client ->
            dispatcher(client).a()
        }
    }

    override fun evictAllConnections() {
        Logger.dev("Evict all connections.")
        try {
            val httpApiClient = this@HttpApiClient
            // Runs on a new thread so the caller does not wait for the eviction; any error while
            // starting that thread is swallowed.
            Thread{ httpApiClient.evictConnections() }.start()
        } catch (_: Throwable) {
        }
    }

    private fun evictConnections() {
        clientsByType.values.forEach { client ->
            connectionPool(client).a()
        }
    }

    @Throws(SendbirdException::class)
    override fun send(request: Request, sessionKey: String?): JsonObject {
        Logger.log(
            LogCategory.API,
            "send(request: ${describeRequest(request)})"
        )

        Logger.log(
            LogCategory.API,
            "hasSessionKey: ${sessionKey != null}"
        )

        // A request that needs a current user but has none fails here with a connection-required
        // exception, before any call is built.
        if (request.isLogged && request.user == null) {
            val message = "currentUser is not set when trying to send a request. (${request.baseUrl})"
            val exception =
                SendbirdConnectionRequiredException(message)
            Logger.error(exception.message)
            throw exception
        }

        // Any method value not found in the map falls back to the default client.
        val client = clientsByType[request.method.value] ?: defaultClient

        val call = ApiCall(
            request = request,
            context = context,
            okHttpClient = client,
            baseUrl = baseUrl,
            headers = request.headers,
            isSecure = request.isSigned,
            sessionKey = sessionKey
        )

        // The first matching branch wins, so a request of more than one of these types takes the
        // earlier branch; ParamsRequest and MultiParamRequest build their URL from the request
        // before sending.
        return when (request) {
            is ParamsRequest -> {
                val url = UrlBuilder.buildUrl(request)
                call.sendParams(url)
            }

            is ConnectionRequest -> {
                call.sendConnection(request.baseUrl, request.session)
            }

            is SessionRequest -> {
                val isChannelRequest = request is ChannelRequest

                // Only ChannelRequest sessions are registered in activeCalls, and only around the
                // sendSession call.
                if (isChannelRequest) {
                    activeCalls[request.channelUrl] = call
                }

                val result = call.sendSession(request.baseUrl, request.session)

                if (isChannelRequest) {
                    activeCalls.remove(request.channelUrl)
                }

                result
            }

            is MultiParamRequest -> {
                val url = UrlBuilder.buildMultiParamUrl(request)
                call.sendMultiParam(url, request.session)
            }
        }
    }

    /**
     * Builds the one-line summary that send logs, naming the concrete request class and its URL,
     * user requirement, user, headers, client type and session-key flag.
     */
    fun describeRequest(request: Request): String {
        return "${request.javaClass.simpleName}={" +
                "url=${request.baseUrl}, " +
                "isCurrentUserRequired=${request.isLogged}, " +
                "currentUser=${request.user}, " +
                "customHeader=${request.headers}, " +
                "okHttpType=${request.method}, " +
                "isSessionKeyRequired=${request.isSigned}"
    }
}
