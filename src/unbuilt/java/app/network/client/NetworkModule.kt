package app.network.client

import app.network.auth.AuthHeaderInterceptor
import client.NetworkClient
import com.aa.swipe.network.domains.auth.retrofit.AuthRefreshAuthenticator
import com.aa.swipe.network.domains.auth.service.AuthService
import com.aa.swipe.network.id.UserIdProvider
import config.NetworkConfig
import config.NetworkConfigUpdater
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

        okBuilder.h(dispatcher)
        okBuilder.g(connectionPool)
        okBuilder.S(60L, TimeUnit.SECONDS)
        okBuilder.Q(30L, TimeUnit.SECONDS)
        okBuilder.f(30L, TimeUnit.SECONDS)

        // Dev override: use the supplied trust manager and accept any host name
        if (networkConfig.isDevOverrideEnabled()) {
            installDevTrustManager(okBuilder, trustManager, logger)
            okBuilder.N { _, _ -> true }
        }

        okBuilder.b(authenticator)

        interceptors.forEach { okBuilder.a(it) }

        return retrofit2.Retrofit.Builder()
            .f(okBuilder.c())
            .b(baseUrl)
            .a(converterFactory)
            .d()
    }

    fun installDevTrustManager(
        okBuilder: OkHttpClient.Builder,
        trustManager: X509TrustManager,
        logger: Logger
    ) {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            okBuilder.R(sslContext.socketFactory!!, trustManager)
        } catch (e: Exception) {
            logger.logError(NetworkClient::class.java.name, e, "Could not enable Dev Override TrustManager")
        }
    }
}
