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
) {
    /** The nav badge's text: empty with no unseen interactions, else [count] up to [MAX_BADGE]. */
    val badgeText: String
        get() = if (count <= 0) "" else count.coerceAtMost(MAX_BADGE).toString()

    /** Whether the nav bar's new-activity dot shows. */
    fun hasNewActivity() = newActivityCount > 0

    companion object {
        private const val MAX_BADGE = 99
    }
}
