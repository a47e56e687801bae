package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json

/** The subscription tagline shown for a catalog. */
data class SubscriptionTaglineResponseDto(
    @Json(name = "tagline") val tagline: String? = null,
)
