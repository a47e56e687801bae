package com.aa.swipe.network.legacy.discover

import json.JsonName

/**
 * Wire keys differ from property names: milesOrKilos is sent as distanceUnit, an Int.
 */
data class RecommendedRequestBody(
    @JsonName(name = "distanceUnit")
    val milesOrKilos: Int,
    @JsonName(name = "unratedUsersSearchState")
    val unratedTypeIdMap: Map<String, List<String>>,
    @JsonName(name = "userId")
    val userId: List<String>? = null
)
