package com.aa.swipe.network.legacy.photos

import json.JsonName

/**
 * Only maxResults is nullable; totalItems and items have no defaults and must always be supplied.
 */
data class UserPhotosV2CollectionResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<UserPhotosV2GetResponse>
)
