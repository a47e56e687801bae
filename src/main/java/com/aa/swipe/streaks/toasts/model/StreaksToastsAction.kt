package com.aa.swipe.streaks.toasts.model

import com.aa.swipe.mvi.vm.MviAction

/** What MainActivity and the toasts send to StreaksToastsViewModel. */
sealed class StreaksToastsAction : MviAction() {
    /** The main screen goes to the background: any toast is hidden. */
    data object HideStreaksToasts : StreaksToastsAction()

    /** A toast's reward is shown. */
    data object ShowReward : StreaksToastsAction()

    /** The main screen resumes: the app-open streak event is posted. */
    data object PostStreakLogin : StreaksToastsAction()
}
