package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Banner content of the rate card: an image URL and an animation key.
 */
@JsonClass(generateAdapter = true)
data class BannerDto(
    /** Image URL, read from the JSON field `imageUrl`. */
    @param:Json(name = "imageUrl") val uri: String? = null,
    /** Key of the animation to show. */
    @param:Json(name = "animationKey") val animationKey: String? = null
)
