/*
 * Marketing block of an expert message, holding headerText, ctaText and fromUrl, all three
 * nullable.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

data class ExpertMessagesMarketingMessageParams(
    @Json(name = "headerText") val headerText: String?,
    @Json(name = "ctaText") val ctaText: String?,
    @Json(name = "fromUrl") val fromUrl: String?
)
