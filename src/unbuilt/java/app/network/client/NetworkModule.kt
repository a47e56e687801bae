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
import qj.w_2
import qj.z_2
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object NetworkModule {

    fun buildBaseUrl(networkConfig: NetworkConfig): String = "${networkConfig.getBaseUrl()}/"

    fun provideAuthenticator(
        authService: Pi.a_2<AuthService>,
        credentialsManager: TokenManager,
        userIdProvider: UserIdProvider,
        networkConfigUpdater: NetworkConfigUpdater,
    ): qj.b_2 = AuthRefreshAuthenticator(
        authService = authService,
        credentialsManager = credentialsManager,
        userIdProvider = userIdProvider,
        networkConfigUpdater = networkConfigUpdater,
    )

    fun provideApiRetrofit(
        networkConfig: NetworkConfig,
        apiKeyInterceptor: AuthHeaderInterceptor,
        httpLoggingInterceptor: Fj.a_2,
        geographyInterceptor: GeographyInterceptor,
        dispatcher: qj.p_2,
        connectionPool: qj.k_2,
        moshiConverterFactory: Pj.a_2,
        authenticator: qj.b_2,
        trustManager: X509TrustManager,
        logger: Logger,
    ): Oj.x_2 = buildRetrofit(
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
        dispatcher: qj.p_2,
        connectionPool: qj.k_2,
        networkConfig: NetworkConfig,
        interceptors: List<w_2>,
        baseUrl: String,
        converterFactory: Oj.h_2.a_2,
        authenticator: qj.b_2,
        trustManager: X509TrustManager,
        logger: Logger,
    ): Oj.x_2 {
        val okBuilder = z_2.a_2()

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

        return Oj.x_2.b_2()
            .f(okBuilder.c())
            .b(baseUrl)
            .a(converterFactory)
            .d()
    }

    fun installDevTrustManager(
        okBuilder: z_2.a_2,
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
