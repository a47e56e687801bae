/*
 * Carries the signed-in user's subscription, store flags, boost state and consumable counts. Every
 * field is nullable with a null default, so readers must treat each one as possibly absent.
 */
package com.aa.swipe.network.domains.config.model

import subscription.FeaturesSubscriptionType

/** The features status of the signed-in user. */
data class FeaturesStatus(
    val subscriptionType: FeaturesSubscriptionType? = null,
    val timeToLiveMinutes: Int? = null,
    val googleIab: Boolean? = null,
    val appleAppStore: Boolean? = null,
    val topSpot: TopSpot? = null,
    val primaryCount: Count? = null,
    val secondaryCount: Count? = null,
    val tertiaryCount: Count? = null,
    val topSpotAggregateOptions: TopSpotOptions? = null,
    val featureFlags: Map<String, Boolean>? = null,
) {
    /** Boost (top spot) balance and its current activation. */
    data class TopSpot(val quantity: Int? = null, val activation: Activation? = null)
    /**
     * The current boost's activation window. activatedAt, expiresAt and durationSeconds are kept
     * as sent, and none is derived from another.
     */
    data class Activation(
        val isActive: Boolean? = null,
        val activatedAt: java.util.Date? = null,
        val expiresAt: java.util.Date? = null,
        val durationSeconds: Int? = null,
    )
    /** A consumable's remaining count (super likes, notes, SWLY). */
    data class Count(val remaining: Int? = null)
    /**
     * The boost durations offered for purchase, and whether that offer is on.
     */
    data class TopSpotOptions(val enabled: Boolean? = null, val items: List<TopSpotOption>? = null)
    /**
     * One purchasable boost: its length in hours and its price.
     */
    data class TopSpotOption(val durationHours: Int? = null, val price: Double? = null)
}
