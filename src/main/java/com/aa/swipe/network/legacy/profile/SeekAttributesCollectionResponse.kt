/*
 * Moshi paged list of seek attribute items. maxResults defaults to null, while totalItems and
 * items have no defaults.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class SeekAttributesCollectionResponse(
    @Json(name = "maxResults")
    private val maxResults: Int? = null,
    @Json(name = "totalItems")
    private val totalItems: Int,
    @Json(name = "items")
    private val items: List<SeekAttributesGetResponseItem>
)
