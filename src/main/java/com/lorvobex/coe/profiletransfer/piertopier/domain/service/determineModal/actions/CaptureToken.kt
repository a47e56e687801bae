/*
 * Takes the user context captured earlier, fetches the access token for it and hands on to the
 * general-factors step. A missing context or a failed fetch ends the chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

/** The user's access token; without one nothing can be asked of the transfer service. */
class CaptureToken(
    private val accessTokenRepository: AccessTokenRepository,
    private val captureGeneralFactors: CaptureGeneralFactors,
) : DetermineDecisionAction {
    override suspend fun execute(determinationContext: DetermineDecisionContext): NextAction {
        // The token is fetched for a specific context, so without one there is nothing to fetch.
        val context = determinationContext.context ?: return NextAction.Terminate
        val token = accessTokenRepository.fetchToken(context) as? AccessTokenRepository.Response.Token ?: return NextAction.Terminate
        // MakeDecision reads this token later; if it were missing there, the chain would end
        // without telling the host.
        return NextAction.Continue(captureGeneralFactors, determinationContext.copy(token = token.token))
    }
}
