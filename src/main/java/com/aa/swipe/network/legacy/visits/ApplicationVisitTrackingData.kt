/*
 * Carries one application visit's vendor, advertiser, auth token, event type and start and end
 * dates as nullable strings under capitalized JSON keys.
 */
package com.aa.swipe.network.legacy.visits

import com.squareup.moshi.Json

class ApplicationVisitTrackingData {
    @Json(name = "VendorId")
    var vendorId: String? = null
    @Json(name = "AdvertiserId")
    var advertiserId: String? = null
    @Json(name = "AuthToken")
    var authToken: String? = null
    @Json(name = "EventType")
    var eventType: String? = null
    @Json(name = "StartDt")
    var startDt: String? = null
    @Json(name = "EndDt")
    var endDt: String? = null
}
