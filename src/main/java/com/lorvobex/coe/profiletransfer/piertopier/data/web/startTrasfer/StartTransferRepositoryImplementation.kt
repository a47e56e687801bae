/*
 * Starts a transfer for a decision by sending the translated request through
 * StartTransferWebService and mapping its two outcomes to Started or Fail. The brand configuration
 * and the body encryption mode are read again on every call, and nothing is cached here. The web
 * response is handed to the domain as it is, without translation.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.StartTransferRepository

/** Like ConfirmTransferRepositoryImplementation: no configured brand or no known encryption mode gives Fail without a request. */
internal class StartTransferRepositoryImplementation(
    private val translator: DomainToWebStartTransferRequestTranslator,
    private val webService: StartTransferWebService,
    private val configContainer: BrandConfigurationContainer,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : StartTransferRepository {
    override suspend fun start(
        accessToken: DomainAccessToken,
        decision: DomainTransferDecision,
        generalFactors: DomainGeneralFactors,
        sensitiveFactors: DomainSensitiveFactors,
        presentationSource: PresentationSource,
    ): StartTransferRepository.Response {
        val response = configContainer.getConfig()
        // The mode is read even when the brand is not configured, because both checks are combined
        // in the single condition below.
        val mode = encryptionModeFactory.current()
        if (response !is BrandConfigurationContainer.GetResponse.Configured || mode !is BodyEncryptionMode.KnownMode) {
            return StartTransferRepository.Response.Fail
        }
        // The base URL and brand id come from the Configured config, and the body is translated
        // only at this point. Started passes its WebStartTransferResponse through unchanged, and
        // Error becomes Fail. The when is exhaustive because Response is sealed.
        return when (val result = webService.startTransfer(
            baseUrl = response.config.baseUrl,
            brandId = response.config.brand.apiId,
            accessToken = accessToken,
            encryptionMode = mode,
            body = translator.translate(decision, generalFactors, sensitiveFactors, presentationSource),
        )) {
            is StartTransferWebService.Response.Started -> StartTransferRepository.Response.Started(result.transfer)
            is StartTransferWebService.Response.Error -> StartTransferRepository.Response.Fail
        }
    }
}
