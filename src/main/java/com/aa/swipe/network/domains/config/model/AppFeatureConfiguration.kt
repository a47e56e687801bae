/*
 * Holds a feature configuration: an optional minutes count and an optional nested feature set.
 */
package com.aa.swipe.network.domains.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppFeatureConfiguration(
    @Json(name = "timeToLiveMinutes") val timeToLiveMinutes: Int?,
    @Json(name = "features") val features: AppFeatures?,
)
