package com.aa.swipe.upwardslowdown.intro.vm

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.util.Prefs
import usdintro.USDIntroAction
import usdintro.USDIntroEffect
import usdintro.USDIntroState

class USDIntroViewModel(
    private val prefs: Prefs
) : MviViewModel<USDIntroState>(USDIntroState.Idle) {

    override suspend fun handleAction(action: MviAction) {
        // Actions other than Continue are ignored.
        when (action) {
            is USDIntroAction.Continue -> {
                sendEffect(USDIntroEffect.NavigateNext)
            }
            else -> Unit
        }
    }

    /**
     * Continue does not call this, so the seen flag is written only when this is called directly.
     */
    fun markIntroSeen() {
        prefs.setUsdIntroSeen(true)
    }
}
