/*
 * Turns a decision request into a DomainTransferDecision in three stages. First it checks the
 * brand configuration and the encryption mode. Then it calls TransferDecisionWebService with the
 * translated factors. Finally it fills the domain object from the response. Errors before or
 * during the call give Fail, and the eligibility check after the call chooses between NotEligible
 * and Decided.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.DomainTransferType
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.TransferDecisionRepository

/**
 * Asks the service for a decision on the user's factors. An eligible decision needs its web app (assets_url); its
 * campaign, variant and target brand fall back to the decision's own id and the configured brand where the service
 * names none.
 */
internal class TransferDecisionRepositoryImplementation(
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val webService: TransferDecisionWebService,
    private val translator: DomainToWebTransferDecisionRequestTranslator,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : TransferDecisionRepository {
    override suspend fun decide(
        accessToken: DomainAccessToken,
        generalFactors: DomainGeneralFactors,
        sensitiveFactors: DomainSensitiveFactors?,
        requiredBrand: Brand?,
    ): TransferDecisionRepository.Response {
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config
        val mode = encryptionModeFactory.current()
        if (config == null || mode !is BodyEncryptionMode.KnownMode) return TransferDecisionRepository.Response.Fail
        // When requiredBrand is present, its apiId is sent as a string. The P2P-Brand value always
        // comes from the configured brand. Any web result other than Decided, including Error,
        // returns Fail.
        val response = webService.makeTransferDecision(
            config.baseUrl, config.brand.apiId, accessToken, mode, requiredBrand?.apiId?.toString(),
            translator.translate(generalFactors, sensitiveFactors, config),
        ) as? TransferDecisionWebService.Response.Decided ?: return TransferDecisionRepository.Response.Fail
        val web = response.decision
        val assetsUrl = web.assetsUrl
        // Both cases give NotEligible rather than Fail, because the call itself succeeded. Copying
        // assetsUrl into a local lets the compiler treat it as non-null below.
        if (!web.isEligible || assetsUrl == null) return TransferDecisionRepository.Response.NotEligible
        // transferType is compared with DomainTransferType entry names ignoring case, so "EMAIL"
        // and "email" both pick Email. A null or unmatched value also becomes Email. The missing
        // campaign, variant and cache ids fall back to decisionId. Missing descriptions become
        // empty strings, and a missing targetRoute becomes index.html. Gender, location and birth
        // date come from the caller's general factors, not from the response. hasModal is always
        // true and companionAd is always null.
        return TransferDecisionRepository.Response.Decided(
            DomainTransferDecision(
                decisionId = web.decisionId,
                transferType = DomainTransferType.entries.firstOrNull { it.name.equals(web.transferType, true) } ?: DomainTransferType.Email,
                campaignId = web.campaignId ?: web.decisionId,
                campaignDescription = web.campaignDescription.orEmpty(),
                variantId = web.variantId ?: web.decisionId,
                brand = web.targetBrand ?: config.brand.apiId,
                brandDescription = web.targetBrandDescription.orEmpty(),
                assetsUrl = assetsUrl,
                targetRoute = web.targetRoute ?: "index.html",
                genderReductive = generalFactors.genderReductive,
                location = generalFactors.impreciseLocation,
                birthDate = generalFactors.birthDate,
                assetCacheId = web.assetCacheId ?: web.decisionId,
                hasModal = true,
                companionAd = null,
            ),
        )
    }
}
