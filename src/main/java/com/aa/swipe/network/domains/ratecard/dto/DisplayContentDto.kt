package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Display content that pairs an optional image URL with an optional animation key.
 */
@JsonClass(generateAdapter = true)
data class DisplayContentDto(
    /** Image URL. */
    @param:Json(name = "imageUrl") val imageUrl: String? = null,
    /** Key of the animation to show. */
    @param:Json(name = "animationKey") val animationKey: String? = null
)
