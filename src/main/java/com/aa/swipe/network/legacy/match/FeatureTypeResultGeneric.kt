package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

/**
 * Moshi-mapped list of feature entries with total and maximum counts.
 */
class FeatureTypeResultGeneric {

    @Json(name = "totalItems")
    var totalItems: Int = 0

    @Json(name = "maxResults")
    var maxResults: Int = 0

    /**
     * Starts as an empty list, so the no-argument constructor leaves it non-null. The other
     * constructor swaps in the given list.
     */
    @Json(name = "items")
    private var featureTypeList: ArrayList<FeatureType> = ArrayList()

    constructor() {

    }

    constructor(
        totalItems: Int,
        maxResults: Int,
        items: ArrayList<FeatureType>
    ) {
        this.totalItems = totalItems
        this.maxResults = maxResults
        this.featureTypeList = items
    }
}
