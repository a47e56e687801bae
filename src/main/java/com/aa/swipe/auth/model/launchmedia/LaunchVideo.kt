/*
 * Moshi model for a launch video: id and url required, imageUrl and imageResource optional and
 * nullable.
 */
package com.aa.swipe.auth.model.launchmedia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchVideo(
    @Json(name="launchMediaId") val id: Int,
    @Json(name="url") val url: String,
    @Json(name="imageUrl") val imageUrl: String?,
    @Json(name="imageResource") val imageRes: Int?,
)
