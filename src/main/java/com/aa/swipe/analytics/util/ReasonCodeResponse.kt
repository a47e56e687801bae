/*
 * Holds a reason code and text parsed from camel-case JSON keys, with the text defaulting to
 * empty.
 */
package com.aa.swipe.analytics.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonCodeResponse constructor(
    @Json(name = "reasonCode") val reasonCode: Int,
    @Json(name = "reasonText") val reasonText: String = ""
)
