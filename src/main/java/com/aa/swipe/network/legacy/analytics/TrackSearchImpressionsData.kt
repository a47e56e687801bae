/*
 * Mutable Moshi body that groups impressions under a call id and a search type; searchTypeId
 * starts at 0 and the other fields start null.
 */
package com.aa.swipe.network.legacy.analytics

import com.squareup.moshi.Json

class TrackSearchImpressionsData {
    @Json(name = "callId")
    var callId: String? = null

    @Json(name = "searchTypeId")
    var searchTypeId: Int = 0

    @Json(name = "impressions")
    var impressions: List<Impression?>? = null
}
