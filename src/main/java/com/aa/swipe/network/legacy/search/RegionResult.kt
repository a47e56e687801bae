/*
 * Wraps one region search hit and exposes only its _source object as data. The hit metadata stays
 * in private fields.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class RegionResult {
    @Json(name = "_index")
    private var _index: String? = null

    @Json(name = "_type")
    private var _type: String? = null

    @Json(name = "_id")
    private var _id: String? = null

    @Json(name = "_score")
    private var _score: Double = 0.toDouble()

    @Json(name = "_source")
    var data: RegionData? = null
}
