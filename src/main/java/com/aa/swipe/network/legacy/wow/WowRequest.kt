/*
 * Uses the same JSON keys as WowMatchesPutRequest, but its lists are settable and stay null until
 * assigned.
 */
package com.aa.swipe.network.legacy.wow

import com.squareup.moshi.Json

class WowRequest {
    @Json(name = "interestedMatches")
    var interestedMatches: List<String>? = null
    @Json(name = "uninterestedMatches")
    var uninterestedMatches: List<String>? = null
}
