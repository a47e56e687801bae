package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json

/** The plans' features, each keyed by its rate card type, and the call-to-action per key. */
data class SubscriptionFeaturesResponseDto(
    @Json(name = "features") val features: List<SubscriptionFeatureDto>? = null,
    @Json(name = "ctas") val ctas: Map<String, SubscriptionFeatureCtaDto>? = null,
)
