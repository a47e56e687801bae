/*
 * Consent block of an expert message: nullable headerText and ctaText, plus a required
 * allowConsent flag.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

data class ExpertMessagesConsentParams(
    @Json(name = "headerText") val headerText: String?,
    @Json(name = "ctaText") val ctaText: String?,
    @Json(name = "allowConsent") val allowConsent: Boolean
)
