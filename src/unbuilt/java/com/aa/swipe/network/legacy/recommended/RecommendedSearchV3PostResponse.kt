package com.aa.swipe.network.legacy.recommended

import json.JsonName

/**
 * Every field is non-nullable with no default, so each one must be given when constructing.
 */
data class RecommendedSearchV3PostResponse(
    @JsonName(name = "totalItems")
    val totalItems: Int,

    @JsonName(name = "distanceUnit")
    val distanceUnit: Int,

    @JsonName(name = "resultState")
    val resultState: Int,

    @JsonName(name = "items")
    val items: List<RecommendedSearchV3RecommendedSearchPostResponseItem>,

    @JsonName(name = "noJustForYouFoundAndNoneRated")
    val noJustForYouFoundAndNoneRated: Boolean
)
