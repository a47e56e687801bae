package com.aa.swipe.swiper.model.config

import com.aa.swipe.mvi.vm.MviState

/** The swiper's card configuration: nothing yet, or the cards and the card indexes of the interstitials. */
sealed class SwiperConfigState : MviState() {
    data object Initial : SwiperConfigState()

    data class Loaded(val configItems: List<SwiperConfigItem>, val csiIndexes: List<Int>) : SwiperConfigState()
}
