/*
 * Turns a decision and an optional transfer id into the JSON object the modal's page reads, using
 * a Moshi adapter for a flat record.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory
import java.util.UUID

/** The transfer state the modal's page reads: its decision and, once started, the transfer. */
class TransferStateTranslator {
    /**
     * Every field is a string, so the page gets the UUIDs in their text form.
     */
    internal data class Pto(
        val transferId: String?,
        val decisionId: String,
        val variantId: String,
        val targetBrandDescription: String,
        val campaignDescription: String,
    )

    /**
     * serializeNulls writes transferId as an explicit null before a transfer starts instead of
     * dropping the key, so the JSON always has all five fields.
     */
    fun toJson(decision: DomainTransferDecision, transferId: UUID?): String =
        MoshiFactory.createMoshi().adapter(Pto::class.java).serializeNulls().toJson(
            Pto(transferId?.toString(), decision.decisionId.toString(), decision.variantId.toString(), decision.brandDescription, decision.campaignDescription),
        )
}
