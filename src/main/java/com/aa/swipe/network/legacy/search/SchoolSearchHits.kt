/*
 * Decodes the hits block of a school search response. schools stays null when the hits key is
 * absent.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class SchoolSearchHits {
    @Json(name = "total")
    var total: Int = 0

    @Json(name = "max_score")
    var maxScore: Double = 0.toDouble()

    @Json(name = "hits")
    var schools: MutableList<SchoolResult>? = null
}
