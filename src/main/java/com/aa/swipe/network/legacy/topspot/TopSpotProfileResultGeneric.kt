package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

/**
 * The Top Spot result object that contains profiles.
 */
class TopSpotProfileResultGeneric {
    /**
     * Maps the "items" array; null when unset, which differs from an empty list.
     */
    @Json(name = "items")
    var topSpotProfiles: List<TopSpotProfile>? = null
}
