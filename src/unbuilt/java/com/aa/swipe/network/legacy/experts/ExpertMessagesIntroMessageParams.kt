package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * JSON key "allowOnboarding" maps to allowOnBoarding; renaming the property leaves the wire key
 * unchanged.
 */
data class ExpertMessagesIntroMessageParams(
    @JsonName(name = "headerText") val headerText: String?,
    @JsonName(name = "ctaText") val ctaText: String?,
    @JsonName(name = "allowOnboarding") val allowOnBoarding: Boolean
)
