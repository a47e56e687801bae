package com.aa.swipe.network.domains.config.dto

import com.squareup.moshi.Json

/** One item of a swiper layout as the backend sends it; type and fields by name. */
data class SwiperConfigItemDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val type: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "fields") val fields: List<String>? = null,
    @Json(name = "attributes") val attributes: List<Int>? = null,
    @Json(name = "suppressedAttributes") val excludeAttributes: List<Int>? = null,
)
