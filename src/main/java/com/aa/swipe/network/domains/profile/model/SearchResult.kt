package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.model.User
import com.squareup.moshi.Json

/** One page of a swiper-stack or sticker search: the users found and the cursor of the next page. */
data class SearchResult(
    @Json(name = "matchSearchResult") val matchSearchResult: List<User>? = null,
    @Json(name = "cursor") val cursor: String? = null,
)
