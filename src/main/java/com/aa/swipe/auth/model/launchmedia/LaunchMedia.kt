/*
 * Moshi model holding the launch videos and images lists, both required and non-null.
 */
package com.aa.swipe.auth.model.launchmedia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchMedia(
    @Json(name="videos") val videos: List<LaunchVideo>,
    @Json(name="images") val images: List<LaunchImage>,
)
