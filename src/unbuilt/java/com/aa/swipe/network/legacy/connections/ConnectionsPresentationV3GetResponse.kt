package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import json.JsonName

/**
 * Only the preferred and non-preferred totals and maxResults may be null; paging fields,
 * totalItems and items are always required non-null.
 */
@Keep
data class ConnectionsPresentationV3GetResponse(
    @JsonName(name = "totalPreferredItems") val totalPreferredItems: Int?,
    @JsonName(name = "totalNonPreferredItems") val totalNonPreferredItems: Int?,
    @JsonName(name = "pageIndex") val pageIndex: Int,
    @JsonName(name = "pageSize") val pageSize: Int,
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "items") val items: List<ConnectionsPresentationV3GetResponseItem>,
)
