/*
 * Top-level region search response, holding only its hits block.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class RegionSearchResultGeneric {
    @Json(name = "hits")
    var regionSearchHits: RegionSearchHits? = null
}
