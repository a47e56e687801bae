package com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.main.CurrentGenderProvider
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.ratecardlegacy.ratecard2.CountDownListener
import com.aa.swipe.settings.SettingsHolder
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import features.FeatureFlags
import com.aa.swipe.util.GenderDefaults
import com.aa.swipe.util.Prefs
import com.affinityapps.yuzu.R
import ratelimitcard.RateLimitCardAction
import ratelimitcard.RateLimitCardEffect
import ratelimitcard.RateLimitCardState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RateLimitCardViewModel(
    private val prefs: Prefs,
    private val profileRepo: ProfileRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberManager,
    private val swipeCountManager: SwipeCountManager,
    private val defaultUrl: String
) : MviViewModel<RateLimitCardState>(
    initialState = RateLimitCardState.Loading
) {

    private var job: Job? = null
    private var slowDatingReview: SlowDatingReview? = null

    // Data for Analytics events
    private val analyticsMap: MutableMap<String, String> = mutableMapOf()

    init {
        analyticsMap[AnalyticsKeys.ORIGIN] = origin()
    }

    fun showLoadingState() {
        dispatchState(RateLimitCardState.Loading)
    }

    /**
     * Creates and logs an AnalyticsEventType by adding any additional data to the analytics map.
     * @param eventType The AnalyticsEventType to log
     * @param additionalData Optional map of event-specific data
     */
    private fun logAnalyticsEvent(
        eventType: AnalyticsEventType,
        additionalData: Map<String, String>? = null,
    ) {
        val dataMapToSend = when (additionalData) {
            // Just send analyticsMap if no additionalData passed in
            null -> analyticsMap
            else -> {
                // This writes into the shared analyticsMap, so keys passed here stay and are sent
                // with every later event from this view model.
                analyticsMap.putAll(additionalData)
                analyticsMap
            }
        }

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(eventType)
                .setEventData(dataMapToSend)
                .build()
        )
    }

    fun startCardDisplay(datingDetails: DatingDetails) {
        // Only one display job runs at a time; calls while it is active are ignored, and a later
        // call after it finishes launches a new one.
        if (job?.isActive == true) return

        job = viewModelScope.launch {
            val resetsAt = datingDetails.resetsAt
            logAnalyticsEvent(
                eventType = AnalyticsEventType.USD_CARD_DISPLAYED,
                additionalData = mapOf(
                    "usdSwipesRemaining" to datingDetails.usdSwipesRemaining.toString(),
                    "resetsAt" to resetsAt.toString(),
                    "localProfilesRemaining" to (datingDetails.usdSwipesRemaining - swipeCountManager.remaining().value).toString(),
                )
            )
            // State stays Loading until the profile fetch in fetchGender returns.
            dispatchState(
                RateLimitCardState.Loaded(
                    recordIn = datingDetails.resetsAt,
                    isUsdEligible = isUsdEligible(),
                    fetchGender = fetchGender(),
                    unhingedTitle = slowDatingReview?.title,
                    unhingedMessage = slowDatingReview?.description,
                    isUsdDismissible = !prefs.isUsdDismissed()
                )
            )
        }

    }

    private suspend fun isUsdEligible(): Boolean {
        return false
    }

    private suspend fun fetchGender(): Gender {
        val fetchResponse = profileRepo.fetchUser()
        val userGender = fetchResponse.data?.searchCriteria?.gender
        // Falls back to the default for the current gender when the response has no data, criteria
        // or gender.
        return userGender ?: GenderDefaults.defaultGender(CurrentGenderProvider.currentGender())
    }

    val countDownListener = object : CountDownListener() {
        override fun onCountDownFinished(): String {
            // This replaces Loaded, so checkAndShowCard no longer acts until a new Loaded state
            // arrives.
            dispatchState(RateLimitCardState.CountDownFinished)
            return super.onCountDownFinished()
        }
    }

    fun checkAndShowCard() {
        val isUsdEligible = false
        // Only a card already in Loaded, with slowdown enabled, can be sent back to Loading, and
        // only for members.
        val isSlowDownEnabledAndCorrectRequest =
            SettingsHolder.settings.slowdownEnabled && state.value is RateLimitCardState.Loaded
        if (isSlowDownEnabledAndCorrectRequest) {
            val hasCheckCompleted =
                state.value is RateLimitCardState.Loaded && !isUsdEligible
            val isUpgradedMember = memberManager.isMember()
            if (isUpgradedMember && hasCheckCompleted) {
                showLoadingState()
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        // Actions whose flag is off are dropped without any effect.
        if (!FeatureFlags.isEnabled(action.toString())) {
            return
        }
        when (action) {
            is RateLimitCardAction.SecondLookTapped -> {
                // A tap does nothing when no review is held.
                slowDatingReview?.let { post ->
                    logAnalyticsEvent(AnalyticsEventType.USD_SECOND_LOOK_CTA_TAPPED)
                    emitEffect(RateLimitCardEffect.OpenSlowDatingReview(post))
                }
            }

            is RateLimitCardAction.UsdDismissed -> {
                // Saved before leaving, so the next Loaded state reports the card as not
                // dismissible.
                prefs.setUsdDismissed(true)
                emitEffect(RateLimitCardEffect.ReturnToDeck)
            }
        }
    }

    companion object {
        val suffixColorRes = R.color.color_black_100

        private const val TAG = "Upward Slowdown"
    }
}
