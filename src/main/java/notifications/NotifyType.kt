package notifications

/**
 * Notification settings by their name at the backend.
 */
enum class NotifyType {
    Messages,
    Likes,
    SuperLikes,
}
