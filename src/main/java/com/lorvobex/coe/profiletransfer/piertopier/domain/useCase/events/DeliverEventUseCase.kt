package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository

/** Sends the events kept on the device to the transfer service; stale ones are dropped first. */
class DeliverEventUseCase(
    private val circuitBreakerEventWriter: CircuitBreakerEventWriter,
    private val localEventRepository: LocalEventRepository,
) {
    suspend operator fun invoke(): Boolean {
        localEventRepository.purgeStale()
        val stored = localEventRepository.enumerate() as? LocalEventRepository.EnumerateResponse.Success ?: return false
        return circuitBreakerEventWriter.write(stored.events)
    }
}
