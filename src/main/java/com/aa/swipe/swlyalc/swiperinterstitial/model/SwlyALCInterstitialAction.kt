package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.app.Activity
import com.aa.swipe.mvi.vm.MviAction

sealed class SwlyALCInterstitialAction : MviAction() {
    /** "No thanks": [fromInterstitial] is true on the swiper card, false on the full-screen rate card. */
    data class DismissClicked(val fromInterstitial: Boolean) : SwlyALCInterstitialAction()
    class PurchaseClicked(val activity: Activity) : SwlyALCInterstitialAction()
    object OnTimerFinished : SwlyALCInterstitialAction()
    /** The offer's timer on the swiper was tapped: the full-screen offer opens. */
    object TimerClicked : SwlyALCInterstitialAction()

    companion object {
        @JvmStatic
        fun getDismissClickedAction(fromInterstitial: Boolean): SwlyALCInterstitialAction = DismissClicked(fromInterstitial)
    }
}
