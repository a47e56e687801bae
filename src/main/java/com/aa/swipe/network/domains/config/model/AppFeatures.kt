/*
 * Carries three optional feature switches; each stays null when its JSON key is absent or set to
 * null.
 */
package com.aa.swipe.network.domains.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppFeatures(
    @Json(name = "liveMarqueeEnabled") val liveMarqueeEnabled: Boolean?,
    @Json(name = "showPermanentOptOut") val showPermanentOptOut: Boolean?,
    @Json(name = "liveMaintenanceEnabled") val liveMaintenanceEnabled: Boolean?,
)
