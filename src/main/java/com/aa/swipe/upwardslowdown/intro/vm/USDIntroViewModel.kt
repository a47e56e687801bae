/*
 * Drives the intro screen's view model, which starts in the Idle state. A CTASelected action sends
 * a Dismiss command and all other actions are ignored. start() sets the shown flag on the
 * preference store.
 */
package com.aa.swipe.upwardslowdown.intro.vm

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.upwardslowdown.intro.model.USDIntroAction
import com.aa.swipe.upwardslowdown.intro.model.USDIntroCommand
import com.aa.swipe.upwardslowdown.intro.model.USDIntroState

class USDIntroViewModel(
    private val prefs: UserPreferenceStore
) : MviViewModel<USDIntroState>(USDIntroState.Idle) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is USDIntroAction.CTASelected -> {
                sendCommand(USDIntroCommand.Dismiss)
            }
            else -> Unit
        }
    }

    /** The screen calls this once it shows the intro. */
    fun start() {
        markIntroSeen()
    }

    fun markIntroSeen() {
        // Only ever sets the flag to true, so repeated calls leave it true.
        prefs.isUsdIntroShown = true
    }
}
