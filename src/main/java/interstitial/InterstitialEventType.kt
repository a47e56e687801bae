package interstitial

/** What happened to an interstitial: it was shown (View), its call to action taken (Enter), or it was dismissed. */
enum class InterstitialEventType {
    View,
    Enter,
    Dismiss,
}
