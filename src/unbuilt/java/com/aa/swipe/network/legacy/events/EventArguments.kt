package com.aa.swipe.network.legacy.events

import json.JsonName

class EventArguments {
    @JsonName(name = "bannerId")
    private var bannerId: String? = null

    @JsonName(name = "notificationTypeId")
    private var notificationTypeId: String? = null

    @JsonName(name = "notificationTypeName")
    private var notificationTypeName: String? = null

    /**
     * crmId is written under the key notificationId.
     */
    @JsonName(name = "notificationId")
    private var crmId: String? = null

    @JsonName(name = "trackingId")
    private var trackingId: String? = null

    /**
     * Unlike the String fields, the amount, userId and rating default to 0, never null.
     */
    @JsonName(name = "SalesAmountInclTax")
    private var salesAmountInclTax = 0.0

    @JsonName(name = "ISOCurrencyCode")
    private var isoCurrencyCode: String? = null

    /**
     * Int here, unlike the String userId in ApplicationEventTrackingData.
     */
    @JsonName(name = "userId")
    private var userId = 0

    @JsonName(name = "rating")
    private var rating = 0

    @JsonName(name = "deeplink")
    private var deeplink: String? = null

    @JsonName(name = "fullUrl")
    private var fullUrl: String? = null
}
