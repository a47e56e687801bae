/*
 * Fetches feature status, feature config and configuration settings from a ConfigApi, which is
 * handed through a Provider to BaseApiRepository, with each call run through execute. Only the
 * configuration settings are mapped further, from DTOs into model types: each SwiperConfigDto
 * becomes a SwiperConfig, and its items become SwiperConfigItems.
 */
package com.aa.swipe.network.domains.config.service

import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.config.api.ConfigApi
import com.aa.swipe.network.domains.config.dto.ConfigurationSettingsResultDto
import com.aa.swipe.network.domains.config.dto.SwiperConfigDto
import com.aa.swipe.network.domains.config.dto.SwiperConfigItemDto
import com.aa.swipe.network.domains.config.model.ConfigurationSettingsResponse
import com.aa.swipe.network.domains.config.model.FeatureConfig
import com.aa.swipe.network.domains.config.model.FeaturesStatus
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.aa.swipe.swiper.model.config.SwiperConfig
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import feed.ItemType
import swiper.SwiperFieldType
import javax.inject.Provider

class ConfigService
    constructor(
        api: Provider<ConfigApi>,
        moshi: Moshi,
    ) : BaseApiRepository<ConfigApi>(api, moshi) {

        // Passes mainLayout and introSwiperConfig through unchanged and converts only the swiper
        // config list.
        private fun ConfigurationSettingsResultDto.toResponse(): ConfigurationSettingsResponse =
            ConfigurationSettingsResponse(
                mainLayout = mainLayout,
                swiperConfigList = swiperConfigList.toSwiperConfigs(),
                introSwiperConfig = introSwiperConfig,
            )

        // Every item gets the layoutId of the SwiperConfigDto that contains it, and its place in
        // the list as its order.
        private fun List<SwiperConfigItemDto>.toSwiperConfigItems(layoutId: Int): List<SwiperConfigItem> =
            mapIndexedNotNull { index, it ->
                SwiperConfigItem(
                    order = index,
                    layoutId = layoutId,
                    id = it.id,
                    type = ItemType.entries.firstOrNull { type -> type.name.equals(it.type, ignoreCase = true) }
                        ?: return@mapIndexedNotNull null,
                    title = it.title,
                    fields = it.fields.orEmpty().mapNotNull { name -> SwiperFieldType.entries.firstOrNull { f -> f.name.equals(name, ignoreCase = true) } },
                    attributes = it.attributes.orEmpty(),
                    excludeAttributes = it.excludeAttributes.orEmpty(),
                )
            }

        // Items are kept only if their type matches an ItemType name, ignoring case. The index
        // still counts dropped items, so if the second of three items is dropped, the other two
        // keep orders 0 and 2. Field names that match no SwiperFieldType are dropped, and null
        // fields, attributes and excludeAttributes become empty.
        private fun List<SwiperConfigDto>.toSwiperConfigs(): List<SwiperConfig> =
            map {
                SwiperConfig(
                    layoutId = it.layoutId,
                    configItems = it.config.toSwiperConfigItems(it.layoutId),
                )
            }

        // Returns the result of execute as it is, with no mapping.
        suspend fun fetchFeaturesStatus(): ApiResponse<FeaturesStatus> =
            execute {
                api.fetchFeaturesStatus()
            }

        suspend fun fetchConfigurationSettings(): ApiResponse<ConfigurationSettingsResponse> {
            // execute yields the DTO response, which is rebuilt below so that callers get the
            // model type.
            val res = execute { api.fetchConfigurationSettings() }
            return if (res.isSuccessful) {
                // The code is carried over, and data that is null stays null instead of being
                // mapped.
                ApiResponse.success(
                    res.data?.toResponse(),
                    res.code,
                )
            } else {
                // The message, code and error are copied from the failed response, and the second
                // argument is passed as null.
                ApiResponse.error(
                    res.message,
                    null,
                    res.code,
                    res.error,
                )
            }
        }

        // Like fetchFeaturesStatus, this returns the result of execute unmapped.
        suspend fun fetchFeatureConfig(): ApiResponse<FeatureConfig> =
            execute {
                api.fetchFeatureConfig()
            }
    }
