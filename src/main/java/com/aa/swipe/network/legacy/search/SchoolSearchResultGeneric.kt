/*
 * Top-level school search response. schoolType has no @Json name, so Moshi binds it by the
 * property name itself.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class SchoolSearchResultGeneric {
    var schoolType: Int = 0

    @Json(name = "hits")
    var schoolSearchHits: SchoolSearchHits? = null
}
