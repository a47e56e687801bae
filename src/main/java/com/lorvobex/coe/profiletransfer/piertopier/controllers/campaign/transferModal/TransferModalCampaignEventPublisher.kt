/*
 * Builds the properties of a transfer modal event and hands them, with the event's name, to the
 * event bus. Each event carries the decision's ids, its target brand and the user's age worked out
 * from the birth date. The source brand is added only when a brand configuration is present, and
 * the caller's properties are added last.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.utils.AgeFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus

/** Publishes what happens in a transfer modal, with its decision, campaign, brands and the user's age. */
class TransferModalCampaignEventPublisher(
    private val eventBus: EventBus,
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val ageFactory: AgeFactory,
) {
    fun publish(eventName: String, decision: DomainTransferDecision, properties: Map<String, String> = emptyMap()) {
        // This is null when the container is not Configured, so an unconfigured engine leaves
        // source_brand out instead of failing.
        val brand = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config?.brand
        // Map addition keeps the right-hand value for a duplicate key, so an entry in properties
        // replaces a standard key. For example, passing decision_id replaces the decision's own
        // id.
        eventBus.publish(
            eventName,
            mapOf(
                "decision_id" to decision.decisionId.toString(),
                "campaign_id" to decision.campaignId.toString(),
                "variant_id" to decision.variantId.toString(),
                "target_brand" to decision.brandDescription,
                "user_age" to ageFactory.ageFor(decision.birthDate).toString(),
            ) + brand?.let { mapOf("source_brand" to it.description) }.orEmpty() + properties,
        )
    }
}
