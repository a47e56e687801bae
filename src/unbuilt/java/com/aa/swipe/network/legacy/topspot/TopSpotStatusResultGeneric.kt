package com.aa.swipe.network.legacy.topspot

import json.JsonName

/**
 * The Top Spot status result object.
 */
class TopSpotStatusResultGeneric {
    /**
     * Same "payload" key and type as the start result; null until set.
     */
    @JsonName(name = "payload")
    var topSpotStatus: TopSpotStatus? = null
}
