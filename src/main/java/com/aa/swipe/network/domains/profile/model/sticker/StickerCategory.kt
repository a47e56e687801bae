package com.aa.swipe.network.domains.profile.model.sticker

import com.squareup.moshi.Json

/**
 * A category of stickers; in the search list a header ([stickers] empty). [isPlainCategory] marks the
 * categories shown together under one "more stickers" header.
 */
data class StickerCategory(
    @Json(name = "title") val title: String,
    @Json(name = "isPlainCategory") val isPlainCategory: Boolean = false,
    @Json(name = "stickers") val stickers: List<Sticker> = emptyList(),
) : StickerListItem
