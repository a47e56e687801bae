package app.distance.model

/** The distance interstitial's screen: its update button is usable until the settings were opened. */
enum class DistanceInterstitialState(val isButtonEnabled: Boolean) {
    DEFAULT(true),
    SETTINGS_STARTED(false),
}
