/*
 * Mutable Moshi list of SelfAttributeItem entries. The counts start at 0 and items at null until
 * JSON fills them.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class SelfAttributesResultGeneric {
    @Json(name = "maxResults")
    private var maxResults = 0

    @Json(name = "totalItems")
    private var totalItems = 0

    @Json(name = "items")
    private var items: List<SelfAttributeItem>? = null
}
