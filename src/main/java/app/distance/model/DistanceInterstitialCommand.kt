package app.distance.model

/** What the distance interstitial's screen does next. */
enum class DistanceInterstitialCommand {
    NONE,
    DISMISS_DIALOG,
    START_SETTINGS,
}
