/*
 * Publishes a decision for the user context. Once the guards confirm that a decision and an assets
 * path were captured, it rechecks the current context. It then stores a modal, a companion ad or
 * both, built from the decision and path, and hands on to the availability callback step.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionActionRequirements
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/**
 * The decision's modal (and companion ad) become available with the web app at the captured path, unless the user
 * context changed meanwhile; then the host app is told.
 */
class SetDecisionAvailable(
    private val currentTransferModalRepository: CurrentTransferModalRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val invokeModalAvailabilityCallback: InvokeModalAvailabilityCallback,
    private val currentCompanionAdRepository: CurrentCompanionAdRepository,
) : DetermineDecisionAction {
    /**
     * If no decision or no path was captured, the nested guards return Terminate and nothing is
     * stored.
     */
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction =
        DetermineDecisionActionRequirements.decision(determinationContext) { decision ->
            DetermineDecisionActionRequirements.assetsPath(determinationContext) { path ->
                val context = currentUserContextRepository.getContext()
                // The steps suspend, so the current context may have been reset since this run
                // captured its own. Storing now would attach this decision to the new context, so
                // the run stops here, and the host callback is skipped as well.
                if (context != determinationContext.context) return@assetsPath NextAction.Terminate
                // A decision can carry only a companion ad; in that case no modal is stored here.
                if (decision.hasModal) currentTransferModalRepository.set(context, DomainTransferModal(decision, path))
                // Both objects are built from the same decision and path, so a decision that has a
                // modal and a companion ad stores both under the same context.
                decision.companionAd?.let { currentCompanionAdRepository.set(context, DomainTransferCompanion(decision, path, it)) }
                // The callback step runs only after the stores above, so the host is told once the
                // decision can be read back.
                NextAction.Continue(invokeModalAvailabilityCallback, determinationContext)
            }
        }
}
