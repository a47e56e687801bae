/*
 * Maps one JSON item's id, start and end date strings, and integer status; every field stays
 * nullable.
 */
package com.aa.swipe.network.legacy.video

import com.squareup.moshi.Json

class WatchPartyItem {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "startDate")
    var startDate: String? = null

    @Json(name = "endDate")
    var endDate: String? = null

    @Json(name = "status")
    var status: Int? = null
}
