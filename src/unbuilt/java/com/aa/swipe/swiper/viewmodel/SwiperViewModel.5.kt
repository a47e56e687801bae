package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.isClickAllowed
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import searchmode.SearchMode
import searchmode.ToggleState
import visibility.ProfileVisibility

class SwiperViewModel(
    private val userIdProvider: UserIdProvider,
    private val rateCardRepository: RateCardRepository
) : MviViewModel<SwiperState>() {

    private val swipedUsers: MutableList<String> = mutableListOf()

    private var fetchUsersJob: Job? = null
    private var isBlocking: Boolean = false

    fun fetchUsers(
        userId: String,
        prefetch: Boolean,
        newSearchModeState: ToggleState?,
        restartFetch: Boolean
    ) {
        // Without restartFetch, a call made while a fetch is still running is dropped, so only one
        // fetch job runs at a time; restartFetch cancels the running job and starts a new one.
        if (!restartFetch && fetchUsersJob?.isActive == true) return
        if (restartFetch) {
            fetchUsersJob?.cancel()
        }

        fetchUsersJob = viewModelScope.launch {
            // When fetching is not allowed, an error is sent and no other step runs.
            if (!canFetchUsers(prefetch)) {
                sendCommand(SwiperCommand.Error())
                return@launch
            }
            refreshSwiperFlags()

            loadSwiperConfig()

            // Reset the local caches and the survey counters
            if (swiperSession.needsReset) {
                adapterLocalUpdates.clear()
                photoMap.clear()
                surveySwipeCount = 0
                surveysShown = 0
                swiperSession.needsReset = false
            }

            // Retrieve the latest toggle states and discover which (if any) is selected
            val toggleStates = currentToggleStates
            val selectedToggleState = resolveSelectedToggle(toggleStates, newSearchModeState)
            if (!isActive) return@launch // Ensure the coroutine remains active before proceeding

            // A locked toggle ends the fetch before filters are refreshed or any results are
            // loaded.
            if (selectedToggleState?.isLocked == true) {
                setState(
                    SwiperState.LockedToggleType(
                        lockedToggle = selectedToggleState.searchMode,
                        proBenefits = swipeLimit,
                        swipesLeftProduct = isSubscriber,
                        hasSwipedUserEver = swipeLimitResetAt,
                        showUserListsOnboarding = boostExpiresAt,
                        purchaseUpsell = canShowUpsell,
                        nextUser = isGamepadEnabled
                    )
                )
                return@launch
            }

            refreshFilters()
            if (!isActive) return@launch // Exit if no longer active to avoid unnecessary operations

            // A filter change makes every mode's cached updates stale, so all of them are
            // refetched below.
            if (filtersChanged) {
                adapterLocalUpdates.clear()
            }

            // The loading state and the photo reset happen only when a toggle was selected or the
            // filters changed; a plain refetch keeps the current screen.
            if (selectedToggleState != null || filtersChanged) {
                setState(SwiperState.Loading(state.value.showAdvancedFilters))
                photoMap.clear()
            }
            clearSearchModeResults(false)

            // Falls back to the default mode when no mode is set yet.
            val defaultMode = searchMode.value ?: SearchMode.defaultMode()

            // The selected mode first, then the other unlocked modes
            val searchModesToFetch = arrayListOf(defaultMode)
            // A prefetch loads only the default mode. Otherwise, unlocked modes that already have
            // adapterLocalUpdates entries are skipped, so clearing that map forces every mode to
            // be refetched.
            if (!prefetch) {
                val visibleAndUnlockedToggles =
                    searchToggleStates.value.filter { !it.isLocked }.map { it.searchMode }
                        .filter { it != defaultMode }
                        .filter { adapterLocalUpdates[it.id] == null }
                searchModesToFetch.addAll(visibleAndUnlockedToggles)
            }

            val appConfig = appConfiguration
            val isNonDiscoverable =
                appConfig.ensureFresh(appConfig.visibilityState).value == ProfileVisibility.Hidden
            // A hidden profile shows the paused state and fetches nothing.
            if (isNonDiscoverable) {
                setState(SwiperState.PausedUser(isGamepadEnabled))
                return@launch
            }

            // The isActive check stops the remaining modes once the job is cancelled; only index
            // 0, the default mode, is fetched as the primary mode.
            searchModesToFetch.forEachIndexed { index, searchMode ->
                if (isActive) {
                    fetchUsersForSearchMode(searchMode, index == 0, selectedToggleState != null, prefetch)
                }
            }
        }
    }

    suspend fun requestBlockConfirmation(user: User) {
        if (!isClickAllowed("blockUser"))
            return
        // No confirmation is sent while isBlocking is set, or when the user has no name.
        if (!isBlocking) {
            user.name?.let { ConnectionsOptionsCommand.ShowBlockConfirmation(user.id, it) }
                ?.let { sendCommand(it) }
        }
    }

    suspend fun showNotesRateCard(user: User) {

        val notesRateCardResponse = rateCardRepository.fetchRateCardByType(
            rateCardType = RateCardType.NotesType,
            sourceEvent = SourceEvent.NOTES_SPOTLIGHT,
            sourceOrigin = SourceOrigin.MESSAGE_BEFORE_CONNECTION
        )

        val typeResponse: String? = notesRateCardResponse?.rateCardType?.type

        // The event is tracked whatever the rate card response is.
        AnalyticsTracker.trackEvent(userIdProvider.getUserId(), "Swiper.Gamepad.NotesButtonRC")

        // A null response or a different card type leads to the error command.
        if (typeResponse == RateCardType.NotesType.type) {
            sendCommand(SwiperCommand.ShowNotesRateCard(notesRateCardResponse, user))
        } else {
            sendCommand(SwiperCommand.ShowNotesRateCardError)
        }
    }

    // Puts the user first in the results and drops them from the swiped users
    fun ApiResponse<SearchResult>.prependUserToResults(user: User): ApiResponse<SearchResult> {
        val updatedResults =
            this.data?.results
        // With null data or null results, the receiver is returned unchanged.
        if (updatedResults != null)
            // Any existing copy of the user is removed before the user is inserted, so the user
            // appears only once. For example, [B, A, C] with A becomes [A, B, C].
            return ApiResponse.success(
                this.data?.copy(
                    results =
                        (updatedResults
                            .toMutableList()
                            .also { it.removeIf { result -> result.id == user.id } }
                            .apply { add(0, user) }
                            .also { swipedUsers.removeIf { swipedId -> swipedId == user.id } })
                )
            )

        return this
    }

    suspend fun scrollToTop() {
        if (!isClickAllowed("bottomButtons")) return
        sendCommand(SwiperCommand.ScrollToTop)
    }

    fun loadSingleUser(user: User, searchModeOverride: SearchMode?) {
        viewModelScope.launch {
            val selfUserResponse = profileRepository.fetchSelfUser()
            val currentUser = selfUserResponse.data
            // Both a successful response and non-null data are needed; otherwise an error is sent.
            if (selfUserResponse.isSuccessful && currentUser != null) {
                updateSelfUser(currentUser)
                refreshSwiperFlags()
                // An explicit override wins over the mode derived from the received intent.
                val mode =
                    searchModeOverride ?: SearchMode.fromIntent(user.interactionHistory?.receivedIntent)
                selectSearchMode(mode)
                setState(
                    SwiperState.SingleUserLoaded(
                        user,
                        isNewUser,
                        swipeCount,
                        showSwipeHints,
                        canUndoSwipe,
                        notesSpotlightState.canShowNotes(),
                        isNotesEnabled,
                        hasMultiplePhotos,
                        showLikesBadge,
                        showPremiumBadge
                    )
                )
            } else {
                sendCommand(SwiperCommand.Error())
            }
        }
    }

    suspend fun showFullScreenPhoto(url: String?) {
        if (!isClickAllowed("photo"))
            return
        url?.let { sendCommand(SwiperCommand.GoToFullScreenPhoto(it)) }
    }

    companion object
}
