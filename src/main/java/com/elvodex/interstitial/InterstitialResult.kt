package com.elvodex.interstitial

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/** The interstitial InterstitialHelper picked: a fragment to show, an activity to open, or an action to run. */
sealed class InterstitialResult(val interstitialType: InterstitialType) {
    fun type(): InterstitialType = interstitialType

    class ShowFragment(val fragment: Fragment, interstitialType: InterstitialType) : InterstitialResult(interstitialType)

    abstract class RedirectIntent(interstitialType: InterstitialType) : InterstitialResult(interstitialType) {
        abstract fun createIntent(activity: Activity): Intent
    }

    abstract class DismissedResult(interstitialType: InterstitialType) : InterstitialResult(interstitialType) {
        abstract fun perform()
    }
}
