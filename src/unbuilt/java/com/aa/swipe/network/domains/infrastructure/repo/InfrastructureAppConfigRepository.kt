/*
 * Supplies ad unit IDs as an AppConfiguration, read from a client configuration service or from a
 * JSON copy kept in settings. downloadConfig waits for the network client, requests only the ad
 * unit key, stores the serialized response under filename, and converts the entries with
 * toAppConfig. parseJson turns that stored JSON back into the same AppConfiguration through the
 * shared adapter. The key properties replace the base class's setting names, and clearCache resets
 * those settings.
 */
package com.aa.swipe.network.domains.infrastructure.repo

import Yi.w
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.AppConfiguration
import com.elvodex.main.config.repo.AppConfigRepository
import com.elvodex.main.config.repo.SwipeConfigRepository
import com.aa.swipe.network.domains.infrastructure.model.ClientConfiguration
import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import com.aa.swipe.network.domains.infrastructure.moshi.GoogleAdUnitIdsAdapter
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import logging.Logger
import network.NetworkClient
import org.joda.time.Duration

class InfrastructureAppConfigRepository(
    moshi: Moshi,
    settings: SettingsManager,
    private val adUnitAdapter: GoogleAdUnitIdsAdapter,
    private val networkClient: NetworkClient
) : AppConfigRepository(moshi, settings) {
    /**
     * Built on first use from the Moshi instance, then shared by parseJson and downloadConfig, so
     * stored and decoded JSON use one format.
     */
    private val adapter: JsonAdapter<ClientConfigurationResult> by lazy {
        createAdapter(moshi)
    }

    override val sourceKey: String = "infrastructureSource"
    override val ttlKey: String = "infrastructureTTL"
    override val lastSavedKey: String = "infrastructureLastSaved"

    override val filename = "infrastructureCachedFile"

    companion object {
        private val TTL_MILLI = Duration.c(2).k()
        private const val adUnitKey = "googleAdUnitIDs"

        private fun createAdapter(moshi: Moshi): JsonAdapter<ClientConfigurationResult> = moshi.c(ClientConfigurationResult::class.java)
    }

    /**
     * Begins from a new SwipeConfigRepository and applies only the first entry whose key matches
     * adUnitKey; an empty list or no match leaves its ad unit defaults unchanged.
     */
    fun toAppConfig(clientConfiguration: List<ClientConfiguration>): AppConfiguration {
        val config = SwipeConfigRepository()
        clientConfiguration.firstOrNull { it.key == adUnitKey }?.let {
            val adUnitIds = adUnitAdapter.fromJson(it.value)
            config.swiperAdUnit.value = adUnitIds.swiperId
            config.bannerAdUnit.value = adUnitIds.bannerId
            config.boostAdUnit.value = adUnitIds.boostId
            config.likesPlusAdUnit.value = adUnitIds.likesPlusId
        }
        return config
    }

    /**
     * Deletes the stored JSON and writes -1 to both the last-saved and TTL settings.
     */
    override suspend fun clearCache() {
        settings.deleteSettingSuspend(filename)
        settings.setSetting(lastSavedKey, -1L)
        settings.setSetting(ttlKey, -1L)
    }

    override suspend fun loadCached(): AppConfiguration? {
        val config = super.loadCached()
        // The TTL setting is rewritten only when cached data was found; a null result leaves it as
        // it was.
        if (config != null) settings.setSetting(ttlKey, TTL_MILLI)
        return config
    }

    /**
     * Always null, so this class gets data from the network only through downloadConfig.
     */
    override suspend fun fetchFromServer(): AppConfiguration? = null

    override fun parseJson(json: String): AppConfiguration? = adapter.fromJson(json)?.let { toAppConfig(it.configurations) }

    override suspend fun downloadConfig(): AppConfiguration? {
        return try {
            // Wait until the network client reports it is ready.
            networkClient.ready.w { it }
            val client = getInfrastructureService()
            val response = client.fetchClientConfiguration(listOf(adUnitKey))
            val body = response.body
            val dataList = body?.configurations
            // A successful response with an empty or missing list counts as a failure, so nothing
            // is cached and null is returned.
            if (response.isSuccessful && !dataList.isNullOrEmpty()) {
                // The whole body is serialized, not just the list, so parseJson can decode it
                // later as a ClientConfigurationResult.
                val json = adapter.toJson(body)
                settings.setSetting(filename, json)
                toAppConfig(dataList)
            } else {
                val fault = Exception("Failed to download Match ClientConfig data: ${response.error}.")
                Logger.error("AppConfigLoader", fault, fault.message ?: "")
                null
            }
        } catch (e: Exception) {
            val fault = Exception("Failed to download Match ClientConfig data: ${e.message}.")
            Logger.error("AppConfigLoader", fault, fault.message ?: "")
            null
        }
    }

    fun getInfrastructureService(): ClientConfigurationService {
        val services = networkClient.services.value
        // Throws IllegalStateException naming the service if it is not registered, so the cast
        // below runs only when the key exists.
        check(services.containsKey(ClientConfigurationService::class.java)) {
            "${ClientConfigurationService::class.java.simpleName} is missing."
        }
        return services[ClientConfigurationService::class.java] as ClientConfigurationService
    }
}
