package com.aa.swipe.swiper.viewmodel

import boost.BoostOption
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.canClick
import app.swipe.SwipeDecision
import event.AnalyticsEventBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import app.premium.ratecard.SourceOrigin
import search.ToggleState
import tracking.AnalyticsEventType
import java.util.Calendar

// Routes incoming swiper actions: each action type triggers its own handling, such as
// photo viewing, voice prompts, blocking, reporting, boosts, swipes and filters.
class SwiperViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val powerBoostVisibleFacade: PowerBoostSwiperCardVisibleFacade,
    private val getPowerBoostSwiperModel: PowerBoostSwiperModel
) : MviViewModel<SwiperState>() {
    private var datingDetails: DatingDetails? = null
    private var invalidateSearchModeResults = false
    private var remainingCountSlowdown: Int? = null
    private var sourceOriginOverride: SourceOrigin? = null
    private val swipedUsers: MutableList<String> = mutableListOf()
    /**
     * -1 means no count has been captured. In this class it is only compared with 0 and reset to
     * -1.
     */
    private var prevBoostCount = -1

    // All known search mode toggles.
    private val allToggleStates: MutableStateFlow<List<ToggleState>> = MutableStateFlow(emptyList())


    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwiperAction.PhotoTapped -> {
                showFullScreenPhoto(action.photoUrl)
            }
            is SwiperAction.StickerTapped -> {
                goToStickerDetails(action.user, getSelfUser())
            }
            is SwiperAction.PlayPrompt -> {
                val command = SwiperCommand.PlayVoicePrompt(action.source, action.progress, action.onComplete)
                playVoicePrompt(command)
            }
            is SwiperAction.PausePrompt -> pauseVoicePrompt()
            is SwiperAction.ResetVoicePrompt -> sendCommand(SwiperCommand.ResetVoicePrompt)

            is SwiperAction.BlockTapped -> {
                requestBlockConfirmation(action.user)
            }
            is SwiperAction.ConfirmBlockTapped -> blockUser(action.userId)
            is SwiperAction.ReportTapped -> reportUser(action.user)
            is SwiperAction.ReportConfirmed -> submitReport(
                action.userId, action.trackingId, action.details, action.reportType
            )
            is SwiperAction.BackToTopTapped -> {
                scrollToTop()
            }
            is SwiperAction.UnpauseUserTapped -> {
                unpauseSwiper()
            }
            is SwiperAction.Prefetch -> {
                // Loads the next users ahead of time, starting after lastUserId.
                reloadSwiperState(action.lastUserId, prefetch = true)
            }
            is SwiperAction.OutOfUsers -> {
                // The nullable properties are copied into locals so the null checks below
                // smart-cast them and read one stable value.
                val slowdownCount = remainingCountSlowdown
                val slowdownEnd = datingDetails?.slowdownEndDate()
                val now = Calendar.getInstance().time
                // Skips the reload entirely, and no Loading state is sent, only while all of these
                // hold: a boost can be used, the slowdown count is known and at most 2, and the
                // slowdown end date is known and not yet passed. For example, a count of 2 with
                // the end still ahead returns here, while a count of 3, or an end date already
                // passed, falls through to the reload.
                if (canUseBoost() && slowdownCount != null && slowdownCount <= 2 && slowdownEnd != null && !now.after(slowdownEnd)) {
                    // This return leaves handleAction itself, not just this branch.
                    return
                } else {
                    // Keeps the current advanced-filter visibility while the Loading state
                    // replaces the old one.
                    val filters = viewState().value.showAdvancedFilters
                    sendState(SwiperState.Loading(filters))
                    // Bypasses cached results, because the current list has run out.
                    reloadSwiperState(action.lastUserId, invalidateCache = true)
                }
            }
            is SwiperAction.DecisionFinalized -> {
                handleDecisionFinalized(action)
            }

            is SwiperAction.NoteSent -> {
                // A sent note counts as a like. The id is appended without a duplicate check, so
                // repeats are possible.
                swipeCountManager.incrementSwipeLikeCount()
                swipedUsers.add(action.userId)
            }
            is SwiperAction.BoostTapped -> {
                // The first argument tells onBoostClicked whether the boost is a granted one.
                onBoostClicked(false, BoostSource.MAIN)
            }
            is SwiperAction.GrantedBoostTapped -> {
                onBoostClicked(true, BoostSource.MAIN)
            }
            is SwiperAction.RewindTapped -> {
                handleRewindClick()
            }

            is SwiperAction.SuperLikeTapped -> {
                onSwipeAction(SwipeDecision.SUPER)
            }
            is SwiperAction.SuperLikeTappedWithUser -> {
                onSwipeAction(SwipeDecision.SUPER, action.user)

            }
            is SwiperAction.NoTapped -> {
                onSwipeAction(SwipeDecision.NO)
            }
            is SwiperAction.YesTapped -> {
                onSwipeAction(SwipeDecision.YES)
            }
            is SwiperAction.NoteTapped -> {
                handleCurrentUser()
            }
            is SwiperAction.SwipeCompleted -> {
                onSwipeCompleted(action)
            }
            is SwiperAction.CloseTapped -> {
                val sourceOrigin = sourceOriginOverride
                // The close event is tracked only for the see-who-liked-you origin. Close is sent
                // for every origin.
                if (sourceOrigin == SourceOrigin.SEE_WHO_LIKED_YOU) {
                    eventTrackingManager.dispatchEvent(
                        AnalyticsEventBuilder()
                            .setEventName("NOTES_TAPPED_SWLY_CLOSE")
                            .build()
                    )
                }
                sendCommand(SwiperCommand.Close)
            }
            is SwiperAction.UpdateSelf -> fetchProfileAndRefresh()
            is SwiperAction.TikTokVideoTapped -> {
                // A null video is ignored.
                action.tikTokVideo?.let { video ->
                    if (!canClick("tikTokVideo")) {
                        // Returning here leaves handleAction. No command is sent when the click
                        // check fails.
                        return
                    }
                    val videoId = video.id
                    val target = resolveSingleUser()
                    sendCommand(SwiperCommand.GoToTikTokVideo(videoId, target?.name))
                }
            }
            is SwiperAction.ViewResumed -> resetSurveyCounters()
            is SwiperAction.ViewPaused -> {
                cancelBoostChanges()
            }
            is SwiperAction.PresentSwiperItem -> {
                setCurrentSwiperItem(action.swiperItem)
            }

            is SwiperAction.AddYourOwnPrompt -> {
                addYourOwnPrompt()
            }
            is SwiperAction.OnLaunchInterstitialsFinished -> {
                observePowerBoostChanges()
            }
            is SwiperAction.ToggleStateSelected -> {
                // This gives null when the selected type is not among the known toggles, and that
                // null is passed on.
                val target = allToggleStates.value.find { it.type == action.type }
                savePreferredSearchMode(target)
            }
            is SwiperAction.EnableCurrentToggle -> {
                openSwiperSettings()
            }
            is SwiperAction.AdvancedFilterSelected -> {
                applyAdvancedFilterFacade.applyFilter(action.selectedIndex)
            }
            is SwiperAction.PersonalizeTooltipTapped -> {
                AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.PERSONALIZE_TOOLTIP_TAPPED)
                // Both the tooltip tap and the settings tap toggle the advanced filters, and each
                // logs its own event.
                toggleAdvancedFilters()
            }
            is SwiperAction.SwiperSettingsTapped -> {
                AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.PREFERENCES_TAPPED)
                toggleAdvancedFilters()
            }
            is SwiperAction.PreferencesTappedFromAdvancedFilter -> {
                AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.ADVANCED_FILTER_PREFERENCES_TAPPED)
                sendCommand(SwiperCommand.OpenSwiperSettingsActivity)
            }
            is SwiperAction.SearchPreferencesUpdated -> {
                // The flag is set even when no search runs now, so later results know the
                // preferences changed.
                invalidateSearchModeResults = true
                val shouldSearch = action.executeSearch
                if (shouldSearch) {
                    reloadSwiperState()
                }
            }
            is SwiperAction.RevealDatingIntentTapped -> {
                sendCommand(SwiperCommand.ShowDatingIntentPopup)
            }
            is SwiperAction.NotesTapped -> {
                eventTrackingManager.dispatchEvent(
                    AnalyticsEventBuilder()
                        .setEventName("NOTES_BUTTON_CLICKED")
                        .build()
                )
                handleCurrentUser(action.user)
            }
            is SwiperAction.RevealDatingIntentSelected -> {
                sendCommand(SwiperCommand.RevealUserDatingIntents)
            }
            is SwiperAction.ReturnedFromNotesInterstitial -> {
                handleCurrentUser(action.user)
            }
            is SwiperAction.EnableCrossSell -> {
                collectPierToPierEvents()
            }
            is SwiperAction.CrossSellModalDismissed -> dismissModal()
            is SwiperAction.InterstitialDismissed -> handleInterstitialType(action.type)
            is SwiperAction.InterstitialShown -> {
                handleInterstitial(action.type)
            }
            is SwiperAction.SupportedSearchModesUpdated -> {
                updateModes(action.searchModes)
            }
            is SwiperAction.SocialProfileExpandPhotoIconTapped -> {
                eventTrackingManager.dispatchEvent(
                    AnalyticsEventBuilder()
                        .setEventName("EXPAND_PROFILE_PHOTO_TAPPED")
                        .build()
                )
                showFullScreenPhoto(action.socialProfilePhotoUrl)
            }
            is SwiperAction.ProceedToHandleNotes -> {
                processCurrentUser(action.currentUser)
            }
            is SwiperAction.ActivatePowerBoostTapped -> {
                val boostOption = getPowerBoostSwiperModel.getBoostOption()
                // Only OneBoost and ManyBoost are handled. Any other option makes this tap do
                // nothing.
                if (boostOption == BoostOption.OneBoost) {
                    sendCommand(SwiperCommand.ShowRateCardFromPowerBoostCard)
                    AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_TAPPED)
                } else if (boostOption == BoostOption.ManyBoost) {
                    // The card is hidden before the boost starts, and the dismiss command is sent
                    // last.
                    powerBoostVisibleFacade.hideCard()
                    AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_TAPPED)
                    memberManager.startBoost(BoostSource.MAIN, 2)
                    sendCommand(SwiperCommand.DismissPowerBoostCard)
                }
            }

            is SwiperAction.BoostPurchasedFromPowerBoostCard -> {
                powerBoostVisibleFacade.hideCard()
                memberManager.startBoost(BoostSource.MAIN, 2)
            }

            is SwiperAction.DismissPowerBoostTapped -> {
                // Unlike hideCard, this marks the card as dismissed by the user.
                powerBoostVisibleFacade.setCardDismissed(true)
                sendCommand(SwiperCommand.DismissPowerBoostCard)
            }

            is SwiperAction.ReturnedFromBoostRateCard -> {
                // A single boost starts automatically only when the captured count was 0 and the
                // member now has a boost, has none active, and has power-boost options.
                if (prevBoostCount == 0 && memberManager.hasBoost() && !memberManager.hasActiveBoost() && memberManager.hasPowerBoostOptions()) {
                    memberManager.startBoost(BoostSource.MAIN, 1)
                }
                // Always reset, even when no boost started, so a later return from the rate card
                // cannot reuse an old count.
                prevBoostCount = -1
            }
        }
    }

}
