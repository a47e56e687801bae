package com.aa.swipe.streaks.toasts.model

import com.aa.swipe.mvi.vm.MviState

sealed class StreaksToastsState : MviState() {
    /** No toast shows. */
    data object Initial : StreaksToastsState()

    /** A boost or super like reward was granted. */
    data object Boosted : StreaksToastsState()
}
