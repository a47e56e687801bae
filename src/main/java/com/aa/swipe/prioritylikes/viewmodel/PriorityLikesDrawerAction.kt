package com.aa.swipe.prioritylikes.viewmodel

import com.aa.swipe.mvi.vm.MviAction

/** Taps in the priority likes drawer, and a plan bought from its rate card. */
object PriorityLikesDrawerAction {
    data object UnlockTierTapped : MviAction()

    data object CloseTapped : MviAction()

    data object TierPurchased : MviAction()
}
