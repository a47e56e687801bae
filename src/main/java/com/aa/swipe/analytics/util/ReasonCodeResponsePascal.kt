/*
 * Holds a reason code, text and optional user id read from the keys ReasonCode, ReasonText and
 * userId.
 */
package com.aa.swipe.analytics.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonCodeResponsePascal constructor(
    @Json(name = "ReasonCode") val reasonCode: Int,
    @Json(name = "ReasonText") val reasonText: String = "No reason parsed",
    @Json(name = "userId") val userId: String?)
