/*
 * Moshi maps a page of connection history status items from JSON, with a nullable result cap and a
 * required total count.
 */
package com.aa.swipe.network.legacy.presentation

import com.squareup.moshi.Json

data class ConnectionsHistoryStatusPresentationCollectionResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<ConnectionsHistoryStatusPresentationConnectionsHistoryStatus>
)
