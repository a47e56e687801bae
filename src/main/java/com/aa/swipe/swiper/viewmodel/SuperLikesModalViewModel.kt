/*
 * Decides, after each completed swipe, whether to pause a yes swipe on a popular user with a
 * super-like prompt, or to pass the swipe on as a finalized decision. onSwipeCompleted updates the
 * swipe counter in swipeCountManager. It then either stores the swipe in SwiperPresentPopularUser
 * state and sends ShowSuperLikeModal, or sends DoSwiperComplete at once. The like and super-like
 * selections read that stored swipe back from state, so they only act after the modal path has
 * run. Each selection path ends in dismiss, which resets state to Default.
 */
package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.superlikes.modal.model.SuperLikesModalAction
import com.aa.swipe.superlikes.modal.model.SuperLikesModalCommand
import com.aa.swipe.superlikes.modal.model.SuperLikesModalState
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import kotlinx.coroutines.launch
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType

class SuperLikesModalViewModel(
    private val appConfiguration: AppConfiguration,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val prefs: UserPreferenceStore,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
) : MviViewModel<SuperLikesModalState>(SuperLikesModalState.Default) {

    /**
     * Once a qualifying swipe sets this flag, every later swipe increments the counter until the
     * counter reads zero again; the flag lives only in memory and starts false.
     */
    private var canIncrement = false

    private val analyticsMap = mutableMapOf<String, String>().apply {
        put("screenId", TAG)
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SuperLikesModalAction.SwiperDecisionAttempted -> onSwipeCompleted(action.data)

            is SuperLikesModalAction.SuperLikeSelected -> handleLikeSelection(action)
            is SuperLikesModalAction.RegularLikeSelected -> handleLikeSelection(action)

            else -> {}
        }
    }

    private fun onSwipeCompleted(data: SwiperAction.SwipeCompleted) {
        // A zero count means no counting run is active, so the flag is cleared before checking
        // whether this swipe starts a new run.
        if (swipeCountManager.getSuperLikesModalSwipeCount() == 0) {
            canIncrement = false
        }

        // Only a yes on a popular user can start a run, and only from zero: such a swipe sets the
        // flag, and the increment below takes the count from 0 to 1.
        if (data.decision == SwipeDecision.YES && data.user.isPopular &&
            swipeCountManager.getSuperLikesModalSwipeCount() == 0
        ) {
            canIncrement = true
        }

        if (canIncrement) {
            swipeCountManager.incrementSuperLikesModalSwipeCount()
        }

        // Example: the swipe that starts a run brings the count to 1 and qualifies at once; counts
        // 2 to 11 never qualify; from 12 on, any yes on a popular user qualifies again, as long as
        // the stored presentation count is below 2 and the config flag is on.
        val shouldShowModal =
            (data.user.isPopular && data.decision == SwipeDecision.YES) &&
                    (
                            swipeCountManager.getSuperLikesModalSwipeCount() == 1 ||
                                    swipeCountManager.getSuperLikesModalSwipeCount() >= 12) &&
                                    prefs.superLikesPresentationCount < 2 &&
                    appConfiguration.popularUserModalEnabled.value


        if (shouldShowModal) {
            viewModelScope.launch {
                setState(SuperLikesModalState.SwiperPresentPopularUser(data))
                sendCommand(SuperLikesModalCommand.ShowSuperLikeModal)
                trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_DISPLAYED)
            }
        } else {
            viewModelScope.launch {
                // Swipes that do not trigger the modal pass through with their original decision
                // unchanged.
                sendCommand(SuperLikesModalCommand.DoSwiperComplete(buildDecisionFinalized(data, data.decision)))
            }
        }
    }

    private suspend fun handleLikeSelection(
        action: SuperLikesModalAction
    ) {
        // Selections are ignored when no popular-user swipe is stored, such as after dismiss or
        // while Processing, so a repeated tap does nothing.
        val data = (state.value as? SuperLikesModalState.SwiperPresentPopularUser)?.data ?: return

        when (action) {
            is SuperLikesModalAction.RegularLikeSelected -> {
                // Leaving SwiperPresentPopularUser before any command is sent makes any further
                // selection hit the early return above.
                setState(SuperLikesModalState.Processing)
                trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_LIKE_CLICKED)
                dispatchDecision(data, SwipeDecision.YES)
                dismiss()
            }

            is SuperLikesModalAction.SuperLikeSelected -> {
                if (memberManager.hasSuperLike()) {
                    setState(SuperLikesModalState.Processing)
                    dispatchDecision(data, SwipeDecision.SUPER)
                    trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_SUPERLIKE_CLICKED)
                    dismiss()
                } else {
                    // With no super like available, no decision is finalized; the swipe is reset
                    // for this user and the rate card is shown instead.
                    sendCommand(SwiperCommand.ResetSwipe(data.user))
                    sendCommand(
                        SwiperCommand.ShowRateCard(
                            rateCardType = RateCardType.SuperLikeType,
                            source = SourceOrigin.MAIN,
                            event = SourceEvent.LIKE_CTA,
                            user = data.user,
                            pullUserFromPager = false
                        )
                    )
                    trackEvent(AnalyticsEventType.SUPERLIKES_MODAL_SUPERLIKE_CLICKED)
                    dismiss()
                }
            }

            else -> {}
        }
    }

    private suspend fun dispatchDecision(
        data: SwiperAction.SwipeCompleted,
        decision: SwipeDecision
    ) {
        sendCommand(SuperLikesModalCommand.DoSwiperComplete(buildDecisionFinalized(data, decision)))
    }

    private suspend fun dismiss() {
        setState(SuperLikesModalState.Default)
        sendCommand(SuperLikesModalCommand.Dismiss)
    }

    /**
     * Copies the swipe's context fields unchanged, so only the decision can differ from the
     * original swipe.
     */
    private fun buildDecisionFinalized(
        data: SwiperAction.SwipeCompleted,
        decision: SwipeDecision
    ) = SwiperAction.DecisionFinalized(
        decision = decision,
        sourceEvent = data.sourceEvent,
        user = data.user,
        layoutPresented = data.layoutPresented,
        layoutSeen = data.layoutSeen
    )

    /**
     * Every event carries the same map, which holds only screenId set to TAG.
     */
    fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(analyticsMap)
                .build()
        )
    }

    @Suppress("unused")
    companion object {

        const val TAG = "SuperLikesModalFragment"
    }
}
