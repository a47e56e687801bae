/*
 * Supplies the pieces an OkHttp client is put together from. The connection pool and the
 * dispatcher are created with OkHttp's default settings.
 */
package com.aa.swipe.network.di.okhttp

import app.logging.Logger
import app.network.auth.AuthHeaderInterceptor
import app.network.config.NetworkConfig
import auth.token.TokenManager
import com.aa.swipe.network.id.AppId
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The parts of the app's OkHttp client: its auth header interceptor, connection pool, dispatcher
 * and request logging.
 */
object OkHttpModule {
    fun provideAuthInterceptor(
        credentialsManager: TokenManager,
        networkConfig: NetworkConfig,
        appId: AppId,
    ): AuthHeaderInterceptor = AuthHeaderInterceptor(credentialsManager, networkConfig, appId)

    fun provideClientConfig(): ConnectionPool = ConnectionPool()

    fun provideClientSettings(): Dispatcher = Dispatcher()

    /**
     * Each log line goes to the app's Logger under the tag OkHttp.
     */
    fun provideLoggerInterceptor(logger: Logger): HttpLoggingInterceptor =
        HttpLoggingInterceptor { message -> logger.log(TAG, message) }.apply {
            // BASIC logs the request and response lines (method, URL, status, size, time) but no
            // headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }

    private const val TAG = "OkHttp"
}
