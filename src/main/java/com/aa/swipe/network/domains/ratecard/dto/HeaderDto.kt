package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Header text of the rate card: a title and a subtitle.
 */
@JsonClass(generateAdapter = true)
data class HeaderDto(
    /** Title text. */
    @param:Json(name = "title") val title: String? = null,
    /** Subtitle text. */
    @param:Json(name = "subTitle") val subTitle: String? = null
)
