/*
 * Decides whether a transfer state can be shown as a modal or a companion. validateStateForModal
 * takes the displayable component from the state. It then requires the component's assets path to
 * exist on disk and to equal the path the local web app repository stores for the decision's asset
 * cache id. When either check fails, it publishes an assets-expired event through the event bus
 * and returns Invalid. The event adds the source brand only when the brand configuration is set.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.TransferDisplayable
import com.lorvobex.coe.profiletransfer.piertopier.TransferState
import com.lorvobex.coe.profiletransfer.piertopier.displayableComponent
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus

import java.nio.file.Files

class ModalTransferStateValidatorImplementation(
    val localWebAppRepository: LocalWebAppRepository,
    val brandConfigurationContainer: BrandConfigurationContainer,
    val eventBus: EventBus
) : ModalTransferStateValidator {

    private fun logRequestedEvent(modalSource: TransferDisplayable) {
        val eventProperties: MutableMap<String, String> =
            mutableMapOf(
                "target_brand" to modalSource.decision.brandDescription,
                "decision_id" to modalSource.decision.decisionId.toString(),
                "assets_url" to modalSource.assets.toAbsolutePath().toString(),
            )

        // The source brand is optional, and an unconfigured container leaves it out of the event
        // properties.
        val configurationResponse = brandConfigurationContainer.getConfig()
        if (configurationResponse is BrandConfigurationContainer.GetResponse.Configured) {
            val sourceBrand = configurationResponse.config.brand
            eventProperties.put("source_brand", sourceBrand.description)
        }

        // The event receives a read-only copy of the mutable property map.
        eventBus.publish(
            eventName = "modal_view_requested_assets_expired",
            eventProperties = eventProperties.toMap(),
        )
    }

    override fun validateStateForModal(state: TransferState): ModalTransferStateValidator.ValidatorResponse {
        // Try to get modal displayable from the state. If the state cannot be displayed,
        // it is invalid.
        val modalSource = state.displayableComponent
            ?: return  ModalTransferStateValidator.ValidatorResponse.Invalid

        // The assets of the modal source must be stored, exist on disk and match the stored path.
        val storedAssets =  localWebAppRepository.getWebAssetsPath(modalSource.decision.assetCacheId)
        // The two checks are independent: assets can be present on disk yet still count as expired
        // when the repository has no entry for the cache id or maps it to a different path.
        val mappedAssetsMissing = !Files.exists(modalSource.assets)
        val expectedAssetsExpired =
            storedAssets !is LocalWebAppRepository.GetResponse.Exists ||
                    storedAssets.path != modalSource.assets

        if (mappedAssetsMissing || expectedAssetsExpired) {
            logRequestedEvent(modalSource)
            return ModalTransferStateValidator.ValidatorResponse.Invalid
        }
        // A displayable that is neither a modal nor a companion is still Invalid, but this branch
        // publishes no event.
        return when (modalSource) {
            // Return valid if modal is available.
            is DomainTransferModal ->
                ModalTransferStateValidator.ValidatorResponse.ValidModal(modalSource)
            is DomainTransferCompanion ->
                ModalTransferStateValidator.ValidatorResponse.ValidCompanion(modalSource)
            else -> ModalTransferStateValidator.ValidatorResponse.Invalid
        }
    }
}
