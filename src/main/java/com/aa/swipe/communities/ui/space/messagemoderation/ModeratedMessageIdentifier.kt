/*
 * Identifies a reported message: its id, channel URL, and both users.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

data class ModeratedMessageIdentifier(
    val messageId: Long,
    val channelUrl: String,
    val offendingUserId: String,
    val reportingUserId: String,
)
