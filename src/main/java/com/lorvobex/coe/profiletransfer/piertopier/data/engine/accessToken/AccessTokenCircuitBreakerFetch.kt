package com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import java.time.Duration
import java.time.Instant

/** After the host refused a token, the host is not asked again for a minute; meanwhile a fetch fails at once. */
class AccessTokenCircuitBreakerFetch(
    private val remoteFetch: AccessTokenRemoteFetch,
    private val nowFactory: NowFactory,
) {
    @Volatile private var failedAt: Instant? = null

    suspend fun fetch(): AccessTokenRepository.Response {
        failedAt?.let { if (Duration.between(it, nowFactory.now()) < Duration.ofMinutes(1)) return AccessTokenRepository.Response.Fail }
        val response = remoteFetch.fetch()
        failedAt = if (response is AccessTokenRepository.Response.Fail) nowFactory.now() else null
        return response
    }
}
