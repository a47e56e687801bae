/*
 * Accessibility text for an essay's title and sample answer; both nullable.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfEssayConfigsEssayAccessibility(
    @Json(name = "title")
    val title: String?,
    @Json(name = "sampleAnswer")
    val sampleAnswer: String?
)
