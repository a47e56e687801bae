/*
 * Wraps the Top Spot start response, reading its payload key as status.
 */
package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

class TopSpotStartResultGeneric {
    @Json(name = "payload")
    var topSpotStatus: TopSpotStatus? = null
}
