package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * Accessibility texts for the essay's title and sampleAnswer; either may be null.
 */
data class SelfEssayConfigsEssayAccessibility(
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "sampleAnswer")
    val sampleAnswer: String?
)
