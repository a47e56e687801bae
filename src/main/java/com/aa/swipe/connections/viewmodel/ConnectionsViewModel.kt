/*
 * Drives the connections screen from two paged lists fetched through InteractionsRepository:
 * matches without messages, which are the new connections, and matches with messages, which are
 * the conversations. Those lists are folded, together with counts, SWLY and notes preview fields
 * and feature checks, into ConnectionsState. loadInitialData must run first: it resets both page
 * indexes, emits Loading, fetches page 0 of both lists in parallel, fills the preview fields and
 * the connection text, emits LoadingSuccess and sets hasInitialized. Later actions arriving
 * through handleAction page in more items, refresh the SWLY preview or send ad and navigation
 * commands. The lists, page indexes, fetch flags and preview fields are shared mutable state,
 * which these coroutines update and emitLoadingSuccess copies into each new state.
 */
package com.aa.swipe.connections.viewmodel

import types.ConnectionType
import events.AnalyticsEventBuilder
import features.FeatureFlags
import app.dispatchers.DispatcherProvider
import app.premium.ratecard.SourceEvent
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.connections.ConnectionItem
import com.aa.swipe.connections.model.ConnectionsAction
import com.aa.swipe.connections.model.ConnectionsCommand
import com.aa.swipe.connections.model.ConnectionsState
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.ConnectionsResult
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.spotlight.NotesSpotlightState
import search.SearchMode
import tracking.AnalyticsEventType
import logging.Logger

