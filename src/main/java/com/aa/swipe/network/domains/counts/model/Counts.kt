package com.aa.swipe.network.domains.counts.model

/**
 * Badge counts of the nav bar: [count] unseen interactions, [newActivityCount] new activity items.
 */
data class Counts(
    val count: Int = 0,
    val newActivityCount: Int = 0,
)
