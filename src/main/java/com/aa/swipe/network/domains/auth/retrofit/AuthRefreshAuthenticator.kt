package com.aa.swipe.network.domains.auth.retrofit

import javax.inject.Provider
import auth.AuthToken
import com.aa.swipe.network.domains.auth.model.AuthenticatedRefreshResult
import com.aa.swipe.network.domains.auth.service.AuthService
import com.aa.swipe.network.id.UserIdProvider
import app.network.config.NetworkConfigUpdater
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import auth.token.TokenManager
import java.io.IOException

/**
 * Refreshes the auth token when the server asks for authentication. Returns the
 * original request with a new `Authorization` header on success, or null
 * to give up.
 */
class AuthRefreshAuthenticator(
    private val authService: Provider<AuthService>,
    private val credentialsManager: TokenManager,
    private val userIdProvider: UserIdProvider,
    private val networkConfigUpdater: NetworkConfigUpdater,
) : Authenticator {

    /**
     * Concurrent 401s run one at a time, so later callers find the refreshed token and retry
     * through the stale-header check.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val originalRequest = response.request
        if (isAuthRequest(originalRequest)) return null

        // Only the configured API host gets a token; other hosts are not retried.
        if (!networkConfigUpdater.getNetworkConfig().host.equals(originalRequest.url.host, ignoreCase = true)) {
            return null
        }

        val authToken = credentialsManager.getApiKey()
        // The stored token changed since this request was sent; retry with it.
        if (isAuthHeaderStale(originalRequest, authToken)) {
            return withAuthHeader(originalRequest, authToken)
        }

        // With no stored token there is nothing to refresh, so the user id is cleared.
        if (authToken.isEmpty()) {
            clearUserId()
            return null
        }

        val refreshedToken = refreshAuthToken(authService)?.newToken
        return if (refreshedToken != null) {
            // Store the new token before retrying so later stale-header checks see it.
            runBlocking {
                credentialsManager.refreshToken(AuthToken(refreshedToken))
            }
            withAuthHeader(originalRequest, refreshedToken)
        } else {
            // A refused refresh ends a member's session: without its token too, the signed-in screens open sign-in.
            // (A signed-out visitor's token is kept.)
            if (userIdProvider.getUserId().isNotEmpty()) runBlocking { credentialsManager.clear() }
            clearUserId()
            null
        }
    }

    fun isAuthHeaderStale(originalRequest: Request, storedAuthToken: String): Boolean {
        val header = originalRequest.header("Authorization")
        // A request sent without an Authorization header is never stale.
        return storedAuthToken.isNotEmpty() && header != null && header != storedAuthToken
    }

    fun isAuthRequest(request: Request): Boolean = request.url.toString().contains("/api/auth")

    fun clearUserId() {
        userIdProvider.clear()
    }

    fun refreshAuthToken(authService: Provider<AuthService>): AuthenticatedRefreshResult? {
        return try {
            authService.get().refreshAuthentication(1000L).execute().body()
        } catch (e: IOException) {
            // A network failure is not a refused refresh; fail this call and keep the session.
            throw e
        } catch (_: Exception) {
            null
        }
    }

    fun withAuthHeader(originalRequest: Request, updatedAuthToken: String): Request = originalRequest.newBuilder()
        .header("Authorization", updatedAuthToken)
        .build()
}
