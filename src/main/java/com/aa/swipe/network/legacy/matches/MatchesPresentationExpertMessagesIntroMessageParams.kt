/*
 * Mirrors the consent parameters field for field, except that its non-null Boolean is read from
 * the allowOnboarding key.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationExpertMessagesIntroMessageParams(
    @param:Json(name = "headerText")
    val headerText: String?,
    @param:Json(name = "ctaText")
    val ctaText: String?,
    @param:Json(name = "allowOnboarding")
    val allowOnboarding: Boolean,
)
