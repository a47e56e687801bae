package com.aa.swipe.swiper.viewmodel

import android.annotation.SuppressLint
import com.elvodex.advancedfilters.domain.SearchFiltersUseCase
import com.elvodex.advancedfilters.domain.ShouldShowAdvancedFiltersEmptyStateTextUseCase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.analytics.util.anyMatching
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import app.notes.ConnectionNotesHelper
import search.SearchMode
import notes.spotlight.NotesSpotlightState
import swiperitems.UserSwiperItem

internal class SwiperViewModel(
    private val appConfiguration: AppConfiguration,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val locationClient: LocationClient,
    private val notesHelper: ConnectionNotesHelper,
    private val shouldShowAdvancedFiltersEmptyStateTextUseCase: ShouldShowAdvancedFiltersEmptyStateTextUseCase,
    private val buildSearchFiltersUseCase: SearchFiltersUseCase
) : MviViewModel<SwiperState>() {
    private val swipedUsers: MutableList<String> = ArrayList()

    /**
     * Null is treated like any non-zero count, so the boost branch for empty results is not taken.
     */
    private var remainingCountSlowdown: Int? = null

    private val willCauseMutualMatchList: MutableList<User> = mutableListOf()

    private var countJob: Job? = null

    /**
     * Holds one page cursor per search mode, so switching modes does not lose the position in the
     * other mode.
     */
    private var searchCursor: MutableMap<SearchMode, String?> = mutableMapOf()
    private val currentSearchMode: MutableStateFlow<SearchMode> = MutableStateFlow(SearchMode.Social)
    private val currentLayoutId: MutableStateFlow<Int> = MutableStateFlow(0)

    private var datingDetails: DatingDetails? = null

    private var superLikedUser: User? = null

    // Map of search key to the most recent search response
    private val mostRecentSearchModeResults = mutableMapOf<Int, ApiResponse<SearchResult>>()

    @SuppressLint("MissingPermission")
    @Suppress("LongMethod")
    suspend fun getUsersForSwiper(
        selectedSearchType: SearchMode,
        publishToUi: Boolean,
        isNewToggle: Boolean = false,
        prefetch: Boolean
    ) {
        try {
            val location = locationClient.getLastKnownLocation()
            val latitude: Double = location.latitude
            val longitude: Double = location.longitude
            val searchDistance = appConfiguration.getSearchDistance().value
            val cursor = searchCursor[selectedSearchType]
            val requestBody = SearchUsersDTO(
                latitude = latitude,
                longitude = longitude,
                distance = searchDistance,
                cursor = cursor,
                searchType = selectedSearchType.typeId,
                filters = buildSearchFiltersUseCase.getSearchFilters()
            )
            // A prefetch with a stored cursor always makes a fresh request for the next page.
            // Otherwise the cached response for this search key is reused, so its cursor is not
            // sent again; only a cache miss calls searchUsers.
            val searchResponse = if (prefetch && searchCursor[selectedSearchType] != null) {
                // Prefetching uses cursor
                null
            } else {
                // grab most recent response from the searchkey.
                mostRecentSearchModeResults[requestBody.searchKey]
            } ?: searchUsers(requestBody) // fall back to searching for data.

            if (searchResponse.isSuccessful &&
                searchResponse.data != null
            ) {

                // Cached before the publishToUi check so a call that does not publish still warms
                // the cache for the next call with the same search key.
                mostRecentSearchModeResults[requestBody.searchKey] = searchResponse
                // Returning here also skips the cursor update below, so a call that does not
                // publish never advances the page.
                if (!publishToUi) return

                // Create a new list with only the users who will cause a mutual match
                searchResponse.data?.users?.filter {
                    // Elvis binds tighter than &&, so a null history counts as false. The id check
                    // stops the same user being added twice across pages.
                    it.interactionHistory?.willCauseMutual ?: false && willCauseMutualMatchList.none { user -> user.id == it.id }
                }?.let {
                    willCauseMutualMatchList.addAll(it)
                }

                val cursorResponse = searchResponse.data
                val users = cursorResponse?.users?.filter { searchUser ->
                    // Filter out
                    // - users who have no photos
                    // - users we have already swiped
                    searchUser.photos.isNotEmpty() && swipedUsers.contains(searchUser.id).not()
                }?.toMutableList()?.let { usersList ->
                    superLikedUser?.let { superLikedUser ->
                        // if we have super like user defined, then pull out
                        // any matching members from results and add it back at the beginning
                        val superLikeUserExistsInResults: (User) -> Boolean = { user ->
                            matchesSuperLikedUser(superLikedUser, user)
                        }
                        // Any copy of the super-liked user already in the results is removed, so
                        // it appears only once, at the head of the list.
                        usersList.removeIf { applyFilter(superLikeUserExistsInResults, it) }

                        // Append the super like user at the beginning
                        usersList.add(0, superLikedUser)
                    }

                    // Cleared after one use, but only when the response carried a users list.
                    superLikedUser = null
                    usersList.toList()
                } ?: emptyList()

                // If no users, show a push notification user or the empty state.
                if (users.isEmpty()) {
                    // An empty page with boost available and the slowdown count at exactly 0 shows
                    // a single push-notification user instead of the empty state.
                    if (canUseBoost() && remainingCountSlowdown == 0) {
                        val swiperUsers = ArrayList<UserSwiperItem>()
                        fetchPushNotificationUser()?.let {
                            swiperUsers.add(
                                UserSwiperItem(
                                    it,
                                    currentLayoutId.value,
                                    eventTrackingManager,
                                    notesHelper
                                )
                            )
                        } ?: return
                        countJob?.cancel()
                        datingDetails = null
                        sendCommand(SwiperCommand.LoadUsersIntoSwiper(swiperUsers, isNewToggle))
                        setState(
                            SwiperState.SwiperItemsLoaded(
                                notesButtonVisibility = notesButtonVisibility,
                                superLikeTooltipVisibility = shouldShowSuperLikeTooltip(),
                                swiperTutorialVisibility = swiperTutorialVisibility,
                                searchPreferencesVisibility = hasSavedPreferences(),
                                swiperTutorialScrollViewVisibility = tutorialVisibility,
                                activeBoostVisibility = isPremiumMember(),
                                swiperVisibility = swiperVisibility,
                                isActionsVisible = canSwipe(),
                                boostRemainingMs = boostRemainingMs,
                                boostTimeRemaining = boostTimeRemaining3,
                                hasMemberBadge = hasMemberPlan(),
                                isUserPromptsNotSet = hasNoUserPrompts(),
                                notesVisibility = notesVisibility,
                                shouldAllowNotes = notesSpotlightConfigRepository.canShowNotes(),
                                shouldAllowContextualNotes = isNotesFeatureEnabled(),
                                shouldPromptForNote = shouldPromptNote(),
                                showContextualMenu = isContextualMenuEnabled(),
                                showAdvancedFilters = state.value.showAdvancedFilters,
                                showOutgoingNotes = shouldShowNotes()
                            )
                        )
                    } else if (!prefetch) {
                        // Read once so the forced showAdvancedFilters value and the empty-state
                        // flag below always agree.
                        val shouldShowAdvancedFiltersText = shouldShowAdvancedFiltersEmptyStateTextUseCase.shouldShow()
                        setState(
                            SwiperState.EmptyUsers(
                                swiperVisibility = swiperVisibility,
                                activeBoostState = isPremiumMember(),
                                boostRemainingMs = boostRemainingMs,
                                boostTimeRemaining = boostTimeRemaining3,
                                hasMemberBadge = hasMemberPlan(),
                                showAdvancedFilters = if (shouldShowAdvancedFiltersText) {
                                    true // Force display the filter text if it should be shown
                                } else {
                                    state.value.showAdvancedFilters
                                },
                                showAdvancedFiltersEmptyState = shouldShowAdvancedFiltersText
                            )
                        )
                    }
                    // The cursor is not updated on an empty page, so the next call for this mode
                    // sends the same cursor.
                    return
                }

                // user swiper item
                val swiperUsers = ArrayList<UserSwiperItem>()

                // Prefetched pages skip the refreshed user, which is only put at the front of a
                // page loaded directly.
                if (!prefetch) {
                    // Fetch a user to show at the beginning
                    val freshUser = refreshSettings()

                    // check the responses to profile attribute 414
                    freshUser?.let { user ->
                        val attribute =
                            user.userProfileAttributes.find { attribute -> attribute.id == 414 }
                        // Null when attribute 414 or its responses are missing.
                        val userResponse = attribute
                            ?.responses
                            ?.let { list ->
                                anyMatching(list) { response -> isMatchingResponse(response) }
                            }

                        // The refreshed user is shown if it lacks the app-use intent attribute, if
                        // no 414 response matches, or if one matches while in Social mode. A null
                        // response with the intent attribute present leaves the user out.
                        if (!hasAppUseIntentAttribute(user) ||
                            (userResponse != null && userResponse.not()) ||
                            (userResponse != null && userResponse && currentSearchMode.value == SearchMode.Social)
                        ) {
                            swiperUsers.add(
                                UserSwiperItem(user, currentLayoutId.value, eventTrackingManager, notesHelper)
                            )
                        }
                    }
                }
                // Order is refreshed user, then push-notification user, then search results.
                fetchPushNotificationUser()?.let { pushNotificationUser ->
                    swiperUsers.add(
                        UserSwiperItem(pushNotificationUser, currentLayoutId.value, eventTrackingManager, notesHelper)
                    )
                }

                // Append the rest of the results
                users.forEach {
                    swiperUsers.add(UserSwiperItem(it, currentLayoutId.value, eventTrackingManager, notesHelper))
                }

                // A null cursor makes the next prefetch for this mode reuse the cached response
                // instead of requesting. For example, a stored "c1" leads to a new request, while
                // a stored null returns the cached page.
                searchCursor[selectedSearchType] = searchResponse.data?.cursor
                // State is set before the command, so the swiper is already in its loaded state
                // when the items arrive.
                setState(
                    SwiperState.SwiperItemsLoaded(
                        notesButtonVisibility = notesButtonVisibility,
                        superLikeTooltipVisibility = shouldShowSuperLikeTooltip(),
                        swiperTutorialVisibility = swiperTutorialVisibility,
                        searchPreferencesVisibility = hasSavedPreferences(),
                        swiperTutorialScrollViewVisibility = tutorialVisibility,
                        activeBoostVisibility = isPremiumMember(),
                        swiperVisibility = swiperVisibility,
                        isActionsVisible = canSwipe(),
                        boostRemainingMs = boostRemainingMs,
                        boostTimeRemaining = boostTimeRemaining3,
                        hasMemberBadge = hasMemberPlan(),
                        isUserPromptsNotSet = hasNoUserPrompts(),
                        notesVisibility = notesVisibility,
                        shouldAllowNotes = notesSpotlightConfigRepository.canShowNotes(),
                        shouldAllowContextualNotes = isNotesFeatureEnabled(),
                        shouldPromptForNote = shouldPromptNote(),
                        showContextualMenu = isContextualMenuEnabled(),
                        showAdvancedFilters = state.value.showAdvancedFilters,
                        showOutgoingNotes = shouldShowNotes()
                    )
                )
                sendCommand(SwiperCommand.LoadUsersIntoSwiper(swiperUsers, isNewToggle))
                // Check if user changed search mode so we can set state
                if (currentSearchMode.value != selectedSearchType) {
                    setSearchMode(selectedSearchType)
                }

                showPowerBoostCardIfVisible()
            } else {
                // Show error
                if (!prefetch && publishToUi) {
                    // Errors are surfaced only for direct calls that publish. Failures during
                    // prefetch or silent loads stay hidden.
                    sendCommand(SwiperCommand.Error())
                }
            }
        } catch (
            @Suppress("TooGenericExceptionCaught")
            t: Throwable
        ) {
            // Any failure, including getting the location, is only logged, and no error command is
            // sent.
            Logger.logError(
                "SwipeApplication",
                t,
                "DEBUG:: getUsersForSwiper(): Failed with error: ${t.localizedMessage}"
            )
        }
    }

    companion object
}
