package com.aa.swipe.swiper.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import com.aa.swipe.ads.SwipeCountManager
import com.elvodex.advancedfilters.domain.FilterStateUseCase
import com.elvodex.advancedfilters.domain.SetAdvancedFiltersVisibilityUseCase
import com.elvodex.advancedfilters.domain.UpdateAdvancedFiltersBySearchResult
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.UserPreferenceStore
import features.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.notes.ConnectionNotesHelper
import app.premium.ratecard.SourceOrigin
import searchmode.SearchMode
import searchmode.ToggleState
import notes.spotlight.NotesSpotlightState
import swiper.CardController
import swiper.CardType
import swiper.UserSwiperItem

class SwiperViewModel(
    private val profileRepo: ProfileRepository,
    private val prefs: UserPreferenceStore,
    private val appConfiguration: AppConfiguration,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val userIdProvider: UserIdProvider,
    private val notesHelper: ConnectionNotesHelper,
    private val getAdvancedFiltersModelUseCase: FilterStateUseCase,
    private val setAdvancedFiltersVisibilityUseCase: SetAdvancedFiltersVisibilityUseCase,
    private val updateAdvancedFiltersBySearchResult: UpdateAdvancedFiltersBySearchResult,
    private val currentSearchMode: StateFlow<SearchMode?>,
    private val supportedSearchModes: Lazy<List<SearchMode>>,
    private val _allSearchModeStates: MutableStateFlow<List<ToggleState>>,
    private val userAdapter: Lazy<JsonAdapter<User>>
) : MviViewModel<SwiperState>() {
    companion object {
        private const val SUPER_LIKE_TOOLTIP_FREQUENCY = 5
    }
    /**
     * lateinit: getSelfUser and hasNoUserPrompts throw until setSelfUser has run.
     */
    private lateinit var selfUser: User
    private var sourceOriginOverride: SourceOrigin? = null

    private var currentSwiperItem: CardController? = null

    private var isSingleUser: Boolean = false
    private var isSpotlight: Boolean = false
    private var userHasNote: Boolean = false

    fun getTutorialVisibility(): Int {
        // Rewind counts as disabled when its config is off, or when there are fewer than 5
        // no-swipes and the member lacks Rewind.
        val shouldDisableRewindFeatures = appConfiguration.getRewindEnabled().value.not() || (prefs.getNoSwipeCount() < 5 && memberManager.isFeatureEnabled(MemberFeature.Rewind).not())
        // INVISIBLE keeps the view's layout space. An open swiper tutorial, a single user or a
        // disallowed ad card also hides it.
        return if (shouldDisableRewindFeatures || isSingleUser || (currentSwiperItem?.type == CardType.Ad && AppBehaviorProvider.getAppBehavior().isSwiperAdAllowed().not()) || state.value.swiperTutorialVisible != View.GONE) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    suspend fun handleCurrentUser(currentUser: User) {
        // The consent check runs first only when both the flag and the remote setting are on.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() && appConfiguration.getModerationConsentEnabled().value) {
            handleCommand(SwiperCommand.CheckModerationConsents(currentUser))
        } else {
            processCurrentUser(currentUser)
        }
    }

    fun loadSelfUser() {
        viewModelScope.launch {
            val response = profileRepo.fetchSelfUser()
            val user = response.data
            // Success also requires non-null data. Anything else sends an Error command.
            if (response.isSuccess && user != null) {
                setSelfUser(user)
                resetSearchState()
                refreshSwiperState()
            } else {
                sendCommand(SwiperCommand.Error())
            }
        }
    }

    /**
     * True when the voice prompt response is null or empty.
     */
    fun hasNoUserPrompts() = getSelfUser().userPrompts?.editUserVoicePromptResponse.isNullOrEmpty()

    fun setCurrentSwiperItem(swiperItem: CardController?) {
        // With no current item yet, the incoming item's type decides, so a first item that is an
        // ad counts as following an ad.
        val previousItemWasAd = (currentSwiperItem ?: swiperItem)?.type == CardType.Ad
        currentSwiperItem = swiperItem
        val currentState = state.value
        val canSwipeCurrently = canSwipe()
        userHasNote = currentSwiperItem?.type == CardType.User &&
                notesHelper.isUserNoted((currentSwiperItem as UserSwiperItem).user)
        if (userHasNote) {
            AnalyticsTracker.trackUserEvent(userIdProvider.getUserId(), "SwiperNotesDecorationDisplayed")
        }
        // These fields are set on the existing state object, not through setState.
        currentState.sendNoteButtonVisibility = getNotesVisibility()
        currentState.notesButtonYuzuEnabled = shouldPromptNote()
        currentState.regularGamePadVisibility = isContextualMenuEnabled()
        currentState.userHasNotes = shouldShowNotes()
        // A rebuild happens only when swipe-button visibility changes or the card being left was
        // an ad. Otherwise the field updates above stand alone.
        if (currentState.buttonVisibility != canSwipeCurrently || previousItemWasAd) {
            rebuildStateWithFilters(currentState, canSwipeCurrently, previousItemWasAd, state.value.showAdvancedFilters)
        }
    }

    fun getSelfUser() = selfUser

    suspend fun pauseVoicePrompt() {
        handleCommand(SwiperCommand.PauseVoicePrompt)
    }

    fun shouldShowNotes(): Boolean {
        return appConfiguration.getSwiperFeaturesEnabled().value && FeatureFlags.NotesEnabled.isEnabled() && userHasNote
    }

    suspend fun playVoicePrompt(command: SwiperCommand.PlayVoicePrompt) {
        handleCommand(command)
    }

    fun getSearchSource(): SourceOrigin? = sourceOriginOverride

    fun updateSearchModeState(skipSWLYTooltipRefresh: Boolean) {
        val searchMode = currentSearchMode.value
        val modeState = _allSearchModeStates.value.firstOrNull { it.searchMode.id == searchMode?.id }
        // No state is emitted while loading, paused, rate limited, or when the current mode's
        // toggle is already selected.
        if (modeState?.isSelected == true || state.value is SwiperState.Loading || state.value is SwiperState.PausedUser || isRateLimited()) return
        // An empty result keeps the EmptyUsers shape, carrying over both advanced-filter flags.
        val newState = if (state.value is SwiperState.EmptyUsers) {
            SwiperState.EmptyUsers(
                getSwiperVisibility(),
                isPremiumMember(),
                getBoostRemainingMs(),
                getBoostTimeRemaining(),
                hasMemberPlan(),
                state.value.showAdvancedFilters,
                state.value.showEmptyStateAdvancedFiltersText
            )
        } else {
            // When skipping, the tooltip keeps its current visibility rather than being
            // recomputed.
            val showSuperLikeTooltip = if (skipSWLYTooltipRefresh) state.value.superLikeTooltipVisibility else shouldShowSuperLikeTooltip()
            SwiperState.UpdateRewindBoostState(
                getTutorialVisibility(),
                hasSavedPreferences(),
                getSwiperTutorialVisibility(),
                getNotesButtonVisibility(),
                showSuperLikeTooltip,
                isPremiumMember(),
                getSwiperVisibility(),
                canSwipe(),
                getBoostRemainingMs(),
                getBoostTimeRemaining(),
                hasMemberPlan(),
                hasNoUserPrompts(),
                getNotesVisibility(),
                notesSpotlightConfigRepository.canShowNotes(),
                shouldPromptNote(),
                isContextualMenuEnabled(),
                state.value.showAdvancedFilters,
                shouldShowNotes()
            )
        }
        setState(newState)
    }

    /**
     * Both limits use 5. A swipe count of 0, 5 or 10 with fewer than 5 prior tooltips shows it. A
     * count of 7, or 5 prior tooltips, does not.
     */
    fun shouldShowSuperLikeTooltip(): Boolean =
        swipeCountManager.getSuperLikesTooltipSwipeCount() % SUPER_LIKE_TOOLTIP_FREQUENCY == 0 &&
                prefs.getSuperLikesTooltipCount() < SUPER_LIKE_TOOLTIP_FREQUENCY

    fun reportUser(
        userId: String,
        trackingId: String,
        details: String,
        reason: Int
    ) {
        viewModelScope.launch(
            block = ReportUserAction(
                reason,
                this,
                userId,
                trackingId,
                details
            )
        )
    }

    fun getNotesButtonVisibility(): Int {
        // Ads disabled or a spotlight card always hides the button. Otherwise it is hidden only
        // when there is no current item and the user has a note.
        val shouldHide = (
                currentSwiperItem == null || !appConfiguration.getAdsEnabled().value || isSpotlight
                ) && (
                currentSwiperItem is UserSwiperItem || !appConfiguration.getAdsEnabled().value || isSpotlight || userHasNote)
        return if (shouldHide) View.GONE else View.VISIBLE
    }

    suspend fun searchUsers(request: SearchUsersDTO): ApiResponse<SearchResult> {
        val response = profileRepo.searchUsers(request)
        // A response without data, or with no resulting filter update, is returned untouched.
        val searchResult = response.data ?: return response
        val filtersUpdate = updateAdvancedFiltersBySearchResult.update(searchResult) ?: return response
        // The state is rebuilt only when filter visibility actually changes.
        if (filtersUpdate.isVisible() != state.value.showAdvancedFilters) {
            rebuildStateWithFilters(state.value, state.value.buttonVisibility, false, filtersUpdate.isVisible())
        }
        val filterState = getAdvancedFiltersModelUseCase.getFilterState()
        if (filterState != null) {
            handleCommand(SwiperCommand.LoadAdvancedFilters(filterState.getFilters(), true))
        }
        return response
    }

    fun getRecentSearchModes(): List<SearchMode> {
        return supportedSearchModes.value
    }

    fun setSelfUser(selfUser: User) {
        this.selfUser = selfUser
    }

    fun getSwiperTutorialVisibility(): Int {
        return if (!prefs.isSwiperYuzuTutorialShown() && appConfiguration.getSwiperFeaturesEnabled().value && FeatureFlags.SwiperTutorialEnabled.isEnabled())
            View.VISIBLE
        else
            View.GONE
    }

    fun isShowingAdvancedFilters(): Boolean {
        return state.value.showAdvancedFilters
    }

    fun getUserAdapter(): JsonAdapter<User> {
        return userAdapter.value
    }

    suspend fun toggleAdvancedFilters() {
        // While filters are locked, the toggle opens settings instead of changing visibility.
        if (state.value.isAdvancedFiltersLocked) {
            handleCommand(SwiperCommand.OpenSwiperSettingsActivity)
            return
        }
        val newVisibility = !state.value.showAdvancedFilters

        val filterModel = setAdvancedFiltersVisibilityUseCase.setVisibility(newVisibility)
        if (filterModel != null) {
            handleCommand(SwiperCommand.LoadAdvancedFilters(filterModel.getFilters(), true))
            // State is read again here, after LoadAdvancedFilters has been handled.
            rebuildStateWithFilters(state.value, state.value.buttonVisibility, false, !state.value.showAdvancedFilters)
        } else {
            handleCommand(SwiperCommand.OpenSwiperSettingsActivity)
        }
    }

}
