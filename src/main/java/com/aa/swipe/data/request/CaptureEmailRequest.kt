/*
 * Request body holding one string, written to JSON under the key "value".
 */
package com.aa.swipe.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptureEmailRequest(
    @Json(name = "value") val value: String
)
