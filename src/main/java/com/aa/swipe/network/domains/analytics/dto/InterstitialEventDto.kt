package com.aa.swipe.network.domains.analytics.dto

import com.squareup.moshi.Json

/**
 * An interstitial's action and name, sent to the interstitial events endpoint.
 */
data class InterstitialEventDto(
    @Json(name = "actionType") val actionType: String,
    @Json(name = "name") val name: String,
)
