/*
 * Top-level config response, where totalItems and items are non-nullable and maxResults may be
 * null.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfEssayConfigsGetResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<SelfEssayConfigsGetResponseItem>
)
