/*
 * Reads the host's brand requirement and always continues to MakeDecision; this step never ends
 * the chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** The brand the host requires the transfer to go to, if any. */
class CaptureRequiredBrandIfAny(
    private val requiredTransferBrandRepository: RequiredTransferBrandRepository,
    private val makeDecision: MakeDecision,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // AllowAnyBrand fails the safe cast, so required is null. requiredBrand is then stored as
        // null, and MakeDecision passes that null to decide unchanged.
        val required = requiredTransferBrandRepository.fetchRequireBrand() as? RequiredTransferBrandRepository.Response.Required
        // Overwrites any requiredBrand already in the context, including with null.
        return NextAction.Continue(makeDecision, determinationContext.copy(requiredBrand = required?.brand))
    }
}
