/*
 * Logs in anonymously through the auth repository using the configured network link id and auth
 * key. It returns the response's access token, or an empty string when the response carries none.
 */
package com.aa.swipe.auth.sms.domain

import app.auth.network.AuthRepository
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.session.manager.SessionManager
import app.network.config.NetworkConfig
import app.useragent.UserAgentBuilder

class AnonymousTokenFetcher(
    private val authRepo: AuthRepository,
    private val networkConfig: NetworkConfig,
    private val sessionManager: SessionManager,
) : AnonymousTokenProvider {

    override suspend fun fetchToken(): String {
        // Anonymous login
        val anonRequest =
            AnonymousLoginDto(networkLinkId = networkConfig.networkLinkId)

        val combinedToken = UserAgentBuilder.combineAuthToken("", networkConfig.authKey)
        return authRepo.anonymousLogin(combinedToken, anonRequest)
            .data?.accessToken
            .orEmpty()
            .also {
                // Only a non-blank token is saved to the session manager; the value is returned
                // either way.
                if (it.isNotBlank()) {
                    sessionManager.updateAccessToken(it)
                }
            }
    }
}
