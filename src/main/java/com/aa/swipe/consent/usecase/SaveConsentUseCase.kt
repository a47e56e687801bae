package com.aa.swipe.consent.usecase

import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import javax.inject.Provider
import privacy.api.PrivacyConsentApi

/** Saves the privacy consent answer; the accepted flag set here is the one sent. */
class SaveConsentUseCase(private val api: Provider<PrivacyConsentApi>) {
    private var consentAccepted = false

    fun setConsentAccepted(accepted: Boolean) {
        consentAccepted = accepted
    }

    suspend fun save(consents: SaveConsentListDto): Boolean =
        runCatching { api.get().saveConsents(consents.copy(accepted = consentAccepted))?.isSuccessful == true }
            .getOrDefault(false)
}
