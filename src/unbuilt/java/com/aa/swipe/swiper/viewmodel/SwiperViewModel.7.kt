package com.aa.swipe.swiper.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.UserPreferenceStore
import app.swipe.SwipeDecision
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import layout.LayoutTypes
import logging.Logger
import matching.ConnectionType
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import privacy.ProfileVisibility
import search.SearchMode
import search.ToggleState
import settings.SettingKey

class SwiperViewModel(
    private val prefs: UserPreferenceStore,
    private val userSettingsRepo: UserSettingsRepository,
    private val loadAppConfig: AppConfigLoader,
    private val appConfiguration: AppConfiguration,
) : MviViewModel<SwiperState>() {

    companion object {
        private const val SWIPE_COUNTER_LIMIT = 10
    }

    private var pushNotificationUserId: String? = null
    private var pushNotificationUserSearchMode: SearchMode? = null
    private var pushNotificationUserUpdated : Boolean = false
    private var superLikedUser: User? = null

    // Filters & search settings
    private val allToggleStates: StateFlow<List<ToggleState>> = MutableStateFlow(emptyList())

    private val _currentLayoutId = MutableStateFlow(LayoutTypes.LayoutVersionOne.layoutId)

    private val swipedUsers: MutableList<String> = mutableListOf()

    fun consumePushNotificationIntent(intent : Intent?){
        val userId = getSuperLikeFromUserId(intent)
        // A null intent or one without a super-liked user id leaves the earlier push-notification
        // user in place.
        userId?.let {
            pushNotificationUserUpdated = true
            // The search mode is reset so it is not taken from a previous notification.
            pushNotificationUserSearchMode = null
            pushNotificationUserId = it
        }
    }

    // Makes the profile visible again, then reloads settings, config and the swiper
    suspend fun unpauseSwiper() {
        // Repeated taps within the debounce window are ignored, so only one settings update is
        // sent.
        if (!ClickDebouncer.tryClick("unpause")) return
        setState(SwiperState.Loading(showAdvancedFilters = uiState.value.showAdvancedFilters))
        val dto = UserSettingsUpdateDto(
            settingKey = SettingKey.ProfileVisibility,
            settingValue = ProfileVisibility.Visible.id
        )
        val status = userSettingsRepo.updateSettings(listOf(dto))
        // Settings and config are reloaded before the swiper so the new visibility is in place
        // when it rebuilds; on failure the user is shown as paused again.
        if (status) {
            userSettingsRepo.refreshSettings()
            loadAppConfig.loadConfig()
            reloadSwiperState()
        } else {
            setState(SwiperState.PausedUser(isShowingAdvancedFilters()))
        }
    }

    fun rebuildStateWithFilters(
        swiperState: SwiperState,
        isGamepadVisible: Boolean,
        previousItemWasAd: Boolean,
        showAdvancedFilters: Boolean,
    ) {
        // States not listed map to null, and the let below then leaves the current state
        // unchanged.
        when (swiperState) {
            is SwiperState.Loading -> SwiperState.Loading(showAdvancedFilters)
            is SwiperState.EmptyUsers -> SwiperState.EmptyUsers(
                boostVisibility = swiperState.boostVisibility,
                boostActive = swiperState.boostActive,
                boostDuration = swiperState.boostDuration,
                remainingBoostTime = swiperState.remainingBoostTime,
                isPowerBoostEnabled = swiperState.isPowerBoostEnabled,
                showAdvancedFilters = showAdvancedFilters,
                showEmptyStateAdvancedFiltersText = swiperState.showEmptyStateAdvancedFiltersText
            )
            is SwiperState.RateLimitReached -> SwiperState.RateLimitReached(
                datingDetails = swiperState.datingDetails,
                showAdvancedFilters = showAdvancedFilters
            )
            is SwiperState.PausedUser -> SwiperState.PausedUser(showAdvancedFilters)
            is SwiperState.SwiperItemsLoaded -> SwiperState.SwiperItemsLoaded(
                superLikeVisibility = swiperState.superLikeVisibility,
                superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                swiperTutorialVisible = swiperState.swiperTutorialVisible,
                rewindEnabled = if (previousItemWasAd) hasSavedPreferences() else swiperState.rewindEnabled,
                rewindVisibility = if (previousItemWasAd) getTutorialVisibility() else swiperState.rewindVisibility,
                boostActive = swiperState.boostActive,
                boostVisibility = swiperState.boostVisibility,
                gamepadVisibility = isGamepadVisible,
                boostDuration = swiperState.boostDuration,
                remainingBoostTime = swiperState.remainingBoostTime,
                isPowerBoostEnabled = swiperState.isPowerBoostEnabled,
                selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                notesEnabled = swiperState.notesEnabled,
                notesFeatureYuzuEnabled = swiperState.notesFeatureYuzuEnabled,
                notesButtonYuzuEnabled = swiperState.notesButtonYuzuEnabled,
                regularGamePadVisibility = swiperState.regularGamePadVisibility,
                showAdvancedFilters = showAdvancedFilters,
                userHasNotes = swiperState.userHasNotes
            )
            is SwiperState.LockedToggleType -> SwiperState.LockedToggleType(
                searchMode = swiperState.searchMode,
                boostVisibility = swiperState.boostVisibility,
                boostActive = swiperState.boostActive,
                boostDuration = swiperState.boostDuration,
                remainingBoostTime = swiperState.remainingBoostTime,
                isPowerBoostEnabled = swiperState.isPowerBoostEnabled,
                showAdvancedFilters = showAdvancedFilters
            )
            is SwiperState.UpdateRewindBoostState -> SwiperState.UpdateRewindBoostState(
                rewindVisibility = getTutorialVisibility(),
                rewindEnabled = hasSavedPreferences(),
                swiperTutorialVisibility = getSwiperTutorialVisibility(),
                superLikeVisibility = swiperState.superLikeVisibility,
                superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                boostActive = swiperState.boostActive,
                boostVisibility = swiperState.boostVisibility,
                gamepadVisibility = isGamepadVisible,
                boostDuration = swiperState.boostDuration,
                remainingBoostTime = swiperState.remainingBoostTime,
                isPowerBoostEnabled = swiperState.isPowerBoostEnabled,
                selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                notesEnabled = swiperState.notesEnabled,
                notesButtonYuzuEnabled = swiperState.notesButtonYuzuEnabled,
                regularGamePadVisibility = swiperState.regularGamePadVisibility,
                showAdvancedFilters = showAdvancedFilters,
                userHasNotes = swiperState.userHasNotes
            )
            else -> null
        }?.let {
            setState(it)
        }
    }

    suspend fun handleDecisionFinalized(action: SwiperAction.DecisionFinalized) {
        val user = action.user
        // The user is recorded as swiped, and a pending super-liked user cleared, before the
        // network call, so this holds even when the decision is rejected.
        swipedUsers.add(user.id)
        if (user.id == superLikedUser?.id) superLikedUser = null

        // The call runs in a new coroutine, so this function returns before the server answers,
        // and the local bookkeeping above is already done even if the call fails.
        viewModelScope.launch {
            val isPremium =
                appConfiguration.isPremiumUser().value ||
                    !memberManager.isFeatureEnabled(MemberFeature.AdFree)

            val eventInfo = EventInfoDTO(
                distanceQuery = user.distance,
                layoutShown = currentLayoutId.value.toString(),
                layoutPresented = action.layoutPresented,
                layoutViewedForTime = action.layoutSeen,
                sourceEvent = action.sourceEvent,
                sourceOrigin = getSearchSource() ?: if (currentSearchMode.value == SearchMode.Social) SourceOrigin.MAIN_SOCIAL else SourceOrigin.MAIN,
                layoutIdSystem = getLayoutIdValue(),
                streakProgress = getSwiperConfig().streakProgress,
                isOptionalConsent = isPremium
            )

            val result = interactionsRepo.registerDecision(user, action.decision, eventInfo)

            // Only the 402 and 429 paths reset the swipe; any other failure is just logged, so the
            // card stays swiped and the push-notification and match handling below are skipped.
            if (!result.isSuccessful()) {
                // 402 undoes the swipe and opens the super-like rate card for the same user.
                if (result.code() == 402) {
                    emitCommand(SwiperCommand.ResetSwipe(user))
                    emitCommand(
                        SwiperCommand.ShowRateCard(
                            RateCardType.SuperLikeType,
                            SourceOrigin.MAIN,
                            SourceEvent.LIKE_CTA,
                            user
                        )
                    )
                    return@launch
                }

                if (result.code() == 429) {
                    // Tier one wins over tier two when both are enabled; with neither, the swipe
                    // is still reset but no subscription screen is shown.
                    val rateCardType: RateCardType.SubscriptionType? = when {
                        appConfiguration.isTierOneEnabled().value -> RateCardType.TierOneType
                        appConfiguration.isTierTwoEnabled().value -> RateCardType.TierTwoType
                        else -> null
                    }
                    emitCommand(SwiperCommand.ResetSwipe(user))
                    rateCardType?.let {
                        emitCommand(
                            SwiperCommand.ShowSubscriptions(it, SourceOrigin.MAIN, SourceEvent.LIKE_LIMIT, user)
                        )
                    }
                    return@launch
                }
                val exception = Exception("Decision Failed: ${result.code()}")
                Logger.error("SwipeApplication", exception, exception.message ?: "")
                return@launch
            }
            val resultBody = result.body()
            // The push-notification user is cleared only after the server accepts a decision on
            // that same user.
            if (user.id == pushNotificationUserId) {
                pushNotificationUserId = null
                pushNotificationUserSearchMode = null
            }
            if (action.decision == SwipeDecision.SUPER) memberManager.refreshMemberInfo()
            handleSwipeDecision(action.decision)
            if (resultBody != null && resultBody.isMatch == true) {
                val searchModeMatched = SearchMode.fromId(resultBody.searchModeId)
                // A mixed connection shows the match in the other search mode as well
                val secondarySearchMode = if (resultBody.connectionType == ConnectionType.Mixed) {
                    if (searchModeMatched == SearchMode.Social) SearchMode.Dating else SearchMode.Social
                } else {
                    searchModeMatched
                }
                emitCommand(SwiperCommand.ShowUserMatched(user, searchModeMatched, secondarySearchMode))
                memberManager.consumePendingLike()
            }
            forwardDecisionFinalized(action)
            // For a super like, member info is refreshed before the match handling and the super
            // like is consumed only after the decision is forwarded.
            if (action.decision.key == SwipeDecision.SUPER.key) memberManager.consumeSuperLike()
        }
    }

    fun incrementSwipeCounter() {
        val count = prefs.getTenSwipeCount()
        if (count < SWIPE_COUNTER_LIMIT) {
            // SWIPE_COUNTER_LIMIT / SWIPE_COUNTER_LIMIT is 1, so the stored count goes up by one
            // per call and stops at 10 (9 becomes 10, 10 stays 10).
            prefs.setTenSwipeCount(count + SWIPE_COUNTER_LIMIT / SWIPE_COUNTER_LIMIT)
        }
    }

    fun updateLayoutId(sentIntent: Int?) {
        // Every other case falls back to layout one.
        if (AppBehaviorProvider.getAppBehavior().isLayoutVersionTwoSupported() && appConfiguration.isLayoutTwoEnabled().value) {
            val currentLayoutVersion = appConfiguration.layoutVersion().value.toInt()
            val target = LayoutTypes.LayoutVersionTwo
            val previousLayoutVersion = appConfiguration.previousLayoutVersion().value.toInt()
            val layoutTwoWithPriorLayoutOne =
                (currentLayoutVersion == target.layoutId &&
                    previousLayoutVersion == LayoutTypes.LayoutVersionOne.layoutId)
            val layoutTwoWithPriorLayoutTwo =
                (currentLayoutVersion == target.layoutId &&
                    previousLayoutVersion == target.layoutId)
            val intent = sentIntent != null && sentIntent == SearchMode.Social.getId()
            // Layout two needs both the supported behavior and the enabled flag. It is used when
            // the previous layout was also two, or when the previous layout was one and the sent
            // value is the Social search mode id; a null value counts as not Social.
            if ((layoutTwoWithPriorLayoutOne && intent) || layoutTwoWithPriorLayoutTwo) {
                _currentLayoutId.value = target.layoutId
            } else {
                _currentLayoutId.value = LayoutTypes.LayoutVersionOne.layoutId
            }
        } else {
            _currentLayoutId.value = LayoutTypes.LayoutVersionOne.layoutId
        }
    }

    suspend fun handleInterruption(type: InterstitialType) {
        if (type == InterstitialType.Social) {
            // A Social interstitial switches to the Dating toggle; if no such toggle exists,
            // nothing is applied or reloaded.
            val toggle = allToggleStates.value.firstOrNull { it.searchMode == SearchMode.Dating }
            toggle?.let { toggle ->
                applySearchMode(toggle.searchMode)
                reloadSwiperState()
            }
        }
    }

    /**
     * Unlike updateLayoutId, this ignores the current and previous layout versions and checks only
     * support and the enabled flag.
     */
    fun applyLayoutVersionTwo() {
        if (AppBehaviorProvider.getAppBehavior().isLayoutVersionTwoSupported() && appConfiguration.isLayoutTwoEnabled().value) {
            _currentLayoutId.value = LayoutTypes.LayoutVersionTwo.layoutId
        } else {
            _currentLayoutId.value = LayoutTypes.LayoutVersionOne.layoutId
        }
    }

}