class ConnectionsViewModel(
    private val resources: Resources,
    private val interactionsRepo: InteractionsRepository,
    private val scopeManager: DispatcherProvider,
    private val memberManager: MemberManager,
    private val countsProvider: CountsProvider,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val appConfiguration: AppConfiguration,
    private val configManager: ConfigManager,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<ConnectionsState>(initialState = ConnectionsState.Default) {
    /**
     * Conversations are replaced on the initial load and extended by loadMoreConversations, and
     * buildConnectionItems wraps them into adapter items.
     */
    private val conversations = mutableListOf<Connection>()
    /**
     * New connections are replaced whenever page 0 is loaded and extended by loadMoreConnections.
     */
    private val newConnections = mutableListOf<Connection>()

    /**
     * These flags keep requests from overlapping: each load-more method returns early while its
     * own flag is set, and refreshSwly returns while either flag is set.
     */
    private var isFetchingConnections = false
    private var isFetchingConversations = false

    /**
     * Page indexes are zero-based and are incremented before each load-more request, so the first
     * extra request asks for page 1.
     */
    private var conversationPageIndex: Int = 0
    private var connectionPageIndex: Int = 0

    private var updatedConnectionText: String? = ""

    /**
     * The SWLY fields are written by updateSwly and the show* helpers and are copied unchanged
     * into every emitted state.
     */
    private var swlyBadgeEnabled: Boolean = false
    private var swlyEmptyStateEnabled: Boolean = false
    private var swlyDisplayText: String = ""
    private var swlyBadgeText: String = ""
    private var swlyPreviewImageUrl: String = ""
    /**
     * The notes fields are written only by updateNotes, and only when the notes count is positive.
     */
    private var notesBadgeEnabled = false
    private var notesBadgeText: String = ""
    private var notesPreviewImageUrl: String = ""

    /**
     * These strings are resolved once, when the view model is constructed.
     */
    private val getLikes = resources.getString(R.string.swipe_right_connections_teaser_view_label)
    private val likesSingular = resources.getString(R.string.like_singular)
    private val likesPlural = resources.getString(R.string.likes)

    private var swlyPreviewImageTransformation = false
    private var swlyUserGender: Gender? = null
    private var notesPreviewImageTransformation = false
    private var notesUserGender: Gender? = null
    private var notesUnblurTest = false

    /**
     * Set only once the initial load finishes, and refreshSwly does nothing until then.
     */
    private var hasInitialized = false

    /**
     * hasRequestedBannerAd limits the banner to one request until BannerAdFailedToLoad clears it.
     * bannerAdJob stops loadInitialData from starting a second request while one is still active.
     */
    private var hasRequestedBannerAd = false
    private var bannerAdJob: Job? = null

    /**
     * These hold the first pending note and the first pending match, and buildConnectionItems puts
     * them at the head of the conversation items.
     */
    private var notesUser: Connection? = null
    private var swlyUser: Connection? = null

    /**
     * The CTA is shown only when either config value is true and isSwlyCtaEnabled also holds.
     */
    private fun canShowSwlyCta(): Boolean =
        (appConfiguration.swlyCtaEnabled.value || appConfiguration.swlyCtaFallback.value) && isSwlyCtaEnabled()

    private fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType(eventType.name).build())
    }

    /**
     * Worked example: 150 gives "99+" followed by likesPlural. Any count of 1 or less, 0 included,
     * takes the singular string.
     */
    fun showSwlyCountText(count: Int) {
        swlyBadgeEnabled = false
        val countText = if (count > NUMBER_99) "99+" else "$count"
        val plural = if (count > 1) likesPlural else likesSingular
        swlyDisplayText = "$countText $plural"
    }

    /**
     * The notes item is inserted at index 0 first and the SWLY item after it, so when both exist
     * the list reads SwlyAdItem, NotesAvailableItem, then the conversations.
     */
    fun buildConnectionItems(conversations: List<Connection>): List<ConnectionItem> {
        val items = conversations.map<Connection, ConnectionItem> { conversation ->
            ConnectionItem.ConversationItem(
                connection = conversation,
            )
        }.toMutableList()

        if (notesUser != null) {
            items.add(0, ConnectionItem.NotesAvailableItem(notesUser!!))
        }
        if (swlyUser != null) {
            items.add(0, ConnectionItem.SwlyAdItem(swlyUser!!))
        }
        return items
    }

    /**
     * The whole list is replaced, so a null result or null connections leaves it empty.
     */
    fun addConversations(connectionsResult: ConnectionsResult?) {
        conversations.clear()
        conversations.addAll(connectionsResult?.connections ?: emptyList())
    }

    fun addNewConnections(connectionsResult: ConnectionsResult?) {
        // Page 0 replaces the list and any later page appends to it. refreshSwly starts again
        // from page 0, so it replaces the list too.
        if (connectionPageIndex == 0) newConnections.clear()
        newConnections.addAll(connectionsResult?.connections ?: emptyList())
    }

    /**
     * Only the text field is set here, and the caller must emit a state to show it.
     */
    fun updateNewConnectionsText() {
        val text = when {
            // An empty list with the Social filter on takes the first branch and gets the
            // no-results text.
            newConnections.isEmpty() && hasSocialFilter() -> {
                resources.getString(R.string.new_connections_no_results)
            }

            newConnections.isNotEmpty() -> {
                resources.getString(R.string.all_connections_updaded)
            }

            else -> {
                resources.getString(R.string.zero_state_deck_label_15)
            }
        }
        updatedConnectionText = text
        Logger.log("ConnectionsViewM", "connectionText $text showEmptyNewConnections: ${state.value.showEmptyNewConnections} connections: ${newConnections.size} ")
    }

    fun getUpdatedConnectionText(): String? = updatedConnectionText

    /**
     * Counts are refreshed before the snapshot is read, so the Loading state uses the refreshed
     * counts.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            countsProvider.refresh()
            conversationPageIndex = 0
            connectionPageIndex = 0

            val counts = countsProvider.countsFlow().value

            // The lists and preview fields are not cleared beforehand, so the Loading state still
            // carries the results of any earlier load.
            setState(
                ConnectionsState.Loading(
                    conversationsAdapterItems = buildConnectionItems(conversations),
                    newConnectionsItems = newConnections,
                    swlyPreviewImageUrl = swlyPreviewImageUrl,
                    swlyGetLikesBadgeVisible = swlyBadgeEnabled,
                    swlyEmptyStateEnabled = swlyEmptyStateEnabled,
                    swlyBadgeEnabled = swlyBadgeEnabled,
                    swlyBadgeText = swlyBadgeText,
                    swlyDisplayText = swlyDisplayText,
                    swlyPreviewImageTransformation = swlyPreviewImageTransformation,
                    swlyUserGender = swlyUserGender,
                    swlyPreviewVisibility = canShowSwlyCta(),
                    newConversationCount = counts.newConnectionsCount,
                    unreadMessageCount = counts.conversationsCount,
                    notesBadgeEnabled = notesBadgeEnabled,
                    notesBadgeText = notesBadgeText,
                    notesPreviewImageTransformation = notesPreviewImageTransformation,
                    notesPreviewImageUrl = notesPreviewImageUrl,
                    notesUserGender = notesUserGender,
                    connectionText = getUpdatedConnectionText().toString(),
                ),
            )

            // Both flags stay set for the whole load, so load-more and refreshSwly calls made
            // meanwhile return early.
            withContext(scopeManager.ioContext()) {
                isFetchingConnections = true
                isFetchingConversations = true
                // awaitAll keeps the order of its arguments: index 0 is the new connections with
                // pending matches and notes, and index 1 is the conversations.
                val responses = awaitAll(
                    scopeManager.computeScope.async {
                        interactionsRepo.getConnections(
                            pageIndex = connectionPageIndex,
                            pageSize = PAGE_SIZE,
                            connectionType = ConnectionType.MatchesWithoutMessages,
                            includePendingMatches = canShowSwlyCta(),
                            includePendingNotes = notesSpotlightConfigRepository.isNotesEnabled,
                        )
                    },
                    scopeManager.computeScope.async {
                        interactionsRepo.getConnections(
                            pageIndex = conversationPageIndex,
                            pageSize = PAGE_SIZE,
                            connectionType = ConnectionType.MatchesWithMessages,
                        )
                    },
                )
                // connectionPageIndex is 0 at this point, so the new connections are replaced.
                // updateSwly and updateNotes must run before emitLoadingSuccess, which copies
                // their fields into the state.
                addNewConnections(responses.getOrNull(0)?.data?.matches)
                addConversations(responses.getOrNull(1)?.data?.matches)
                updateSwly(responses.getOrNull(0)?.data)
                updateNotes(responses.getOrNull(0)?.data?.pendingNotes)
                updateNewConnectionsText()
                emitLoadingSuccess()
                isFetchingConnections = false
                isFetchingConversations = false
                hasInitialized = true
                // A new banner request starts only when there is no job yet or the previous one is
                // no longer active.
                if (bannerAdJob?.isActive != true) {
                    bannerAdJob = requestBannerAd()
                }
            }
        }
    }

    /**
     * Each action is routed to its handler. The banner-ad actions only send analytics events,
     * apart from the failure case.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConnectionsAction.RefreshSWLYAction -> {
                refreshSwly()
            }

            is ConnectionsAction.SWLYPreviewClicked -> {
                handleSwlyPreviewClick()
            }

            is ConnectionsAction.LoadMoreConnections -> loadMoreConnections()
            is ConnectionsAction.LoadMoreConversations -> loadMoreConversations()
            is ConnectionsAction.BannerAdClicked -> {
                trackEvent(AnalyticsEventType.BANNER_AD_CLICKED)
            }

            is ConnectionsAction.BannerAdFailedToLoad -> {
                // Clearing the flag lets the next requestBannerAd try the banner again, and the
                // carousel is loaded in its place.
                hasRequestedBannerAd = false
                trackEvent(AnalyticsEventType.BANNER_AD_LOAD_FAILED)
                sendCommand(ConnectionsCommand.LoadLiveStreamingCarousel)
            }

            ConnectionsAction.BannerAdImpression -> {
                trackEvent(AnalyticsEventType.BANNER_AD_SHOWN)
            }

            ConnectionsAction.NotesPreviewClicked -> {
                handleNotesPreviewClick()
            }
        }
    }

    fun isSwlyCtaEnabled(): Boolean =
        FeatureFlags.SWLYConnectionsCtaEnabled.isEnabled() && appConfiguration.swlyConnectionsCta.value

    /**
     * When a page comes back empty the scroll listener is removed, so no further pages are
     * requested. Only the items of the new page are sent, for the adapter to append.
     */
    fun loadMoreConnections() {
        viewModelScope.launch {
            if (isFetchingConnections) return@launch
            isFetchingConnections = true
            connectionPageIndex++
            val response = interactionsRepo.getConnections(
                pageIndex = connectionPageIndex,
                pageSize = PAGE_SIZE,
                connectionType = ConnectionType.MatchesWithoutMessages,
            )
            // A null data or null matches value counts as an empty page.
            val items = response.data?.matches?.connections.orEmpty()
            if (items.isEmpty()) {
                sendCommand(ConnectionsCommand.RemoveConnectionsScrollListener)
            } else {
                newConnections.addAll(items)
                val newItems = items
                sendCommand(ConnectionsCommand.AddMoreConnectionsToAdapter(connections = newItems))
            }
            isFetchingConnections = false
        }
    }

    /**
     * Unlike loadMoreConnections, this rebuilds the full item list, including the SWLY and notes
     * items, and sends it whole.
     */
    fun loadMoreConversations() {
        viewModelScope.launch {
            if (isFetchingConversations) return@launch
            isFetchingConversations = true
            conversationPageIndex++
            val response = interactionsRepo.getConnections(
                pageIndex = conversationPageIndex,
                pageSize = PAGE_SIZE,
                connectionType = ConnectionType.MatchesWithMessages,
            )
            val items = response.data?.matches?.connections.orEmpty()
            if (items.isEmpty()) {
                sendCommand(ConnectionsCommand.RemoveConversationsScrollListener)
            } else {
                conversations.addAll(items)
                val allConversations = buildConnectionItems(conversations)
                sendCommand(ConnectionsCommand.AddMoreConversationsToAdapter(conversations = allConversations))
            }
            isFetchingConversations = false
        }
    }

    /**
     * The banner is shown only when banner ads and ads are both enabled, the member lacks AdFree,
     * and no banner is already requested; otherwise the live-streaming carousel is loaded.
     * loadInitialData stores the returned job.
     */
    suspend fun requestBannerAd(): Job = viewModelScope.launch {
        val shouldShowBanner = appConfiguration.isBannerAdEnabled.value && appConfiguration.adsEnabled.value && !memberManager.isFeatureEnabled(MemberFeature.AdFree)
        if (!hasRequestedBannerAd && shouldShowBanner) {
            hasRequestedBannerAd = true
            sendCommand(ConnectionsCommand.ShowAdBanner)
        } else {
            sendCommand(ConnectionsCommand.LoadLiveStreamingCarousel)
        }
    }

    /**
     * The debounce is checked before launching, under a key separate from the SWLY click.
     * InterestReceived members go to SWLY, and others get the elite card with the
     * NOTES_CONNECTIONS source.
     */
    fun handleNotesPreviewClick() {
        if (!ClickDebouncer.isClickAllowed("notesInConnectionsClick")) return
        viewModelScope.launch {
            if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                sendCommand(ConnectionsCommand.GoToSwly)
            } else {
                sendCommand(ConnectionsCommand.ShowEliteCard(SourceEvent.NOTES_CONNECTIONS))
            }
        }
    }

    /**
     * When canShowNotes is false nothing changes, and when the notes count is 0 the badge, gender,
     * image and transformation fields keep their earlier values.
     */
    fun updateNotes(pendingNotes: ConnectionsResult?) {
        if (notesSpotlightConfigRepository.canShowNotes) {
            // No notes card for members with the InterestReceived feature
            if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                notesUser = null
                notesBadgeEnabled = false
                return
            }

            // This is null when there are no pending notes.
            notesUser = pendingNotes
                ?.connections
                ?.firstOrNull()

            val notesCount = countsProvider.countsFlow().value.notesCount
            if (notesCount > 0) {
                notesBadgeEnabled = true
                notesBadgeText = notesCount.toString()
                notesUserGender = Gender.MALE
                notesPreviewImageTransformation = true
                notesPreviewImageUrl = notesUser?.primaryPhotoThumbnailUri.orEmpty()
            }
        }
    }

    fun updateSwly(swlyResponse: GetConnectionsWrapperDto?) {
        // No SWLY preview user for members with the InterestReceived feature
        val hasInterestReceived = memberManager.isFeatureEnabled(MemberFeature.InterestReceived)

        // swlyUser is the first pending match, or null for InterestReceived members or when there
        // is no response.
        val thereIsNewLike = !hasInterestReceived && swlyResponse != null
        swlyUser = if (thereIsNewLike) {
            swlyResponse
                ?.pendingMatches
                ?.connections
                ?.firstOrNull()
        } else {
            null
        }
        val newLikesCount = countsProvider.countsFlow().value.swly
        val notesCount = countsProvider.countsFlow().value.notesCount
        // The preview branch needs a non-zero SWLY count and a response; otherwise the empty state
        // and the generic likes label are used.
        if (newLikesCount != 0 && swlyResponse != null) {
            swlyEmptyStateEnabled = false
            val pendingMatch = swlyResponse.pendingMatches?.connections?.firstOrNull()
            val pendingNote = swlyResponse.pendingNotes?.connections?.firstOrNull()
            // A pending match with a primaryPhotoUri supplies its thumbnail URI. Failing that, a
            // positive notes count and a pending note with a photo supply the note's full
            // primaryPhotoUri, and otherwise the URL is empty.
            val thumbnailUrl = when {
                !pendingMatch?.primaryPhotoUri.isNullOrEmpty() -> pendingMatch?.primaryPhotoThumbnailUri ?: ""

                notesCount > 0 && !pendingNote?.primaryPhotoUri.isNullOrEmpty() ->
                    pendingNote?.primaryPhotoUri ?: ""

                else -> ""
            }
            swlyUserGender = Gender.MALE
            // Worked example with 5 likes: InterestReceived members get no transformation, no
            // badge and the display text "5 <plural>". Other members get the transformation, badge
            // text "5" and the plural string alone.
            swlyPreviewImageTransformation = !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            swlyPreviewImageUrl = thumbnailUrl
            if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                showSwlyCountText(newLikesCount)
            } else {
                showSwlyBadgeCount(newLikesCount)
            }
        } else {
            swlyEmptyStateEnabled = true
            showLikesText()
        }
    }

    /**
     * Here the debounce is checked inside the coroutine. InterestReceived members go to SWLY, and
     * others get the elite card with the SWLY_CLICK source.
     */
    fun handleSwlyPreviewClick() {
        viewModelScope.launch {
            if (ClickDebouncer.isClickAllowed("slwyInConnectionsClick")) {
                if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                    sendCommand(ConnectionsCommand.GoToSwly)
                } else {
                    sendCommand(ConnectionsCommand.ShowEliteCard(SourceEvent.SWLY_CLICK))
                }
            }
        }
    }

    fun refreshSwly() {
        // The refresh is skipped while the CTA is hidden, while any fetch is running, or before
        // the initial load finishes. Only isFetchingConnections is set while it runs.
        if (!canShowSwlyCta() || isFetchingConnections || isFetchingConversations || !hasInitialized) {
            return
        }
        isFetchingConnections = true
        // The new connections start again from the first page, as on the initial load.
        connectionPageIndex = 0
        viewModelScope.launch {
            withContext(scopeManager.ioContext()) {
                interactionsRepo.getConnections(
                    pageIndex = connectionPageIndex,
                    pageSize = PAGE_SIZE,
                    connectionType = ConnectionType.MatchesWithoutMessages,
                    includePendingMatches = canShowSwlyCta(),
                    includePendingNotes = notesSpotlightConfigRepository.isNotesEnabled,
                ).also { result ->
                    val wrapper = result.data
                    // updateNewConnectionsText is not called on this path, so the emitted
                    // connectionText is whatever it last set.
                    addNewConnections(wrapper?.matches)
                    updateSwly(result.data)
                    updateNotes(result.data?.pendingNotes)
                    emitLoadingSuccess()
                    isFetchingConnections = false
                }
            }
        }
    }

    /**
     * Takes a snapshot of the shared fields and the current counts. newConnections is copied with
     * toList, so later appends do not change the emitted state.
     */
    fun emitLoadingSuccess() {
        val counts = countsProvider.countsFlow().value
        setState(
            ConnectionsState.LoadingSuccess(
                conversationsAdapterItems = buildConnectionItems(conversations),
                newConnectionsItems = newConnections.toList(),
                swlyPreviewImageUrl = swlyPreviewImageUrl,
                swlyGetLikesBadgeVisible = swlyBadgeEnabled,
                swlyEmptyStateEnabled = swlyEmptyStateEnabled,
                swlyBadgeEnabled = swlyBadgeEnabled,
                swlyBadgeText = swlyBadgeText,
                swlyDisplayText = swlyDisplayText,
                swlyPreviewImageTransformation = swlyPreviewImageTransformation,
                swlyUserGender = swlyUserGender,
                swlyPreviewVisibility = canShowSwlyCta(),
                newConversationCount = counts.newConnectionsCount,
                unreadMessageCount = counts.conversationsCount,
                notesBadgeEnabled = notesBadgeEnabled,
                notesBadgeText = notesBadgeText,
                notesPreviewImageTransformation = notesPreviewImageTransformation,
                notesPreviewImageUrl = notesPreviewImageUrl,
                notesUserGender = notesUserGender,
                connectionText = updatedConnectionText.toString(),
            ),
        )
    }

    /**
     * Returns true when Social is among the configured search modes.
     */
    fun hasSocialFilter(): Boolean {
        val filters = appConfiguration.searchModes.value
        return filters.contains(SearchMode.Social)
    }

    /**
     * Hides the badge and shows the teaser label instead of a count.
     */
    fun showLikesText() {
        swlyBadgeEnabled = false
        swlyDisplayText = getLikes
    }

    /**
     * Worked example: 150 gives badge text "+99" and display text likesPlural, while 1 gives "1"
     * and likesSingular.
     */
    fun showSwlyBadgeCount(count: Int) {
        swlyBadgeEnabled = true
        val countText = if (count > NUMBER_99) "+99" else "$count"
        swlyBadgeText = countText
        val plural = if (count > 1) likesPlural else likesSingular
        swlyDisplayText = plural
    }

    companion object {
        /**
         * PAGE_SIZE is passed to every getConnections call, and NUMBER_99 is the count above which
         * the shown count is capped.
         */
        const val PAGE_SIZE = 50
        const val NUMBER_99 = 99
        private const val MESSAGES_RESULT = "MESSAGES_RESULT"
        private const val NO_MESSAGES_RESULT = "NO_MESSAGES_RESULT"
        private const val SWLY_RESULT = "SWLY_RESULT"
    }
}
