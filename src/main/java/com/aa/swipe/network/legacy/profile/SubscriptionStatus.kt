/*
 * Pairs a userId with a paid-member flag from JSON, and neither value may be null.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import com.squareup.moshi.Json

data class SubscriptionStatus(
    @Json(name = "userId") val userId: String,
    @Json(name = "isPaidMember") val isPaidMember: Boolean,
) : Serializable
