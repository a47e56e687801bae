package com.aa.swipe.consent.repo

import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult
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
}
