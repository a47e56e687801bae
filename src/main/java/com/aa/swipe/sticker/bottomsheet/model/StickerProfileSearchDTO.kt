package com.aa.swipe.sticker.bottomsheet.model

import com.squareup.moshi.Json

/** Search for users near the given place who show the sticker of [stickerTypeId]. */
data class StickerProfileSearchDTO(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "stickerTypeId") val stickerTypeId: Int,
)
