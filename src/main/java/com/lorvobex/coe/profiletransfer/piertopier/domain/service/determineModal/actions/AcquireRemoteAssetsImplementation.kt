/*
 * Fetches web assets for the context from the remote repository and caches them locally under the
 * context's assetCacheId. If either repository call does not succeed, the chain ends with
 * Terminate. On success the chain continues to ExtractCompanionAssets when hasCompanionAd is set,
 * and to SetDecisionAvailable otherwise. The next step receives a context copy whose path points
 * at the cached copy.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionActionRequirements
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

import kotlin.io.use

class AcquireRemoteAssetsImplementation(
    private val localWebAppRepository: LocalWebAppRepository,
    private val remoteWebAppRepository: RemoteWebAppRepository,
    private val setDecisionAvailable: SetDecisionAvailable,
    private val extractCompanionAssets: ExtractCompanionAssets,
) : AcquireRemoteAssets {
    override suspend fun execute(
        determinationContext: DetermineDecisionContext,
    ): DetermineDecisionAction.NextAction = DetermineDecisionActionRequirements.decision(determinationContext) {
        val assets = remoteWebAppRepository.retrieveWebAssets(it)
        if (assets !is RemoteWebAppRepository.GetResponse.Success) {
            // return@decision leaves only the lambda, so Terminate becomes this action's result.
            return@decision NextAction.Terminate
        }

        // use closes the downloaded location when the block exits, including on the Terminate
        // return below. Saving happens inside the block so the source path is still open while it
        // is read.
        assets.assetsLocation.use { assetsLocation ->
            val caching = localWebAppRepository.saveWebApp(it.assetCacheId, assetsLocation.path)
            if (caching !is LocalWebAppRepository.SaveResponse.Success) {
                return@decision NextAction.Terminate
            }

            val next = if (it.hasCompanionAd) extractCompanionAssets else setDecisionAvailable
            // Only path is replaced. All other context fields carry over unchanged.
            val context = determinationContext.copy(path = caching.path)
            NextAction.Continue(next, context)
        }
    }
}
