package com.elvodex.interstitial

/**
 * Which interstitial types may be offered: one that was just shown is not offered again in the next pass
 * (InterstitialHelper resets after each pass).
 */
class InterstitialEvaluation {
    private val dismissed = mutableSetOf<InterstitialType>()

    fun isEligible(type: InterstitialType, evaluationType: EvaluationType): Boolean = type !in dismissed

    fun markDismissed(type: InterstitialType) {
        dismissed += type
    }

    fun reset() {
        dismissed.clear()
    }
}
