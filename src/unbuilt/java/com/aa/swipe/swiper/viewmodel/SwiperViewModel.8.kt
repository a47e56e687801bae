package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.elvodex.piertopier.domain.PierToPier
import com.aa.swipe.swiper.AdvancedFiltersUpdater
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import connections.ConnectionType2
import events.AnalyticsEventBuilder
import layout.LayoutTypes
import logging.Logger
import notes.spotlight.NotesSpotlightState
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import search.ToggleState
import settings.SettingKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SwiperViewModel(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val pierToPier: PierToPier,
    private val userSettingsManager: UserSettingsManager,
    private val searchResultInvalidateUseCase: AdvancedFiltersUpdater
) : MviViewModel<SwiperState>() {

    private var sourceOriginOverride: SourceOrigin? = null

    private var pushNotificationUserUpdated = false
    private var pushNotificationUserSearchMode: SearchMode? = null

    private val _currentSearchMode = MutableStateFlow<SearchMode?>(null)
    private val currentSearchMode: StateFlow<SearchMode?> = _currentSearchMode.asStateFlow()

    private lateinit var allToggleStates: StateFlow<List<ToggleState>>

    private val _currentLayoutId = MutableStateFlow<Int?>(null)

    private var invalidateSearchModeResults = false
    private val mostRecentSearchModeResults: MutableMap<Int, ApiResponse<SearchResult>> =
        mutableMapOf<Int, ApiResponse<SearchResult>>()

    companion object

    fun applySearchMode(
        newSearchMode: SearchMode?,
        fromGetOtherUser: Boolean?,
        sentIntent: Int?
    ) {
        // The mode is stored before the early return, so the connections path also updates it.
        _currentSearchMode.value = newSearchMode
        // Connection users opened through getOtherUser take their layout from the sent intent.
        if (fromGetOtherUser == true && sourceOriginOverride == SourceOrigin.CONNECTIONS) {
            updateLayoutId(sentIntent)
            return
        }
        // Configured layouts need both the app behavior check and the remote flag; either one off
        // means layout one.
        val isLayout3FlagEnabled =
            AppBehaviorProvider.appBehavior.isLayout3Allowed() &&
                appConfiguration.layout3Enabled().value
        // A null or unrecognised mode always falls back to layout one, even with the flag on.
        _currentLayoutId.value =
            when (newSearchMode) {
                SearchMode.Dating ->
                    if (isLayout3FlagEnabled) {
                        appConfiguration.datingLayoutId().value
                    } else {
                        LayoutTypes.LayoutVersionOne.layoutId()
                    }

                SearchMode.Social ->
                    if (isLayout3FlagEnabled) {
                        appConfiguration.socialLayoutId().value
                    } else {
                        LayoutTypes.LayoutVersionOne.layoutId()
                    }

                else -> LayoutTypes.LayoutVersionOne.layoutId()
            }
    }

    fun handleInterstitial(type: InterstitialType) {
    }

    /**
     * Fetch receivedIntent and update pushNotificationUser's SearchMode
     */
    suspend fun updatePushNotificationUser() {
        // The fetch runs only after the flag is raised. It is cleared below even when no user is
        // returned, so each raise gives one attempt.
        if (!pushNotificationUserUpdated) return

        fetchPushNotificationUser()?.let {
            // A missing history or an unmatched intent clears the mode to null. A null fetch keeps
            // the previous value.
            pushNotificationUserSearchMode =
                when (it.interactionHistory?.receivedIntent) {
                    ConnectionType2.Date ->
                        SearchMode.Dating

                    ConnectionType2.Social ->
                        SearchMode.Social

                    else ->
                        null
                }
        }
        pushNotificationUserUpdated = false
    }

    suspend fun savePreferredSearchMode(newState: ToggleState?) {
        // A null toggle saves nothing and sends no event.
        newState ?: return
        // The choice is persisted before the comparison, so it is saved even when nothing changed.
        userSettingsManager.putSetting(
            SettingKey.LastKnowUserSelectedSwiperToggle,
            newState.searchMode().id()
        )
        Logger.log(logTag, "Save Preferred Search Mode: ${newState.searchMode().name}")

        // allToggleStates must be assigned before this runs, or the lateinit access throws.
        val currentToggle = allToggleStates.value.find { it.searchMode() == currentSearchMode.value }

        // When no toggle matches the current mode, including a null mode, there is no event and no
        // reload.
        if (currentToggle != null &&
            (
                newState.searchMode() != currentToggle.searchMode() ||
                    newState.state() != currentToggle.state()
            )
        ) {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .selectedMode(newState.searchMode().analyticsType().name)
                    .build()
            )
            reloadSwiperState(null, false, newState)
        }
    }

    suspend fun refreshSearchModeResults() {
        // Once invalidation is found it stays set here, and later calls skip the check.
        if (invalidateSearchModeResults == true) return

        invalidateSearchModeResults =
            searchResultInvalidateUseCase.checkAvailability(mostRecentSearchModeResults)
    }

    suspend fun collectPierToPierEvents() {
        pierToPier.observe(PierToPierModalFunction(this))
    }

    suspend fun processCurrentUser(currentUser: User?) {
        val currentUserValue = currentUser ?: resolveSingleUser()
        // This waits for any pending member update so the notes count read next is current.
        memberManager.getActiveUpdateJob()?.join()
        val result = memberManager.getNotesFlow().value
        // The intro takes priority over sending, but only when a user is known.
        if (notesSpotlightConfigRepository.hasSeenNotesIntro().not() && currentUserValue != null) {
            publishState(SwiperCommand.ShowNotesIntro(currentUserValue))
        } else if (result > 0) {
            currentUserValue?.let {
                publishState(SwiperCommand.SendNote(it))
            } ?: publishState(
                SwiperCommand.Error(),
            )
        } else {
            // A zero or negative count shows the rate card, possibly with a null user.
            showNotesRateCard(currentUserValue)
        }
    }

    // region Profile and member info refresh

    fun fetchProfileAndRefresh() {
        viewModelScope.launch {
            val response = getProfileRepo().getSelfProfile()
            val user = response.body()
            // A failed response or empty body leaves the user and search state untouched.
            if (response.isSuccessful() && user != null) {
                setSelfUser(user)
                resetSearchState()
            }
        }
    }

    fun onMemberInfoLoaded(info: MemberInfo) {
        // Only server-loaded info triggers a refresh; other loading states are ignored.
        if (info.loadingStatus == LoadingState.FROM_SERVER) {
            updateSearchModeState(skipSWLYTooltipRefresh = true)
            // The boost summary reloads only when no boost time remains.
            if (info.boostTimeRemaining <= 0) {
                loadBoostSummary()
            }
        }
    }

    // endregion
}
