/*
 * Moshi maps these properties to the JSON keys in each annotation; userId defaults to null, while
 * the other two must be supplied.
 */
package com.aa.swipe.network.legacy.recommended

import com.squareup.moshi.Json

data class RecommendedSearchV3PostRequest(
    @Json(name = "userId")
    val userId: List<String>? = null,

    @Json(name = "distanceUnit")
    val distanceUnit: Int,

    @Json(name = "unratedUsersSearchState")
    val unratedUsersSearchState: Map<Int, List<String>>
)
