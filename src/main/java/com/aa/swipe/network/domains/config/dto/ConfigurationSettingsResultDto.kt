package com.aa.swipe.network.domains.config.dto

/** Layout settings: the main screen's layout, the swiper layouts, and the swiper card indexes that hold an interstitial (comma-separated). */
data class ConfigurationSettingsResultDto(
    val mainLayout: Int? = null,
    val swiperConfigList: List<SwiperConfigDto> = emptyList(),
    val introSwiperConfig: Int? = null,
    val interstitialCardIndexes: String? = null,
)
