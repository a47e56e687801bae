/*
 * Lists the modal's commands: show it, hand the swiper a finalized decision, or dismiss.
 */
package com.aa.swipe.superlikes.modal.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swiper.model.SwiperAction

sealed class SuperLikesModalCommand : MviCommand() {
    object ShowSuperLikeModal : SuperLikesModalCommand()
    data class DoSwiperComplete(val decision: SwiperAction.DecisionFinalized) : SuperLikesModalCommand()
    object Dismiss : SuperLikesModalCommand()
}
