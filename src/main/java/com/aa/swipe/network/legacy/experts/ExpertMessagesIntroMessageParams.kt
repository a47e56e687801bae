/*
 * Intro block of an expert message; the JSON key allowOnboarding fills the differently cased
 * allowOnBoarding property.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

data class ExpertMessagesIntroMessageParams(
    @Json(name = "headerText") val headerText: String?,
    @Json(name = "ctaText") val ctaText: String?,
    @Json(name = "allowOnboarding") val allowOnBoarding: Boolean
)
