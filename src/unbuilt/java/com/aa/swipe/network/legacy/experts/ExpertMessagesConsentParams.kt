package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * Consent block of a message; header and CTA text may be null.
 */
data class ExpertMessagesConsentParams(
    @JsonName(name = "headerText") val headerText: String?,
    @JsonName(name = "ctaText") val ctaText: String?,
    @JsonName(name = "allowConsent") val allowConsent: Boolean
)
