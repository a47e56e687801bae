/*
 * Carries one notification about a channel message, for display and clearing.
 */
package app.community2

import notification.NotificationType

/**
 * Only isCleared is mutable, so an item can be marked cleared in place.
 */
data class CommunitiesNotificationItem(
    val id: Int,
    val messageId: Long,
    val parentMessageId: Long,
    val channelId: String,
    val senderProfileUrl: String,
    val senderName: String,
    val spaceName: String,
    val createdAt: Long,
    val notificationCreatedAt: Long,
    var isCleared: Boolean,
    val type: NotificationType,
) {
}
