/*
 * Moshi maps each JSON item to a nullable userId and a non-null Int rank.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationUserRanksGetResponseItem(
    @Json(name = "userId") val userId: String?,
    @Json(name = "rank") val rank: Int
)
