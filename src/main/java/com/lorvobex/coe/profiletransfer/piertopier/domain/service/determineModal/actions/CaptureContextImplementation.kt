/*
 * Reads the current user context from its repository and always continues to
 * CheckIfDecisionExists. The context passed on is a copy of the incoming one with only its context
 * field replaced.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

class CaptureContextImplementation(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val checkIfDecisionExists: CheckIfDecisionExists,
) : CaptureContext {
    /**
     * This action never terminates the chain. getContext runs before Continue is built, so any
     * exception it throws propagates out of execute.
     */
    override suspend fun execute(
        determinationContext: DetermineDecisionContext,
    ): DetermineDecisionAction.NextAction = NextAction.Continue(
        checkIfDecisionExists,
        determinationContext.copy(context = currentUserContextRepository.getContext()),
    )
}
