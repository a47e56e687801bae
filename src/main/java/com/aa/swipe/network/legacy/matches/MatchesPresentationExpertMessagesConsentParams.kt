/*
 * Moshi maps these JSON keys onto nullable header and call-to-action texts and a non-null
 * allowConsent flag.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationExpertMessagesConsentParams(
    @param:Json(name = "headerText")
    val headerText: String?,
    @param:Json(name = "ctaText")
    val ctaText: String?,
    @param:Json(name = "allowConsent")
    val allowConsent: Boolean,
)
