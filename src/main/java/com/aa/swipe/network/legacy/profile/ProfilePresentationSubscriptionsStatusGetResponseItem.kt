/*
 * Holds one user's paid-membership flag, read from JSON by Moshi through the key annotations.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationSubscriptionsStatusGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "isPaidMember")
    val isPaidMember: Boolean,
)
