package com.aa.swipe.superlikes.modal.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swiper.model.SwiperAction

/** The modal's buttons take taps only while it holds the swipe of a popular user. */
sealed class SuperLikesModalState(val modalButtonsEnabled: Boolean) : MviState() {
    object Default : SuperLikesModalState(false)
    object Processing : SuperLikesModalState(false)
    data class SwiperPresentPopularUser(val data: SwiperAction.SwipeCompleted) : SuperLikesModalState(true)
}
