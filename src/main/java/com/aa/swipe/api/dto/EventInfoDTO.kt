package com.aa.swipe.api.dto

import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.squareup.moshi.Json

/** Where and how a decision was made, sent along with it for analytics. */
data class EventInfoDTO(
    @Json(name = "sourceEvent") val sourceEvent: SourceEvent,
    @Json(name = "sourceOrigin") val sourceOrigin: SourceOrigin,
    @Json(name = "distance") val distance: Int? = null,
    @Json(name = "layoutConfigId") val layoutConfigId: String? = null,
    @Json(name = "layoutPresented") val layoutPresented: String? = null,
    @Json(name = "layoutSeen") val layoutSeen: String? = null,
    @Json(name = "adSwipeCount") val adSwipeCount: Int? = null,
    @Json(name = "adsEnabled") val adsEnabled: Boolean? = null,
)
