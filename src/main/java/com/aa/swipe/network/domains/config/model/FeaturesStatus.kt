package com.aa.swipe.network.domains.config.model

import subscription.FeaturesSubscriptionType

/** The features status of the signed-in user. */
data class FeaturesStatus(
    val subscriptionType: FeaturesSubscriptionType? = null,
    val timeToLiveMinutes: Int? = null,
)
