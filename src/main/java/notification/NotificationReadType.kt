package notification

/** How an activity-feed item was read, as the backend counts it. */
enum class NotificationReadType(val value: Int) {
    Unread(0),
    Read(1),
}
