/*
 * Builds a DomainEvent from a name and properties, with a fresh id from the UuidFactory, the
 * current time and the current user context's id. A "source_brand" property is added only when the
 * brand configuration is Configured. The event is marked brand-deliverable when its name is in the
 * set read once at construction.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.event

import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory

/** An event of the current user context, stamped now, with the source brand when one is configured. */
class EventFactory(
    private val nowFactory: NowFactory,
    brandDeliverableEventsFactory: BrandDeliverableEventsFactory,
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val uuidFactory: UuidFactory,
) {
    /**
     * This is read once per factory, so every later create() checks against this same collection.
     */
    private val brandDeliverable = brandDeliverableEventsFactory.create()

    fun create(name: String, properties: Map<String, String>): DomainEvent {
        // Any response other than Configured, or a null config or brand, leaves the brand null,
        // and then no source_brand entry is added.
        val brand = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config?.brand
        // The brand entry comes first and the caller's map is added after it, so a caller's own
        // "source_brand" key replaces the configured one.
        return DomainEvent(
            id = uuidFactory.create(),
            name = name,
            properties = brand?.let { mapOf("source_brand" to it.description) }.orEmpty() + properties,
            createdAt = nowFactory.now(),
            contextId = currentUserContextRepository.getContext().contextId,
            brandDeliverable = name in brandDeliverable,
        )
    }
}
