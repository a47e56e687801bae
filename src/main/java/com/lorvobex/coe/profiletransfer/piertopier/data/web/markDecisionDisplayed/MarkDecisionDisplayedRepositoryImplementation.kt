/*
 * Reports to the transfer service that a decision was shown. The report is a call to
 * MarkDecisionDisplayedWebService, and its boolean result becomes Success or Fail. markDisplayed
 * reads the brand configuration and the current body encryption mode first. It builds the request
 * body and sends it only when both are usable.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.MarkDecisionDisplayedRepository
import java.util.UUID

internal class MarkDecisionDisplayedRepositoryImplementation(
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val webService: MarkDecisionDisplayedWebService,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : MarkDecisionDisplayedRepository {
    override suspend fun markDisplayed(accessToken: DomainAccessToken, decisionId: UUID, presentationSource: PresentationSource): MarkDecisionDisplayedRepository.Response {
        // Any container answer other than Configured gives null here.
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config
        val mode = encryptionModeFactory.current()
        // Both values are read before this check, so encryptionModeFactory.current() runs even
        // when no brand is configured. A missing config or a mode that is not KnownMode returns
        // Fail without sending a request.
        if (config == null || mode !is BodyEncryptionMode.KnownMode) return MarkDecisionDisplayedRepository.Response.Fail
        val body = MarkDecisionDisplayedWebService.WebMarkDecisionDisplayedRequest(decisionId, presentationSource)
        return if (webService.markDisplayed(config.baseUrl, config.brand.apiId, accessToken, mode, body)) MarkDecisionDisplayedRepository.Response.Success
        else MarkDecisionDisplayedRepository.Response.Fail
    }
}
