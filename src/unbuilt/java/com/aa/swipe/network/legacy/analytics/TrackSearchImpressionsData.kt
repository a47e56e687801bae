package com.aa.swipe.network.legacy.analytics

import json.JsonName

class TrackSearchImpressionsData {
    @JsonName(name = "callId")
    var callId: String? = null

    /**
     * searchTypeId is a plain Int, so it defaults to 0, not null.
     */
    @JsonName(name = "searchTypeId")
    var searchTypeId: Int = 0

    @JsonName(name = "impressions")
    var impressions: List<Impression?>? = null
}
