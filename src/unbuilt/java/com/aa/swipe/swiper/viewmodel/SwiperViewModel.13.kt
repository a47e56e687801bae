package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.view.View
import cards.CardController
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.boost.domain.PowerBoostVisibleFacade
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.settings.SettingsManager
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.analytics.util.UserPreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import search.ToggleState
import java.util.Calendar

class SwiperViewModel(
    private val profileRepo: ProfileRepository,
    private val prefs: UserPreferenceStore,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
    private val userIdProvider: UserIdProvider,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
    private val currentSearchMode: StateFlow<SearchMode>,
    val allToggleStates: StateFlow<List<ToggleState>>,
) : MviViewModel<SwiperState>() {

    private lateinit var otherUser: User
    private var currentSwiperItem: CardController? = null

    lateinit var selfUser: User
    private var remainingCountSlowdown: Int? = null
    private var datingDetails: DatingDetails? = null

    private val swipedUsers = mutableListOf<String>()
    private val surveys = mutableListOf<SurveyContest>()
    private val surveyIndexes = mutableListOf<Int>()
    private var surveyJob: Job? = null
    private var swlyAlcJob: Job? = null
    private var boostChangesJob: Job? = null
    private var boostSessionStartedJob: Job? = null
    private var advancedFiltersJob: Job? = null
    private var surveySwipeCount = 0
    private var surveysShown = 0

    private var isSpotlight = false
    private var isSingleUser = false
    private var isConnection = false
    private var sourceOriginOverride: SourceOrigin? = null
    private var pushNotificationUserId: String? = null

    fun loadUsers(
        userId: String?,
        user: User?,
        isConnection: Boolean,
        sourceOriginOverride: SourceOrigin?,
        searchModeOverride: SearchMode?,
        csiIndexes: List<Int>?,
        restartUserFetch: Boolean,
    ) {
        this.sourceOriginOverride = sourceOriginOverride

        this.isConnection = isConnection
        this.isSpotlight = sourceOriginOverride == SourceOrigin.SPOTLIGHT

        powerBoostVisibleFacade.setVisible()

        // A null list keeps the previous survey indexes, while an empty list clears them.
        csiIndexes?.let {
            surveyIndexes.clear()
            surveyIndexes.addAll(it)
        }

        viewModelScope.launch {
            val filterState = filterStateUseCase.getFilterState()
            // Loading is published before filters are applied and users load, so the view shows
            // the filter state first.
            publishState(
                SwiperState.Loading(
                    isFilterApplied = filterState?.isVisible() ?: false,
                )
            )

            if (filterState != null) {
                handleCommand(SwiperCommand.LoadAdvancedFilters(filterState.getFilters(), fromView = false))
            }

            // Runs after LoadAdvancedFilters is handled, so the user load follows the restored
            // filters.
            startUserLoad(userId, user, searchModeOverride, restartUserFetch)
        }
    }

    override fun onCleared() {
        super.onCleared()
        applyAdvancedFilterFacade.release()
        boostChangesJob?.cancel()
        boostSessionStartedJob?.cancel()
        advancedFiltersJob?.cancel()
    }

    fun loadSurveys() {
        // Returns early while a load is running or surveys are already held, so at most one fetch
        // runs and a loaded list is never refetched.
        if (surveyJob?.isActive == true || surveys.isNotEmpty()) return

        surveyJob = viewModelScope.launch {
            // The repository is cleared before the first emission is read, so the surveys read
            // here are not a stale cached list.
            surveyRepository.clear()

            val contests = surveyRepository.getSurveysFlow().first()
            surveys.clear()
            surveys.addAll(contests)
        }
    }

    fun loadSwlyAlc() {
        if (!appConfiguration.swlyAlcEnabled().value) {
            return
        }

        // Cancelling the previous request keeps an older, slower response from overwriting a newer
        // rate card.
        swlyAlcJob?.cancel()
        swlyAlcJob = viewModelScope.launch {
            val card = swlyAlcRepository.getRateCard()
            setSwlyAlcRateCard(card)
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
        // Counters reset once per foregrounding, because the flag is cleared right after.
        if (prefs.isAppForegrounded()) {
            surveySwipeCount = 0
            surveysShown = 0
            prefs.setAppForegrounded(false)
        }
    }

    fun <T> List<T>.getSingleOrNull(): T? {
        // Empty lists and lists with more than one element both give null.
        return if (size == 1) firstOrNull() else null
    }

    /**
     * Null remaining count means no slowdown applies, so this is false. Otherwise it is true when
     * the state is already RateLimitReached, or when the count is zero or below and the dating
     * details expire after now.
     */
    val isRateLimited: Boolean
        get() {
            return when (val slowdown = remainingCountSlowdown) {
                null -> false
                else -> {
                    val currentState = currentState().value
                    val isRateLimitedState = currentState is SwiperState.RateLimitReached
                            || (slowdown <= 0 && datingDetails?.expiresAt()?.after(Calendar.getInstance().time) == true)
                    isRateLimitedState
                }
            }
        }

    /**
     * A given user object wins over the id. An id alone triggers a fetch. With neither, the full
     * swiper feed loads along with swiped users, member info and surveys.
     */
    fun startUserLoad(userId: String?, user: User?, searchModeOverride: SearchMode?, restartUserFetch: Boolean) {
        if (user != null) {
            isSingleUser = true

            if (userId == userIdProvider.currentUserId.value.id()) {
                selfUser = user
                updatePromptsEmptyState()
                viewModelScope.launch { onSelfUserLoaded() }
            } else {
                otherUser = user
                loadSingleUser(user, searchModeOverride)
            }
        } else if (userId != null) {
            isSingleUser = true

            if (userId == userIdProvider.currentUserId.value.id()) {
                loadSelfUser()
            } else {
                loadSingleUser(userId, searchModeOverride)
            }
        } else {
            isSingleUser = false

            loadSwipedUsers()
            reloadSwiperState(restartUserFetch = restartUserFetch)

            memberManager.refreshMemberInfo()

            loadSurveys()
        }
    }

    fun hasMemberPlan() : Boolean= memberManager.hasPowerBoostOptions()

    fun canUseBoost(): Boolean {
        return (appConfiguration.powerBoostOptionsEnabled().value
                || appConfiguration.boostEnabled().value)
                && !memberManager.hasSubscriptionLevel()
                && AppBehaviorProvider.get().isBoostAllowed
    }

    fun isPremiumMember(): Boolean = memberManager.hasActiveBoost()

    fun loadSwipedUsers() {
        // Empty prefs are skipped, since splitting an empty string would add one blank id. Ids are
        // trimmed and appended without removing duplicates.
        prefs.getUsersSwipedOutsideOfSwiper().takeIf { it.isNotEmpty() }?.let { ids ->
            ids.split(",")
                .map { it.trim() }
                .forEach { userId -> swipedUsers.add(userId) }
        }
    }

    fun getBoostRemainingMs(): Long {
        val memberInfo = memberManager.balancesFlow.value
        // boostDurationInMs is preferred, and boostTimeRemaining is used only when it is null.
        return memberInfo.boostDurationInMs ?: memberInfo.boostTimeRemaining
    }

    suspend fun prefetchSelfUser(prefetch: Boolean): Boolean {
        // With prefetch set and selfUser already assigned, this returns true without a request.
        // Without prefetch it always reloads.
        if (prefetch && this::selfUser.isInitialized) return true

        val selfResult = profileRepo.loadSelfUser()
        val user = selfResult.data
        return if (selfResult.isSuccess && user != null) {
            selfUser = user
            // Ads are requested only after a successful load that returned a user.
            handleCommand(SwiperCommand.LoadAds(user))
            true
        } else {
            false
        }
    }

    // Visible once enough swipes were made or a paid feature is active, never for a single user.
    val swiperVisibility: Int
        get() = if (appConfiguration.swiperEnabled().value &&
            (prefs.getTenSwipeCount() >= 10
                    || memberManager.hasSubscriptionLevel()
                    || memberManager.hasActiveBoost()
                    || memberManager.hasBoost())
            && !isSingleUser) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

    suspend fun refreshSettings(): User? {
        SettingsManager.refresh()
        // Always returns null after refreshing settings.
        return null
    }

    /**
     * A null current item or null type counts as visible, because only an explicit false blocks
     * swiping.
     */
    fun canSwipe(): Boolean =
        isConnection.not()
                && currentSwiperItem?.type?.isVisibleToUser != false
                && sourceOriginOverride != SourceOrigin.SWLY_ALC_INTERSTITIAL

    suspend fun fetchPushNotificationUser(): User? {
        // Without a stored push user id, no request is made.
        val userId = pushNotificationUserId ?: return null

        val user = profileRepo.fetchUser(
            userId = userId,
            searchMode = currentSearchMode.value,
            isForcePremium = true,
            forceRefreshSettings = true
        )

        return user.data
    }

    companion object
}
