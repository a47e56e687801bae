/*
 * Checks two flags and fetches the sensitive factors only when both are on. It always continues to
 * the required-brand step, with sensitiveFactors either set or null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/**
 * The sensitive factors, asked of the host app only when both the host and the service allow them; the decision
 * is made without them otherwise, or when the host has none.
 */
class CaptureSensitiveFactors(
    private val sensitiveFactorsRepository: SensitiveFactorsRepository,
    private val sensitiveEnableStateRepository: SensitiveEnableStateRepository,
    private val captureRequiredBrandIfAny: CaptureRequiredBrandIfAny,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // Relies on remoteConfiguration from the earlier step. A null configuration, or
        // allowSensitive being false, makes allowed false, and the && then skips reading the
        // host's state altogether.
        val allowed = determinationContext.remoteConfiguration?.allowSensitive == true &&
            sensitiveEnableStateRepository.getState() == SensitiveEnabledState.Enabled
        // A Fail from the host becomes null here instead of ending the chain. The decision then
        // goes ahead with the general factors only.
        val factors = if (allowed) (sensitiveFactorsRepository.fetch() as? SensitiveFactorsRepository.Response.Success)?.factors else null
        return NextAction.Continue(captureRequiredBrandIfAny, determinationContext.copy(sensitiveFactors = factors))
    }
}
