/*
 * Holds event fields that Moshi maps by JSON key; every field is a private var and no accessors
 * are declared here.
 */
package com.aa.swipe.network.legacy.events

import com.squareup.moshi.Json

class EventArguments {
    @Json(name = "bannerId")
    private var bannerId: String? = null

    @Json(name = "notificationTypeId")
    private var notificationTypeId: String? = null

    @Json(name = "notificationTypeName")
    private var notificationTypeName: String? = null

    /**
     * crmId is read and written under the JSON key notificationId, not crmId.
     */
    @Json(name = "notificationId")
    private var crmId: String? = null

    @Json(name = "trackingId")
    private var trackingId: String? = null

    /**
     * Non-null Double defaulting to 0.0; the key's capitalization must match the JSON exactly.
     */
    @Json(name = "SalesAmountInclTax")
    private var salesAmountInclTax = 0.0

    @Json(name = "ISOCurrencyCode")
    private var isoCurrencyCode: String? = null

    /**
     * userId is an Int defaulting to 0, unlike the String ids above.
     */
    @Json(name = "userId")
    private var userId = 0

    @Json(name = "rating")
    private var rating = 0

    @Json(name = "deeplink")
    private var deeplink: String? = null

    @Json(name = "fullUrl")
    private var fullUrl: String? = null
}
