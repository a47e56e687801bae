package com.aa.swipe.network.domains.config.api

import com.aa.swipe.network.domains.config.dto.ConfigurationSettingsResultDto
import com.aa.swipe.network.domains.config.model.FeatureConfig
import com.aa.swipe.network.domains.config.model.FeaturesStatus
import retrofit2.Response
import retrofit2.http.GET

/** Remote configuration: feature status, layout settings and feature configuration. */
interface ConfigApi {
    @GET("/api/features/status")
    suspend fun fetchFeaturesStatus(): Response<FeaturesStatus>

    @GET("/api/configurationsettings")
    suspend fun fetchConfigurationSettings(): Response<ConfigurationSettingsResultDto>

    @GET("/api/features/config")
    suspend fun fetchFeatureConfig(): Response<FeatureConfig>

    /** The same feature configuration with every key as sent (feature flags under labels FeatureConfig doesn't name). */
    @GET("/api/features/config")
    suspend fun fetchFeatureValues(): Response<Map<String, Any?>>
}
