/*
 * Holds one page of connection results decoded by Moshi, with each property bound to the JSON key
 * named in its Json annotation.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Only the three counts are nullable and may be missing from the JSON; every other field is
 * non-null.
 */
@Keep
data class ConnectionsPresentationV3GetResponse(
    @Json(name = "totalPreferredItems") val totalPreferredItems: Int?,
    @Json(name = "totalNonPreferredItems") val totalNonPreferredItems: Int?,
    @Json(name = "pageIndex") val pageIndex: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<ConnectionsPresentationV3GetResponseItem>,
)
