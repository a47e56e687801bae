/*
 * Actions the boost selection sheet dispatches: opening it from a source, picking an option, and
 * tapping empty space.
 */
package com.aa.swipe.boost.ui.selection

import app.boost.BoostOptionModel
import com.aa.swipe.main.BoostSource
import com.aa.swipe.mvi.vm.MviAction

object BoostSelectionAction {
    /** The sheet opened from [source]. */
    data class Start(val source: BoostSource) : MviAction()

    data class BoostSelected(val option: BoostOptionModel) : MviAction()

    data object EmptySpaceTapped : MviAction()
}
