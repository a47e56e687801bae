/*
 * Carries an optional title and subtitle, both defaulting to null, read from JSON keys title and
 * subTitle.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionFeatureCtaDto(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subTitle")
    val subTitle: String? = null,
)
