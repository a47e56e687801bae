package com.aa.swipe.network.domains.notify.dto

import com.squareup.moshi.Json

/**
 * Registers the device's push token with the app version it was issued to.
 */
data class NotifyTokenDto(
    @Json(name = "pushToken") val token: String,
    @Json(name = "appVersion") val appVersion: String,
)
