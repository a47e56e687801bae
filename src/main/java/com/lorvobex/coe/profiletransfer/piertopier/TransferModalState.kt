/*
 * Holds a modal transfer's domain model and its decision, variant, brand and campaign text; each
 * lateinit field throws if read before being set.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import java.util.UUID

public class TransferModalState: TransferState() {
    internal lateinit var transferModal: DomainTransferModal

    lateinit var decisionId: UUID internal set

    lateinit var variantId: String internal set

    lateinit var targetBrandDescription: String internal set

    lateinit var campaignDescription: String internal set
}
