package com.aa.swipe.network.legacy.wow

import json.JsonName

/**
 * Same keys as WowMatchesPutRequest, but mutable and defaulting to null.
 */
class WowRequest {
    @JsonName(name = "interestedMatches")
    var interestedMatches: List<String>? = null
    @JsonName(name = "uninterestedMatches")
    var uninterestedMatches: List<String>? = null
}
