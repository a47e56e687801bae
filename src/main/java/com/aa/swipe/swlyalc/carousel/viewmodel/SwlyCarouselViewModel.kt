/*
 * Runs a profile carousel whose last page is always a rate card. initialize stores the users and
 * search mode, resets to the first page and publishes state. PageSelected moves the page and
 * publishes again. Yes and No decide on the user shown on the current page, and do nothing on the
 * rate card page. The remaining actions record an analytics event and then send a navigation
 * command. Every state is rebuilt from users, currentPage and searchMode, so any change to these
 * has to be followed by publishCarouselState.
 */
package com.aa.swipe.swlyalc.carousel.viewmodel

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import app.swipe.SwipeDecision
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselCommand
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState
import com.aa.swipe.swlyalc.carousel.view.CarouselUsers
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode

class SwlyCarouselViewModel(
    private val resources: Resources,
    private val interactionsRepo: InteractionsRepository,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<SwlyCarouselState>(
        initialState = SwlyCarouselState.Default,
    ) {
    /**
     * currentPage indexes this list, and the index equal to its size is the trailing rate card
     * page.
     */
    private var users: List<User> = emptyList()
    /**
     * Runs from 0 to users.size, where users.size is the rate card page; nothing here clamps it.
     */
    private var currentPage: Int = 0
    /**
     * Passed unchanged into each published state.
     */
    private var searchMode: SearchMode = SearchMode.defaultMode()

    fun initialize(users: List<User>, searchMode: SearchMode) {
        this.users = users
        this.searchMode = searchMode
        // Resetting the page keeps an old position from pointing past the end of a new, shorter
        // list.
        currentPage = 0
        publishCarouselState()
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwlyCarouselAction.CardClicked ->
                sendCommand(SwlyCarouselCommand.GoToExpandedProfile(action.user))

            is SwlyCarouselAction.YesClicked -> submitDecision(SwipeDecision.YES)

            is SwlyCarouselAction.NoClicked -> submitDecision(SwipeDecision.NO)

            is SwlyCarouselAction.GoToMatchesClicked -> {
                track(AnalyticsEventType.SWLY_ALC_MATCHES_TAPPED)
                sendCommand(SwlyCarouselCommand.GoToMatches)
            }

            is SwlyCarouselAction.GoToRateCardClicked -> {
                track(AnalyticsEventType.SWLY_ALC_SEE_MORE_PROFILES_CLICKED)
                sendCommand(SwlyCarouselCommand.GoToRateCard)
            }

            is SwlyCarouselAction.CloseClicked -> {
                track(AnalyticsEventType.SWLY_ALC_CLOSE_TAPPED)
                sendCommand(SwlyCarouselCommand.Exit)
            }

            is SwlyCarouselAction.PageSelected -> {
                // The position is stored as given; any value at or beyond users.size is treated as
                // the rate card page.
                currentPage = action.position
                publishCarouselState()
            }
        }
    }

    private suspend fun submitDecision(decision: SwipeDecision) {
        // Past the last profile there is nobody to decide on.
        val currentUser = users.getOrNull(currentPage) ?: return

        // The advance animation is sent before the repository call, so the carousel moves on
        // without waiting; a failed call only adds ShowError and does not move back.
        val animationRes = if (decision == SwipeDecision.YES) R.raw.swly_match else R.raw.swly_pass
        sendCommand(SwlyCarouselCommand.GoToNextUser(animationRes))

        val eventInfo =
            EventInfoDTO(
                distance = currentUser.distance,
                sourceEvent = SourceEvent.SWLY_ALC_FINAL,
                sourceOrigin = SourceOrigin.SWLY_ALC_INTERSTITIAL,
            )
        // Suspends until the repository answers, so the error check below runs after the request
        // finishes.
        val result = interactionsRepo.registerDecision(currentUser, decision, eventInfo)
        if (!result.isSuccessful) {
            sendCommand(SwlyCarouselCommand.ShowError)
        }
    }

    private fun publishCarouselState() {
        val indicatorText =
            if (currentPage < users.size) {
                // With 3 users on page 0 the indicator arguments are "1" and "3", since pages are
                // shown counting from one.
                resources.getString(R.string.swly_alc_carousel_page_indicator, (currentPage + 1).toString(), users.size.toString())
            } else {
                null
            }
        // With 3 users, page 3 gives a null indicator, hides the game pad and shows the extra call
        // to action.
        val onRateCardPage = currentPage >= users.size
        // Always holds users.size + 1 items with the rate card last, so an empty list still yields
        // one rate card page.
        val items = users.map { CarouselUsers.Item.UserItem(it) } + CarouselUsers.Item.RateCardItem
        setState(
            SwlyCarouselState.UsersLoaded(
                items = items,
                currentPage = indicatorText,
                showGamePad = !onRateCardPage,
                showAdditionalCta = onRateCardPage,
                searchMode = searchMode,
            ),
        )
    }

    private fun track(eventType: AnalyticsEventType) {
        // The event type is the enum constant's name, and no event data is attached.
        eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType(eventType.name).build())
    }
}
