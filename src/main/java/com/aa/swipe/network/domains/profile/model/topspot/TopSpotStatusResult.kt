/*
 * Boost status. mostRecentActivation has no default, while Activation's fields default to inactive
 * with null activation and expiry times.
 */
package com.aa.swipe.network.domains.profile.model.topspot

import com.squareup.moshi.Json
import java.util.Date

/** Boost (top spot) status: the most recent activation. */
data class TopSpotStatusResult(@Json(name = "mostRecentActivation") val mostRecentActivation: Activation) {
    data class Activation(
        @Json(name = "isActive") val isActive: Boolean = false,
        @Json(name = "activatedAt") val activatedAt: Date? = null,
        @Json(name = "expiresAt") val expiresAt: Date? = null,
    )
}
