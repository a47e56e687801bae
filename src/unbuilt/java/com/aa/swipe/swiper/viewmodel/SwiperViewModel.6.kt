package com.aa.swipe.swiper.viewmodel

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.piertopier.domain.PierToPier
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.UserPreferenceStore
import features.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import notes.spotlight.NotesSpotlightState
import app.swipe.SwipeDecision

class SwiperViewModel(
    private val swlyAlcRepository: SwlyAlcRepository,
    private val prefs: UserPreferenceStore,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val pierToPier: PierToPier,
) : MviViewModel<SwiperState>() {

    private var isSpotlight = false
    private var modalIsShowing = false


    private lateinit var otherUser: User
    private var superLikedUser: User? = null
    private var isBlocking: Boolean = false
    private var boostSessionStartedJob: Job? = null
    private var prevBoostCount: Int = 0
    private var surveySwipeCount: Int = 0
    private var swlyAlcRateCard: RateCard? = null
    private var sourceOriginOverride: SourceOrigin? = null


    /**
     * This returns null when the modal could not be created, and the showing flag is left
     * unchanged.
     */
    fun showPierToPierModal(context: Context, onDismiss: () -> Unit): DialogFragment? {
        val dialog = pierToPier.createModal(
            context,
            onDismiss
        )
        if (dialog != null) {
            // Nothing in this class resets this flag back to false.
            modalIsShowing = true
        }
        return dialog
    }

    suspend fun reportUser(user: User) {
        if (!ClickDebouncer.debounce("bottomButtons")) return
        emitCommand(SwiperCommand.ReportUser(user))
    }

    suspend fun goToStickerDetails(user: User, me: User) {
        if (!ClickDebouncer.debounce("stickerDetails")) return
        // The sticker details screen is not opened while the SWLY ALC interstitial is the source
        // origin override.
        if (sourceOriginOverride == SourceOrigin.SWLY_ALC_INTERSTITIAL) return
        emitCommand(SwiperCommand.GoToStickerDetails(user, me))
    }

    fun emitSingleUserLoaded() {
        applyLayoutVersionTwo()
        emitState(
            SwiperState.SingleUserLoaded(
                otherUser = getSelfUser(),
                isHostedView = false,
                tooltipVisibility = getNotesButtonVisibility(),
                isSpotlight = isSpotlight,
                isSwlyInterstitialEnabled = false,
                shouldShowSpotlight = notesSpotlightConfigRepository.canShowNotes(),
                isNotesFeatureEnabled = isNotesFeatureEnabled(),
                shouldShowNotesStickers = shouldPromptNote(),
                shouldShowAgentMenu = isContextualMenuEnabled(),
                shouldShowAgentStickers = shouldShowNotes(),
            )
        )
    }

    suspend fun addYourOwnPrompt() {
        emitCommand(SwiperCommand.AddYourOwnPrompt)
    }


    suspend fun onBoostClicked(skipDialog: Boolean, source: BoostSource) {
        // The "intentButtons" throttle key is shared with the yes and no swipe buttons, so these
        // clicks throttle one another within 500 ms.
        if (!ClickDebouncer.throttle("intentButtons", 500)) return
        // Cancel the previous collector first so repeated boost clicks leave only one subscription
        // to the boost session flow.
        boostSessionStartedJob?.cancel()
        boostSessionStartedJob = viewModelScope.launch {
            memberManager.getBoostSessionStartedFlow()
                .collect(PowerBoostDismissCollector(this@SwiperViewModel))
        }

        when {
            // With skipDialog and power boost options present, this branch matches but neither
            // activates nor shows anything.
            skipDialog && memberManager.hasBoost() && !memberManager.hasActiveBoost() -> {
                if (!memberManager.hasPowerBoostOptions()) {
                    memberManager.activateBoost(source)
                }
            }

            !prefs.isBoostDialogInactive() && memberManager.hasBoost() && !memberManager.hasActiveBoost() -> {
                emitCommand(SwiperCommand.ShowBoostInterstitial)
            }
            prefs.isBoostDialogInactive() && memberManager.hasBoost() && !memberManager.hasActiveBoost() -> {
                if (memberManager.hasPowerBoostOptions()) {
                    emitCommand(SwiperCommand.ShowBoostOptions(source))
                } else memberManager.activateBoost(source)
            }

            !memberManager.hasBoost() && !memberManager.hasActiveBoost() -> {
                // The boost balance is recorded before the rate card opens only when PowerBoostV2
                // is on; otherwise it is -1.
                prevBoostCount = if (FeatureFlags.PowerBoostV2.isEnabled()) {
                    memberManager.getBalancesFlow().value.boost
                } else -1
                emitCommand(
                    SwiperCommand.ShowRateCard(
                        RateCardType.BoostType,
                        SourceOrigin.MAIN,
                        SourceEvent.BOOST_CTA,
                        null
                    )
                )
            }

            memberManager.hasActiveBoost() -> {
                emitCommand(SwiperCommand.ShowBoostActiveDialog)
            }
        }
        // This runs after every branch, always skipping the SWLY tooltip refresh.
        updateSearchModeState(skipSWLYTooltipRefresh = true)
    }

    suspend fun recordSwipeDecision(decision: SwipeDecision) {
        // Every counter is incremented for each decision, including decisions that fall into the
        // else branch below.
        swipeCountManager.incrementAdvertisementCount()
        swipeCountManager.incrementGameSwipeCount()
        swipeCountManager.incrementSwipeCount()
        swipeCountManager.incrementSuperLikesTooltipSwipeCount()
        swipeCountManager.incrementSlowDownSwipeCount()
        swipeCountManager.incrementSwlyAlcSwipeCount()
        // The SWLY ALC load check happens before the decision is handled, using the rate card
        // currently held.
        val isProbabilisticCallEnabled: Boolean =
            swlyAlcRepository.shouldLoadSwlyAlc(swlyAlcRateCard)
        if (isProbabilisticCallEnabled) {
            loadSwlyAlc()
        }
        // This counts every decision, not just likes and dislikes.
        surveySwipeCount += 1
        when (decision) {
            SwipeDecision.YES, SwipeDecision.SUPER -> {
                incrementSwipeCounter()
                val isSurveyInjected = tryInjectSurvey()
                // When a survey was injected, the SWLY tooltip refresh is skipped.
                updateSearchModeState(skipSWLYTooltipRefresh = isSurveyInjected)
                swipeCountManager.incrementSwipeLikeCount()
            }

            SwipeDecision.NO -> {
                incrementSwipeCounter()
                val count = prefs.getNoSwipeCount()
                // This count saturates at 5; for example, a stored 5 stays 5.
                if (count < 5) prefs.setNoSwipeCount(count + 1)
                val isSurveyInjected = tryInjectSurvey()
                updateSearchModeState(skipSWLYTooltipRefresh = isSurveyInjected)
                swipeCountManager.incrementSwipeDisLikeCount()
            }

            else -> {
                Logger.debug(logTag(), "No need for action")
            }
        }

        // These follow-up checks run after every decision, whatever its type.
        tryInjectSwlyAlcInterstitial()
        maybeShowSwlyInterstitial()
        showPriorityLikesDrawerIfVisible()
        showPersonalizeTooltipIfNeeded()
        showPowerBoostCardIfVisible()
        viewModelScope.launch(block = CheckInterruptersAction(viewModel = this))
    }

    fun blockUser(userId: String) {
        if (!ClickDebouncer.debounce("blockConfirmDialog")) return
        isBlocking = true
        viewModelScope.launch {
            val response = interactionsRepository.blockUser(userId)
            if (response.isSuccessful()) {
                emitCommand(ConnectionsOptionsCommand.CloseConnection(userId))
            } else {
                emitCommand(ConnectionsOptionsCommand.ErrorBlocking(userId))
            }
            blockedUsers.add(userId)

            // isBlocking stays true for 250 ms after the block response is handled, on success or
            // error.
            delay(250)
            isBlocking = false
        }
    }

    suspend fun onSwipeAction(decision: SwipeDecision, superLikedUser: User) {
        when (decision) {
            SwipeDecision.YES, SwipeDecision.NO -> {
                if (!ClickDebouncer.throttle("intentButtons", 500)) return
                val otherUser = resolveSingleUser()
                emitCommand(SwiperCommand.AttemptDecision(decision, otherUser))
            }

            SwipeDecision.SUPER -> {
                if (!ClickDebouncer.debounce("superlikeButtonId")) return
                if (memberManager.hasSuperLike()) {
                    // This local otherUser shadows the field of the same name.
                    val otherUser = resolveSingleUser()
                    emitCommand(SwiperCommand.AttemptDecision(decision, otherUser))
                    return
                }
                // The user is kept only when no super like is available and the rate card is about
                // to be shown.
                this.superLikedUser = superLikedUser
                // otherUser is lateinit; reading it before assignment would throw, so the rate
                // card falls back to a null user plus an extra flag.
                if (::otherUser.isInitialized) {
                    emitCommand(
                        SwiperCommand.ShowRateCard(
                            RateCardType.SuperLikeType,
                            SourceOrigin.MAIN,
                            SourceEvent.LIKE_CTA,
                            otherUser
                        )
                    )
                } else {
                    emitCommand(
                        SwiperCommand.ShowRateCard(
                            RateCardType.SuperLikeType,
                            SourceOrigin.MAIN,
                            SourceEvent.LIKE_CTA,
                            null,
                            true
                        )
                    )
                }
            }

            else -> Unit
        }
    }
    companion object
}
