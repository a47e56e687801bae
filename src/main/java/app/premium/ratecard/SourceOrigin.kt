package app.premium.ratecard

/**
 * Where in the app a premium upsell or decision started. [value] travels in rate card requests
 * and intents; [id] is the numeric origin sent with decisions (callers fall back when it is null).
 */
enum class SourceOrigin(val value: String, val id: Int? = null) {
    UNKNOWN("Unknown"),
    MAIN("Main"),
    MAIN_SOCIAL("MainSocial"),
    ACCOUNT("Account"),
    SETTINGS("Settings"),
    CONNECTIONS("Connections"),
    SPOTLIGHT("Spotlight"),
    SWIPE_NOTES("SwipeNotes"),
    SWIPER_CARD("SwiperCard"),
    ADVANCED_FILTERS_SWIPER("AdvancedFiltersSwiper"),
    BOOST_SUMMARY_MODAL("BoostSummaryModal"),
    MESSAGE_BEFORE_CONNECTION("MessageBeforeConnection"),
    MISSED_MATCH("MissedMatch"),
    PEOPLE_YOU_MISSED("PeopleYouMissed"),
    PORTALS("Portals"),
    PUSH_NOTIFICATIONS("PushNotifications"),
    READ_RECEIPT_BANNER_CHAT("ReadReceiptBannerChat"),
    READ_RECEIPT_ICON_CHAT("ReadReceiptIconChat"),
    SEE_WHO_LIKED_YOU("SeeWhoLikedYou"),
    SEE_WHO_LIKED_YOU_PROFILE("SeeWhoLikedYouProfile"),
    STICKER_SEARCH("StickerSearch"),
    SWLY_ALC_INTERSTITIAL("SwlyAlcInterstitial");

    companion object {
        /** The origin whose [value] (or name) matches, else [UNKNOWN]. */
        @JvmStatic
        fun fromValue(value: String?): SourceOrigin =
            entries.firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) } ?: UNKNOWN
    }
}
