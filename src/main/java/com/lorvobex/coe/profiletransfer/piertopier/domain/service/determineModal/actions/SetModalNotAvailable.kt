/*
 * Clears the current modal and then passes the context, unchanged, to the availability callback
 * step. If the current user context differs from the one this run captured, it ends the chain
 * without clearing anything.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** No modal is available for this user context (unless the context changed meanwhile); the host app is told. */
class SetModalNotAvailable(
    private val currentTransferModalRepository: CurrentTransferModalRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val invokeModalAvailabilityCallback: InvokeModalAvailabilityCallback,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // A stale run stops here, so it neither clears state nor tells the host about a context
        // that is no longer current.
        if (currentUserContextRepository.getContext() != determinationContext.context) return NextAction.Terminate
        currentTransferModalRepository.clear()
        // The callback step runs after the clear, so the host is told only once the modal store
        // has been emptied.
        return NextAction.Continue(invokeModalAvailabilityCallback, determinationContext)
    }
}
