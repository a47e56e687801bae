package com.aa.swipe.network.legacy.visits

import json.JsonName

/**
 * Wire keys are capitalised here, unlike the camelCase keys in the wow classes.
 */
class ApplicationVisitTrackingData {
    @JsonName(name = "VendorId")
    var vendorId: String? = null
    @JsonName(name = "AdvertiserId")
    var advertiserId: String? = null
    @JsonName(name = "AuthToken")
    var authToken: String? = null
    @JsonName(name = "EventType")
    var eventType: String? = null
    @JsonName(name = "StartDt")
    var startDt: String? = null
    @JsonName(name = "EndDt")
    var endDt: String? = null
}
