package com.aa.swipe.network.legacy.wow

import json.JsonName

/**
 * Both id lists are nullable and use the same keys as WowRequest.
 */
data class WowMatchesPutRequest(
    @JsonName(name = "interestedMatches")
    val interestedMatches: List<String>?,

    @JsonName(name = "uninterestedMatches")
    val uninterestedMatches: List<String>?,
)
