package com.aa.swipe.main.config.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.config.model.FeatureConfig
import com.aa.swipe.network.domains.config.api.ConfigApi
import com.squareup.moshi.Moshi
import features.FeatureFlags
import logging.Logger
import javax.inject.Provider

/**
 * Loads the remote feature configuration into [AppConfiguration] and [FeatureFlags], keyed by the names the
 * backend sends. A failed fetch (no session yet, no network) leaves the defaults in force.
 */
class AppConfigLoader(
    private val configApi: Provider<ConfigApi>,
    private val moshi: Moshi,
    private val appConfiguration: AppConfiguration,
) {

    suspend fun load() {
        val response = runCatching { configApi.get().fetchFeatureValues() }.onFailure { Logger.log(TAG, it) }.getOrNull()
        val sent = response?.body()
        val adapter = moshi.adapter(FeatureConfig::class.java)
        val config = sent?.let { runCatching { adapter.fromJsonValue(it) }.onFailure { e -> Logger.log(TAG, e) }.getOrNull() }
        if (response == null || !response.isSuccessful || config == null) {
            Logger.log(TAG, "Feature configuration not loaded (${response?.code()}): defaults stay in force")
            appConfiguration.reset()
            return
        }
        // Every key as sent (flags FeatureConfig doesn't name), FeatureConfig's keys in their typed form.
        @Suppress("UNCHECKED_CAST")
        val values = sent + (adapter.toJsonValue(config) as? Map<String, Any?> ?: emptyMap())
        appConfiguration.update(values)
        FeatureFlags.update(values)
    }

    companion object {
        private const val TAG = "AppConfigLoader"
    }
}
