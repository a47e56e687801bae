package com.aa.swipe.boost.ui.selection

import com.aa.swipe.mvi.vm.MviCommand

object BoostSelectionCommand {
    data object Dismiss : MviCommand()

    /** Not enough boosts in the balance: the boost rate card is shown instead. */
    data object DisplayRateCard : MviCommand()
}
