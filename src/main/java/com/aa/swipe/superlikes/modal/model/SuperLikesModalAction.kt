/*
 * Lists what the super likes modal's view model receives: the attempted swipe, which wraps
 * SwiperAction.SwipeCompleted, and the modal's four exits.
 */
package com.aa.swipe.superlikes.modal.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.swiper.model.SwiperAction

sealed class SuperLikesModalAction : MviAction() {
    data class SwiperDecisionAttempted(val data: SwiperAction.SwipeCompleted) : SuperLikesModalAction()
    object SuperLikeSelected : SuperLikesModalAction()
    object RegularLikeSelected : SuperLikesModalAction()
    object HardwareBackSelected : SuperLikesModalAction()
    object DismissSelected : SuperLikesModalAction()
}
