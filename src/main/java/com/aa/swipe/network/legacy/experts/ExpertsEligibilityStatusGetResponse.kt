/*
 * Carries eligibility, onboarding, consent and intro-modal flags read through Moshi from JSON keys
 * that match the property names.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

/**
 * Only canSeeIntroModal and introModalSeenDate may be null, so callers must pick a fallback for
 * them, and the date is kept as an unparsed String.
 */
data class ExpertsEligibilityStatusGetResponse(
    @Json(name = "isEligible")
    val isEligible: Boolean,
    @Json(name = "hasCompletedOnboarding")
    val hasCompletedOnboarding: Boolean,
    @Json(name = "hasConsented")
    val hasConsented: Boolean,
    @Json(name = "canSeeIntroModal")
    val canSeeIntroModal: Boolean?,
    @Json(name = "introModalSeenDate")
    val introModalSeenDate: String?,
    @Json(name = "expertsAddOnEligible")
    val expertsAddOnEligible: Boolean
)
