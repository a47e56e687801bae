/*
 * Unpacks a companion ad's assets into the cached asset folder before the decision is marked
 * available. The context must hold both an assets path and a companion ad, each resolved through
 * DetermineDecisionActionRequirements. The repository extracts the ad's assets into that path. On
 * success the unchanged context goes to SetDecisionAvailable, and a failed extraction ends the
 * chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction.NextAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionActionRequirements
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

internal class ExtractCompanionAssetsImplementation(
    val companionAssetsRepository: CompanionAssetsRepository,
    val setDecisionAvailable: SetDecisionAvailable,
) : ExtractCompanionAssets {
    /**
     * The path here is the one CheckIfLocalAssetsCanBeReused copied into the context on a cache
     * hit.
     */
    override suspend fun execute(
        determinationContext: DetermineDecisionContext
    ) = DetermineDecisionActionRequirements.assetsPath(determinationContext) { path ->
        DetermineDecisionActionRequirements.requiredCompanionAd(determinationContext) { ad ->
            when (companionAssetsRepository.extractCompanionAssets(path, ad.assets)) {
                is CompanionAssetsRepository.ExtractCompanionAssetsResponse.Success ->
                    NextAction.Continue(setDecisionAvailable, determinationContext)
                is CompanionAssetsRepository.ExtractCompanionAssetsResponse.Fail ->
                    NextAction.Terminate
            }
        }
    }
}
