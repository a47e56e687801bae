/*
 * Completes a transfer for the domain layer. It reads the current brand configuration and body
 * encryption mode, and returns Fail if either is unavailable. Otherwise it sends the translated
 * gap capture through the web service. Each web service result maps to exactly one repository
 * response, and a transferred result is copied into a domain confirmation.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGapCapture
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferConfirmation
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository

internal class ConfirmTransferRepositoryImplementation(
    private val configContainer: BrandConfigurationContainer,
    private val webService: ConfirmTransferWebService,
    private val domainToDtoTranslator: DomainToWebConfirmTransferRequestTranslator,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : ConfirmTransferRepository {
    override suspend fun confirm(accessToken: DomainAccessToken, gap: DomainGapCapture): ConfirmTransferRepository.Response {
        val response = configContainer.getConfig()
        val mode = encryptionModeFactory.current()
        // Both lookups happen before this check. An unconfigured brand, or a mode that is not a
        // KnownMode, returns Fail without any network call, because the web service only accepts a
        // KnownMode.
        if (response !is BrandConfigurationContainer.GetResponse.Configured || mode !is BodyEncryptionMode.KnownMode) {
            return ConfirmTransferRepository.Response.Fail
        }
        // The brand's apiId becomes the brand header. A 409 from the server arrives here as
        // AlreadyExists, and any error arrives as Fail, so callers never see web-layer types.
        return when (val result = webService.confirmTransfer(
            baseUrl = response.config.baseUrl,
            brandId = response.config.brand.apiId,
            accessToken = accessToken,
            encryptionMode = mode,
            body = domainToDtoTranslator.translate(gap)
        )) {
            is ConfirmTransferWebService.Response.Transferred -> ConfirmTransferRepository.Response.Transferred(
                confirmation = DomainTransferConfirmation(
                    transferId = result.confirmation.transferId,
                    downloadLink = result.confirmation.downloadLink
                )
            )
            is ConfirmTransferWebService.Response.AlreadyExists -> ConfirmTransferRepository.Response.AlreadyExists
            is ConfirmTransferWebService.Response.Error -> ConfirmTransferRepository.Response.Fail
        }
    }
}
