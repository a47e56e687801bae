package com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.ui.countdowntextview.CountDownController
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardAction
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardCommand
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardState
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import java.util.Date

class RateLimitCardViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<RateLimitCardState>(
    initialState = RateLimitCardState.Loading
) {

    private var slowDatingReview: SlowDatingReview? = null

    // Data for Analytics events
    private val analyticsMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Creates and logs an AnalyticsEventType by adding any additional data to the analytics map.
     * @param eventType The AnalyticsEventType to log
     * @param additionalData Optional map of event-specific data
     */
    private fun logAnalyticsEvent(
        eventType: AnalyticsEventType,
        additionalData: Map<String, String>? = null,
    ) {
        // This writes into the shared analyticsMap, so keys passed here stay and are sent
        // with every later event from this view model.
        additionalData?.let { analyticsMap.putAll(it) }
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(analyticsMap)
                .build()
        )
    }

    /** The swiper hit the limit: the card shows until the limit resets. */
    fun onRateLimitReached(datingDetails: DatingDetails) {
        val resetsAt = datingDetails.resetsAt
        logAnalyticsEvent(
            eventType = AnalyticsEventType.USD_CARD_DISPLAYED,
            additionalData = mapOf(
                "usdSwipesRemaining" to datingDetails.usdSwipesRemaining.toString(),
                "resetsAt" to resetsAt.toString(),
            )
        )
        setState(
            RateLimitCardState.SlowdownReached(
                countdownTime = resetsAt,
                secondLookButtonVisibility = slowDatingReview != null,
                communityTitle = slowDatingReview?.title,
                communitySubtitle = slowDatingReview?.description,
            )
        )
    }

    /** New cards arrived, so a card shown for an earlier limit no longer stands. */
    fun onSwiperItemsLoaded() {
        if (state.value is RateLimitCardState.SlowdownReached) {
            setState(RateLimitCardState.Loading)
        }
    }

    /** On return to the swiper: a limit that has reset meanwhile is lifted. */
    fun refresh() {
        val resetsAt = state.value.countdownTime ?: return
        if (state.value is RateLimitCardState.SlowdownReached && !resetsAt.after(Date())) {
            setState(RateLimitCardState.SlowdatingRemoved)
        }
    }

    val countDownController = object : CountDownController() {
        override fun getFinishedText(): String {
            // The limit has reset: the swiper reloads its cards.
            if (state.value is RateLimitCardState.SlowdownReached) {
                setState(RateLimitCardState.SlowdatingRemoved)
            }
            return super.getFinishedText()
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is RateLimitCardAction.PeopleMissedButtonSelected -> {
                // A tap does nothing when no review is held.
                slowDatingReview?.let { post ->
                    logAnalyticsEvent(AnalyticsEventType.USD_SECOND_LOOK_CTA_TAPPED)
                    sendCommand(RateLimitCardCommand.GoToPeopleMissedScreen(post))
                }
            }

            is RateLimitCardAction.USDCommunityButtonSelected ->
                sendCommand(RateLimitCardCommand.GoToCommunitiesExperience)
        }
    }

    companion object {
        private const val TAG = "Upward Slowdown"
    }
}
