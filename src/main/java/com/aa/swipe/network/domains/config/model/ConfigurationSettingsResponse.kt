package com.aa.swipe.network.domains.config.model

import com.aa.swipe.swiper.model.config.SwiperConfig

/** Layout settings mapped for the app: the main layout and the swiper layouts. */
data class ConfigurationSettingsResponse(
    val mainLayout: Int?,
    val swiperConfigList: List<SwiperConfig>,
    val introSwiperConfig: Int?,
)
