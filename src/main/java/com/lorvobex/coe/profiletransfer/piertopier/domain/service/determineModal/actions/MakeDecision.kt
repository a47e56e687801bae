/*
 * Sends the captured token, factors and brand to the transfer service and branches on the answer.
 * A decision with displayable content is stored in the context and goes to the local-assets check.
 * Anything else goes to SetModalNotAvailable with the context unchanged.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.TransferDecisionRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/**
 * Asks the transfer service for the decision. One with something to show goes on to its web app; an ineligible
 * decision, or none (the service refused), makes the modal unavailable.
 */
class MakeDecision(
    private val transferDecisionRepository: TransferDecisionRepository,
    private val checkIfLocalAssetsCanBeReused: CheckIfLocalAssetsCanBeReused,
    private val setModalNotAvailable: SetModalNotAvailable,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // The token and general factors are required. Without either, the chain ends here without
        // telling the host, unlike the path taken when decide fails.
        val token = determinationContext.token ?: return NextAction.Terminate
        val general = determinationContext.generalFactors ?: return NextAction.Terminate
        // Sensitive factors and brand may be null, exactly as the earlier steps left them.
        val response = transferDecisionRepository.decide(token, general, determinationContext.sensitiveFactors, determinationContext.requiredBrand)
        // NotEligible, Fail, and a decision with nothing to display all take the same route, to
        // SetModalNotAvailable.
        val decision = (response as? TransferDecisionRepository.Response.Decided)?.decision?.takeIf { it.hasDisplayableContent() }
            ?: return NextAction.Continue(setModalNotAvailable, determinationContext)
        // From here on, the decision is available to the requirement guards in later steps.
        return NextAction.Continue(checkIfLocalAssetsCanBeReused, determinationContext.copy(decision = decision))
    }
}
