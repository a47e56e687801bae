/*
 * Moshi-serialized request body where distanceUnit is an Int, and the userId list defaults to
 * null.
 */
package com.aa.swipe.network.legacy.discover

import com.squareup.moshi.Json

data class RecommendedRequestBody(
    @Json(name = "distanceUnit")
    val milesOrKilos: Int,
    @Json(name = "unratedUsersSearchState")
    val unratedTypeIdMap: Map<String, List<String>>,
    @Json(name = "userId")
    val userId: List<String>? = null
)
