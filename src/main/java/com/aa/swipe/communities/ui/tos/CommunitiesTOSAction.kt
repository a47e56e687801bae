/*
 * Taps on the communities terms interstitial: the intro and terms buttons, plus close and back.
 */
package com.aa.swipe.communities.ui.tos

import com.aa.swipe.mvi.vm.MviAction

sealed class CommunitiesTOSAction : MviAction() {
    object IntroCTATapped : CommunitiesTOSAction()
    object TOSCTATapped : CommunitiesTOSAction()
    object CloseTapped : CommunitiesTOSAction()
    object BackTapped : CommunitiesTOSAction()
}
