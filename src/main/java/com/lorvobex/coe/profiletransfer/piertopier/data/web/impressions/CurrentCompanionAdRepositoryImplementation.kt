/*
 * Keeps the companion ad for a single user context in memory and counts impressions. It reports a
 * displayed companion to the service through the impressions web service, guarded, like the other
 * transfer requests, by brand configuration and a known encryption mode.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository
import java.util.concurrent.atomic.AtomicInteger

internal class CurrentCompanionAdRepositoryImplementation(
    private val webService: CompanionAdImpressionsWebService,
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : CurrentCompanionAdRepository {
    /**
     * Only one pair is held, so setting a companion for a new context replaces the previous one;
     * volatile so readers on other threads see the latest pair.
     */
    @Volatile private var current: Pair<DomainUserContext, DomainTransferCompanion>? = null
    /**
     * Counts impressions for the life of this instance; clear does not reset it.
     */
    private val impressions = AtomicInteger()

    /**
     * Returns null when nothing is set or when the stored context is not equal to the one asked
     * for.
     */
    override fun getFor(context: DomainUserContext): DomainTransferCompanion? = current?.takeIf { it.first == context }?.second

    override fun set(context: DomainUserContext, companion: DomainTransferCompanion) {
        // Context and companion are stored together in one write, so getFor never sees a
        // mismatched pair.
        current = context to companion
    }

    override fun clear() {
        // Drops the stored companion only; the impression count is kept.
        current = null
    }

    /**
     * The counter starts at 0, so the first call returns 1, the second 2, and so on.
     */
    override fun countImpression(): Int = impressions.incrementAndGet()

    override suspend fun markDisplayed(accessToken: DomainAccessToken, companion: DomainTransferCompanion): Boolean {
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config
        val mode = encryptionModeFactory.current()
        // Returns false without a network request when no brand is configured or the key is still
        // unknown.
        if (config == null || mode !is BodyEncryptionMode.KnownMode) return false
        // Only the companion's decision id is sent to the service.
        val body = CompanionAdImpressionsWebService.WebCompanionAdImpressionRequest(companion.decision.decisionId)
        return webService.recordImpression(config.baseUrl, config.brand.apiId, accessToken, mode, body)
    }
}
