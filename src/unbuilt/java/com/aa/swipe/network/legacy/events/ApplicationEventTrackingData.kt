package com.aa.swipe.network.legacy.events

import device.DeviceAttributes
import json.JsonName

class ApplicationEventTrackingData(
    @field:JsonName(name = "DeviceAttributes")
    private var deviceAttributes: DeviceAttributes
) {
    @JsonName(name = "VendorId")
    private var vendorId: String? = null

    @JsonName(name = "AdvertiserId")
    private var advertiserId: String? = null

    @JsonName(name = "UserAgent")
    private var userAgent: String? = null

    @JsonName(name = "UserId")
    private var userId: String? = null

    @JsonName(name = "EventType")
    private var eventType: String? = null

    @JsonName(name = "EventArguments")
    private var eventArguments: EventArguments? = null

    /**
     * The same androidId fills both DeviceAttributes and vendorId; the other fields stay null.
     */
    constructor(androidId: String, appVersion: String) : this(DeviceAttributes(androidId, appVersion)) {
        this.vendorId = androidId
    }
}
