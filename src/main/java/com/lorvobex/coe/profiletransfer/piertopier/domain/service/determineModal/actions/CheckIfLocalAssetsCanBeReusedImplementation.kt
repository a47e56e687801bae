/*
 * Checks whether the web-app assets for a decision are already cached, so they need not be fetched
 * again, and picks the next action in the chain. It looks up the decision's asset cache id in the
 * local repository. On a hit it copies the context with the cached path and moves on to companion
 * extraction or to marking the decision available. On a miss the unchanged context goes to remote
 * acquisition.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionActionRequirements
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

internal class CheckIfLocalAssetsCanBeReusedImplementation(
    private val localWebAppRepository: LocalWebAppRepository,
    private val setDecisionAvailable: SetDecisionAvailable,
    private val acquireRemoteAssets: AcquireRemoteAssets,
    private val extractCompanionAssets: ExtractCompanionAssets,
): CheckIfLocalAssetsCanBeReused {
    /**
     * The lambda runs with the decision that DetermineDecisionActionRequirements.decision pulls
     * from the context.
     */
    override suspend fun execute(
        determinationContext: DetermineDecisionContext
    ) = DetermineDecisionActionRequirements.decision(determinationContext) { decision ->

        when (val response = localWebAppRepository.getWebApp(decision.assetCacheId)) {
            is LocalWebAppRepository.GetResponse.Exists -> when {
                // A companion ad is checked before a modal, so a decision with both goes through
                // extraction, which then leads to SetDecisionAvailable.
                decision.hasCompanionAd ->
                    NextAction.Continue(
                        extractCompanionAssets,
                        determinationContext.copy(
                            path = response.path,
                        ),
                    )
                // A cached entry with neither a companion ad nor a modal is treated like a cache
                // miss.
                decision.hasModal ->
                    NextAction.Continue(
                        setDecisionAvailable,
                        determinationContext.copy(
                            path = response.path,
                        ),
                    )
                else -> NextAction.Continue(acquireRemoteAssets, determinationContext)
            }
            else -> NextAction.Continue(acquireRemoteAssets, determinationContext)
        }
    }
}
