/*
 * Passes a domain event to the host app's onEvent callback as an Event built from the event's name
 * and properties.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.engine

import com.lorvobex.coe.profiletransfer.piertopier.Event
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.BrandEventRepository

/** Hands an event to the host app's onEvent callback, when one is registered. */
class BrandEventRepositoryImplementation(
    private val callbackContainer: EventCallbackContainer,
) : BrandEventRepository {
    /**
     * When the container does not hold a Callback response, the event is dropped without error;
     * nothing is queued or retried.
     */
    override suspend fun deliver(event: DomainEvent) {
        (callbackContainer.getCallback() as? EventCallbackContainer.Response.Callback)?.callback?.invoke(Event(event.name, event.properties))
    }
}
