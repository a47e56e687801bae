package com.aa.swipe.network.legacy.location

import json.JsonName

/**
 * totalItems and items are non-null, unlike maxResults.
 */
data class CitiesCollectionResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<CitiesGetResponseItem>
)
