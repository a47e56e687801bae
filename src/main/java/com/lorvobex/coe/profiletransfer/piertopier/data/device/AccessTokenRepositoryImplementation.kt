package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenCircuitBreakerFetch
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import java.time.Duration
import java.time.Instant

/**
 * The token of the current user context, asked of the host app when there is none or it is older than ten minutes
 * (the host hands out at most one token a minute); a new context never reuses the token of another.
 */
internal class AccessTokenRepositoryImplementation(
    private val circuitBreakerFetch: AccessTokenCircuitBreakerFetch,
    private val nowFactory: NowFactory,
) : AccessTokenRepository {
    private class Cached(val context: DomainUserContext, val token: DomainAccessToken, val fetchedAt: Instant)

    @Volatile private var cached: Cached? = null

    override suspend fun fetchToken(context: DomainUserContext): AccessTokenRepository.Response {
        cached?.takeIf { it.context == context && Duration.between(it.fetchedAt, nowFactory.now()) < Duration.ofMinutes(10) }
            ?.let { return AccessTokenRepository.Response.Token(it.token) }
        val response = circuitBreakerFetch.fetch()
        if (response is AccessTokenRepository.Response.Token) cached = Cached(context, response.token, nowFactory.now())
        return response
    }
}
