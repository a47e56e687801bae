/*
 * Turns priority-likes drawer actions into one-shot commands. handleAction only emits commands
 * here: unlocking a tier opens the rate card, and closing or buying a tier closes the drawer.
 */
package com.aa.swipe.prioritylikes.viewmodel

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel

class PriorityLikesDrawerViewModel :
    MviViewModel<PriorityLikesDrawerState>(PriorityLikesDrawerState) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PriorityLikesDrawerAction.UnlockTierTapped -> {
                sendCommand(PriorityLikesDrawerCommand.LaunchRateCard)
            }

            is PriorityLikesDrawerAction.CloseTapped -> {
                sendCommand(PriorityLikesDrawerCommand.Close)
            }

            is PriorityLikesDrawerAction.TierPurchased -> {
                // A finished purchase closes the drawer just as a close tap does.
                sendCommand(PriorityLikesDrawerCommand.Close)
            }
        }
    }
}
