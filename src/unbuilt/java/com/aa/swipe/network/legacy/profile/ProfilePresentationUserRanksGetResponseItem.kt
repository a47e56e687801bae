package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * rank is a non-null Int; only userId is nullable here.
 */
data class ProfilePresentationUserRanksGetResponseItem(
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "rank") val rank: Int
)
