/*
 * Carries tracking data for one application event as JSON-named private fields, with device
 * attributes required at construction while vendor, advertiser, user agent, user, event type and
 * arguments start out null.
 */
package com.aa.swipe.network.legacy.events

import device.DeviceAttributes
import com.squareup.moshi.Json

class ApplicationEventTrackingData(
    @field:Json(name = "DeviceAttributes")
    private var deviceAttributes: DeviceAttributes
) {
    @Json(name = "VendorId")
    private var vendorId: String? = null

    @Json(name = "AdvertiserId")
    private var advertiserId: String? = null

    @Json(name = "UserAgent")
    private var userAgent: String? = null

    @Json(name = "UserId")
    private var userId: String? = null

    @Json(name = "EventType")
    private var eventType: String? = null

    @Json(name = "EventArguments")
    private var eventArguments: EventArguments? = null

    /**
     * The same androidId fills both DeviceAttributes and vendorId; the other fields stay null.
     */
    constructor(androidId: String, appVersion: String) : this(DeviceAttributes(androidId, appVersion)) {
        // Runs after the primary constructor has stored DeviceAttributes, so vendorId mirrors the
        // id already held there.
        this.vendorId = androidId
    }
}
