/*
 * Looks up both the current modal and the current companion ad for the captured user context. If
 * either is present the chain ends, so an earlier decision is not replaced; otherwise the
 * unchanged context goes on to CaptureToken.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** A modal or companion ad already decided for this user context is kept: the decision is not made again. */
class CheckIfDecisionExists(
    private val currentTransferModalRepository: CurrentTransferModalRepository,
    private val captureToken: CaptureToken,
    private val currentCompanionAdRepository: CurrentCompanionAdRepository,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // Both lookups are keyed by context, so a run that has no captured context ends here.
        val context = determinationContext.context ?: return NextAction.Terminate
        // Either one is enough: for example, a companion ad with no modal still counts as an
        // existing decision.
        val exists = currentTransferModalRepository.getFor(context) != null || currentCompanionAdRepository.getFor(context) != null
        return if (exists) NextAction.Terminate else NextAction.Continue(captureToken, determinationContext)
    }
}
