package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * totalItems and items are non-null, while the other three fields may be null.
 */
data class GooglePlayProductRatesGetResponse(
    @JsonName(name = "rateCardKey")
    val rateCardKey: Int?,
    @JsonName(name = "rateCardRefId")
    val rateCardRefId: String?,
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<GooglePlayProductRatesGetResponseItem>
)
