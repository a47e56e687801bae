package com.aa.swipe.swiper.viewmodel

import app.abtest.ABTestStore
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import cards.CardController
import com.aa.swipe.ads.SwipeCountManager
import com.elvodex.advancedfilters.domain.FilterStateUseCase
import com.elvodex.advancedfilters.domain.SearchFiltersUseCase
import com.elvodex.advancedfilters.domain.SetAdvancedFiltersVisibilityUseCase
import com.elvodex.advancedfilters.domain.ShouldShowAdvancedFiltersEmptyStateTextUseCase
import com.elvodex.advancedfilters.domain.ShowPersonalizedToolTipUseCase
import com.elvodex.advancedfilters.domain.UpdateAdvancedFiltersBySearchResult
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import com.elvodex.piertopier.domain.PierToPier
import com.aa.swipe.prioritylikes.domain.PriorityLikesDrawerVisible
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swiper.AdvancedFiltersUpdater
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.squareup.moshi.Moshi
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import layout.LayoutTypes
import app.notes.ConnectionNotesHelper
import app.premium.ratecard.RateCard
import app.premium.ratecard.SourceOrigin
import searchmode.SearchMode
import searchmode.ToggleState
import notes.spotlight.NotesSpotlightState

/**
 * MVI view model for the swiper screen. It starts in SwiperState.Loading(false), and each piece of
 * observable UI state is a private MutableStateFlow exposed as a read-only StateFlow.
 */
class SwiperViewModel(
    private val coroutineScopeManager: DispatcherProvider,
    private val profileRepo: ProfileRepository,
    private val interactionsRepo: InteractionsRepository,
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
    private val pierToPier: PierToPier,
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

    private var boostChangesJob: Job? = null
    private var boostSessionStartedJob: Job? = null
    private var boostSessionSummaryJob: Job? = null
    private var countJob: Job? = null
    private var currentSwiperItem: CardController? = null
    private var datingDetails: DatingDetails? = null
    private var dismissMissedMatchOnNextSwipe: Boolean = false
    private var fetchUsersJob: Job? = null
    private var invalidateSearchModeResults: Boolean = false
    private var isBlocking: Boolean = false
    private var isConnection: Boolean = false

    /**
     * True when viewing a single user.
     */
    private var isSingleUser: Boolean = false

    /**
     * True when the user is shown in spotlight.
     */
    private var isSpotlight: Boolean = false
    private var missedMatchCoolDownCount: Int = 0
    private var missedMatchShownOnce: Boolean = false
    private var modalIsShowing: Boolean = false
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    private lateinit var otherUser: User
    private var pushNotificationUserId: String? = null
    private var pushNotificationUserSearchMode: SearchMode? = null
    private var pushNotificationUserUpdated: Boolean = false
    private var remainingCountSlowdown: Int? = null
    // Public and lateinit, so any read before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var selfUser: User
    private var sourceOriginOverride: SourceOrigin? = null
    private var superLikedUser: User? = null
    private var surveyJob: Job? = null
    private var surveySwipeCount: Int = 0
    private var surveysShown: Int = 0
    private var swlyAlcJob: Job? = null
    private var swlyAlcRateCard: RateCard? = null
    private var userHasNote: Boolean = false

    // ids of swiped users
    private val swipedUsers: MutableList<String> = arrayListOf()

    private val surveys: MutableList<SurveyContest> = arrayListOf()

    private val surveyIndexes: MutableList<Int> = arrayListOf()
    private val surveyMutex = Mutex()
    private val willCauseMutualMatchList = mutableListOf<User>()
    // Starts at the sentinel -1, meaning no boost count has been recorded yet.
    private var prevBoostCount: Int = INVALID_BOOST_COUNT

    /**
     * We save here the cursor for each search mode.
     */
    private var searchCursor: Map<SearchMode, String> = mutableMapOf()

    // Null until a search mode is chosen; it is exposed read-only through currentSearchMode.
    private val _currentSearchMode = MutableStateFlow<SearchMode?>(null)
    val currentSearchMode: StateFlow<SearchMode?> = _currentSearchMode.asStateFlow()

    val supportedSearchModes: List<SearchMode> by lazy {
        // Connections is never offered as a selectable mode. Because of lazy, this list is
        // computed once on first access and later changes to appConfiguration.searchModes are not
        // picked up.
        appConfiguration.searchModes.filter { it != SearchMode.Connections }
    }

    private val _allSearchModeStates = MutableStateFlow<List<ToggleState>>(emptyList())
    // Starts empty and is exposed read-only, so only this view model changes the toggle states.
    val allToggleStates: StateFlow<List<ToggleState>> = _allSearchModeStates.asStateFlow()

    // Starts on the LayoutVersionOne layout id.
    private val _currentLayoutId = MutableStateFlow(LayoutTypes.LayoutVersionOne.layoutId)
    val currentLayoutId: StateFlow<Int> = _currentLayoutId.asStateFlow()

    // Holds one response per Int key, and a new response for the same key replaces the old one.
    private val mostRecentSearchModeResults = mutableMapOf<Int, ApiResponse<SearchResult>>()

    // Created on first use and reused for the lifetime of the view model.
    private val userAdapter by lazy {
        moshi.adapter(User::class.java)
    }

    // Has no initializer; it is assigned in init, so it is non-null after construction.
    private var advancedFiltersJob: Job?

    init {
        // Runs synchronously, before the launched collector below subscribes to observeFilters.
        applyAdvancedFilterFacade.initialize()
        // The A/B tests load asynchronously and init does not wait for them, so code running right
        // after construction may see the store before setTests is called.
        viewModelScope.launch {
            testManager.setTests(abTestRepo.getTests())
        }
        // Kept in a field so the filter collection can be cancelled. Otherwise it lives until
        // viewModelScope is cleared.
        advancedFiltersJob = viewModelScope.launch {
            // Every emission from the filter flow only sets the flag, so the cached search results
            // are marked stale but nothing is refetched here.
            Yi.h_2.u(applyAdvancedFilterFacade.observeFilters()).collect {
                invalidateSearchModeResults = true
            }
        }
    }

    companion object {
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
        /**
         * Sentinel for prevBoostCount, below any real count of zero or more.
         */
        private const val INVALID_BOOST_COUNT = -1
        private const val SWLY_TOOLTIP_MAX_PRESENTATIONS = 5
        private const val SWLY_TOOLTIP_SWIPE_COUNT = 8
        private const val SWLY_TOOLTIP_SWIPE_INTERVAL = 5

        // falls back to dating when no default search mode is configured
        private val DEFAULT_SEARCH_TYPE = ToggleState(
            AppBehaviorProvider.getAppBehavior2().getDefaultSearchMode() ?: SearchMode.Dating,
            false
        )
    }
}
