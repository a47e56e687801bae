package com.aa.swipe.network.legacy.recommended

import json.JsonName

/**
 * userId is a list and defaults to null; the other two fields must be supplied.
 */
data class RecommendedSearchV3PostRequest(
    @JsonName(name = "userId")
    val userId: List<String>? = null,

    @JsonName(name = "distanceUnit")
    val distanceUnit: Int,

    @JsonName(name = "unratedUsersSearchState")
    val unratedUsersSearchState: Map<Int, List<String>>
)
