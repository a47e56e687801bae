/*
 * The intro screen's state; Idle is the only case, and it carries no data.
 */
package com.aa.swipe.upwardslowdown.intro.model

import com.aa.swipe.mvi.vm.MviState

sealed class USDIntroState : MviState() {
    object Idle : USDIntroState()
}
