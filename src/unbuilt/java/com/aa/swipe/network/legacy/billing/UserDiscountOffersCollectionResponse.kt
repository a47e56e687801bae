package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * Only maxResults is nullable; totalItems and items are declared non-null.
 */
data class UserDiscountOffersCollectionResponse(
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "items") val items: List<UserDiscountOffersGetResponse>,
)
