package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * Marketing block of a message; header, CTA text and fromUrl may all be null.
 */
data class ExpertMessagesMarketingMessageParams(
    @JsonName(name = "headerText") val headerText: String?,
    @JsonName(name = "ctaText") val ctaText: String?,
    @JsonName(name = "fromUrl") val fromUrl: String?
)
