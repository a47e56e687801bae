/*
 * Reads the host's enabled flag once per run. When it is set, the unchanged context goes on to
 * CaptureContext; when it is not, the chain ends before any token or factor is fetched.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** The first step: nothing is decided while the host app has not enabled the engine. */
class CheckEnabled(
    private val enabledStateRepository: EnabledStateRepository,
    private val captureContext: CaptureContext,
) : DetermineDecisionAction {
    /**
     * Nothing is captured here, so the context is passed on exactly as it was received.
     */
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction =
        if (enabledStateRepository.isEnabled()) NextAction.Continue(captureContext, determinationContext) else NextAction.Terminate
}
