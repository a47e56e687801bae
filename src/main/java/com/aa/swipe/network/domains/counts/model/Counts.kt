package com.aa.swipe.network.domains.counts.model

/**
 * Badge counts of the nav bar: [count] unseen interactions, [newActivityCount] new activity items;
 * the connections tab's [newConnectionsCount], [conversationsCount], [swly] new likes, [notesCount].
 */
data class Counts(
    val count: Int = 0,
    val newActivityCount: Int = 0,
    val newConnectionsCount: Int = 0,
    val conversationsCount: Int = 0,
    val swly: Int = 0,
    val notesCount: Int = 0,
)
