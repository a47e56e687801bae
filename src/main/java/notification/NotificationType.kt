package notification

/** Kind of a communities activity-feed item, by the backend's numeric type. */
enum class NotificationType(val value: Int) {
    Unknown(0),
    DirectReply(1),
    UserMention(2),
    UserMentionInThread(3),
    Reaction(4),
    SpaceMention(5);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): NotificationType = values().firstOrNull { it.value == value } ?: Unknown

        /** Items about the whole space rather than one message of it. */
        @JvmStatic
        fun isSpaceType(type: NotificationType): Boolean = type == SpaceMention
    }
}
