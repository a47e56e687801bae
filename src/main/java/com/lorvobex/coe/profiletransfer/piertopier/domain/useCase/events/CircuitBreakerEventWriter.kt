package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import java.time.Duration
import java.time.Instant

/**
 * Sends the current user context's events to the transfer service and drops the ones it took from the device;
 * after a failure nothing is sent for a minute. Events of an earlier context wait until they are stale.
 */
class CircuitBreakerEventWriter(
    private val eventRepository: EventRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val nowFactory: NowFactory,
    private val localEventRepository: LocalEventRepository,
) {
    @Volatile private var failedAt: Instant? = null

    suspend fun write(events: List<DomainEvent>): Boolean {
        failedAt?.let { if (Duration.between(it, nowFactory.now()) < Duration.ofMinutes(1)) return false }
        val context = currentUserContextRepository.getContext()
        val ofContext = events.filter { it.contextId == context.contextId }
        if (ofContext.isEmpty()) return true
        val token = accessTokenRepository.fetchToken(context) as? AccessTokenRepository.Response.Token
        val sent = token != null && eventRepository.send(token.token, ofContext) is EventRepository.Response.Success
        failedAt = if (sent) null else nowFactory.now()
        if (sent) ofContext.forEach { localEventRepository.removeBy(it.id) }
        return sent
    }
}
