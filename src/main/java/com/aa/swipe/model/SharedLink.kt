/*
 * Holds one link, with nullable text and url read from JSON keys of the same names.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedLink(
    @Json(name = "text")
    val text: String?,
    @Json(name = "url")
    val url: String?
)
