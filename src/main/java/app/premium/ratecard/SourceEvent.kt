/*
 * Names the user actions that open a premium upsell and maps incoming strings back to them.
 * fromValue goes through the entries in declaration order and compares, ignoring case, first each
 * entry's value and then its name. So both "likecta" and "LIKE_CTA" give LIKE_CTA, while null or
 * an unmatched string gives UNKNOWN.
 */
package app.premium.ratecard

/** The user action that opened a premium upsell; [value] travels in rate card requests and intents. */
enum class SourceEvent(val value: String) {
    /**
     * UNKNOWN is fromValue's fallback, so an unlisted string arrives here instead of failing.
     */
    UNKNOWN("Unknown"),
    ACCOUNT_CTA("AccountCta"),
    ADS_CTA("AdsCta"),
    BOOST_CTA("BoostCta"),
    BOOST_DRAWER("BoostDrawer"),
    BOOST_PERSISTENT_CTA("BoostPersistentCta"),
    BOOST_ZERO_STATE_CTA("BoostZeroStateCta"),
    BUTTON_CLICK("ButtonClick"),
    ELITE_CTA("EliteCta"),
    ELITE_INTRO_RATE_CARD("EliteIntroRateCard"),
    LIKE_CTA("LikeCta"),
    LIKE_LIMIT("LikeLimit"),
    MISSED_MATCH_TOAST("MissedMatchToast"),
    NOTES_ACCOUNT_BUTTON_TAPPED("NotesAccountButtonTapped"),
    NOTES_CONNECTIONS("NotesConnections"),
    NOTES_SPOTLIGHT("NotesSpotlight"),
    NOTES_SWIPER_BUTTON_TAPPED("NotesSwiperButtonTapped"),
    NOTIFICATION_CLICK("NotificationClick"),
    PLATINUM_CTA("PlatinumCta"),
    PREMIUM_CTA("PremiumCta"),
    PROFILE_CLICK("ProfileClick"),
    REWIND_CTA("RewindCta"),
    STEALTH_MODE_CTA("StealthModeCta"),
    STEALTH_MODE_ICON("StealthModeIcon"),
    SWIPE("Swipe"),
    SWLY_ALC_FINAL("SwlyAlcFinal"),
    SWLY_CLICK("SwlyClick"),
    SWLY_M4_BOTTOM_REACHED("SwlyM4BottomReached"),
    SWLY_M4_ELITE_CTA("SwlyM4EliteCta"),
    SWLY_M4_GLOBAL_FILTER("SwlyM4GlobalFilter"),
    /**
     * Renaming a value changes both what is sent and what fromValue accepts.
     */
    SWLY_M4_USER_TAPPED("SwlyM4UserTapped");

    companion object {
        /** The event whose [value] (or name) matches, else [UNKNOWN]. */
        @JvmStatic
        fun fromValue(value: String?): SourceEvent =
            entries.firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) } ?: UNKNOWN

        @JvmStatic
        fun fromString(value: String?): SourceEvent = fromValue(value)
    }
}
