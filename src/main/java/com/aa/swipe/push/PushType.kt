package com.aa.swipe.push

/**
 * The kinds of push the backend sends. A push names its kind by its deep link action ([key]) or by
 * its notification type id ([value]).
 */
enum class PushType(val key: String, val value: Int?) {
    DEFAULT("default", null),
    MESSAGE("message", 1),
    CONNECTIONS("connections", 2),
    MUTUAL_MATCH_CONNECTION("mutualmatch", 3),
    MUTUAL_MATCH_SUPER_LIKE_CONNECTION("mutualmatchsuperlike", 4),
    ELITE_LIKE("elitelike", 5),
    REAL_TIME_SUPER_LIKE("realtimesuperlike", 6),
    PROFILE("profile", 7),
    SWIPER("swiper", 8),
    SWLY("swly", 9),
    RATE_CARD("ratecard", 10),
    RETENTION("retention", 11),
    EXTERNAL_URL("externalurl", 12),
    SAFETY_TIPS_LOCAL("safetytipslocal", 13),
    SAFETY_TIPS_REMOTE("safetytipsremote", 14),
    COMMUNITIES_HOME("communitieshome", 15),
    COMMUNITIES_SPACE("communitiesspace", 16),
    COMMUNITIES_SPACE_ANNOUNCEMENTS("communitiesspaceannouncements", 17),
    COMMUNITIES_MENTIONS("communitiesmentions", 18),
    COMMUNITIES_REACTIONS("communitiesreactions", 19),
    COMMUNITIES_DIRECT_REPLIES("communitiesdirectreplies", 20),
    COMMUNITIES_SURGE("communitiessurge", 21);

    companion object {
        /** The kind whose key or type id is [key]; null when none is. */
        @JvmStatic
        fun fromKey(key: String?): PushType? =
            key?.let { k -> entries.firstOrNull { it.key.equals(k, ignoreCase = true) || it.value?.toString() == k } }

        /** The kind an intent extra names, by key or type id. */
        @JvmStatic
        fun fromType(type: String?): PushType? = fromKey(type)
    }
}
