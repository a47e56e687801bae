package auth.sms.di

import app.auth.network.AuthRepository
import com.aa.swipe.auth.sms.domain.AnonymousTokenFetcher
import com.aa.swipe.auth.sms.domain.AnonymousTokenProvider
import app.network.config.NetworkConfig
import com.aa.swipe.session.manager.SessionManager

/**
 * Provides an [AnonymousTokenProvider] using an [AuthRepository], [NetworkConfig] and [SessionManager].
 */
class AuthSmsModule {

    /**
     * Provides an [AnonymousTokenProvider].
     *
     * @param authRepo The [AuthRepository] to use.
     * @param networkConfig The [NetworkConfig] to use.
     * @param sessionManager The [SessionManager] to use.
     * @return An [AnonymousTokenFetcher] using the given [AuthRepository], [NetworkConfig] and [SessionManager].
     */
    fun provideSmsAuthUseCase(
        authRepo: AuthRepository,
        networkConfig: NetworkConfig,
        sessionManager: SessionManager,
    ): AnonymousTokenProvider {
        // Every call returns a new fetcher. The declared return type exposes it only as an
        // AnonymousTokenProvider. The arguments are passed on in the order they are received.
        return AnonymousTokenFetcher(authRepo, networkConfig, sessionManager)
    }
}
