/*
 * Assembles the API Retrofit instance. provideApiRetrofit fixes the interceptor order and base URL
 * and hands everything to buildRetrofit, which configures an OkHttpClient and wraps it in
 * Retrofit. The dispatcher and connection pool are passed in rather than created, so clients built
 * from the same ones share threads and connections. provideAuthenticator supplies the
 * AuthRefreshAuthenticator for that client.
 */
package app.network.client

import app.network.auth.AuthHeaderInterceptor
import network.NetworkClient
import com.aa.swipe.network.domains.auth.retrofit.AuthRefreshAuthenticator
import com.aa.swipe.network.domains.auth.service.AuthService
import com.aa.swipe.network.id.UserIdProvider
import app.network.config.NetworkConfig
import app.network.config.NetworkConfigUpdater
import geography.GeographyInterceptor
import app.logging.Logger
import auth.token.TokenManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object NetworkModule {

    /**
     * Retrofit requires a base URL ending in '/', so a base of .../v2 becomes .../v2/. A base that
     * already ends in '/' would end in '//'.
     */
    fun buildBaseUrl(networkConfig: NetworkConfig): String = "${networkConfig.getBaseUrl()}/"

    fun provideAuthenticator(
        authService: javax.inject.Provider<AuthService>,
        credentialsManager: TokenManager,
        userIdProvider: UserIdProvider,
        networkConfigUpdater: NetworkConfigUpdater,
    ): okhttp3.Authenticator = AuthRefreshAuthenticator(
        authService = authService,
        credentialsManager = credentialsManager,
        userIdProvider = userIdProvider,
        networkConfigUpdater = networkConfigUpdater,
    )

    /**
     * Interceptors are added in list order. The auth header interceptor runs first, then
     * geography, and logging runs last, so the logger sees the headers the earlier two added.
     */
    fun provideApiRetrofit(
        networkConfig: NetworkConfig,
        apiKeyInterceptor: AuthHeaderInterceptor,
        httpLoggingInterceptor: okhttp3.logging.HttpLoggingInterceptor,
        geographyInterceptor: GeographyInterceptor,
        dispatcher: okhttp3.Dispatcher,
        connectionPool: okhttp3.ConnectionPool,
        moshiConverterFactory: retrofit2.converter.moshi.MoshiConverterFactory,
        authenticator: okhttp3.Authenticator,
        trustManager: X509TrustManager,
        logger: Logger,
    ): retrofit2.Retrofit = buildRetrofit(
        dispatcher = dispatcher,
        connectionPool = connectionPool,
        networkConfig = networkConfig,
        interceptors = listOf(apiKeyInterceptor, geographyInterceptor, httpLoggingInterceptor),
        baseUrl = buildBaseUrl(networkConfig),
        converterFactory = moshiConverterFactory,
        authenticator = authenticator,
        trustManager = trustManager,
        logger = logger
    )

    fun buildRetrofit(
        dispatcher: okhttp3.Dispatcher,
        connectionPool: okhttp3.ConnectionPool,
        networkConfig: NetworkConfig,
        interceptors: List<Interceptor>,
        baseUrl: String,
        converterFactory: retrofit2.Converter.Factory,
        authenticator: okhttp3.Authenticator,
        trustManager: X509TrustManager,
        logger: Logger,
    ): retrofit2.Retrofit {
        val okBuilder = OkHttpClient.Builder()

        okBuilder.dispatcher(dispatcher)
        okBuilder.connectionPool(connectionPool)
        // Writes may take up to 60 seconds, twice the 30-second read and connect limits.
        okBuilder.writeTimeout(60L, TimeUnit.SECONDS)
        okBuilder.readTimeout(30L, TimeUnit.SECONDS)
        okBuilder.connectTimeout(30L, TimeUnit.SECONDS)

        // Dev override: use the supplied trust manager and accept any host name
        if (networkConfig.isDevOverrideEnabled()) {
            installDevTrustManager(okBuilder, trustManager, logger)
            okBuilder.hostnameVerifier { _, _ -> true }
        }

        // OkHttp calls the authenticator when a response comes back 401, so it can retry the
        // request with refreshed credentials.
        okBuilder.authenticator(authenticator)

        interceptors.forEach { okBuilder.addInterceptor(it) }

        return retrofit2.Retrofit.Builder()
            .client(okBuilder.build())
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .build()
    }

    fun installDevTrustManager(
        okBuilder: OkHttpClient.Builder,
        trustManager: X509TrustManager,
        logger: Logger
    ) {
        // On any exception the error is logged and the builder keeps its default socket factory.
        // The host name verifier set afterwards still applies.
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers and a null random source make init use the defaults, so only trust
            // checking is replaced.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            okBuilder.sslSocketFactory(sslContext.socketFactory!!, trustManager)
        } catch (e: Exception) {
            logger.logError(NetworkClient::class.java.name, e, "Could not enable Dev Override TrustManager")
        }
    }
}
