/*
 * Names the settings that are looked up by a fixed key; each entry carries the text key of its row
 * in the Settings table. Every key here is the entry's own name with its first letter in lower
 * case.
 */
package settings

/**
 * A setting known by name; [key] is its row key.
 */
enum class SettingType(val key: String) {
    IsNewUserFromCompleteOnboarding("isNewUserFromCompleteOnboarding"),
    HasUpdatedRegXY("hasUpdatedRegXY"),
    AlreadyAnswerOnboardingSeekGender("alreadyAnswerOnboardingSeekGender"),
    LastKnownUserCurrency("lastKnownUserCurrency"),
    RecentlyUpdatedLatLong("recentlyUpdatedLatLong"),
    LastKnownUserSubLevel("lastKnownUserSubLevel"),
    InterstitialCardIndexes("interstitialCardIndexes"),
    AdSwipeCount("adSwipeCount"),
    LastKnowUserSelectedSwiperToggle("lastKnowUserSelectedSwiperToggle"),
    TikTokTooltipShownCount("tikTokTooltipShownCount"),
    TikTokTooltipTimestamp("tikTokTooltipTimestamp"),
    AppShareDownloadText("appShareDownloadText"),
    AppShareUrl("appShareUrl"),
}
