package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

/**
 * The Top Spot status result object.
 */
class TopSpotStatusResultGeneric {
    /**
     * Same "payload" key and type as the start result; null until set.
     */
    @Json(name = "payload")
    var topSpotStatus: TopSpotStatus? = null
}
