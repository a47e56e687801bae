/*
 * Drives the swiper screen. User actions arrive in handleAction and come out as state through
 * setState and as one-shot commands through sendCommand. To load the card stack, fetchUsers
 * resolves the active search mode, then getUsersForSwiper fetches each unlocked mode and caches
 * every response by search key and cursor, so later loads and prefetches can reuse it; only the
 * first mode is published to the UI. A swipe goes through handleDecisionFinalized, which registers
 * it, turns payment and rate-limit failures into rate cards, then runs the swipe counters,
 * surveys, interstitials and missed-match toasts. Single-profile views (the own profile or another
 * user) skip the stack and emit SingleUserLoaded, and most state builders read selfUser, so it
 * must be loaded first.
 */
package com.aa.swipe.swiper.viewmodel

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.abtest.ABTestStore
import app.dispatchers.DispatcherProvider
import app.notes.ConnectionNotesHelper
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.PromptRefreshState
import app.swipe.SwipeDecision
import boost.PowerBoostCardModel
import cards.CardController
import cards.CardType
import cards.UserSwiperItem
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.daysSince
import com.aa.swipe.analytics.util.findContestForHour
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.prioritylikes.domain.PriorityLikesDrawerVisible
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swiper.AdvancedFiltersUpdater
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.elvodex.advancedfilters.domain.FilterStateUseCase
import com.elvodex.advancedfilters.domain.SearchFiltersUseCase
import com.elvodex.advancedfilters.domain.SetAdvancedFiltersVisibilityUseCase
import com.elvodex.advancedfilters.domain.ShouldShowAdvancedFiltersEmptyStateTextUseCase
import com.elvodex.advancedfilters.domain.ShowPersonalizedToolTipUseCase
import com.elvodex.advancedfilters.domain.UpdateAdvancedFiltersBySearchResult
import com.elvodex.interstitial.InterstitialType
import com.elvodex.piertopier.domain.PierToPier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import events.AnalyticsEventBuilder
import features.FeatureFlags
import interactions.InteractionIntent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import layout.LayoutTypes
import logging.Logger
import notes.spotlight.NotesSpotlightState
import registration.AccountRegistrationType
import rewind.OriginType
import search.SearchMode
import search.ToggleState
import settings.SettingType
import tracking.AnalyticsEventType
import types.ConnectionType
import visibility.ProfileVisibility
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * pierToPier is nullable and every use goes through a safe call: without it no transfer dialog is
 * created and no modal availability is observed. The screen starts in Loading with advanced
 * filters hidden. abTestRepo and testManager are only handed to the action launched from init, and
 * moshi is captured by the lazy JSON adapter.
 */
