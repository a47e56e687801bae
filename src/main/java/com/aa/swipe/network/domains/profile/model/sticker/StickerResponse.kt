package com.aa.swipe.network.domains.profile.model.sticker

import com.squareup.moshi.Json

/** The stickers a user can choose from, by category, and how many a profile may show. */
data class StickerResponse(
    @Json(name = "stickers") val stickers: List<Sticker> = emptyList(),
    @Json(name = "categories") val categories: List<StickerCategory> = emptyList(),
    @Json(name = "maxAllowed") val maxAllowed: Int = 1,
)
