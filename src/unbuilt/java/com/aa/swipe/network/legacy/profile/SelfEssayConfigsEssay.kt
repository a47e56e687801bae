package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * One essay prompt; attributeType is required, while title and sampleAnswer may be null.
 */
data class SelfEssayConfigsEssay(
    @JsonName(name = "attributeType")
    val attributeType: Int,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "sampleAnswer")
    val sampleAnswer: String?,
    @JsonName(name = "accessibility")
    val accessibility: SelfEssayConfigsEssayAccessibility
)
