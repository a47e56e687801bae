package com.aa.swipe.network.legacy.topspot

import json.JsonName

/**
 * The Top Spot result object that contains profiles.
 */
class TopSpotProfileResultGeneric {
    /**
     * Maps the "items" array; null when unset, which differs from an empty list.
     */
    @JsonName(name = "items")
    var topSpotProfiles: List<TopSpotProfile>? = null
}
