package com.aa.swipe.consent.repo

import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult
import consentcategory.ConsentCategory
import com.aa.swipe.network.retrofit.ApiResponse
import javax.inject.Provider
import privacy.api.PrivacyConsentApi

/** The member's privacy consent (/api/marketing/privacyconsents); the last answer read is kept. */
class ConsentSettingsRepository(private val api: Provider<PrivacyConsentApi>) {
    private var cached: PrivacyConsentResult? = null

    suspend fun fetchConsentSettings(): ApiResponse<PrivacyConsentResult> {
        val response = runCatching { api.get().fetchConsents() }.getOrNull()
        val body = response?.body()
        if (response == null || !response.isSuccessful || body == null) {
            return ApiResponse.error(response?.message() ?: "No consent settings", null, response?.code() ?: 0, null, null)
        }
        cached = body
        return ApiResponse.success(body, response.code(), response.headers())
    }

    /** The last answer read, or fetched when none was read yet or [force] is set; null when the backend has none. */
    suspend fun fetchConsentResult(force: Boolean): PrivacyConsentResult? {
        if (force || cached == null) fetchConsentSettings()
        return cached
    }

    /** The consent manager's categories with the member's choices; null when the backend gives none. */
    suspend fun fetchConsentList(): List<ConsentCategory>? = fetchConsentSettings().data?.categories

    /** Sends the member's choices for [categories] (and their partners); true when the backend took them. */
    suspend fun saveConsentList(categories: List<ConsentCategory>): Boolean =
        runCatching {
            api.get().saveConsents(SaveConsentListDto(accepted = true, version = cached?.version, categories = categories))
        }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.also { cached = it } != null
}
