package com.elvodex.interstitial

/** The activity that shows interstitials: told when one was dismissed, so it can show the next. */
interface InterstitialHost {
    fun onInterstitialDismissed(viewDismissed: InterstitialType?)
}
