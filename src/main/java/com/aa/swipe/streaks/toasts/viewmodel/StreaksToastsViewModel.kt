/*
 * Runs the streak and reward toasts as an MVI view model. showStreaksToast stores the reward type
 * and starts a timed coroutine: it shows the streak toast, hides it, and then shows and hides a
 * reward toast when the response has one. HideStreaksToasts cancels that coroutine and resets the
 * state. ShowReward uses the stored reward type to choose between the boost toast and the generic
 * reward toast. PostStreakLogin reports an app-open event only when the streaks feature flag is
 * on.
 */
package com.aa.swipe.streaks.toasts.viewmodel

import androidx.lifecycle.viewModelScope
import rewards.RewardType
import events.StreakEvent
import com.aa.swipe.streaks.toasts.model.StreaksToastsAction
import com.aa.swipe.streaks.toasts.model.StreaksToastsCommand
import com.aa.swipe.streaks.toasts.model.StreaksToastsState
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import app.streaks.StreaksRepository
import com.aa.swipe.analytics.util.UserPreferenceStore
import features.FeatureFlags
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse

class StreaksToastsViewModel(
    private val prefs: UserPreferenceStore,
    private val streaksRepo: StreaksRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<StreaksToastsState>(initialState = StreaksToastsState.Initial) {
    /**
     * Written by showStreaksToast and read by ShowReward. It stays null when the response has no
     * reward, and null leads to the generic reward toast.
     */
    private var rewardsType: RewardType? = null
    /**
     * Kept so that HideStreaksToasts can cancel the running toast sequence.
     */
    private var toastJob: Job? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            StreaksToastsAction.HideStreaksToasts -> {
                // Cancelling stops the pending delays, so the sequence cannot later set a shown or
                // hidden state over the reset Initial state.
                toastJob?.cancel()
                setState(StreaksToastsState.Initial)
            }

            StreaksToastsAction.ShowReward -> {
                // Only SUPERLIKE and BOOST also move the state to Boosted; any other type, or
                // null, sends only ShowRewardToast.
                if (rewardsType == RewardType.SUPERLIKE || rewardsType == RewardType.BOOST) {
                    setState(StreaksToastsState.Boosted)
                    sendCommand(StreaksToastsCommand.ShowBoostToast)
                } else {
                    sendCommand(StreaksToastsCommand.ShowRewardToast)
                }
            }

            StreaksToastsAction.PostStreakLogin -> {
                checkAppOpenStreak()
            }
        }
    }

    fun checkAppOpenStreak() {
        if (!FeatureFlags.Streaks.isEnabled()) return
        viewModelScope.launch {
            streaksRepo.sendEvent(StreakEvent.AppOpen)
        }
    }

    /** Shows the streak toast for [data] (InterstitialHelper's streaks passes), then its reward toast if it carries one. */
    fun showStreaksToast(data: StreaksStatusResponse) {
        rewardsType = data.reward?.rewardType
        toastJob = viewModelScope.launch {
            // Builds seven consecutive counts from startCount. For example, a startCount of 3
            // gives 3 through 9.
            sendCommand(StreaksToastsCommand.SetupStreaksToastAdapter(data.streak, List(STREAK_LENGTH) { data.streak.startCount + it }))
            setState(StreaksToastsState.StreaksToastShown(data.haptic))
            // The streak toast stays up for 5 seconds. With a reward, the whole sequence takes 12
            // seconds.
            delay(STREAKS_TIMER)
            setState(StreaksToastsState.StreakToastHidden)
            // With no reward, the coroutine ends here, just after the streak toast is hidden.
            val reward = data.reward ?: return@launch
            sendCommand(StreaksToastsCommand.SetupRewardToast(reward))
            setState(StreaksToastsState.StreaksRewardsToastShown(data.haptic))
            delay(REWARDS_TIMER)
            setState(StreaksToastsState.StreaksRewardsToastHidden)
        }
    }

    companion object {
        private const val STREAK_LENGTH = 7
        private const val STREAKS_TIMER = 5000L
        private const val REWARDS_TIMER = 7000L
    }
}
