/*
 * One-off commands from the intro view model; Dismiss is the only case.
 */
package com.aa.swipe.upwardslowdown.intro.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class USDIntroCommand : MviCommand() {
    object Dismiss : USDIntroCommand()
}
