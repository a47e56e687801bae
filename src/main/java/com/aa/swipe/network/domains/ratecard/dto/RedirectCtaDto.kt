/*
 * Holds a redirect call-to-action: its texts, a rate-card type and a type name, each optional and
 * null when absent from the JSON.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.RateCardTypeDto

@JsonClass(generateAdapter = true)
data class RedirectCtaDto(
    @Json(name = "ctaText")
    val ctaText: RedirectCtaTextDto? = null,

    @Json(name = "rateCardType")
    val rateCardType: RateCardTypeDto? = null,

    @Json(name = "rateCardTypeName")
    val rateCardTypeName: String? = null
)
