package com.aa.swipe.swlyalc.swiperinterstitial.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import java.util.Date

/** The who-liked-you offer card / screen: its texts and whether a purchase is running; ShowBombTimer puts the offer's timer on the swiper. */
sealed class SwlyALCInterstitialState : MviState() {
    open val title: String? = null
    open val subTitle: String? = null
    open val cta: String? = null
    open val isLoading: Boolean = false

    class Idle : SwlyALCInterstitialState()

    data class Loaded(val model: SwlyAlcModel, override val isLoading: Boolean = false) : SwlyALCInterstitialState() {
        override val title: String? get() = model.title
        override val subTitle: String? get() = model.subTitle
        override val cta: String? get() = model.cta
    }

    data class ShowBombTimer(val endDate: Date) : SwlyALCInterstitialState()
}
