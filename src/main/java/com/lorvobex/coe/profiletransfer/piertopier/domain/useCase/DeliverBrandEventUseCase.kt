/*
 * Forwards an event to the brand event repository only when the event is flagged brand
 * deliverable.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.BrandEventRepository

/** Passes a brand deliverable event to the host app. */
class DeliverBrandEventUseCase(private val brandEventRepository: BrandEventRepository) {
    suspend operator fun invoke(event: DomainEvent) {
        // Any other event is dropped silently, with no error returned.
        if (event.brandDeliverable) brandEventRepository.deliver(event)
    }
}
