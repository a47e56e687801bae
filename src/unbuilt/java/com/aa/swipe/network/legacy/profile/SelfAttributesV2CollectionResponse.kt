/*
 * Moshi paged list of version 2 self attribute items. maxResults is nullable, while totalItems and
 * items are not.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfAttributesV2CollectionResponse(
    @Json(name = "maxResults")
    private val maxResults: Int?,
    @Json(name = "totalItems")
    private val totalItems: Int,
    @Json(name = "items")
    private var items: List<SelfAttributesV2GetResponseItem>
)
