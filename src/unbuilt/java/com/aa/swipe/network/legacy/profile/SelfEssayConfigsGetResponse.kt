package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * maxResults may be null; totalItems and items are non-null, though items may be empty.
 */
data class SelfEssayConfigsGetResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<SelfEssayConfigsGetResponseItem>
)
