package com.aa.swipe.network.domains.profile.model.sticker

import com.squareup.moshi.Json

/** The stickers a user can choose from. */
data class StickerResponse(@Json(name = "stickers") val stickers: List<Sticker> = emptyList())
