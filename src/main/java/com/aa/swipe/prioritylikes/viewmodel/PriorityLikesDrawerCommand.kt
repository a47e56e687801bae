package com.aa.swipe.prioritylikes.viewmodel

import com.aa.swipe.mvi.vm.MviCommand

object PriorityLikesDrawerCommand {
    /** Opens the rate card of the plan that includes priority likes. */
    data object LaunchRateCard : MviCommand()

    /** Closes the drawer. */
    data object Close : MviCommand()
}
