/*
 * Builds the real-time notification chain in four steps. First comes the handshake interceptor,
 * made from the token, user id, app id and network config. Next is an OkHttpClient that carries
 * that interceptor for the long-lived socket. Then an RtnEventService opens sockets with that
 * client. Last, RtnManager is built over the map of services keyed by ToastSource. The client
 * reaches the event service as a Provider, and the service calls get only when it connects.
 */
package com.aa.swipe.rtn

import android.content.Context
import app.dispatchers.DispatcherProvider
import app.logging.Logger
import app.network.client.NetworkModule
import app.network.config.NetworkConfig
import auth.token.TokenManager
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.rtn.service.RtnEventService
import com.aa.swipe.rtn.service.websocket.WebSocketInterceptor
import com.aa.swipe.session.manager.SessionManager
import com.squareup.moshi.Moshi
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import services.WebSocketService
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.X509TrustManager

/** The real-time notification (RTN) services: the web socket's client and handshake, the event connection, the manager. */
object RtnServicesModule {

    /**
     * Returns the handshake interceptor that provideHttpClient adds to the socket client.
     */
    fun provideWebSocketService(
        credentialsManager: TokenManager,
        userIdProvider: UserIdProvider,
        appId: AppId,
        networkConfig: NetworkConfig,
    ): WebSocketInterceptor = WebSocketInterceptor(credentialsManager, userIdProvider, appId, networkConfig)

    /** A client for the long-lived socket: no read timeout, pinged to keep it open. */
    fun provideHttpClient(
        connectionPool: ConnectionPool,
        networkConfig: NetworkConfig,
        trustManager: X509TrustManager,
        webSocketInterceptor: WebSocketInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        logger: Logger,
    ): OkHttpClient {
        // A read timeout of zero disables it, so a quiet socket is not dropped. The 30-second ping
        // keeps the connection open and lets OkHttp notice a dead one, which then reaches the
        // listener's onFailure. The socket interceptor is added before the logging one, so the
        // logged request already has the RTN URL and headers.
        val builder = OkHttpClient.Builder()
            .connectionPool(connectionPool)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(0L, TimeUnit.MILLISECONDS)
            .pingInterval(30L, TimeUnit.SECONDS)
            .addInterceptor(webSocketInterceptor)
            .addInterceptor(httpLoggingInterceptor)
        if (networkConfig.isDevOverrideEnabled()) {
            NetworkModule.installDevTrustManager(builder, trustManager, logger)
            builder.hostnameVerifier { _, _ -> true }
        }
        return builder.build()
    }

    /**
     * The service calls get on this Provider each time connect opens a socket.
     */
    fun provideEventService(
        client: Provider<OkHttpClient>,
        scopeManager: DispatcherProvider,
        eventTrackingManager: AnalyticsEventDispatcher,
        moshi: Moshi,
    ): WebSocketService = RtnEventService(client, scopeManager, eventTrackingManager, moshi)

    /** [context], [affinityCounts] and [moshi] are not needed by the manager: the screens refresh their counts on its events. */
    @Suppress("UNUSED_PARAMETER")
    fun provideService(
        context: Context,
        scopeManager: DispatcherProvider,
        sessionManager: SessionManager,
        services: Map<ToastSource, WebSocketService>,
        affinityCounts: Provider<CountsProvider>,
        moshi: Moshi,
    ): RtnManager = RtnManager(scopeManager, sessionManager, services)
}
