package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * Reply to an expert like; causedMutualMatch is a non-null Boolean.
 */
data class ExpertLikesPostResponse(
    @JsonName(name = "causedMutualMatch") val causedMutualMatch: Boolean
)
