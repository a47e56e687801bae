/*
 * Holds the decoded reply to a recommended search: a total count, distance unit, result state, a
 * flag and the list of result items.
 */
package com.aa.swipe.network.legacy.recommended

import com.squareup.moshi.Json

data class RecommendedSearchV3PostResponse(
    @Json(name = "totalItems")
    val totalItems: Int,

    @Json(name = "distanceUnit")
    val distanceUnit: Int,

    @Json(name = "resultState")
    val resultState: Int,

    @Json(name = "items")
    val items: List<RecommendedSearchV3RecommendedSearchPostResponseItem>,

    @Json(name = "noJustForYouFoundAndNoneRated")
    val noJustForYouFoundAndNoneRated: Boolean
)
