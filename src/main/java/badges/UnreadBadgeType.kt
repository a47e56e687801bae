package badges

/**
 * What an unread badge counts; the app behavior lists the ones its nav bar shows.
 */
enum class UnreadBadgeType {
    Message,
    Typing,
    LikeReceived,
    LikePlusReceived,
    CommunitiesUnreadCount,
}
