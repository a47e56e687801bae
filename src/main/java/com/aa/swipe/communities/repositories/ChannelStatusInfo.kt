/*
 * Declares read-only channel status: count, pinned and visible flags, title.
 */
package com.aa.swipe.communities.repositories

interface ChannelStatusInfo {
    val count: Int
    val isPinned: Boolean
    val isVisible: Boolean
    val title: String
}
