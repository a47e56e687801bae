/*
 * Reply to a liked expert, telling whether it caused a mutual match.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

data class ExpertLikesPostResponse(
    @Json(name = "causedMutualMatch") val causedMutualMatch: Boolean
)
