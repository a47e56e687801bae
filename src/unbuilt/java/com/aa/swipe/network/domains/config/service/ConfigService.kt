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
import javax.inject.Provider

class ConfigService
    constructor(
        api: Provider<ConfigApi>,
        moshi: Moshi,
    ) : BaseApiRepository<ConfigApi>(api, moshi) {

        private fun ConfigurationSettingsResultDto.toResponse(): ConfigurationSettingsResponse =
            ConfigurationSettingsResponse(
                mainLayout = mainLayout,
                swiperConfigList = swiperConfigList.toSwiperConfigs(),
                introSwiperConfig = introSwiperConfig,
            )

        // Every item gets the layoutId of the SwiperConfigDto that contains it.
        private fun List<SwiperConfigItemDto>.toSwiperConfigItems(layoutId: Int): List<SwiperConfigItem> =
            map {
                SwiperConfigItem(
                    itemId = it.itemId,
                    layoutId = layoutId,
                    peopleItemId = it.peopleItemId,
                    type = it.type,
                    style = it.style,
                    videoItems = it.videoItems.orEmpty(),
                    imageItems = it.imageItems.orEmpty(),
                    textItems = it.textItems.orEmpty(),
                )
            }

        private fun List<SwiperConfigDto>.toSwiperConfigs(): List<SwiperConfig> =
            map {
                SwiperConfig(
                    layoutId = it.layoutId,
                    config = it.config.toSwiperConfigItems(it.layoutId),
                )
            }

        suspend fun fetchFeaturesStatus(): ApiResponse<FeaturesStatus> =
            executeApiCall {
                service.fetchFeaturesStatus()
            }

        suspend fun fetchConfigurationSettings(): ApiResponse<ConfigurationSettingsResponse> {
            val res = executeApiCall { service.fetchConfigurationSettings() }
            // On failure the payload is dropped and only the server message, code and server error
            // are carried over, retyped to the mapped response.
            return if (res.isSuccess) {
                ApiResponse.success(
                    res.data?.toResponse(),
                    res.serverError,
                )
            } else {
                ApiResponse.error(
                    res.serverMessage,
                    null,
                    res.code,
                    res.serverError,
                )
            }
        }

        suspend fun fetchFeatureConfig(): ApiResponse<FeatureConfig> =
            executeApiCall {
                service.fetchFeatureConfig()
            }
    }