class SwiperViewModel(
    private val coroutineScopeManager: DispatcherProvider,
    private val profileRepo: ProfileRepository,
    val interactionsRepo: InteractionsRepository,
    private val swlyAlcRepository: SwlyAlcRepository,
    private val prefs: UserPreferenceStore,
    private val userSettingsRepo: UserSettingsRepository,
    private val loadAppConfig: AppConfigLoader,
    private val appConfiguration: AppConfiguration,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val rateCardRepository: RateCardRepository,
    private val surveyRepo: SurveyRepository,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val locationClient: LocationClient,
    private val pierToPier: PierToPier?,
    private val userIdProvider: UserIdProvider,
    private val resources: Resources,
    private val userSettingsManager: UserSettingsManager,
    private val notesHelper: ConnectionNotesHelper,
    private val configManager: ConfigManager,
    private val priorityLikesDrawerVisible: PriorityLikesDrawerVisible,
    private val shouldShowAdvancedFiltersEmptyStateTextUseCase: ShouldShowAdvancedFiltersEmptyStateTextUseCase,
    private val showPersonalizedToolTip: ShowPersonalizedToolTipUseCase,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val getAdvancedFiltersModelUseCase: FilterStateUseCase,
    private val setAdvancedFiltersVisibilityUseCase: SetAdvancedFiltersVisibilityUseCase,
    private val buildSearchFiltersUseCase: SearchFiltersUseCase,
    private val updateAdvancedFiltersBySearchResult: UpdateAdvancedFiltersBySearchResult,
    private val searchResultInvalidateUseCase: AdvancedFiltersUpdater,
    private val powerBoostVisibleFacade: PowerBoostSwiperCardVisibleFacade,
    private val getPowerBoostSwiperModel: PowerBoostSwiperModel,
    moshi: Moshi,
    abTestRepo: AbTestRepository,
    testManager: ABTestStore
) : MviViewModel<SwiperState>(SwiperState.Loading(false)) {

    // The collector of member balances started by observePowerBoostChanges. An active job blocks a
    // second collector, and cancelBoostChanges nulls it when the view pauses, so the next start
    // creates a fresh one.
    private var boostChangesJob: Job? = null
    // Collects boost-session starts with PowerBoostDismissCollector. It is replaced on every boost
    // click, so only one such collector runs, and it is cancelled in onCleared.
    private var boostSessionStartedJob: Job? = null
    // Guards loadBoostSummary: while the summary fetch runs, further requests are ignored.
    private var boostSessionSummaryJob: Job? = null
    private var countJob: Job? = null
    // The card on top of the stack, set through PresentSwiperItem and null before the first card
    // arrives. canSwipe, the notes visibilities and the rewind visibility all branch on its type.
    private var currentSwiperItem: CardController? = null
    // Together with remainingCountSlowdown it decides rate limiting: its resetsAt is compared with
    // the current time in isRateLimited and in the OutOfUsers branch. It is cleared when an empty
    // stack shows only the push-notification user.
    private var datingDetails: DatingDetails? = null
    // Set when a missed-match toast is shown, so the next finalized decision hides that toast
    // before anything else.
    private var dismissMissedMatchOnNextSwipe: Boolean = false
    // The running stack load. fetchUsers ignores new requests while it is active unless asked to
    // restart, and updateModes cancels it and waits for it to end before replacing the modes.
    private var fetchUsersJob: Job? = null
    // Stale flag for the cached search results. It is set by filter changes, by updated search
    // preferences or by the availability check in refreshSearchModeResults; clearSearchModeResults
    // consumes it.
    private var invalidateSearchModeResults: Boolean = false
    // True from a confirmed block until 250 ms after the block response; while it is set,
    // requestBlockConfirmation shows no new dialog.
    private var isBlocking: Boolean = false
    // Set by loadUsers; while true canSwipe returns false, so the swipe buttons are hidden.
    private var isConnection: Boolean = false

    /**
     * True when viewing a single user.
     */
    private var isSingleUser: Boolean = false

    /**
     * True when the user is shown in spotlight.
     */
    private var isSpotlight: Boolean = false
    // Decisions counted since the last missed-match toast; onDecisionFinalized compares it with
    // the configured cooldown for female users.
    private var missedMatchCoolDownCount: Int = 0
    // False until the first missed-match toast; before that no cooldown applies.
    private var missedMatchShownOnce: Boolean = false
    // Set when a pier-to-pier dialog is created and cleared on CrossSellModalDismissed; while true
    // the cross-sell modal is not requested.
    private var modalIsShowing: Boolean = false
    // The profile shown in single-user mode when it is not the own one. It is lateinit, so
    // resolveSingleUser and onSwipeAction check isInitialized before reading it.
    private lateinit var otherUser: User
    // The user named by a super-like push intent. consumePushNotificationIntent sets the id and
    // the updated flag, updatePushNotificationUser later resolves the search mode from the user's
    // received intent, and a successful decision on that user clears id and mode.
    private var pushNotificationUserId: String? = null
    private var pushNotificationUserSearchMode: SearchMode? = null
    private var pushNotificationUserUpdated: Boolean = false
    // Null means no slowdown is known, and isRateLimited then returns false. A value of 0 together
    // with canUseBoost makes an empty stack show only the push-notification user.
    private var remainingCountSlowdown: Int? = null
    // Read without a check by hasNoUserPrompts, resolveSearchMode, onDecisionFinalized and the
    // sticker action, so it must be loaded before those run. An uninitialized read throws;
    // canFetchUsers, prefetchSelfUser and reloadSwiperState check isInitialized instead.
    lateinit var selfUser: User
    /** The scopes the swiper's adapter and view holders launch on. */
    val dispatcherProvider: DispatcherProvider get() = coroutineScopeManager
    // Where the screen was opened from, set by every loadUsers call. It picks the search mode for
    // SEE_WHO_LIKED_YOU single loads, the layout for CONNECTIONS, blocks swiping and sticker
    // details for SWLY_ALC_INTERSTITIAL, and is recorded as the decision's source origin.
    private var sourceOriginOverride: SourceOrigin? = null
    // The user whose super-like had to go through a rate card. getUsersForSwiper moves this user
    // to the head of the next results and then clears it; a finalized decision on the same user
    // also clears it.
    private var superLikedUser: User? = null
    // Guards loadSurveys so that only one survey load runs.
    private var surveyJob: Job? = null
    // Swipes since the last reset, raised before each survey check; tryInjectSurvey compares it
    // with the next survey position.
    private var surveySwipeCount: Int = 0
    // How many surveys were injected since the last reset; it indexes surveyIndexes, so it also
    // selects which position comes next.
    private var surveysShown: Int = 0
    // The running rate-card fetch; a new loadSwlyAlc cancels it, so only the latest fetch can
    // store its card.
    private var swlyAlcJob: Job? = null
    // The rate card waiting to be injected. shouldLoadSwlyAlc receives it, and
    // tryInjectSwlyAlcInterstitial clears it once sent, so a card is injected at most once.
    private var swlyAlcRateCard: RateCard? = null
    // Whether the user on the current card (or the single other user) is already noted. While true
    // the note prompt and the send-note visibility are off and shouldShowNotes can be on.
    private var userHasNote: Boolean = false

    // ids of swiped users
    private val swipedUsers: MutableList<String> = arrayListOf()

    // ids of users blocked, and of users reported, from the swiper
    private val blockedUsers: MutableList<String> = arrayListOf()
    val reportedUserIds: MutableList<String> = arrayListOf()

    // The modes the swiper offers now: the supported ones, until the configuration updates them
    private val currentSearchModes: MutableList<SearchMode> by lazy { supportedSearchModes.toMutableList() }

    // Survey contests loaded once by loadSurveys. Each one is removed when injected, so a contest
    // appears at most once per load.
    private val surveys: MutableList<SurveyContest> = arrayListOf()

    // Swipe positions at which surveys appear, taken from loadUsers' csiIndexes: entry n is the
    // position of the n-th survey after a reset.
    private val surveyIndexes: MutableList<Int> = arrayListOf()
    // Serializes tryInjectSurvey, so the compare, increment and removal for one swipe finish
    // before the next swipe checks.
    private val surveyMutex = Mutex()
    // Users from published results whose interaction history says a like would be mutual. The list
    // grows across loads without duplicate ids, and onDecisionFinalized looks the swiped user up
    // here to decide on a missed-match toast.
    private val willCauseMutualMatchList = mutableListOf<User>()
    // The boost balance saved before the boost rate card opens (under PowerBoostV2), else -1. On
    // ReturnedFromBoostRateCard a saved 0 with a boost now available starts one automatically; the
    // value is always reset to -1 afterwards.
    private var prevBoostCount: Int = INVALID_BOOST_COUNT

    /**
     * We save here the cursor for each search mode.
     */
    private var searchCursor: MutableMap<SearchMode, String?> = mutableMapOf()

    // Null until a search mode is chosen; it is exposed read-only through searchMode.
    private val _searchMode = MutableStateFlow<SearchMode?>(null)
    val searchMode: StateFlow<SearchMode?> = _searchMode.asStateFlow()

    // The configured modes without Connections, captured on first read. Later configuration
    // changes reach the swiper only through updateModes, which edits currentSearchModes instead.
    val supportedSearchModes: List<SearchMode> by lazy {
        appConfiguration.searchModes.value.filter { it != SearchMode.Connections }
    }

    // One toggle per supported mode with its locked state. resolveSearchMode replaces the list
    // only when the count of unlocked toggles differs from the allowed modes; fetchUsers reads it
    // to pick the extra modes to fetch.
    private val _allSearchModeStates = MutableStateFlow<List<ToggleState>>(emptyList())
    val allToggleStates: StateFlow<List<ToggleState>> = _allSearchModeStates.asStateFlow()

    // Starts at layout one and is changed by applySearchMode, updateLayoutId and
    // applyLayoutVersionTwo. New UserSwiperItems take the value current at creation, and decisions
    // report it as layoutConfigId.
    private val _layoutVersion = MutableStateFlow(LayoutTypes.LayoutVersionOne.value)
    val layoutVersion: StateFlow<Int> = _layoutVersion.asStateFlow()

    // The last successful search response per key. getUsersForSwiper writes it under the request's
    // searchKey and reuses it instead of searching again; a successful rewind edits the entry
    // under the mode's value.
    private val mostRecentSearchModeResults = mutableMapOf<Int, ApiResponse<SearchResult?>>()

    // Parses the rewind user that the preferences store as JSON; it is created on first use.
    private val userJsonAdapter by lazy {
        moshi.adapter(User::class.java)
    }

    // Assigned in init and cancelled in onCleared.
    private var advancedFiltersJob: Job?

    init {
        // The facade is initialized before its filters are observed below and released again in
        // onCleared.
        applyAdvancedFilterFacade.initialize()
        viewModelScope.launch {
            // Runs in the view model scope, so it is cancelled together with the view model.
            LoadDalroMexAction(abTestRepo, testManager)(this)
        }
        advancedFiltersJob = viewModelScope.launch {
            // Each filter emission only marks the cached results stale; the next fetchUsers shows
            // Loading, clears the cache and cursors, and searches again.
            applyAdvancedFilterFacade.observeFilters().collect {
                invalidateSearchModeResults = true
            }
        }
    }

    fun observePowerBoostChanges() {
        // A single-profile view gets no balance collector, and an active collector is kept instead
        // of starting a second one.
        if (isSingleUser) return
        if (boostChangesJob?.isActive == true) return
        boostChangesJob = viewModelScope.launch(
            coroutineScopeManager.computeContext(),
        ) {
            // Collects on the compute context; each balance emission goes to MemberInfoCollector
            // for this view model.
            memberManager.balancesFlow.collect(
                MemberInfoCollector(this@SwiperViewModel),
            )
        }
        // Refreshing after the collector starts lets the new balances reach it.
        memberManager.refreshMemberInfo()
    }

    suspend fun showPersonalizeTooltipIfNeeded() {
        // The use case decides eligibility; the tooltip is tracked and requested only when it says
        // yes.
        if (!showPersonalizedToolTip.shouldShow()) return
        AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.PERSONALIZE_TOOLTIP_DISPLAYED)
        sendCommand(SwiperCommand.ShowPersonalizeTooltip)
    }

    // In single-user mode the shown user is the other user if set, else the own user if known.
    fun resolveSingleUser(): User? = if (isSingleUser) {
        if (::otherUser.isInitialized) otherUser else if (::selfUser.isInitialized) selfUser else null
    } else {
        null
    }

    suspend fun showCrossSellModalIfNeeded() {
        // The count is taken one ahead. With a threshold of 10, a stored count of 9 gives 9 + 1 =
        // 10, which is not below 10, so the modal is requested. It is never requested while
        // another modal shows or when cross-sell is off.
        if (
            appConfiguration.crossSellEnabled.value.not() ||
            modalIsShowing ||
            swipeCountManager.getSwipeCount().value + 1 < appConfiguration.crossSellThreshold.value
        ) return

        sendCommand(SwiperCommand.ShowCrossSellModal)
    }

    fun pickDefaultMode(
        isNewUserFromCompleteOnboarding: Boolean,
        allModes: List<ToggleState>?,
        selectedIntent: List<ProfileAttributeSelectionView>
    ): ToggleState? {

        // Only the first intent response counts: SocialAndDating maps to the Dating toggle and
        // Social to the Social toggle; anything else, or an empty list, gives null.
        val preSelectedModeForExistingUser = when (selectedIntent.firstOrNull()?.value) {
            AccountRegistrationType.SocialAndDating.id -> {
                allModes?.firstOrNull { m -> m.mode == SearchMode.Dating }
            }

            AccountRegistrationType.Social.id -> {
                allModes?.firstOrNull { m -> m.mode == SearchMode.Social }
            }

            else -> {
                null
            }
        }

        // The intent-based toggle is returned only for a user fresh from onboarding and an app
        // behavior that opts in; otherwise null lets resolveSearchMode fall back to the first
        // toggle.
        return if (isNewUserFromCompleteOnboarding && AppBehaviorProvider.getAppBehavior().isUseOnboardingIntentForInitialTab()) {
            preSelectedModeForExistingUser
        } else {
            null
        }
    }

    suspend fun showPowerBoostCardIfVisible() {
        // The card is sent only when the facade reports it visible and a model exists; the display
        // variant is read at send time.
        if (powerBoostVisibleFacade.isVisible()) {
            getPowerBoostSwiperModel()?.let { boost ->
                sendCommand(
                    SwiperCommand.ShowPowerBoostCard(
                        boost,
                        powerBoostVisibleFacade.displayVariant()
                    )
                )
            }
        }
    }

    // VISIBLE only when the notes flag and the config are on, the app behavior shows contextual
    // options or notes, the top card is a User card and its user has no note yet; every other path
    // gives GONE.
    fun getNotesVisibility(): Int =
        if (FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.notesEnabledState().value) {
            if (AppBehaviorProvider.getAppBehavior().shouldShowContextualOptions() ||
                AppBehaviorProvider.getAppBehavior().isNotesEnabled()
            ) {
                if (currentSwiperItem?.let { it.type == CardType.User } == true) {
                    if (!userHasNote) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }

    suspend fun showPriorityLikesDrawerIfVisible() {
        // The drawer is tracked and requested only when the use case reports it visible.
        if (!priorityLikesDrawerVisible()) return
        AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.PRIORITY_LIKES_DRAWER_DISPLAYED)
        sendCommand(SwiperCommand.ShowPriorityLikesDrawer)
    }

    // Loads the own profile first, because the SingleUserLoaded builders below read selfUser; any
    // failed request ends in an error command.
    fun loadSingleUser(userId: String, searchModeOverride: SearchMode?) {
        viewModelScope.launch {
            val selfUserResponse = profileRepo.loadSelfUser()
            val selfUser = selfUserResponse.data
            val requestSucceeded = selfUserResponse.isSuccessful && selfUser != null
            if (requestSucceeded) {
                this@SwiperViewModel.selfUser = selfUser
                // A new own profile makes the cached stack results and cursors obsolete.
                resetSearchState()
                val searchMode =
                    if (getSearchSource() == SourceOrigin.SEE_WHO_LIKED_YOU) {
                        searchModeOverride
                    } else {
                        this@SwiperViewModel.searchMode.value
                    }
                // The two flags ask for interaction history and live data, as the named call in
                // fetchPushNotificationUser shows.
                val otherUserResponse = profileRepo.fetchUser(userId, searchMode, true, true)
                val otherUserData = otherUserResponse.data
                if (otherUserResponse.isSuccessful && otherUserData != null) {
                    otherUser = otherUserData
                    userHasNote = notesHelper.isUserNoted(otherUser)
                    // An explicit override wins; otherwise the mode comes from the intent the
                    // other user sent, and it is null when no intent is known.
                    val resolvedMode = searchModeOverride
                        ?: SearchMode.fromValue(otherUserData.interactionHistory?.receivedIntent?.code)
                    // fromGetOtherUser is true, so a profile opened from connections takes its
                    // layout from the sent intent.
                    applySearchMode(resolvedMode, true, otherUser.interactionHistory?.sentIntent)
                    setState(
                        SwiperState.SingleUserLoaded(
                            otherUser,
                            canSwipe(),
                            getNotesButtonVisibility(),
                            isSpotlight,
                            hasNoUserPrompts(),
                            notesSpotlightConfigRepository.canShowNotes,
                            isNotesFeatureEnabled(),
                            shouldPromptNote(),
                            isContextualMenuEnabled(),
                            shouldShowNotes(),
                        )
                    )
                } else {
                    sendCommand(SwiperCommand.Error())
                }
            } else {
                sendCommand(SwiperCommand.Error())
            }
        }
    }

    /**
     * Determines whether the SWLY interstitial popup should be shown to the user based on:
     * - App configuration, feature flags and the member's features
     * - User's popup presentation history and frequency limits
     * - Last displayed timestamp and days since last display
     *
     * If eligible, fetches popular users and dispatches [SwiperCommand.ShowSWLYPopup].
     */
    fun maybeShowSwlyInterstitial() {
        // Each check below ends the coroutine early; the popup itself is requested only at the
        // end, and only when popular users come back.
        viewModelScope.launch {
            val shouldShow =
                appConfiguration.swlyPopupEnabled.value &&
                    appConfiguration.interstitialsEnabled.value &&
                    FeatureFlags.SWLYSwiperInterstitialsEnabled.isEnabled() &&
                    !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)

            // Members who already have the InterestReceived feature never get the popup.
            if (!shouldShow) return@launch

            val popupPreference = prefs
            // A timestamp of 0 means the popup was never shown.
            val popupTimeStamp = popupPreference.swlyPopupTimeStamp
            val daysDiffFromCurrentDate =
                if (popupTimeStamp == 0L) {
                    0
                } else {
                    daysSince(popupTimeStamp)
                }

            // Once at least a day has passed since the last display, the daily presentation count
            // starts again from 0.
            if (daysDiffFromCurrentDate > 0 && popupTimeStamp != 0L) {
                popupPreference.swlyPopupPresentationCount = 0
            }
            val diffInDays =
                if (popupTimeStamp != 0L) {
                    daysSince(popupTimeStamp)
                } else {
                    0
                }

            // While the swiper tutorial is visible the popup waits.
            val displayFrequency = state.value.swiperTutorialVisible
            // A popup needs fewer than 3 presentations and either no earlier display or one at
            // least a day old. With a timestamp from earlier today diffInDays is 0, so nothing is
            // shown.
            val canShow =
                displayFrequency == View.GONE &&
                    popupPreference.swlyPopupPresentationCount < 3 &&
                    (popupTimeStamp == 0L || diffInDays >= 1)

            if (canShow) {
                val startsAfter =
                    if (popupTimeStamp == 0L) {
                        popupTimeStamp
                    } else {
                        // The popular-users window starts 48 hours, that is 172,800,000 ms, before
                        // the last display; with no earlier display it starts at 0.
                        popupTimeStamp - 48.toDuration(DurationUnit.HOURS).inWholeMilliseconds
                    }

                val response =
                    interactionsRepo.getPopularUsers("ReceivedPending", startsAfter, false, 3, 0, 3, 0)
                // The popup is sent only when data came back; a failed call shows nothing.
                response.data?.let { popularUsers ->
                    sendCommand(SwiperCommand.ShowSWLYPopup(popularUsers))
                }
            }
        }
    }

    // Contextual options need the feature flag and the app behavior to agree.
    fun isContextualMenuEnabled() =
        FeatureFlags.ContextualMenu.isEnabled() &&
            AppBehaviorProvider.getAppBehavior().shouldShowContextualOptions()

    suspend fun updateModes(newModes: List<SearchMode>) {
        // Modes present in only one of the two lists, i.e. the ones that changed
        val duplicateModes =
            (currentSearchModes + newModes).groupBy { it.value }.filter { it.value.size == 1 }
        // An empty difference means the same set of modes, so the current stack is kept.
        if (duplicateModes.isEmpty()) {
            return
        }
        // The running fetch is cancelled and awaited before the list is replaced, so it cannot
        // keep reading the old modes. Example: current Dating and Social, new only Dating, so
        // Social appears once and the stack reloads.
        fetchUsersJob?.cancelAndJoin()
        currentSearchModes.clear()
        currentSearchModes.addAll(newModes)
        reloadSwiperState()
    }

    // Read from the last balances emission, without a refresh.
    fun getTimeRemaining(): Long {
        return memberManager.balancesFlow.value.boostTimeRemaining
    }

    fun dismissModal() {
        modalIsShowing = false
    }

    // Rewind is offered only while a swiped user is saved for it.
    fun hasSavedPreferences(): Boolean {
        return prefs.rewindUser != null
    }

    suspend fun openSwiperSettings() {
        // The tap is recorded before the settings screen opens.
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("ENABLE_LOCKED_DATING_MODE_TAPPED")
                .build()
        )
        sendCommand(SwiperCommand.OpenSwiperSettingsActivity)
    }

    fun getTutorialVisibility(): Int {
        // Rewind is hidden when the config disables it, or when a member without the Rewind
        // feature has made fewer than 5 no-swipes.
        val shouldDisableRewindFeatures = appConfiguration.rewindEnabled.value.not() || (prefs.noSwipeCount < 5 && memberManager.isFeatureEnabled(MemberFeature.Rewind).not())
        // Single profiles, ad cards (unless the behavior shows rewind on ads) and a visible swiper
        // tutorial also hide it. INVISIBLE keeps the button's space in the layout.
        return if (shouldDisableRewindFeatures || isSingleUser || (currentSwiperItem?.type == CardType.Ad && AppBehaviorProvider.getAppBehavior().shouldShowRewindOnAd().not()) || state.value.swiperTutorialVisible != View.GONE) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    suspend fun handleCurrentUser(currentUser: User?) {
        // When moderation consent is required, the view checks consent first and answers with
        // ProceedToHandleNotes, which reaches processCurrentUser; a null user skips that check.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() && appConfiguration.moderationConsentRequired.value && currentUser != null) {
            sendCommand(SwiperCommand.CheckModerationConsents(currentUser))
        } else {
            processCurrentUser(currentUser)
        }
    }

    fun loadSelfUser() {
        viewModelScope.launch {
            val response = profileRepo.loadSelfUser()
            val user = response.data
            if (response.isSuccessful && user != null) {
                selfUser = user
                // The cached results and cursors belonged to the previous profile, so they are
                // dropped.
                resetSearchState()
                // Only the own single profile loads here (startUserLoad): it shows as the given self user does.
                emitSingleUserLoaded()
            } else {
                sendCommand(SwiperCommand.Error())
            }
        }
    }

    // True when the own voice-prompt response is null or empty; it throws if selfUser was never
    // loaded.
    fun hasNoUserPrompts() = selfUser.userPrompts?.editUserVoicePromptResponse.isNullOrEmpty()

    fun setCurrentSwiperItem(swiperItem: CardController?) {
        // With no previous card, the new card's type counts as the previous one, so a first card
        // that is an ad counts as "previous item was an ad".
        val previousItemWasAd = (currentSwiperItem ?: swiperItem)?.type == CardType.Ad
        currentSwiperItem = swiperItem
        val currentState = state.value
        val canSwipeCurrently = canSwipe()
        userHasNote = currentSwiperItem?.type == CardType.User &&
                notesHelper.isUserNoted((currentSwiperItem as UserSwiperItem).user)
        if (userHasNote) {
            // Logs the notes decoration each time a noted user comes on top.
            eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType("SwiperNotesDecorationDisplayed").setOtherUserId(userIdProvider.getUserId()).build())
        }
        // These four fields are written onto the current state object without emitting it; they
        // reach the UI only when the state is rebuilt below or read later.
        currentState.sendNoteButtonVisibility = getNotesVisibility()
        currentState.notesButtonYuzuEnabled = shouldPromptNote()
        currentState.regularGamePadVisibility = isContextualMenuEnabled()
        currentState.userHasNotes = shouldShowNotes()
        // A new state is emitted only when the swipe buttons' visibility changes or the card
        // before was an ad, whose rewind fields must be recomputed.
        if (currentState.buttonVisibility != canSwipeCurrently || previousItemWasAd) {
            rebuildStateWithFilters(currentState, canSwipeCurrently, previousItemWasAd, state.value.showAdvancedFilters)
        }
    }

    suspend fun pauseVoicePrompt() {
        sendCommand(SwiperCommand.PauseVoicePrompt)
    }

    fun shouldShowNotes(): Boolean {
        // Notes appear only when swiper features, the notes flag and the noted user all agree.
        return appConfiguration.swiperFeaturesEnabled.value && FeatureFlags.NotesEnabled.isEnabled() && userHasNote
    }

    suspend fun playVoicePrompt(command: SwiperCommand.PlayVoicePrompt) {
        sendCommand(command)
    }

    // The override set by loadUsers; null means the main swiper.
    fun getSearchSource(): SourceOrigin? = sourceOriginOverride

    fun updateSearchModeState(skipSWLYTooltipRefresh: Boolean) {
        val searchMode = this.searchMode.value
        val modeState = _allSearchModeStates.value.firstOrNull { it.mode == searchMode }
        // No refresh while the current mode is locked, while loading, while the profile is paused
        // or while rate limited; the state shown then stays.
        if (modeState?.locked == true || state.value is SwiperState.Loading || state.value is SwiperState.PausedUser || isRateLimited) return
        // An empty stack keeps its empty state with fresh boost fields; every other state becomes
        // UpdateRewindBoostState.
        val newState = if (state.value is SwiperState.EmptyUsers) {
            SwiperState.EmptyUsers(
                swiperVisibility,
                isPremiumMember(),
                getBoostRemainingMs(),
                getTimeRemaining(),
                hasMemberPlan(),
                state.value.showAdvancedFilters,
                state.value.showEmptyStateAdvancedFiltersText
            )
        } else {
            // With skipSWLYTooltipRefresh the tooltip keeps its current visibility instead of
            // being computed again.
            val showSuperLikeTooltip = if (skipSWLYTooltipRefresh) state.value.superLikeTooltipVisibility else shouldShowSuperLikeTooltip()
            SwiperState.UpdateRewindBoostState(
                getTutorialVisibility(),
                hasSavedPreferences(),
                getSwiperTutorialVisibility(),
                getNotesButtonVisibility(),
                showSuperLikeTooltip,
                isPremiumMember(),
                swiperVisibility,
                canSwipe(),
                getBoostRemainingMs(),
                getTimeRemaining(),
                hasMemberPlan(),
                hasNoUserPrompts(),
                getNotesVisibility(),
                notesSpotlightConfigRepository.canShowNotes,
                shouldPromptNote(),
                isContextualMenuEnabled(),
                state.value.showAdvancedFilters,
                shouldShowNotes()
            )
        }
        setState(newState)
    }

    fun shouldShowSuperLikeTooltip(): Boolean =
        swipeCountManager.getSuperLikesTooltipSwipeCount() % SUPER_LIKE_TOOLTIP_FREQUENCY == 0 &&
                prefs.superLikesTooltipCount < SUPER_LIKE_TOOLTIP_FREQUENCY

    fun reportUser(
        userId: String,
        trackingId: String,
        details: String,
        reason: Int
    ) {
        viewModelScope.launch {
            // The report itself runs in ReportUserAction within the view model scope.
            ReportUserAction(
                reason,
                this@SwiperViewModel,
                userId,
                trackingId,
                details
            )(this)
        }
    }

    fun getNotesButtonVisibility(): Int {
        // Hidden only when both groups hold. Example: ads on, no spotlight and a card present, so
        // the first group is false and the button is VISIBLE. Spotlight makes both groups true, so
        // the button is GONE.
        val shouldHide = (
                currentSwiperItem == null || !appConfiguration.adsEnabled.value || isSpotlight
                ) && (
                currentSwiperItem is UserSwiperItem || !appConfiguration.adsEnabled.value || isSpotlight || userHasNote)
        return if (shouldHide) View.GONE else View.VISIBLE
    }

    suspend fun searchUsers(request: SearchUsersDTO): ApiResponse<SearchResult?> {
        // Without result data the raw response is returned and the filters are left alone.
        val response = profileRepo.searchUsers(request)
        val searchResult = response.data ?: return response
        // No filter update means the filter UI stays as it is.
        val filtersUpdate = updateAdvancedFiltersBySearchResult.update(searchResult) ?: return response
        // The state is rebuilt only when the filter panel's visibility actually changes.
        if (filtersUpdate.isVisible != state.value.showAdvancedFilters) {
            rebuildStateWithFilters(state.value, state.value.buttonVisibility, false, filtersUpdate.isVisible)
        }
        val filterState = getAdvancedFiltersModelUseCase.getFilterState()
        // The latest filters are pushed to the view with animation.
        if (filterState != null) {
            sendCommand(SwiperCommand.LoadAdvancedFilters(filterState.filters, true))
        }
        return response
    }

    fun getRecentSearchModes(): List<SearchMode> {
        // Returns the supported modes; currentSearchModes is not consulted here.
        return supportedSearchModes
    }

    fun getSwiperTutorialVisibility(): Int {
        // The tutorial is shown until the preferences mark it shown, and only with swiper features
        // and its flag on.
        return if (!prefs.isSwiperYuzuTutorialShown && appConfiguration.swiperFeaturesEnabled.value && FeatureFlags.SwiperTutorialEnabled.isEnabled())
            View.VISIBLE
        else
            View.GONE
    }

    fun isShowingAdvancedFilters(): Boolean {
        return state.value.showAdvancedFilters
    }

    fun getUserAdapter(): JsonAdapter<User> {
        return userJsonAdapter
    }

    suspend fun toggleAdvancedFilters() {
        // Locked filters lead to the settings screen instead of toggling.
        if (state.value.isAdvancedFiltersLocked) {
            sendCommand(SwiperCommand.OpenSwiperSettingsActivity)
            return
        }
        val newVisibility = !state.value.showAdvancedFilters

        // A null model means the new visibility could not be applied, so settings open instead.
        val filterModel = setAdvancedFiltersVisibilityUseCase.setVisibility(newVisibility)
        if (filterModel != null) {
            sendCommand(SwiperCommand.LoadAdvancedFilters(filterModel.filters, true))
            // The negated current flag equals newVisibility as long as the state did not change
            // meanwhile.
            rebuildStateWithFilters(state.value, state.value.buttonVisibility, false, !state.value.showAdvancedFilters)
        } else {
            sendCommand(SwiperCommand.OpenSwiperSettingsActivity)
        }
    }

    fun fetchUsers(
        userId: String,
        prefetch: Boolean,
        newSearchModeState: ToggleState?,
        restartFetch: Boolean
    ) {
        // A running load is kept unless a restart is asked for; a restart cancels it without
        // waiting.
        if (!restartFetch && fetchUsersJob?.isActive == true) return
        if (restartFetch) {
            fetchUsersJob?.cancel()
        }

        fetchUsersJob = viewModelScope.launch {
            // A prefetch needs an existing cursor, and nothing loads without the own profile or in
            // single-user mode.
            if (!prefetchSelfUser(prefetch) || !canFetchUsers(prefetch)) {
                sendCommand(SwiperCommand.Error())
                return@launch
            }
            // Checks whether the cached results are still valid before the mode is resolved.
            refreshSwiperFlags()

            // Reset the survey counters
            resetSurveyCounters()

            // Retrieve the latest toggle states and discover which (if any) is selected
            val toggleStates = currentSearchModes
            // Resolving may write the toggle list and the search mode; a non-null result means the
            // UI has to follow the new toggle.
            val selectedToggleState = resolveSearchMode(toggleStates, newSearchModeState)
            if (!isActive) return@launch // Ensure the coroutine remains active before proceeding

            // A locked mode shows its locked screen and fetches nothing.
            if (selectedToggleState?.locked == true) {
                setState(
                    SwiperState.LockedToggleType(
                        selectedToggleState.mode,
                        swiperVisibility,
                        isPremiumMember(),
                        getBoostRemainingMs(),
                        getTimeRemaining(),
                        hasMemberPlan(),
                        state.value.showAdvancedFilters
                    )
                )
                return@launch
            }

            // Runs after the locked check so a locked mode never marks the cache.
            refreshSearchModeResults()
            if (!isActive) return@launch // Exit if no longer active to avoid unnecessary operations

            // A filter change makes every mode's cached results stale, so all of them are
            // refetched below.
            val filtersChanged = invalidateSearchModeResults

            // Loading replaces the stack only for a toggle change or a filter change; otherwise
            // the shown cards stay until new ones arrive.
            if (selectedToggleState != null || filtersChanged) {
                setState(SwiperState.Loading(state.value.showAdvancedFilters))
            }
            // Clears the cache and cursors only when they were marked stale.
            clearSearchModeResults(false)

            // With no selected mode the default mode is fetched.
            val defaultMode = searchMode.value ?: SearchMode.defaultMode()

            // The selected mode first, then the other unlocked modes
            val searchModesToFetch = arrayListOf(defaultMode)
            // A prefetch fetches only the current mode; a full load also warms every other
            // unlocked mode.
            if (!prefetch) {
                val visibleAndUnlockedToggles =
                    allToggleStates.value.filter { !it.locked }.map { it.mode }
                        .filter { it != defaultMode }
                searchModesToFetch.addAll(visibleAndUnlockedToggles)
            }

            val isNonDiscoverable =
                appConfiguration.profileVisibility.value == ProfileVisibility.Hidden
            // A hidden profile shows the paused state instead of any results.
            if (isNonDiscoverable) {
                setState(SwiperState.PausedUser(state.value.showAdvancedFilters))
                return@launch
            }

            // Only index 0, the selected mode, is published; the others are fetched just to fill
            // the cache. Each fetch starts only while the job is still active.
            searchModesToFetch.forEachIndexed { index, searchMode ->
                if (isActive) {
                    getUsersForSwiper(searchMode, index == 0, selectedToggleState != null, prefetch)
                }
            }
        }
    }

    suspend fun requestBlockConfirmation(user: User) {
        // Debounced, and no dialog opens while a block is in progress or when the user has no
        // name.
        if (!ClickDebouncer.isClickAllowed(BLOCK_BUTTON_ID))
            return
        if (!isBlocking) {
            user.name?.let { ConnectionsOptionsCommand.ShowBlockConfirmation(user.id, it) }
                ?.let { sendCommand(it) }
        }
    }

    suspend fun showNotesRateCard(user: User?) {

        // The notes rate card is fetched for the notes spotlight before connection.
        val notesRateCardResponse = rateCardRepository.fetchRateCardByType(
            rateCardType = RateCardType.NotesType,
            sourceEvent = SourceEvent.NOTES_SPOTLIGHT,
            sourceOrigin = SourceOrigin.MESSAGE_BEFORE_CONNECTION
        )

        val typeResponse: RateCardType? = notesRateCardResponse?.type

        // The tap is logged whether or not a card can be shown.
        eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType("Swiper.Gamepad.NotesButtonRC").setOtherUserId(userIdProvider.getUserId()).build())

        // The card is shown only when it exists, has the notes type and a user is known; otherwise
        // an error command is sent.
        if (notesRateCardResponse != null && typeResponse == RateCardType.NotesType && user != null) {
            sendCommand(SwiperCommand.ShowNotesRateCard(notesRateCardResponse, user))
        } else {
            sendCommand(SwiperCommand.ShowNotesRateCardError)
        }
    }

    // Puts the user first in the results and drops them from the swiped users
    fun ApiResponse<SearchResult?>.prependUserToResults(user: User): ApiResponse<SearchResult?> {
        val updatedResults =
            this.data?.matchSearchResult
        // Without a result list the response is returned unchanged. Example: results B, A, C and
        // user A become A, B, C, and A leaves the swiped ids so the photo-and-swiped filter keeps
        // it.
        if (updatedResults != null)
            return ApiResponse.success(
                this.data?.copy(
                    matchSearchResult =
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
        // Debounced with the other bottom buttons.
        if (!ClickDebouncer.isClickAllowed(BOTTOM_BUTTONS_ID)) return
        sendCommand(SwiperCommand.ScrollToTop)
    }

    fun loadSingleUser(user: User, searchModeOverride: SearchMode?) {
        viewModelScope.launch {
            val selfUserResponse = profileRepo.loadSelfUser()
            val currentUser = selfUserResponse.data
            if (selfUserResponse.isSuccessful && currentUser != null) {
                selfUser = currentUser
                // Unlike the id overload, the cached results are kept and only checked for
                // staleness.
                refreshSwiperFlags()
                val mode =
                    searchModeOverride ?: SearchMode.fromValue(user.interactionHistory?.receivedIntent?.code)
                // fromGetOtherUser is true, so a connection user takes the layout from the sent
                // intent.
                applySearchMode(mode, true, user.interactionHistory?.sentIntent)
                setState(
                    SwiperState.SingleUserLoaded(
                        user,
                        canSwipe(),
                        getNotesButtonVisibility(),
                        isSpotlight,
                        hasNoUserPrompts(),
                        notesSpotlightConfigRepository.canShowNotes,
                        isNotesFeatureEnabled(),
                        shouldPromptNote(),
                        isContextualMenuEnabled(),
                        shouldShowNotes(),
                    )
                )
            } else {
                sendCommand(SwiperCommand.Error())
            }
        }
    }

    suspend fun showFullScreenPhoto(url: String?) {
        // Debounced; a null url opens nothing.
        if (!ClickDebouncer.isClickAllowed(PHOTO_BUTTON_ID))
            return
        url?.let { sendCommand(SwiperCommand.GoToFullScreenPhoto(it)) }
    }

    fun showPierToPierModal(context: Context, onDismiss: () -> Unit): DialogFragment? {
        // Without pierToPier there is no dialog; a created dialog counts as a showing modal until
        // CrossSellModalDismissed.
        val dialog = pierToPier?.createTransferDialog(
            context,
            onDismiss
        )
        if (dialog != null) {
            modalIsShowing = true
        }
        return dialog
    }

    suspend fun reportUser(user: User) {
        // Debounced with the other bottom buttons.
        if (!ClickDebouncer.isClickAllowed("bottomButtons")) return
        sendCommand(SwiperCommand.ReportUser(user))
    }

    suspend fun goToStickerDetails(user: User, me: User) {
        if (!ClickDebouncer.isClickAllowed("stickerDetails")) return
        // Sticker details stay closed when opened from the SWLY_ALC interstitial.
        if (sourceOriginOverride == SourceOrigin.SWLY_ALC_INTERSTITIAL) return
        sendCommand(SwiperCommand.GoToStickerDetails(user, me))
    }

    fun emitSingleUserLoaded() {
        // The own profile uses layout two when supported and enabled, regardless of search mode.
        applyLayoutVersionTwo()
        setState(
            SwiperState.SingleUserLoaded(
                selfUser,
                false,
                getNotesButtonVisibility(),
                isSpotlight,
                false,
                notesSpotlightConfigRepository.canShowNotes,
                isNotesFeatureEnabled(),
                shouldPromptNote(),
                isContextualMenuEnabled(),
                shouldShowNotes(),
            )
        )
    }

    suspend fun addYourOwnPrompt() {
        sendCommand(SwiperCommand.AddYourOwnPrompt)
    }

    suspend fun onBoostClicked(skipDialog: Boolean, source: BoostSource) {
        // Debounced; each click replaces the boost-session collector, so a boost started from a
        // dialog reaches onBoostSessionStarted.
        if (!ClickDebouncer.isClickAllowed(INTENT_BUTTONS_ID)) return
        boostSessionStartedJob?.cancel()
        boostSessionStartedJob = viewModelScope.launch {
            memberManager.boostSessionStartedFlow
                .collect(PowerBoostDismissCollector(this@SwiperViewModel))
        }

        when {
            // With skipDialog and power boost options present, the options are shown instead of
            // starting a boost.
            skipDialog && memberManager.hasBoost() && !memberManager.isBoostActive() -> {
                if (memberManager.hasBoostOptions()) {
                    sendCommand(SwiperCommand.ShowBoostOptions(source))
                } else memberManager.startBoost(source)
            }

            // With the dialog not switched off, a member who has an inactive boost sees the
            // interstitial first.
            !prefs.isBoostDialogInactive && memberManager.hasBoost() && !memberManager.isBoostActive() -> {
                sendCommand(SwiperCommand.ShowBoostInterstitial)
            }
            // With the dialog switched off, options are shown when the member has them; otherwise
            // the boost starts right away.
            prefs.isBoostDialogInactive && memberManager.hasBoost() && !memberManager.isBoostActive() -> {
                if (memberManager.hasBoostOptions()) {
                    sendCommand(SwiperCommand.ShowBoostOptions(source))
                } else memberManager.startBoost(source)
            }

            // Without a boost the rate card opens. Under PowerBoostV2 the balance is saved so that
            // returning with a new boost can start it; otherwise -1 disables that.
            !memberManager.hasBoost() && !memberManager.isBoostActive() -> {
                prevBoostCount = if (FeatureFlags.PowerBoostV2.isEnabled()) {
                    memberManager.balancesFlow.value.boost
                } else -1
                sendCommand(
                    SwiperCommand.ShowRateCard(
                        RateCardType.BoostType,
                        SourceOrigin.MAIN,
                        SourceEvent.BOOST_CTA,
                        null
                    )
                )
            }

            // An active boost only shows its status dialog.
            memberManager.isBoostActive() -> {
                sendCommand(SwiperCommand.ShowBoostActiveDialog)
            }
        }
        // Boost fields change with any of these paths, so the state is refreshed while keeping the
        // tooltip as it is.
        updateSearchModeState(skipSWLYTooltipRefresh = true)
    }

    suspend fun recordSwipeDecision(decision: SwipeDecision) {
        // Every counter advances on every decision, including decisions other than yes, no or
        // super.
        swipeCountManager.incrementAdvertisementCount()
        swipeCountManager.incrementGameSwipeCount()
        swipeCountManager.incrementSwipeCount()
        swipeCountManager.incrementSuperLikesTooltipSwipeCount()
        swipeCountManager.incrementSlowDownSwipeCount()
        swipeCountManager.incrementSwlyAlcSwipeCount()
        val isProbabilisticCallEnabled: Boolean =
            swlyAlcRepository.shouldLoadSwlyAlc(swlyAlcRateCard)
        if (isProbabilisticCallEnabled) {
            loadSwlyAlc()
        }
        // Counted before the survey check below, so a survey at position 3 is checked against a
        // count of 3 on the third swipe.
        surveySwipeCount += 1
        when (decision) {
            SwipeDecision.YES, SwipeDecision.SUPER -> {
                incrementSwipeCounter()
                val isSurveyInjected = tryInjectSurvey()
                updateSearchModeState(skipSWLYTooltipRefresh = isSurveyInjected)
                swipeCountManager.incrementSwipeLikeCount()
            }

            SwipeDecision.NO -> {
                incrementSwipeCounter()
                val count = prefs.noSwipeCount
                // The no-swipe count stops at 5, the threshold getTutorialVisibility uses for
                // members without Rewind.
                if (count < 5) prefs.noSwipeCount = count + 1
                val isSurveyInjected = tryInjectSurvey()
                // When a survey was injected, the tooltip keeps its current visibility.
                updateSearchModeState(skipSWLYTooltipRefresh = isSurveyInjected)
                swipeCountManager.incrementSwipeDisLikeCount()
            }

            else -> {
                Logger.debug(getTag(), "No need for action")
            }
        }

        // These follow-ups run in this order after every decision, each with its own eligibility
        // check.
        tryInjectSwlyAlcInterstitial()
        maybeShowSwlyInterstitial()
        showPriorityLikesDrawerIfVisible()
        showPersonalizeTooltipIfNeeded()
        showPowerBoostCardIfVisible()
        // Launched separately, so the interrupter checks do not hold up this call.
        viewModelScope.launch { CheckInterruptersAction(viewModel = this@SwiperViewModel)(this) }
    }

    fun blockUser(userId: String) {
        // Debounced; isBlocking stays true until the delay below, so a repeated block request
        // shows no dialog.
        if (!ClickDebouncer.isClickAllowed("blockConfirmDialog")) return
        isBlocking = true
        viewModelScope.launch {
            val response = interactionsRepo.blockUser(userId)
            if (response.isSuccessful) {
                // Only a successful block is remembered, which lets canUnblock allow unblocking
                // later.
                blockedUsers.add(userId)
                sendCommand(ConnectionsOptionsCommand.CloseConnection(userId))
            } else {
                sendCommand(ConnectionsOptionsCommand.ErrorBlocking(userId))
            }

            // Keeps new confirmations off for 250 ms after the response.
            delay(250)
            isBlocking = false
        }
    }

    suspend fun onSwipeAction(decision: SwipeDecision, superLikedUser: User? = null) {
        when (decision) {
            SwipeDecision.YES, SwipeDecision.NO -> {
                // Yes and no share the intent buttons' debounce; the view answers AttemptDecision
                // with the swipe.
                if (!ClickDebouncer.isClickAllowed(INTENT_BUTTONS_ID)) return
                val otherUser = resolveSingleUser()
                sendCommand(SwiperCommand.AttemptDecision(decision, otherUser))
            }

            SwipeDecision.SUPER -> {
                if (!ClickDebouncer.isClickAllowed("superlikeButtonId")) return
                // A member with a super-like swipes right away; otherwise the rate card path below
                // runs.
                if (memberManager.hasSuperLike()) {
                    val otherUser = resolveSingleUser()
                    sendCommand(SwiperCommand.AttemptDecision(decision, otherUser))
                    return
                }
                // Remembered so the next results put this user first.
                this.superLikedUser = superLikedUser
                // The rate card carries the single other user when one was loaded, and otherwise
                // the extra flag instead.
                if (::otherUser.isInitialized) {
                    sendCommand(
                        SwiperCommand.ShowRateCard(
                            RateCardType.SuperLikeType,
                            SourceOrigin.MAIN,
                            SourceEvent.LIKE_CTA,
                            otherUser
                        )
                    )
                } else {
                    sendCommand(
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

    fun consumePushNotificationIntent(intent : Intent?){
        // Only an intent with the super-like bundle changes anything; the mode is cleared so
        // updatePushNotificationUser resolves it again.
        val userId = getSuperLikeFromUserId(intent)
        userId?.let {
            pushNotificationUserUpdated = true
            pushNotificationUserSearchMode = null
            pushNotificationUserId = it
        }
    }

    // Makes the profile visible again, then reloads settings, config and the swiper
    suspend fun unpauseSwiper() {
        if (!ClickDebouncer.isClickAllowed("unpause")) return
        setState(SwiperState.Loading(showAdvancedFilters = state.value.showAdvancedFilters))
        // Profile visibility is written as a settings patch with the Visible value.
        val dto = UserSettingsUpdateDto(
            path = "/profileVisibility",
            value = ProfileVisibility.Visible.value
        )
        val status = userSettingsRepo.updateSettings(listOf(dto))
        // After a successful write, settings and config are reloaded before the stack, so the
        // stack sees the visible profile; a failure returns to the paused state.
        if (status) {
            userSettingsRepo.refresh()
            loadAppConfig.load()
            reloadSwiperState()
        } else {
            setState(SwiperState.PausedUser(isShowingAdvancedFilters()))
        }
    }

    // Copies the given state with the new filter flag and swipe-button visibility and emits it.
    // States without a branch (SingleUserLoaded, for example) emit nothing.
    fun rebuildStateWithFilters(
        swiperState: SwiperState,
        isGamepadVisible: Boolean,
        previousItemWasAd: Boolean,
        showAdvancedFilters: Boolean,
    ) {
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
                buttonVisibility = isGamepadVisible,
                boostDuration = swiperState.boostDuration,
                remainingBoostTime = swiperState.remainingBoostTime,
                isPowerBoostEnabled = swiperState.isPowerBoostEnabled,
                selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                notesEnabled = swiperState.notesEnabled,
                notesFeatureYuzuEnabled = swiperState.notesFeatureYuzuEnabled,
                notesYuzuButtonState = swiperState.notesButtonYuzuEnabled,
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
                swiperTutorialVisible = getSwiperTutorialVisibility(),
                superLikeVisibility = swiperState.superLikeVisibility,
                superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                boostActive = swiperState.boostActive,
                boostVisibility = swiperState.boostVisibility,
                buttonVisibility = isGamepadVisible,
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
        // The id is recorded before the request, so the card is filtered out of later results even
        // if the request fails.
        val user = action.user
        swipedUsers.add(user.id)
        // A finalized super-like target no longer needs to be put back at the top.
        if (user.id == superLikedUser?.id) superLikedUser = null

        viewModelScope.launch {
            val eventInfo = EventInfoDTO(
                distance = user.distance,
                layoutConfigId = layoutVersion.value.toString(),
                layoutPresented = action.layoutPresented,
                layoutSeen = action.layoutSeen,
                sourceEvent = action.sourceEvent,
                sourceOrigin = getSearchSource() ?: if (searchMode.value == SearchMode.Social) SourceOrigin.MAIN_SOCIAL else SourceOrigin.MAIN,
            )

            val result = interactionsRepo.registerDecision(user, action.decision, eventInfo)

            if (!result.isSuccessful) {
                // HTTP 402 (Payment Required): the swipe is undone and the super-like rate card
                // opens.
                if (result.code == 402) {
                    sendCommand(SwiperCommand.ResetSwipe(user))
                    sendCommand(
                        SwiperCommand.ShowRateCard(
                            RateCardType.SuperLikeType,
                            SourceOrigin.MAIN,
                            SourceEvent.LIKE_CTA,
                            user
                        )
                    )
                    return@launch
                }

                // HTTP 429 (Too Many Requests): the swipe is undone and the subscription screen
                // opens with basic before gold; with neither enabled nothing opens.
                if (result.code == 429) {
                    val rateCardType: RateCardType.TierType? = when {
                        appConfiguration.basicEnabled.value -> RateCardType.TierOneType
                        appConfiguration.goldEnabled.value -> RateCardType.TierTwoType
                        else -> null
                    }
                    sendCommand(SwiperCommand.ResetSwipe(user))
                    rateCardType?.let {
                        sendCommand(
                            SwiperCommand.ShowSubscriptions(it, SourceOrigin.MAIN, SourceEvent.LIKE_LIMIT, user)
                        )
                    }
                    return@launch
                }
                // Other failures are only logged; none of the follow-ups below run.
                val exception = Exception("Decision Failed: ${result.code}")
                Logger.error("SwipeApplication", exception, exception.message ?: "")
                return@launch
            }
            val resultBody = result.data
            // A decision on the push-notification user ends its special placement.
            if (user.id == pushNotificationUserId) {
                pushNotificationUserId = null
                pushNotificationUserSearchMode = null
            }
            // A super-like refreshes the balances before the counters run.
            if (action.decision == SwipeDecision.SUPER) memberManager.refreshMemberInfo()
            recordSwipeDecision(action.decision)
            if (resultBody != null && resultBody.isMatch == true) {
                // The match's mode comes from the response, then the current mode, then the
                // default.
                val searchModeMatched = SearchMode.fromValue(resultBody.searchModeId) ?: searchMode.value ?: SearchMode.defaultMode()
                // A mixed connection shows the match in the other search mode as well
                val secondarySearchMode = if (resultBody.connectionType == ConnectionType.Mixed) {
                    // Example: a Mixed match in Social also shows in Dating; any other type
                    // repeats the matched mode.
                    if (searchModeMatched == SearchMode.Social) SearchMode.Dating else SearchMode.Social
                } else {
                    searchModeMatched
                }
                sendCommand(SwiperCommand.ShowUserMatched(user, searchModeMatched, secondarySearchMode))
                // The pending like is consumed only on a match.
                memberManager.consumePendingLike()
            }
            // Runs the missed-match check after the counters, and consumes the super-like at the
            // very end.
            onDecisionFinalized(action)
            if (action.decision == SwipeDecision.SUPER) memberManager.consumeSuperLike()
        }
    }

    fun incrementSwipeCounter() {
        val count = prefs.tenSwipeCount
        // Counts up by 10 / 10 = 1 per swipe and stops at 10, the threshold swiperVisibility uses.
        if (count < SWIPE_COUNTER_LIMIT) {
            prefs.tenSwipeCount = count + SWIPE_COUNTER_LIMIT / SWIPE_COUNTER_LIMIT
        }
    }

    fun updateLayoutId(sentIntent: Int?) {
        // Layout two needs app support and the config flag; everything else falls back to layout
        // one.
        if (AppBehaviorProvider.getAppBehavior().isLayoutVersionTwoSupported() && appConfiguration.layoutTwoEnabled.value) {
            val currentLayoutVersion = appConfiguration.layoutVersion.value
            val target = LayoutTypes.LayoutVersionTwo
            val previousLayoutVersion = appConfiguration.previousLayoutVersion.value
            val layoutTwoWithPriorLayoutOne =
                (currentLayoutVersion == target.value &&
                    previousLayoutVersion == LayoutTypes.LayoutVersionOne.value)
            val layoutTwoWithPriorLayoutTwo =
                (currentLayoutVersion == target.value &&
                    previousLayoutVersion == target.value)
            val intent = sentIntent != null && sentIntent == SearchMode.Social.value
            // Example: config now two and before one, with a Social sent intent, gives two. Config
            // two before and now gives two whatever the intent. Anything else gives one.
            if ((layoutTwoWithPriorLayoutOne && intent) || layoutTwoWithPriorLayoutTwo) {
                _layoutVersion.value = target.value
            } else {
                _layoutVersion.value = LayoutTypes.LayoutVersionOne.value
            }
        } else {
            _layoutVersion.value = LayoutTypes.LayoutVersionOne.value
        }
    }

    suspend fun handleInterruption(type: InterstitialType) {
        // After a Social interstitial the swiper switches to the Dating toggle, if there is one,
        // and reloads.
        if (type == InterstitialType.Social) {
            val toggle = allToggleStates.value.firstOrNull { it.mode == SearchMode.Dating }
            toggle?.let { toggle ->
                applySearchMode(toggle.mode, false, null)
                reloadSwiperState()
            }
        }
    }

    fun applyLayoutVersionTwo() {
        // Picks layout two when supported and enabled, otherwise layout one.
        if (AppBehaviorProvider.getAppBehavior().isLayoutVersionTwoSupported() && appConfiguration.layoutTwoEnabled.value) {
            _layoutVersion.value = LayoutTypes.LayoutVersionTwo.value
        } else {
            _layoutVersion.value = LayoutTypes.LayoutVersionOne.value
        }
    }

    fun applySearchMode(
        newSearchMode: SearchMode?,
        fromGetOtherUser: Boolean?,
        sentIntent: Int?
    ) {
        _searchMode.value = newSearchMode
        // Connection users opened through getOtherUser take their layout from the sent intent.
        if (fromGetOtherUser == true && sourceOriginOverride == SourceOrigin.CONNECTIONS) {
            updateLayoutId(sentIntent)
            return
        }
        val isLayout3FlagEnabled =
            AppBehaviorProvider.getAppBehavior().isLayoutVersionTwoSupported() &&
                appConfiguration.layoutTwoEnabled.value
        // Dating and Social each take their configured layout id when layout two is allowed; any
        // other or null mode gets layout one.
        _layoutVersion.value =
            when (newSearchMode) {
                SearchMode.Dating ->
                    if (isLayout3FlagEnabled) {
                        appConfiguration.datingLayoutId.value
                    } else {
                        LayoutTypes.LayoutVersionOne.value
                    }

                SearchMode.Social ->
                    if (isLayout3FlagEnabled) {
                        appConfiguration.socialLayoutId.value
                    } else {
                        LayoutTypes.LayoutVersionOne.value
                    }

                else -> LayoutTypes.LayoutVersionOne.value
            }
    }

    fun handleInterstitial(type: InterstitialType) {
    }

    /**
     * Fetch receivedIntent and update pushNotificationUser's SearchMode
     */
    suspend fun updatePushNotificationUser() {
        // Runs only after a new push intent was consumed; the flag is cleared even when the fetch
        // fails.
        if (!pushNotificationUserUpdated) return

        fetchPushNotificationUser()?.let {
            pushNotificationUserSearchMode =
                when (it.interactionHistory?.receivedIntent) {
                    InteractionIntent.Dating ->
                        SearchMode.Dating

                    InteractionIntent.Social ->
                        SearchMode.Social

                    else ->
                        null
                }
        }
        pushNotificationUserUpdated = false
    }

    suspend fun savePreferredSearchMode(newState: ToggleState?) {
        // A null toggle saves nothing and reloads nothing.
        newState ?: return
        userSettingsManager.putSetting(
            SettingType.LastKnowUserSelectedSwiperToggle,
            newState.mode.value
        )
        Logger.log(getTag(), "Save Preferred Search Mode: ${newState.mode.name}")

        val currentToggle = allToggleStates.value.find { it.mode == searchMode.value }

        // A reload follows only when the mode or its enabled state differs from the current
        // toggle; if the current mode has no toggle, nothing reloads.
        if (currentToggle != null &&
            (
                newState.mode != currentToggle.mode ||
                    newState.enabled != currentToggle.enabled
            )
        ) {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType("SWIPER_MODE_SELECTED")
                    .setEventData(mapOf("selectedMode" to newState.mode.name))
                    .build()
            )
            // Passes the chosen toggle so fetchUsers resolves it as the new mode.
            reloadSwiperState(null, false, newState)
        }
    }

    suspend fun refreshSearchModeResults() {
        // A stale mark is kept until the cache is cleared; otherwise the updater checks the cached
        // results.
        if (invalidateSearchModeResults == true) return

        invalidateSearchModeResults =
            searchResultInvalidateUseCase.checkAvailability(mostRecentSearchModeResults)
    }

    suspend fun collectPierToPierEvents() {
        // The callback runs a PierToPierModalFunction for this view model whenever the modal
        // becomes available.
        pierToPier?.determineModalAvailability { PierToPierModalFunction(this)() }
    }

    suspend fun processCurrentUser(currentUser: User?) {
        // Falls back to the single-profile user when no card user was given.
        val currentUserValue = currentUser ?: resolveSingleUser()
        // Waits for a running member update so the notes balance read next is current.
        memberManager.getActiveUpdateJob()?.join()
        val result = memberManager.getNotesFlow().value
        // The notes intro comes first for someone who has not seen it; then a positive balance
        // sends a note, and a zero balance opens the notes rate card.
        if (notesSpotlightConfigRepository.hasSeenNotesIntro.not() && currentUserValue != null) {
            sendCommand(SwiperCommand.ShowNotesIntro(currentUserValue))
        } else if (result > 0) {
            currentUserValue?.let {
                sendCommand(SwiperCommand.SendNote(it))
            } ?: sendCommand(
                SwiperCommand.Error(),
            )
        } else {
            showNotesRateCard(currentUserValue)
        }
    }

    // region Profile and member info refresh

    fun fetchProfileAndRefresh() {
        viewModelScope.launch {
            // Forces a refetch; on failure the old profile and caches are kept.
            val response = profileRepo.loadSelfUser(forceRefetch = true)
            val user = response.data
            if (response.isSuccessful && user != null) {
                selfUser = user
                resetSearchState()
            }
        }
    }

    fun onMemberInfoLoaded(info: MemberInfo) {
        // Only data from the server refreshes the state; cached data is ignored.
        if (info.loadingStatus == LoadingState.FROM_SERVER) {
            updateSearchModeState(skipSWLYTooltipRefresh = true)
            // When no boost time is left, the session summary can be shown.
            if (info.boostTimeRemaining <= 0) {
                loadBoostSummary()
            }
        }
    }

    // endregion

    /**
     * Handle rewind button click.
     *
     * Pattern:
     * 1. Check debounce
     * 2. If rewind is not enabled for the member and a rate card applies: show subscriptions
     * 3. If rewind is enabled and there is a user: call the rewind API in the view model scope
     * 4. If the API returns isRewound=true: play rewindPlayer, rebuild the stored response
     * 5. If the API returns 403 and a rate card applies: show subscriptions
     * 6. Otherwise: play rewindPlayerDeclined animation
     */
    suspend fun handleRewindClick() {
        if (!ClickDebouncer.isClickAllowed(INTENT_BUTTONS_ID)) return

        val user = loadSavedUser()
        // Basic is preferred over gold; with neither enabled no subscription screen can be
        // offered.
        val tierTypeForRateCard =
            when {
                appConfiguration.basicEnabled.value -> RateCardType.TierOneType
                appConfiguration.goldEnabled.value -> RateCardType.TierTwoType
                else -> null
            }

        if (!memberManager.isFeatureEnabled(MemberFeature.Rewind) &&
            tierTypeForRateCard != null
        ) {
            // Feature is not enabled - show subscription
            sendCommand(
                SwiperCommand.ShowSubscriptions(
                    rateCardType = tierTypeForRateCard,
                    source = SourceOrigin.MAIN,
                    event = SourceEvent.REWIND_CTA,
                    user = user,
                ),
            )
            return
        }

        // Without the feature or without a saved user, the declined animation plays.
        if (memberManager.isFeatureEnabled(MemberFeature.Rewind) && user != null) {
            viewModelScope.launch {
                val searchMode = this@SwiperViewModel.searchMode.value

                // Any selected mode other than Dating counts as the social swiper; no mode counts
                // as the main swiper.
                val originType =
                    if (searchMode != null && searchMode != SearchMode.Dating) {
                        OriginType.SwiperSocial
                    } else {
                        OriginType.Swiper
                    }
                interactionsRepo
                    .getUserDislikesRewind(
                        userId = user.id,
                        trackingId = user.trackingId ?: "",
                        originType = originType,
                    ).also { response ->
                        val rewindState = response.data
                        if (rewindState?.rewound == true) {
                            // Rewound - play success animation
                            sendCommand(
                                SwiperCommand.PlayRewind(
                                    user = user,
                                ),
                            )
                            // The saved user is cleared, so rewind is not offered again for it.
                            prefs.rewindUser = null

                            val searchMode = this@SwiperViewModel.searchMode.value ?: SearchMode.defaultMode()
                            // The user is put back at the head of the current mode's cached
                            // results, so the next load shows them again.
                            val existingResponse = mostRecentSearchModeResults[searchMode.value]
                            if (existingResponse != null) {
                                mostRecentSearchModeResults[searchMode.value] = existingResponse.prependUserToResults(user)
                            }
                            // Refreshes rewind and tooltip visibility now that no saved user
                            // remains.
                            updateSearchModeState(false)
                        } else if (response.code == 403 && tierTypeForRateCard != null) {
                            sendCommand(
                                SwiperCommand.ShowSubscriptions(
                                    rateCardType = tierTypeForRateCard,
                                    source = SourceOrigin.MAIN,
                                    event = SourceEvent.REWIND_CTA,
                                    user = user,
                                ),
                            )
                        } else {
                            // Not rewound or error - show declined
                            sendCommand(SwiperCommand.PlayRewindDeclined)
                        }
                    }
            }
        } else {
            // Rewind not available - show declined animation
            sendCommand(SwiperCommand.PlayRewindDeclined)
        }
    }

    fun updatePromptsEmptyState() {
        // A shared flag read elsewhere: true when the own prompt responses are null or empty.
        PromptRefreshState.selfUserPromptEmpty =
            selfUser
                .userPrompts
                ?.editUserPromptResponse
                .isNullOrEmpty()
    }

    suspend fun onDecisionFinalized(data: SwiperAction.DecisionFinalized) {
        // Missed matches need the feature and at least one paid tier configured.
        if (!appConfiguration.missedMatchEnabled.value ||
            !(appConfiguration.basicEnabled.value || appConfiguration.goldEnabled.value)
        ) {
            return
        }

        // The toast shown on the previous decision is hidden first.
        if (dismissMissedMatchOnNextSwipe) {
            dismissMissedMatchOnNextSwipe = false
            sendCommand(SwiperCommand.HideMissedMatchToast)
        }

        // This counts every decision that passes the gate. After the first toast, female users see
        // it again only once the count reaches the cooldown. With a cooldown of 5,
        // that is from the fifth decision after the last toast. Other users have no cooldown.
        missedMatchCoolDownCount++
        if (selfUser.gender == Gender.FEMALE &&
            missedMatchShownOnce &&
            missedMatchCoolDownCount < appConfiguration.missedMatchCoolDown.value
        ) {
            return
        }

        // Only users marked as a would-be mutual match can cause the toast.
        val missedUser = willCauseMutualMatchList.firstOrNull { it.id == data.user.id } ?: return
        // Shown only to non-subscribers who passed on that user while rewind is visible, so the
        // toast can point at rewind.
        if (!memberManager.hasSubscriptionLevel() &&
            getTutorialVisibility() == View.VISIBLE &&
            data.decision == SwipeDecision.NO
        ) {
            dismissMissedMatchOnNextSwipe = true
            missedMatchCoolDownCount = 0
            missedMatchShownOnce = true
            // A missing intent counts as dating
            val text =
                (missedUser.interactionHistory?.receivedIntent ?: InteractionIntent.Dating)
                    .takeIf { it.code == InteractionIntent.Dating.code && searchMode.value == SearchMode.Dating }
                    ?.let {
                        resources.getString(R.string.missed_match_dating_message)
                    } ?: run {
                    resources.getString(R.string.missed_match_socializing_message)
                }

            // The image follows the same rule as the text.
            val image =
                (missedUser.interactionHistory?.receivedIntent ?: InteractionIntent.Dating)
                    .takeIf { it.code == InteractionIntent.Dating.code && searchMode.value == SearchMode.Dating }
                    ?.let {
                        R.drawable.icn_heart_missed_match_things
                    } ?: run {
                    R.drawable.icn_smile_missed_match
                }
            sendCommand(
                SwiperCommand.ShowMissedMatchToast(
                    missedMatchUser = missedUser,
                    message = text,
                    image = image,
                ),
            )
        }
    }

    suspend fun onSwipeCompleted(decisionCompleted: SwiperAction.SwipeCompleted) {
        // Resets the voice prompt before the super-likes modal and the cross-sell check.
        sendCommand(SwiperCommand.ResetVoicePrompt)
        sendCommand(SwiperCommand.MaybeShowSuperLikesModal(decisionCompleted))
        showCrossSellModalIfNeeded()
    }

    fun resolveSearchMode(
        supportedToggleTypes: List<SearchMode>,
        newSearchModeState: ToggleState?
    ): ToggleState? {
        // With no supported mode there is nothing to select, and no state or mode is changed.
        if (supportedToggleTypes.isEmpty()) return null

        // The own responses to the profile attribute with id 414 decide which modes are unlocked.
        val selectedIntent = selfUser.userProfileAttributes.find {
            it.id == 414
        }?.responses ?: emptyList()

        // No response allows the default mode; SocialAndDating allows both; Social allows Social;
        // anything else falls back to Dating below.
        val intentModes: List<SearchMode> = when {
            selectedIntent.isEmpty() -> listOf(SearchMode.defaultMode())
            selectedIntent.any { selection -> selection.value == AccountRegistrationType.SocialAndDating.id } -> listOf(SearchMode.Social, SearchMode.Dating)
            selectedIntent.any { selection -> selection.value == AccountRegistrationType.Social.id } -> listOf(SearchMode.Social)
            else -> emptyList()
        }
        val allowedTypes: List<SearchMode> = intentModes.ifEmpty {
            listOf(SearchMode.Dating)
        }

        // Modes whose state is new or differs from the current one.
        val changedModes = ArrayList<SearchMode>()
        // Toggles are rebuilt only when the unlocked count differs from the allowed count.
        // Example: two unlocked toggles and both modes allowed keep the list; allowing only Dating
        // rebuilds it with Social locked and listed as changed.
        val newSearchStates: List<ToggleState>? = if (_allSearchModeStates.value.count { !it.locked } == allowedTypes.size) {
            null
        } else {
            supportedToggleTypes.map { type ->
                val existingState = _allSearchModeStates.value.find { it.mode == type }
                // A mode is locked when it is absent from allowedTypes.
                val isLocked = !allowedTypes.contains(type)

                if (existingState == null || isLocked != existingState.locked) {
                    changedModes.add(type)
                }

                ToggleState(type, enabled = !isLocked)
            }
        }

        // Settings are stored as strings together with a type code.
        val onboardingSetting = userSettingsManager.findSetting(SettingType.IsNewUserFromCompleteOnboarding)
        // A one-shot flag: it is read and then saved back as false right away, so only the first
        // resolution after onboarding sees true.
        val isNewUserFromCompleteOnboarding = onboardingSetting?.let {
            when (it.valueType) {
                0 -> it.value.toBoolean()
                1 -> it.value.toLongOrNull()
                2 -> it.value.toIntOrNull()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }
        } as? Boolean ?: false
        userSettingsManager.saveValue(SettingType.IsNewUserFromCompleteOnboarding, false)

        val lastToggleSetting = userSettingsManager.findSetting(SettingType.LastKnowUserSelectedSwiperToggle)
        // True when no toggle is stored, or the stored value is not an Int, or it equals 0.
        val lastKnownToggle = (lastToggleSetting?.let {
            when (it.valueType) {
                0 -> it.value.toBoolean()
                1 -> it.value.toLongOrNull()
                2 -> it.value.toIntOrNull()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }
        } as? Int ?: 0) == 0
        var lastKnowUserModeType: SearchMode? = AppBehaviorProvider.getAppBehavior().getDefaultSearchModeOverride()
        // A default-mode override is applied only while no toggle was stored.
        val shouldSetSearchMode = lastKnownToggle && (AppBehaviorProvider.getAppBehavior().getDefaultSearchModeOverride() != null)

        when {
            // A user fresh from onboarding starts in Social when it is supported; changed toggles
            // without the override restore the stored toggle; otherwise no preferred mode is used
            // unless the override applies.
            isNewUserFromCompleteOnboarding && supportedToggleTypes.contains(SearchMode.Social) -> {
                lastKnowUserModeType = SearchMode.Social
            }

            changedModes.isNotEmpty() && !shouldSetSearchMode -> {
                val storedToggleSetting = userSettingsManager.findSetting(SettingType.LastKnowUserSelectedSwiperToggle)
                lastKnowUserModeType = SearchMode.fromValue(storedToggleSetting?.let {
                    when (it.valueType) {
                        0 -> it.value.toBoolean()
                        1 -> it.value.toLongOrNull()
                        2 -> it.value.toIntOrNull()
                        4 -> it.value.toDoubleOrNull()
                        5 -> it.value.toFloatOrNull()
                        else -> it.value
                    }
                } as? Int)
            }

            !shouldSetSearchMode -> lastKnowUserModeType = null
        }

        // The new toggles, when rebuilt, are searched; otherwise the current ones.
        val searchModeList: List<ToggleState> = newSearchStates ?: allToggleStates.value

        // Find Push notification user search mode.
        var targetToggleState: ToggleState? =
            searchModeList.find { toggleState -> toggleState.mode == pushNotificationUserSearchMode }

        // Find disabled mode.
        if (targetToggleState == null) {
            // A single unlocked toggle is taken directly, unless the app behavior overrides the
            // default mode.
            targetToggleState = newSearchStates?.filter { !it.locked }?.getSingleOrNull()
            if ((AppBehaviorProvider.getAppBehavior().getDefaultSearchModeOverride() != null)) {
                targetToggleState = null
            }
        }

        // Find the preferred mode.
        if (targetToggleState == null) {
            // Then the preferred mode, the current mode, the onboarding pick, the first toggle and
            // finally the default toggle are tried in turn.
            targetToggleState =
                searchModeList.find { toggleState -> toggleState.mode == lastKnowUserModeType }
        }
        if (targetToggleState == null) {
            targetToggleState = searchModeList.find { toggleState ->
                // lastKnowUserModeType is null or not in the list, search from current search mode.
                toggleState.mode == searchMode.value
            }
        }

        // The first target search mode.
        if (targetToggleState == null) {
            targetToggleState = pickDefaultMode(
                isNewUserFromCompleteOnboarding,
                newSearchStates,
                selectedIntent
            )
        }
        if (targetToggleState == null) {
            targetToggleState = searchModeList.firstOrNull()
        }
        if (targetToggleState == null) {
            targetToggleState = DEFAULT_SEARCH_TYPE
        }

        // If there has a new search mode, change to it.
        val stateToSet = newSearchModeState ?: targetToggleState

        // The UI must update when the applied mode's lock changed, when an explicit choice
        // overrides the target, or when the applied toggle is locked.
        val shouldUpdateUi: Boolean = changedModes.contains(stateToSet.mode)
                || targetToggleState.mode != stateToSet.mode
                || stateToSet.locked

        // The mode is applied before the new toggles are published.
        applySearchMode(stateToSet.mode, false, null)

        newSearchStates?.let {
            _allSearchModeStates.value = it
        }

        // Null tells fetchUsers that the shown stack can stay.
        return stateToSet.takeIf { shouldUpdateUi }
    }

    suspend fun cancelBoostChanges() {
        // Nulled so observePowerBoostChanges starts a new collector next time.
        boostChangesJob?.cancel()
        boostChangesJob = null
    }

    fun loadBoostSummary() {
        // One summary fetch at a time, and only while the member manager allows it; it is switched
        // off once shown.
        if (boostSessionSummaryJob?.isActive == true) return

        if (memberManager.getShowBoostSummary()) {
            boostSessionSummaryJob = viewModelScope.launch(coroutineScopeManager.computeContext()) {
                profileRepo.fetchTopSpotSummary()?.let { response ->
                    sendCommand(SwiperCommand.ShowBoostSummary(response))
                    memberManager.disableBoostSummary()
                }
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        // Each action maps to one handler; actions without a branch are ignored.
        when (action) {
            is SwiperAction.PhotoTapped -> {
                showFullScreenPhoto(action.photoUrl)
            }
            is SwiperAction.StickerTapped -> {
                goToStickerDetails(action.user, selfUser)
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
            is SwiperAction.ReportConfirmed -> reportUser(
                action.userId, action.trackingId, action.details, action.reportType
            )
            is SwiperAction.BackToTopTapped -> {
                scrollToTop()
            }
            is SwiperAction.UnpauseUserTapped -> {
                unpauseSwiper()
            }
            is SwiperAction.Prefetch -> {
                reloadSwiperState(action.lastUserId, prefetch = true)
            }
            is SwiperAction.OutOfUsers -> {
                val slowdownCount = remainingCountSlowdown
                val slowdownEnd = datingDetails?.resetsAt
                val now = Calendar.getInstance().time
                // Near the slowdown limit (2 or fewer swipes left) with the reset time not yet
                // passed, a boost-eligible member keeps the empty stack instead of reloading.
                if (canUseBoost() && slowdownCount != null && slowdownCount <= 2 && slowdownEnd != null && !now.after(slowdownEnd)) {
                    return
                } else {
                    val filters = state.value.showAdvancedFilters
                    setState(SwiperState.Loading(filters))
                    // Otherwise the stack reloads without the cache, so the search runs again.
                    reloadSwiperState(action.lastUserId, invalidateCache = true)
                }
            }
            is SwiperAction.DecisionFinalized -> {
                handleDecisionFinalized(action)
            }

            is SwiperAction.NoteSent -> {
                swipeCountManager.incrementSwipeLikeCount()
                // A sent note counts as a like, and its user is filtered from later results.
                swipedUsers.add(action.userId)
            }
            is SwiperAction.BoostTapped -> {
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
                // The top user card, else the single profile; an ad card gives the single profile
                // or null.
                handleCurrentUser((currentSwiperItem as? UserSwiperItem)?.user ?: resolveSingleUser())
            }
            is SwiperAction.SwipeCompleted -> {
                onSwipeCompleted(action)
            }
            is SwiperAction.CloseTapped -> {
                val sourceOrigin = sourceOriginOverride
                // Closing from the likes list is tracked before closing.
                if (sourceOrigin == SourceOrigin.SEE_WHO_LIKED_YOU) {
                    eventTrackingManager.dispatchEvent(
                        AnalyticsEventBuilder()
                            .setEventType("NOTES_TAPPED_SWLY_CLOSE")
                            .build()
                    )
                }
                sendCommand(SwiperCommand.Close)
            }
            is SwiperAction.UpdateSelf -> fetchProfileAndRefresh()
            is SwiperAction.TikTokVideoTapped -> {
                // A null video (an empty thumbnail of the card's row) is ignored.
                action.tikTokVideo?.let { video ->
                    if (!ClickDebouncer.isClickAllowed(TIKTOK_VIDEO)) {
                        return
                    }
                    val videoId = video.id
                    val target = resolveSingleUser()
                    sendCommand(SwiperCommand.GoToTikTokVideo(videoId, target?.name))
                }
            }
            is SwiperAction.ViewResumed -> resetSurveyCounters()
            is SwiperAction.ViewPaused -> {
                // Pausing stops the balance collector; OnLaunchInterstitialsFinished starts it
                // again.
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
                // The toggle is looked up by mode; an unknown mode saves nothing.
                val target = allToggleStates.value.find { it.mode == action.type }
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
                // New preferences always mark the cache stale; the search runs now only when the
                // action asks for it.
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
                        .setEventType("NOTES_BUTTON_CLICKED")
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
            is SwiperAction.InterstitialDismissed -> handleInterruption(action.type)
            is SwiperAction.InterstitialShown -> {
                handleInterstitial(action.type)
            }
            is SwiperAction.SupportedSearchModesUpdated -> {
                updateModes(action.searchModes)
            }
            is SwiperAction.SocialProfileExpandPhotoIconTapped -> {
                eventTrackingManager.dispatchEvent(
                    AnalyticsEventBuilder()
                        .setEventType("EXPAND_PROFILE_PHOTO_TAPPED")
                        .build()
                )
                showFullScreenPhoto(action.socialProfilePhotoUrl)
            }
            is SwiperAction.ProceedToHandleNotes -> {
                processCurrentUser(action.currentUser)
            }
            is SwiperAction.ActivatePowerBoostTapped -> {
                val boostOption = getPowerBoostSwiperModel.getBoostOption()
                // A single boost opens the rate card; several boosts hide the card and start one
                // directly.
                if (boostOption == PowerBoostCardModel.OneBoost) {
                    sendCommand(SwiperCommand.ShowRateCardFromPowerBoostCard)
                    AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_TAPPED)
                } else if (boostOption == PowerBoostCardModel.ManyBoost) {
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
                powerBoostVisibleFacade.setCardDismissed(true)
                sendCommand(SwiperCommand.DismissPowerBoostCard)
            }

            is SwiperAction.ReturnedFromBoostRateCard -> {
                // Starts a boost only when the balance was 0 before the rate card and a boost with
                // options is now there; the saved count is reset either way.
                if (prevBoostCount == 0 && memberManager.hasBoost() && !memberManager.isBoostActive() && memberManager.hasBoostOptions()) {
                    memberManager.startBoost(BoostSource.MAIN, 1)
                }
                prevBoostCount = -1
            }
        }
    }

    suspend fun getUsersForSwiper(
        selectedSearchType: SearchMode,
        publishToUi: Boolean,
        isNewToggle: Boolean = false,
        prefetch: Boolean
    ) {
        try {
            // A location failure lands in the catch below and is only logged.
            val location = locationClient.getLastKnownLocation()
            val latitude: Double = location.latitude
            val longitude: Double = location.longitude
            val searchDistance = selfUser.searchCriteria?.distance
            val cursor = searchCursor[selectedSearchType]
            val requestBody = SearchUsersDTO(
                latitude = latitude,
                longitude = longitude,
                distance = searchDistance,
                cursor = cursor,
                searchType = selectedSearchType.value,
                filters = buildSearchFiltersUseCase.getSearchFilters()
            )
            // A prefetch with a cursor always searches for the next page; otherwise a cached
            // response for the key is reused.
            val searchResponse = if (prefetch && searchCursor[selectedSearchType] != null) {
                // Prefetching uses cursor
                null
            } else {
                // grab most recent response from the searchkey.
                mostRecentSearchModeResults[requestBody.searchKey]
            } ?: searchUsers(requestBody) // fall back to searching for data.

            // A response without data counts as a failure.
            if (searchResponse.isSuccessful &&
                searchResponse.data != null
            ) {

                // Non-published modes stop after caching, so their results are ready when the user
                // switches.
                mostRecentSearchModeResults[requestBody.searchKey] = searchResponse
                if (!publishToUi) return

                // Create a new list with only the users who will cause a mutual match
                searchResponse.data?.matchSearchResult?.filter {
                    // Users already in the list are skipped, so repeated loads add no duplicates.
                    it.interactionHistory?.willCauseMutual ?: false && willCauseMutualMatchList.none { user -> user.id == it.id }
                }?.let {
                    willCauseMutualMatchList.addAll(it)
                }

                val cursorResponse = searchResponse.data
                // Users without photos or already swiped are dropped before the cards are built.
                val users = cursorResponse?.matchSearchResult?.filter { searchUser ->
                    // Filter out
                    // - users who have no photos
                    // - users we have already swiped
                    searchUser.photos.isNotEmpty() && swipedUsers.contains(searchUser.id).not()
                }?.toMutableList()?.let { usersList ->
                    superLikedUser?.let { superLikedUser ->
                        // if we have super like user defined, then pull out
                        // any matching members from results and add it back at the beginning
                        // Any copy of the super-liked user already in the results is removed, so
                        // it appears only once, at the head of the list.
                        usersList.removeIf { it.id == superLikedUser.id }

                        // Append the super like user at the beginning
                        usersList.add(0, superLikedUser)
                    }

                    // Cleared after the results are built, so the super-liked user is put back
                    // only once.
                    superLikedUser = null
                    usersList.toList()
                } ?: emptyList()

                // If no users, show a push notification user or the empty state.
                if (users.isEmpty()) {
                    // A boost-eligible member at zero remaining slowdown sees only the
                    // push-notification user; without that user the method ends with the state
                    // unchanged.
                    if (canUseBoost() && remainingCountSlowdown == 0) {
                        val swiperUsers = ArrayList<UserSwiperItem>()
                        fetchPushNotificationUser()?.let {
                            swiperUsers.add(
                                UserSwiperItem(
                                    it,
                                    layoutVersion.value,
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
                                superLikeVisibility = getNotesButtonVisibility(),
                                superLikeTooltipVisibility = shouldShowSuperLikeTooltip(),
                                swiperTutorialVisible = getSwiperTutorialVisibility(),
                                rewindEnabled = hasSavedPreferences(),
                                rewindVisibility = getTutorialVisibility(),
                                boostActive = isPremiumMember(),
                                boostVisibility = swiperVisibility,
                                buttonVisibility = canSwipe(),
                                boostDuration = getBoostRemainingMs(),
                                remainingBoostTime = getTimeRemaining(),
                                isPowerBoostEnabled = hasMemberPlan(),
                                selfAddPromptBannerVisibility = hasNoUserPrompts(),
                                sendNoteButtonVisibility = getNotesVisibility(),
                                notesEnabled = notesSpotlightConfigRepository.canShowNotes,
                                notesFeatureYuzuEnabled = isNotesFeatureEnabled(),
                                notesYuzuButtonState = shouldPromptNote(),
                                regularGamePadVisibility = isContextualMenuEnabled(),
                                showAdvancedFilters = state.value.showAdvancedFilters,
                                userHasNotes = shouldShowNotes()
                            )
                        )
                    } else if (!prefetch) {
                        // The empty state is shown only for a full load; a prefetch that finds
                        // nothing keeps the current stack.
                        val shouldShowAdvancedFiltersText = shouldShowAdvancedFiltersEmptyStateTextUseCase.shouldShow()
                        setState(
                            SwiperState.EmptyUsers(
                                boostVisibility = swiperVisibility,
                                boostActive = isPremiumMember(),
                                boostDuration = getBoostRemainingMs(),
                                remainingBoostTime = getTimeRemaining(),
                                isPowerBoostEnabled = hasMemberPlan(),
                                showAdvancedFilters = if (shouldShowAdvancedFiltersText) {
                                    true // Force display the filter text if it should be shown
                                } else {
                                    state.value.showAdvancedFilters
                                },
                                showEmptyStateAdvancedFiltersText = shouldShowAdvancedFiltersText
                            )
                        )
                    }
                    return
                }

                // user swiper item
                val swiperUsers = ArrayList<UserSwiperItem>()

                // Only a full load puts a fresh own-profile card ahead of the results.
                if (!prefetch) {
                    // Fetch a user to show at the beginning
                    val freshUser = refreshSettings()

                    // check the responses to profile attribute 414
                    freshUser?.let { user ->
                        val attribute =
                            user.userProfileAttributes.find { attribute -> attribute.id == 414 }
                        val userResponse = attribute
                            ?.responses
                            ?.let { list ->
                                list.any { response -> response.value == AccountRegistrationType.Social.id }
                            }

                        // The card is added when the profile has no app-use-intent attribute, when
                        // the 414 responses exist without Social, or when they include Social and
                        // the swiper is in Social mode.
                        if (!hasAppUseIntentAttribute(user) ||
                            (userResponse != null && userResponse.not()) ||
                            (userResponse != null && userResponse && searchMode.value == SearchMode.Social)
                        ) {
                            swiperUsers.add(
                                UserSwiperItem(user, layoutVersion.value, eventTrackingManager, notesHelper)
                            )
                        }
                    }
                }
                // The push-notification user comes next, ahead of the search results.
                fetchPushNotificationUser()?.let { pushNotificationUser ->
                    swiperUsers.add(
                        UserSwiperItem(pushNotificationUser, layoutVersion.value, eventTrackingManager, notesHelper)
                    )
                }

                // Append the rest of the results
                users.forEach {
                    swiperUsers.add(UserSwiperItem(it, layoutVersion.value, eventTrackingManager, notesHelper))
                }

                // The next page's cursor is saved only for published loads.
                searchCursor[selectedSearchType] = searchResponse.data?.cursor
                setState(
                    SwiperState.SwiperItemsLoaded(
                        superLikeVisibility = getNotesButtonVisibility(),
                        superLikeTooltipVisibility = shouldShowSuperLikeTooltip(),
                        swiperTutorialVisible = getSwiperTutorialVisibility(),
                        rewindEnabled = hasSavedPreferences(),
                        rewindVisibility = getTutorialVisibility(),
                        boostActive = isPremiumMember(),
                        boostVisibility = swiperVisibility,
                        buttonVisibility = canSwipe(),
                        boostDuration = getBoostRemainingMs(),
                        remainingBoostTime = getTimeRemaining(),
                        isPowerBoostEnabled = hasMemberPlan(),
                        selfAddPromptBannerVisibility = hasNoUserPrompts(),
                        sendNoteButtonVisibility = getNotesVisibility(),
                        notesEnabled = notesSpotlightConfigRepository.canShowNotes,
                        notesFeatureYuzuEnabled = isNotesFeatureEnabled(),
                        notesYuzuButtonState = shouldPromptNote(),
                        regularGamePadVisibility = isContextualMenuEnabled(),
                        showAdvancedFilters = state.value.showAdvancedFilters,
                        userHasNotes = shouldShowNotes()
                    )
                )
                // The cards are sent after the state, and isNewToggle tells the view whether the
                // toggle changed.
                sendCommand(SwiperCommand.LoadUsersIntoSwiper(swiperUsers, isNewToggle))
                // Check if user changed search mode so we can set state
                if (searchMode.value != selectedSearchType) {
                    applySearchMode(selectedSearchType, false, null)
                }

                showPowerBoostCardIfVisible()
            } else {
                // Show error
                if (!prefetch && publishToUi) {
                    sendCommand(SwiperCommand.Error())
                }
            }
        } catch (
            @Suppress("TooGenericExceptionCaught")
            t: Throwable
        ) {
            // Cancellation is rethrown so the job ends as cancelled instead of being logged.
            if (t is CancellationException) throw t
            // Any other failure, including getting the location, is only logged: a missing
            // location is asked for by the swiper's location prompt, not an error dialog.
            Logger.logError(
                "SwipeApplication",
                t,
                "DEBUG:: getUsersForSwiper(): Failed with error: ${t.localizedMessage}"
            )
        }
    }

    fun loadUsers(
        userId: String? = null,
        user: User? = null,
        isConnection: Boolean = false,
        sourceOriginOverride: SourceOrigin? = null,
        searchModeOverride: SearchMode? = null,
        csiIndexes: List<Int>? = null,
        restartUserFetch: Boolean = false,
    ) {
        // Every call overwrites the source, the connection flag and the spotlight flag, so one
        // load's context does not leak into the next.
        this.sourceOriginOverride = sourceOriginOverride

        this.isConnection = isConnection
        this.isSpotlight = sourceOriginOverride == SourceOrigin.SPOTLIGHT

        // Each load marks the power-boost card visible again.
        powerBoostVisibleFacade.setVisible()

        // New survey positions replace the old ones; a null list keeps them.
        csiIndexes?.let {
            surveyIndexes.clear()
            surveyIndexes.addAll(it)
        }

        viewModelScope.launch {
            val filterState = getAdvancedFiltersModelUseCase.getFilterState()
            // Loading shows the filter panel as stored; without a stored filter state it stays
            // hidden.
            setState(
                SwiperState.Loading(
                    filterState?.isVisible ?: false,
                )
            )

            if (filterState != null) {
                // Filters load without animation on the first load.
                sendCommand(SwiperCommand.LoadAdvancedFilters(filterState.filters, animateFilterChanges = false))
            }

            // Runs after the loading state, inside the same coroutine.
            startUserLoad(userId, user, searchModeOverride, restartUserFetch)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the filter facade and stops the collectors this view model started.
        applyAdvancedFilterFacade.release()
        boostChangesJob?.cancel()
        boostSessionStartedJob?.cancel()
        advancedFiltersJob?.cancel()
    }

    fun loadSurveys() {
        // Surveys load only once: a running load or loaded contests end the call.
        if (surveyJob?.isActive == true || surveys.isNotEmpty()) return

        surveyJob = viewModelScope.launch {
            // The repository is cleared first, then only its first emission is taken.
            surveyRepo.clear()

            val contests = surveyRepo.getSurveysFlow().first()
            surveys.clear()
            surveys.addAll(contests)
        }
    }

    fun loadSwlyAlc() {
        // With the feature off no rate card is fetched, so no interstitial can be injected.
        if (!appConfiguration.swlyAlcEnabled.value) {
            return
        }

        swlyAlcJob?.cancel()
        swlyAlcJob = viewModelScope.launch {
            val card = swlyAlcRepository.getRateCard()
            swlyAlcRateCard = card
        }
    }

    // Reads the super-like sender id and drops its bundle from the intent once read.
    fun getSuperLikeFromUserId(intent: Intent?): String? {
        val bundle = intent?.getBundleExtra("extraSuperLikeFromUserBundle")
        val userId = bundle?.getString("extraSuperLikeFromUser")
        if (bundle != null) intent?.removeExtra("extraSuperLikeFromUserBundle")
        return userId
    }

    fun resetSurveyCounters() {
        // Counters reset only once per foregrounding; the flag is cleared here.
        if (prefs.appForegrounded) {
            surveySwipeCount = 0
            surveysShown = 0
            prefs.appForegrounded = false
        }
    }

    fun <T> List<T>.getSingleOrNull(): T? {
        // Null for zero or several elements, so only an unambiguous single element is returned.
        return if (size == 1) firstOrNull() else null
    }

    val isRateLimited: Boolean
        get() {
            // Rate limited when the state already says so, or when no swipes remain and the reset
            // time lies ahead; unknown slowdown is never limited.
            return when (val slowdown = remainingCountSlowdown) {
                null -> false
                else -> {
                    val currentState = state.value
                    val isRateLimitedState = currentState is SwiperState.RateLimitReached
                            || (slowdown <= 0 && datingDetails?.resetsAt?.after(Calendar.getInstance().time) == true)
                    isRateLimitedState
                }
            }
        }

    fun startUserLoad(userId: String?, user: User?, searchModeOverride: SearchMode?, restartUserFetch: Boolean) {
        // A given user means a single profile: the own one shows at once, another user still needs
        // the own profile loaded.
        if (user != null) {
            isSingleUser = true

            // A user id equal to the signed-in id means the own profile.
            if (userId == userIdProvider.currentUserId.value.userId) {
                selfUser = user
                updatePromptsEmptyState()
                viewModelScope.launch { emitSingleUserLoaded() }
            } else {
                otherUser = user
                loadSingleUser(user, searchModeOverride)
            }
        } else if (userId != null) {
            // Only an id means a single profile that must be fetched first.
            isSingleUser = true

            if (userId == userIdProvider.currentUserId.value.userId) {
                loadSelfUser()
            } else {
                loadSingleUser(userId, searchModeOverride)
            }
        } else {
            isSingleUser = false

            // Without user or id the full stack loads: swiped ids first, so the results exclude
            // them.
            loadSwipedUsers()
            reloadSwiperState(restartUserFetch = restartUserFetch)

            memberManager.refreshMemberInfo()

            loadSurveys()
        }
    }

    // Power-boost options count as a member plan.
    fun hasMemberPlan() : Boolean= memberManager.hasBoostOptions()

    fun canUseBoost(): Boolean {
        // Boost offers need a boost config flag and app support, and only go to members without a
        // subscription.
        return (appConfiguration.powerBoostOptionsEnabled.value
                || appConfiguration.boostEnabled.value)
                && !memberManager.hasSubscriptionLevel()
                && AppBehaviorProvider.getAppBehavior().isPowerBoostEnabled()
    }

    // True while a boost is active.
    fun isPremiumMember(): Boolean = memberManager.isBoostActive()

    fun loadSwipedUsers() {
        // The ids are comma-separated; each is trimmed and added, and duplicates are kept.
        prefs.usersSwipedOutsideOfSwiper.takeIf { it.isNotEmpty() }?.let { ids ->
            ids.split(",")
                .map { it.trim() }
                .forEach { userId -> swipedUsers.add(userId) }
        }
    }

    fun getBoostRemainingMs(): Long {
        val memberInfo = memberManager.balancesFlow.value
        // The boost duration is preferred; the remaining time is used when no duration is known.
        return memberInfo.boostDurationInMs ?: memberInfo.boostTimeRemaining
    }

    suspend fun prefetchSelfUser(prefetch: Boolean): Boolean {
        // A prefetch reuses the known own profile; any other load fetches it again and asks the
        // view to load ads for it.
        if (prefetch && this::selfUser.isInitialized) return true

        val selfResult = profileRepo.loadSelfUser()
        val user = selfResult.data
        return if (selfResult.isSuccessful && user != null) {
            selfUser = user
            sendCommand(SwiperCommand.LoadAds(user))
            true
        } else {
            false
        }
    }

    // Visible once enough swipes were made or a paid feature is active, never for a single user.
    val swiperVisibility: Int
        get() = if (appConfiguration.boostEnabled.value &&
            (prefs.tenSwipeCount >= 10
                    || memberManager.hasSubscriptionLevel()
                    || memberManager.isBoostActive()
                    || memberManager.hasBoost())
            && !isSingleUser) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

    suspend fun refreshSettings(): User? {
        userSettingsRepo.refresh()
        return null
    }

    fun canSwipe(): Boolean =
        isConnection.not()
                && currentSwiperItem?.type.let { it == null || it == CardType.User }
                && sourceOriginOverride != SourceOrigin.SWLY_ALC_INTERSTITIAL

    suspend fun fetchPushNotificationUser(): User? {
        // No pending push user means nothing is fetched; a failed fetch gives null.
        val userId = pushNotificationUserId ?: return null

        val user = profileRepo.fetchUser(
            userId = userId,
            searchMode = searchMode.value,
            includeInteractionHistory = true,
            includeLiveData = true
        )

        return user.data
    }

    // The same checks as isNotesFeatureEnabled, plus a User card whose user has no note yet.
    fun shouldPromptNote(): Boolean = !AppBehaviorProvider
        .getAppBehavior()
        .isVipSubscriber() &&
        appConfiguration.notesEnabledState().value &&
        FeatureFlags.NotesEnabled.isEnabled() &&
        currentSwiperItem?.type == CardType.User &&
        !userHasNote

    fun loadSavedUser(): User? {
        val rewindUser = prefs.rewindUser
        var user: User? = null
        // A missing or empty value gives null, and a parse failure also yields null.
        if (rewindUser != null && rewindUser.isNotEmpty()) {
            try {
                user = getUserAdapter().fromJson(rewindUser)
            } catch (e: Exception) {
            }
        }
        return user
    }

    fun isNotesFeatureEnabled(): Boolean = !AppBehaviorProvider.getAppBehavior().isVipSubscriber() &&
        appConfiguration.notesEnabledState().value &&
        FeatureFlags.NotesEnabled.isEnabled()

    suspend fun tryInjectSurvey(): Boolean =
        surveyMutex.withLock {
            // No position left or no contest for the current hour means no survey.
            val nextSurveyIndex = surveyIndexes.getOrNull(surveysShown) ?: return@withLock false
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val surveyContest = surveys.findContestForHour(hour) ?: return@withLock false
            val displaysInSwiper = surveyContest.surveyTemplate.displaysInSwiper
            // Example: position 5 with displaysInSwiper gives 4, so the survey comes on the fourth
            // swipe; without it on the fifth.
            val swipesToShow = nextSurveyIndex - (if (displaysInSwiper) 1 else 0)

            if (swipesToShow != surveySwipeCount) {
                return@withLock false
            }

            // Counted before sending, so the next check uses the next position.
            surveysShown++

            sendCommand(SwiperCommand.InjectSurvey(surveyContest))

            // Remove the contest so it is not injected a second time
            surveys.remove(surveyContest)

            return@withLock true
        }

    // Injects the pending rate card interstitial once, if the repository allows it.
    suspend fun tryInjectSwlyAlcInterstitial() {
        val swlyAlcRateCard = swlyAlcRateCard ?: return
        if (!swlyAlcRepository.shouldShowInterstitial()) return
        sendCommand(SwiperCommand.InjectSwlyAlcInterstitial(swlyAlcRateCard))
        this.swlyAlcRateCard = null
    }

    /**
     * Loads the stack again: the next page ([prefetch]), the stack of [newSearchModeState]'s mode,
     * or, with [invalidateCache], without the cached search results.
     */
    fun reloadSwiperState(
        userId: String? = null,
        prefetch: Boolean = false,
        newSearchModeState: ToggleState? = null,
        invalidateCache: Boolean = false,
        restartUserFetch: Boolean = false,
    ) {
        // Invalidation clears cache and cursors unconditionally before the fetch.
        if (invalidateCache) clearSearchModeResults(true)
        // An unknown own profile passes an empty id; fetchUsers then loads the profile itself.
        fetchUsers(userId ?: (if (::selfUser.isInitialized) selfUser.id else ""), prefetch, newSearchModeState, restartUserFetch)
    }

    /** Marks the cached results stale when the advanced filters they were searched with are no longer available. */
    suspend fun refreshSwiperFlags() {
        refreshSearchModeResults()
    }

    /** A user blocked from the swiper may be unblocked from the options of their profile. */
    fun canUnblock(userId: String): Boolean = blockedUsers.contains(userId)

    /** The view model's source origin, as decisions made from its options record it. */
    val sourceOrigin: SourceOrigin get() = getSearchSource() ?: SourceOrigin.MAIN

    /** A boost started elsewhere (the boost sheet, a granted boost) takes the power-boost card away. */
    suspend fun onBoostSessionStarted() {
        // A boost that is not active leaves the card alone.
        if (memberManager.isBoostActive()) {
            powerBoostVisibleFacade.hideCard()
            sendCommand(SwiperCommand.DismissPowerBoostCard)
        }
    }

    /** Forgets the search cursors and cached results, so the next load starts each mode's stack anew. */
    fun resetSearchState() {
        clearSearchModeResults(true)
    }

    /** Drops the cached search results and cursors when they went stale (filters changed) or when [force]d. */
    fun clearSearchModeResults(force: Boolean) {
        if (!force && !invalidateSearchModeResults) return
        mostRecentSearchModeResults.clear()
        // A new map replaces the cursors, so every mode starts at its first page.
        searchCursor = mutableMapOf()
        invalidateSearchModeResults = false
    }

    /** The stack can be loaded once the signed-in user is known, and not while one profile is shown alone. */
    fun canFetchUsers(prefetch: Boolean): Boolean =
        ::selfUser.isInitialized && !isSingleUser && (!prefetch || searchCursor.isNotEmpty())

    companion object {
        // Used by shouldShowSuperLikeTooltip both as the swipe interval and as the limit on shown
        // tooltips.
        private const val SUPER_LIKE_TOOLTIP_FREQUENCY = 5
        // Used by incrementSwipeCounter as the cap, and by swiperVisibility through the literal
        // 10.
        private const val SWIPE_COUNTER_LIMIT = 10
        const val BLOCK_BUTTON_ID = "blockUser"
        const val BLOCK_DIALOG_ID = "blockConfirmDialog"
        const val BOTTOM_BUTTONS_ID = "bottomButtons"
        const val GAME_BUTTON_ID = "game"
        const val INTENT_BUTTONS_ID = "intentButtons"
        const val INTENT_BUTTON_THRESHOLD = 500L
        const val NUMBER_OF_RESULTS = 40
        const val PHOTO_BUTTON_ID = "photo"
        const val PLAYER_BUTTONS_ID = "mediaPlayer"
        const val STICKER_DETAILS_BUTTON_ID = "stickerDetails"
        const val SUPERLIKE_BUTTON_ID = "superlikeButtonId"
        const val TIKTOK_VIDEO = "tikTokVideo"
        const val UNPAUSE_BUTTON_ID = "unpause"
        private const val INVALID_BOOST_COUNT = -1
        private const val SWLY_TOOLTIP_MAX_PRESENTATIONS = 5
        private const val SWLY_TOOLTIP_SWIPE_COUNT = 8
        private const val SWLY_TOOLTIP_SWIPE_INTERVAL = 5

        // falls back to dating when no default search mode is configured
        private val DEFAULT_SEARCH_TYPE = ToggleState(
            AppBehaviorProvider.getAppBehavior().getDefaultSearchModeOverride() ?: SearchMode.Dating,
            true
        )
    }
}
