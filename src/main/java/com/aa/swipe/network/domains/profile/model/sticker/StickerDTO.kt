package com.aa.swipe.network.domains.profile.model.sticker

import com.squareup.moshi.Json

/** The stickers the user puts on the profile. */
data class StickerDTO(@Json(name = "stickerIds") val stickerIds: List<String>)
