/*
 * Shows an upsell modal when the user likes a popular profile, and otherwise passes each swipe
 * straight on. handleSwipeResult counts swipes and either parks the swipe data in ReadyState and
 * displays the modal, or emits the swipe as a SwipeDecidedEffect right away. The modal's button
 * actions later read that parked data back out of ReadyState, so they only work after a display.
 * Closing goes through resetState, which returns the state to IdleState and emits CloseEffect.
 */
package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.util.Prefs
import superlikes.SuperLikesModalAction
import superlikes.SuperLikesModalEffect
import superlikes.SuperLikesModalState
import swiping.SwipeEvents
import swiping.SwiperAction
import cta.CtaEventSource
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import kotlinx.coroutines.launch

class SwiperSuperLikesModalViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: Prefs,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
) : MviViewModel<SuperLikesModalState>(SuperLikesModalState.IdleState) {

    companion object {
        const val TAG = "SuperLikesModalFragment"
    }

    /**
     * Kept across swipes: it turns on only when a popular profile is liked while the swipe count
     * is zero, and it turns off whenever the count reads zero. While it is on, every swipe, of any
     * decision or profile, advances the count.
     */
    private var canIncrement: Boolean = false
    /**
     * Built once at construction, so every tracked event carries the same screen id and no other
     * data.
     */
    private val analyticsMap = mutableMapOf<String, String>().apply {
        put(AnalyticsKeys.SCREEN_ID, screenName())
    }

    /**
     * Actions of any other type match no branch and are dropped.
     */
    override suspend fun processAction(action: MviAction) {
        when (action) {
            is SuperLikesModalAction.SwipeResultAction -> handleSwipeResult(action.data)
            is SuperLikesModalAction.SuperLikeClickAction -> runActionFlow(action)
            is SuperLikesModalAction.LikeClickAction -> runActionFlow(action)
        }
    }

    private suspend fun submitSwipe(data: SwipeEvents.SwipeData, decision: SwipeDecision) {
        sendIntent(SuperLikesModalEffect.SwipeDecidedEffect(buildSwipeResult(data, decision)))
    }

    /**
     * The state is reset before the close effect is sent, so a later button action finds no
     * ReadyState and does nothing.
     */
    private suspend fun resetState() {
        applyState(SuperLikesModalState.IdleState)
        sendIntent(SuperLikesModalEffect.CloseEffect)
    }

    /**
     * The result's count comes from the swipe's own index, not from the swipe-count manager.
     */
    private fun buildSwipeResult(
        data: SwipeEvents.SwipeData,
        decision: SwipeDecision,
    ): SwipeEvents.SwipeResult {
        return SwipeEvents.SwipeResult(
            decision = decision,
            session = data.sessionId,
            user = data.user,
            source = data.source,
            count = data.index,
        )
    }

    private fun handleSwipeResult(data: SwipeEvents.SwipeData) {
        // Example: a popular like at count 0 sets the flag and raises the count to 1, so the modal
        // can show. The next ten swipes raise it to 11 without a modal. From 12 on, every popular
        // like is eligible again.
        if (swipeCountManager.swipeCount == 0) {
            canIncrement = false
        }
        if (data.decision == SwipeDecision.YES && data.user.isPopular() && swipeCountManager.swipeCount == 0) {
            canIncrement = true
        }
        if (canIncrement) {
            swipeCountManager.increment()
        }

        // A like on a popular profile shows the modal on the first counted swipe or from the twelfth on,
        // as long as it has been shown fewer than twice; otherwise the swipe goes straight through.
        if (data.user.isPopular() &&
            data.decision == SwipeDecision.YES &&
            (swipeCountManager.swipeCount == 1 || swipeCountManager.swipeCount >= 12) &&
            prefs.getPopularModalShownCount() < 2
        ) {
            // The decision is held back here; it is only emitted later by a Like or Super Like
            // click.
            viewModelScope.launch {
                applyState(SuperLikesModalState.ReadyState(data))
                sendIntent(SuperLikesModalEffect.ModalDisplayedEffect)
                trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_DISPLAYED)
            }
        } else {
            // The original decision is forwarded unchanged.
            viewModelScope.launch {
                sendIntent(
                    SuperLikesModalEffect.SwipeDecidedEffect(
                        buildSwipeResult(
                            data,
                            data.decision
                        )
                    )
                )
            }
        }
    }

    private suspend fun runActionFlow(action: SuperLikesModalAction) {
        // If the modal is not in ReadyState, for example after a reset, the click is ignored.
        val currentState = state.value
        (currentState as? SuperLikesModalState.ReadyState)?.data?.let { data ->
            if (action is SuperLikesModalAction.LikeClickAction) {
                // LoadingState is entered before the swipe is submitted, and resetState then
                // returns the modal to IdleState.
                applyState(SuperLikesModalState.LoadingState)
                trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_LIKE_CLICKED)
                submitSwipe(
                    data = data,
                    decision = SwipeDecision.YES,
                )
                resetState()
            } else if (action is SuperLikesModalAction.SuperLikeClickAction) {
                // Only members actually send a Super Like. Non-members get the profile opened and
                // a CTA event carrying the same user instead. Both paths record the click and
                // close the modal.
                if (memberManager.isMember) {
                    applyState(SuperLikesModalState.LoadingState)
                    submitSwipe(
                        data = data,
                        decision = SwipeDecision.SUPER,
                    )
                    trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_SUPERLIKE_CLICKED)
                } else {
                    sendIntent(SwiperAction.OpenProfileIntent(user = data.user))
                    sendIntent(
                        SwiperAction.SendCtaEventIntent(
                            ctaCategory = CtaEventSource.DefaultCtaSource,
                            source = SourceOrigin.MAIN,
                            sourceEvent = SourceEvent.LIKE_CTA,
                            user = data.user,
                            skipInfinity = false,
                        ),
                    )
                    trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_SUPERLIKE_CLICKED)
                }
                resetState()
            }
        }
    }

    /**
     * Public, so a caller outside this class can log any event type with the same screen-id data.
     */
    fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(eventType)
                .setEventData(analyticsMap)
                .build(),
        )
    }
}
