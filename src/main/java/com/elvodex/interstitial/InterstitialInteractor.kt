package com.elvodex.interstitial

/** What an interstitial's two buttons do: the call to action and the decline. */
interface InterstitialInteractor {
    fun onCtaClick()

    fun onDeclineClick()
}
