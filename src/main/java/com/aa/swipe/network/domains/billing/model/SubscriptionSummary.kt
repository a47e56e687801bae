package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json
import subscriptions.SubscriptionType

/** The member's current plan, as the summary endpoint reports it. */
data class SubscriptionSummary(
    @Json(name = "subscriptionType") val subscriptionType: SubscriptionType? = null,
    @Json(name = "isCancelled") val isCancelled: Boolean? = null,
    @Json(name = "isPending") val isPending: Boolean? = null,
)
