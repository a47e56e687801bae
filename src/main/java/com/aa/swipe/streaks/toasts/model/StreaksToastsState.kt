package com.aa.swipe.streaks.toasts.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class StreaksToastsState : MviState() {
    /** No toast shows. */
    data object Initial : StreaksToastsState()

    /** A boost or super like reward was granted. */
    data object Boosted : StreaksToastsState()

    /** The streak toast slides in (with a haptic tick when the streak asks for one). */
    data class StreaksToastShown(val performHaptic: Boolean?) : StreaksToastsState() {
        val streaksToastVisibility: Int get() = View.VISIBLE
    }

    data object StreakToastHidden : StreaksToastsState() {
        val streaksToastVisibility: Int get() = View.GONE
    }

    data class StreaksRewardsToastShown(val performHaptic: Boolean?) : StreaksToastsState() {
        val rewardsToastVisibility: Int get() = View.VISIBLE
    }

    data object StreaksRewardsToastHidden : StreaksToastsState() {
        val rewardsToastVisibility: Int get() = View.GONE
    }
}
