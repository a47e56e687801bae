/*
 * Builds the PierToSelraVio pair of consent flags for ConfigSource, running on the IO context
 * taken from the DispatcherProvider. When categories are stored, each is filled with its partners
 * and each partner's metadata through three DAOs before the flags are computed. When none are
 * stored, ConsentSettingsRepository supplies the categories instead. Both paths end in the same
 * reduction over the mg_sharing category, so stored and fetched data with the same consent give
 * the same flags.
 */
package com.aa.swipe.piertopier.repo

import app.dispatchers.DispatcherProvider
import app.selravio.PierToSelraVio
import datasource.ConfigSource
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import consentcategory.ConsentCategory
import kotlinx.coroutines.withContext

/**
 * Provides the latest pier-to-pier consent configuration by reading locally stored
 * consent data.
 * Falls back to a fresh network fetch only when no local data exists.
 */
internal class ConsentSyncRepository(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentSettingsRepo: ConsentSettingsRepository,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val scope: DispatcherProvider,
) : ConfigSource {
    override suspend fun getConfig(): PierToSelraVio? =
        withContext(scope.ioContext()) {
            val categories = consentCategoryDao.getAll()
            if (categories.isEmpty()) {
                // No local data — fetch fresh from the backend
                val response = consentSettingsRepo.fetchConsentSettings()
                // A failed fetch or a missing body returns null to the caller, not a state with
                // both flags false.
                if (!response.isSuccessful || response.data == null) return@withContext null
                (response.data?.categories ?: emptyList()).buildConsentState()
            } else {
                // Prefer consent data already persisted locally.
                categories.onEach { category ->
                    val partners = consentPartnerDao.getByCategoryId(category.id)
                    // A category with no stored partner list keeps the partners it was loaded
                    // with. Metadata is attached only when a row exists, so a partner without one
                    // keeps its current value.
                    if (partners != null) {
                        category.partners = partners
                        category.partners.forEach { partner ->
                            val metaData = consentPartnerMetadataDao.getByPartnerId(partner.id)
                            metaData?.let {
                                partner.metadata = it
                            }
                        }
                    }
                }.buildConsentState()
            }
        }

    private fun List<ConsentCategory>.buildConsentState(): PierToSelraVio {
        // Both flags start false, so a missing mg_sharing category or partner means no consent.
        // For example, mg_sharing with only cross_sell consented gives offersAllowed true and
        // offersAllowedSensitiveData false.
        var offersAllowed = false
        var offersAllowedSensitiveData = false
        // The last matching partner of every mg_sharing category decides the flags
        this.forEach { category ->
            if (category.id == MG_SHARING_KEY) {
                category.partners.forEach { partner ->
                    when (partner.id) {
                        CROSS_SELL_KEY -> offersAllowed = partner.userConsent
                        SENSITIVE_DATA_KEY -> offersAllowedSensitiveData = partner.userConsent
                    }
                }
            }
        }
        return PierToSelraVio(
            offersAllowed = offersAllowed,
            offersAllowedSensitiveData = offersAllowedSensitiveData,
        )
    }

    /**
     * These ids are compared exactly, with case, against category and partner ids.
     */
    companion object {
        private const val MG_SHARING_KEY = "mg_sharing"
        private const val CROSS_SELL_KEY = "cross_sell"
        private const val SENSITIVE_DATA_KEY = "sensitive_data"
    }
}
