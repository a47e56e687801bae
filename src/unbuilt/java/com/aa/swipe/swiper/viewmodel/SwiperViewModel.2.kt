package com.aa.swipe.swiper.viewmodel

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.elvodex.advancedfilters.domain.FilterStateUseCase
import com.elvodex.advancedfilters.domain.ShowPersonalizedToolTipUseCase
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.UserPreferenceStore
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.notes.ConnectionNotesHelper
import app.premium.ratecard.RateCard
import search.SearchMode
import notes.spotlight.NotesSpotlightState
import tracking.AnalyticsEventType

class SwiperViewModel(
    private val coroutineScopeManager: DispatcherProvider,
    private val profileRepo: ProfileRepository,
    private val interactionsRepo: InteractionsRepository,
    private val swlyAlcRepository: SwlyAlcRepository,
    private val prefs: UserPreferenceStore,
    private val appConfiguration: AppConfiguration,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberManager,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val surveyRepo: SurveyRepository,
    private val notesHelper: ConnectionNotesHelper,
    private val showPersonalizedToolTip: ShowPersonalizedToolTipUseCase,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val getAdvancedFiltersModelUseCase: FilterStateUseCase,
    private val powerBoostVisibleFacade: PowerBoostSwiperCardVisibleFacade,
) : MviViewModel<SwiperState>() {

    private lateinit var otherUser: User
    lateinit var selfUser: User

    private var surveySwipeCount = 0
    private var surveysShown = 0

    private var isSingleUser: Boolean = false

    private val swipedUsers: List<String>
    private val surveys: List<SurveyContest>

    /* search modes/cursors */
    private var searchCursor: Map<SearchMode, String?>
    val currentSearchMode: StateFlow<SearchMode>
    val currentLayoutId: StateFlow<Int>
    private val mostRecentSearchModeResults: Map<Int, ApiResponse<SearchResult>>
    private var isBlocking: Boolean = false

    /* push notification messaging */
    private var pushNotificationUserId: String? = null
    private var pushNotificationUserSearchMode: SearchMode? = null

    private var remainingCountSlowdown: Int? = null
    private var isConnection: Boolean = false
    private var isSpotlight: Boolean = false
    private var userHasNote: Boolean = false
    private var invalidateSearchModeResults: Boolean = false

    private var modalIsShowing: Boolean = false

    private var boostChangesJob: Job? = null

    private var swlyAlcRateCard: RateCard? = null

    fun observePowerBoostChanges() {
        // Single-user mode never collects power-boost balance changes.
        if (isSingleUser) return
        // Only one balances collector runs at a time; a new one starts only when no job exists or
        // the previous one has completed or been cancelled.
        if (boostChangesJob?.isActive == true) return
        // The job is kept so later calls can see that collection is still active.
        boostChangesJob = viewModelScope.launch(
            coroutineScopeManager.compute,
        ) {
            memberManager.balancesFlow.collect(
                MemberInfoCollector(this@SwiperViewModel),
            )
        }
        memberManager.refreshMemberInfo()
    }

    companion object

    suspend fun showPersonalizeTooltipIfNeeded() {
        // The event is tracked only when the tooltip will actually be shown, just before the
        // command is sent.
        if (!showPersonalizedToolTip.shouldShow()) return
        AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEventType.PERSONALIZE_TOOLTIP_DISPLAYED)
        sendCommand(SwiperCommand.ShowPersonalizeTooltip)
    }

    // In single-user mode the shown user is the other user if set, else the own user if known.
    fun resolveSingleUser(): User? = if (isSingleUser) {
        // The isInitialized checks are needed because reading an unset lateinit property throws
        // instead of returning null.
        if (::otherUser.isInitialized) otherUser else if (::selfUser.isInitialized) selfUser else null
    } else {
        null
    }

    suspend fun showCrossSellModalIfNeeded() {
        if (
            appConfiguration.crossSellEnabledFlow.value.not() ||
            modalIsShowing ||
            swipeCountManager.swipeCount.value + 1 < appConfiguration.crossSellThresholdFlow.value
        ) return

        sendCommand(SwiperCommand.ShowCrossSellModal)
    }
}
