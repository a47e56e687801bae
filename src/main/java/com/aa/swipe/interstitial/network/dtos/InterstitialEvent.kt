package com.aa.swipe.interstitial.network.dtos

import interstitial.InterstitialEventType

/** One event of the interstitial [id] (a survey or portal) to report. */
data class InterstitialEvent(
    val id: String,
    val type: InterstitialEventType,
)
