package com.aa.swipe.swlyalc.carousel.viewmodel

import android.annotation.SuppressLint
import android.content.res.Resources
import com.affinityapps.yuzu.R
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swlyalc.carousel.view.SwlyCarouselAdapter.SwlyCarouselItem
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import swlycarousel.SwlyCarouselAction
import swlycarousel.SwlyCarouselCommand
import swlycarousel.SwlyCarouselState

class SwlyCarouselViewModel(
    private val resources: Resources,
    private val interactionsRepo: InteractionsRepository,
    private val eventTrackingManager: com.aa.swipe.analytics.EventTrackingManager,
) : MviViewModel<SwlyCarouselState>(
        initialState = SwlyCarouselState.Initial,
    ) {
    /**
     * Null until setUsers is called. currentPage indexes this list, and the index equal to its
     * size is the trailing See More page.
     */
    private var users: List<User>? = null
    private var currentPage: Int = 0

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwlyCarouselAction.OpenProfile ->
                sendEffect(SwlyCarouselCommand.ShowProfile(action.user))

            is SwlyCarouselAction.Yes ->
                submitDecision(decisionString = SwipeDecision.YES.value)

            is SwlyCarouselAction.No ->
                submitDecision(decisionString = SwipeDecision.NO.value)

            is SwlyCarouselAction.MatchesTapped -> {
                // These tap events are tracked with no parameters.
                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_MATCHES_TAPPED).build())
                sendEffect(SwlyCarouselCommand.Matches)
            }

            is SwlyCarouselAction.SeeMoreProfilesClicked -> {
                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_SEE_MORE_PROFILES_CLICKED).build())
                sendEffect(SwlyCarouselCommand.SeeMoreProfiles)
            }

            is SwlyCarouselAction.CloseTapped -> {
                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_CLOSE_TAPPED).build())
                sendEffect(SwlyCarouselCommand.Close)
            }

            is SwlyCarouselAction.SubmitDecision -> submitDecision(decisionString = action.decision)

            is SwlyCarouselAction.PageChanged -> {
                currentPage = action.page
                publishCarouselState()
            }
        }
    }

    @SuppressLint("InlinedApi")
    suspend fun submitDecision(decisionString: String) {
        // Without a user list the carousel is dismissed and no decision is recorded.
        val currentUser =
            users?.get(currentPage)
                ?: run {
                    sendEffect(SwlyCarouselCommand.Dismiss)
                    return
                }
        // A block is recorded as a NO decision
        val decision =
            when (decisionString) {
                SwipeDecision.YES.value -> SwipeDecision.YES
                SwipeDecision.NO.value, SwipeDecision.BLOCK.value -> SwipeDecision.NO
                else -> {
                    // An unrecognised decision string dismisses without animating or recording
                    // anything.
                    sendEffect(SwlyCarouselCommand.Dismiss)
                    return
                }
            }

        val animationRes =
            if (decision == SwipeDecision.YES) {
                R.raw.swly_match
            } else {
                R.raw.swly_pass
            }
        // The animation is requested before the decision is recorded, so it plays whatever the
        // repository returns.
        sendEffect(SwlyCarouselCommand.PlayAnimation(animationRes))

        val sourcePhotoId = currentUser.photos.firstOrNull()?.id
        val eventInfo =
            EventInfoDTO(
                distance = currentUser.distance,
                sourceEvent = SourceEvent.SWLY_ALC_FINAL,
                sourceOrigin = SourceOrigin.SWLY_ALC_INTERSTITIAL,
            )

        val result = interactionsRepo.recordDecision(currentUser, decision, eventInfo)
        // On failure the carousel is dismissed; on success nothing further is sent.
        if (!result.isSuccessful()) {
            sendEffect(SwlyCarouselCommand.Dismiss)
        }
    }

    /**
     * currentPage is left unchanged, so a new list keeps the previous page position.
     */
    fun setUsers(users: List<User>) {
        this.users = users
        publishCarouselState()
    }

    fun publishCarouselState() {
        val list = users ?: emptyList()

        // The page number shown is one-based, so page 0 of three users gives arguments 1 and 3.
        // Past the last profile the indicator is null.
        val indicatorText =
            if (currentPage < list.size) {
                resources.getString(
                    R.string.swly_alc_carousel_page_indicator,
                    currentPage + 1,
                    list.size,
                )
            } else {
                null
            }

        // Yes is disabled once the page is past the last profile.
        val isYesEnabled = currentPage < list.size

        val itemList: MutableList<SwlyCarouselItem> = list.map { SwlyCarouselItem.ProfileItem(it) }.toMutableList()
        val isOnSeeMorePage = (currentPage == list.size)
        // The See More item is always appended last, so the list has one more entry than there are
        // users. With no users it is the only item.
        itemList.add(SwlyCarouselItem.SeeMoreItem)

        setState(
            SwlyCarouselState.Content(
                profileList = itemList,
                pageIndicatorText = indicatorText,
                isYesEnabled = isYesEnabled,
                isOnSeeMorePage = isOnSeeMorePage,
            ),
        )
    }
}
