package com.aa.swipe.network.domains.config.dto

/** Layout settings: the main screen's layout and the swiper layouts. */
data class ConfigurationSettingsResultDto(
    val mainLayout: Int? = null,
    val swiperConfigList: List<SwiperConfigDto> = emptyList(),
    val introSwiperConfig: Int? = null,
)
