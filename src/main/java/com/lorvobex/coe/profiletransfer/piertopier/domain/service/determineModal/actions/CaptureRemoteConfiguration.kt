/*
 * Fetches the service's settings and hands them on, in a copy of the context, to the
 * sensitive-factors step, which reads their allowSensitive flag. A failed fetch ends the chain
 * before any decision is asked for.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteConfigurationRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** The transfer service's settings for the brand; without them there is no decision. */
class CaptureRemoteConfiguration(
    private val remoteConfigurationRepository: RemoteConfigurationRepository,
    private val captureSensitiveFactors: CaptureSensitiveFactors,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // There is no retry: a single failed fetch ends this run.
        val configuration = remoteConfigurationRepository.fetch() as? RemoteConfigurationRepository.Response.Success
            ?: return NextAction.Terminate
        // This step must run before CaptureSensitiveFactors, because a null remoteConfiguration
        // there counts as sensitive factors not being allowed.
        return NextAction.Continue(captureSensitiveFactors, determinationContext.copy(remoteConfiguration = configuration.configuration))
    }
}
