/*
 * A chain step that asks the host app for the general factors and stores them in a copy of the
 * context. It then hands on to the remote configuration step. Any response other than Success ends
 * the chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** The user's general factors from the host app; without them there is no decision. */
class CaptureGeneralFactors(
    private val generalFactorsRepository: GeneralFactorsRepository,
    private val captureRemoteConfiguration: CaptureRemoteConfiguration,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // The safe cast turns Fail, and any other response, into null, which makes the step return
        // Terminate.
        val factors = generalFactorsRepository.fetch() as? GeneralFactorsRepository.Response.Success ?: return NextAction.Terminate
        // Only generalFactors changes here. Fields captured earlier, such as the token, are
        // carried along in the copy.
        return NextAction.Continue(captureRemoteConfiguration, determinationContext.copy(generalFactors = factors.factors))
    }
}
