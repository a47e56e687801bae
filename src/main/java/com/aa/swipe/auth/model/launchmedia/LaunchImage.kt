/*
 * Moshi model for a launch image, mapping JSON launchMediaId to id and url.
 */
package com.aa.swipe.auth.model.launchmedia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchImage(
    @Json(name="launchMediaId") val id: Int,
    @Json(name="url") val url: String,
)
