/*
 * Carries a feedback text and its source as two required strings for Moshi JSON.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFeedbackDTO(
    @Json(name = "feedBackText")
    val feedBackText: String,
    @Json(name = "feedBackSource")
    val feedBackSource: String
)
