/*
 * Checks and records, through the profile service, whether the user has accepted a legal consent
 * document of the one type given at construction, with version 1 as the required version for both
 * the check and the submission.
 */
package com.aa.swipe.communities

import com.aa.swipe.communities.repositories.TosDataSource
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import consent.ConsentDocumentType

class LegalConsentRepositoryImpl(
    private val profileService: AffinityProfileService,
    private val consentType: ConsentDocumentType,
) : TosDataSource {
    companion object {
        private const val consentsVersion = 1
        private const val consentsPageSize = 20
    }

    override suspend fun fetchTosAccepted(): Boolean {
        val response =
            profileService.fetchLegalConsents(maxResults = consentsPageSize, type = consentType)
        val consentsExistAndVersionMatch =
            response.data?.documents?.any { it.version >= consentsVersion }
        return consentsExistAndVersionMatch ?: false
    }

    override suspend fun saveTosAccepted(): Boolean {
        val response =
            profileService.submitLegalConsents(
                LegalConsentsPostRequest(
                    documentType = consentType,
                    version = consentsVersion,
                ),
            )
        // Success depends only on the submit call succeeding, not on anything in its body.
        return response.isSuccessful
    }
}
