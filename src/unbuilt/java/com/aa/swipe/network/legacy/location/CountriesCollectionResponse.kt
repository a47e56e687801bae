package com.aa.swipe.network.legacy.location

import json.JsonName

/**
 * As with cities, only maxResults may be null.
 */
data class CountriesCollectionResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<CountriesGetResponse>
)
