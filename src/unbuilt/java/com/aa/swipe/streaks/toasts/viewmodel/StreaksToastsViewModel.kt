package com.aa.swipe.streaks.toasts.viewmodel

import androidx.lifecycle.viewModelScope
import streaktypes.RewardsType
import streaktypes.StreakTrigger
import streaktoasts.StreaksToastsAction
import streaktoasts.StreaksToastsEffect
import streaktoasts.StreaksToastsState
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.streaks.repo.StreaksRepository
import com.aa.swipe.util.Prefs
import features.FeatureFlags
import kotlinx.coroutines.launch

class StreaksToastsViewModel(
    private val prefs: Prefs,
    private val streaksRepo: StreaksRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<StreaksToastsState>(initialState = StreaksToastsState.Initial) {
    private var rewardsType: RewardsType? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            // Dismiss always returns to Initial, whatever toast was showing.
            StreaksToastsAction.Dismiss -> setState(StreaksToastsState.Initial)

            StreaksToastsAction.ShowReward -> {
                // Only SUPERLIKE and BOOST move to Boosted; any other value, null included, shows
                // the reward toast and leaves the state unchanged.
                if (rewardsType == RewardsType.SUPERLIKE || rewardsType == RewardsType.BOOST) {
                    setState(StreaksToastsState.Boosted)
                    sendEffect(StreaksToastsEffect.ShowBoostToast)
                } else {
                    sendEffect(StreaksToastsEffect.ShowRewardToast)
                }
            }

            StreaksToastsAction.CheckAppOpenStreak -> {
                checkAppOpenStreak()
            }
        }
    }

    fun checkAppOpenStreak() {
        // With the flag off, the repository is never called.
        if (!FeatureFlags.Streaks.isEnabled()) return
        // Returns before checkStreak finishes; the work is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            streaksRepo.checkStreak(StreakTrigger.AppOpen)
        }
    }

    companion object {
        private const val STREAK_LENGTH = 7
        private const val STREAKS_TIMER = 5000L
        private const val REWARDS_TIMER = 7000L
    }
}
