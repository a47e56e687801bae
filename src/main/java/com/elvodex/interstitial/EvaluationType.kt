package com.elvodex.interstitial

/** When the main screen looks for an interstitial: at launch, or after the previous one was dismissed. */
enum class EvaluationType {
    OnLaunch, Successive,
}
