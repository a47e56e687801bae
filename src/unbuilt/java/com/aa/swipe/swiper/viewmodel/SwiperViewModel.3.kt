package com.aa.swipe.swiper.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.interstitial.InterstitialFrequency
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.prioritylikes.domain.PriorityLikesDrawerVisible
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.daysSince
import app.premium.ratecard.SourceOrigin
import featureflags.FeatureFlags
import registration.AccountRegistrationType
import cards.CardController
import cards.CardType
import events.AnalyticsEventType
import tracking.AnalyticsEventBuilder
import app.notes.ConnectionNotesHelper
import notesfeature.NotesFeature
import searchmode.SearchMode
import searchmode.ToggleState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Swiper screen state holder. It tracks the current card, the fetch job, the loaded other user and
 * whether that user already has a note.
 */
class SwiperViewModel constructor(
    private val prefs: UserPreferenceStore,
    private val profileRepo: ProfileRepository,
    private val interactionsRepo: InteractionsRepository,
    private val memberManager: MemberManager,
    private val appConfiguration: AppConfiguration,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val otherUserMapper: ConnectionNotesHelper,
    private val configManager: ConfigManager,
    private val swiperConfig: SwiperConfig,
    private val priorityLikesDrawerVisible: PriorityLikesDrawerVisible,
    private val powerBoostVisibleFacade: PowerBoostSwiperCardVisibleFacade,
    private val getPowerBoostSwiperModel: PowerBoostSwiperModel,
    private val notesFeature: NotesFeature,
) : MviViewModel<SwiperState>() {

    companion object

    private var currentSwiperItem: CardController? = null
    private var fetchUsersJob: Job? = null

    private var modalIsShowing: Boolean = false

    private lateinit var otherUser: User
    private var userHasNote: Boolean = false

    fun pickDefaultMode(
        isNewUserFromCompleteOnboarding: Boolean,
        allModes: List<ToggleState>?,
        selectedIntent: List<ProfileAttributeSelectionView>
    ): ToggleState? {

        // Only the first selected intent counts. SocialAndDating maps to the Dating mode. A null
        // mode list or an unknown intent gives null.
        val preSelectedModeForExistingUser = when (selectedIntent.firstOrNull()?.value) {
            AccountRegistrationType.SocialAndDating.id() -> {
                allModes?.firstOrNull { m -> m.mode() == SearchMode.Dating }
            }

            AccountRegistrationType.Social.id() -> {
                allModes?.firstOrNull { m -> m.mode() == SearchMode.Social }
            }

            else -> {
                null
            }
        }

        // The preselected mode is returned only for users who just finished onboarding and when
        // intent preselection is enabled. Everyone else gets null.
        return if (isNewUserFromCompleteOnboarding && configManager.getConfig().getAppBehavior().isIntentPreselectionEnabled()) {
            preSelectedModeForExistingUser
        } else {
            null
        }
    }

    suspend fun showPowerBoostCardIfVisible() {
        if (powerBoostVisibleFacade.isVisible()) {
            // Both checks must pass: the facade reports visible and a boost model exists.
            getPowerBoostSwiperModel()?.let { boost ->
                dispatchCommand(
                    SwiperCommand.ShowPowerBoostCard(
                        boost,
                        powerBoostVisibleFacade.displayVariant()
                    )
                )
            }
        }
    }

    /**
     * The notes entry is VISIBLE only when the flag and config are on, the app supports member
     * actions or notes, the current card is a user card and that user has no note yet. Every other
     * case gives GONE.
     */
    fun getNotesVisibility(): Int =
        if (FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.notesEnabled().value) {
            if (AppBehaviorProvider.getAppBehavior().supportsMemberActions() ||
                AppBehaviorProvider.getAppBehavior().supportsNotes()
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
        // The display is logged before the drawer command is sent, and only when the drawer is
        // visible.
        if (!priorityLikesDrawerVisible()) return
        AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEventType.PRIORITY_LIKES_DRAWER_DISPLAYED)
        dispatchCommand(SwiperCommand.ShowPriorityLikesDrawer)
    }

    fun loadSingleUser(userId: String, searchModeOverride: SearchMode?) {
        viewModelScope.launch {
            // The self user has to load first. If it fails, or either load returns no data, only
            // an Error command is sent and no state is set.
            val selfUserResponse = profileRepo.loadSelfUser()
            val selfUser = selfUserResponse.data
            val requestSucceeded = selfUserResponse.isSuccessful && selfUser != null
            if (requestSucceeded) {
                setSelfUser(selfUser)
                resetSearchState()
                val searchMode =
                    if (searchSource == SourceOrigin.SEE_WHO_LIKED_YOU) {
                        searchModeOverride
                    } else {
                        currentSearchMode.value
                    }
                val otherUserResponse = profileRepo.fetchUser(userId, searchMode, true, true)
                val otherUserData = otherUserResponse.data
                if (otherUserResponse.isSuccessful && otherUserData != null) {
                    // otherUser must be set before the note check and the state build, which both
                    // read it.
                    otherUser = otherUserData
                    userHasNote = otherUserMapper.isUserNoted(otherUser)
                    // An explicit override wins. Otherwise the mode comes from the intent the
                    // other user received.
                    val resolvedMode = searchModeOverride
                        ?: SearchMode.fromIntent(otherUserData.interactionHistory?.receivedIntent)
                    applySearchMode(resolvedMode, true, otherUser.interactionHistory?.receivedIntentCode)
                    val currentUser = otherUser
                    val isPriorityVisible = isPriorityVisible()
                    val swipeCount = getSwipeCount()
                    val isNotesAvailable = isNotesAvailable()
                    val isOnboardingComplete = isOnboardingComplete()
                    val isNotesEnabled = notesFeature.isEnabled()
                    val isBoostAvailable = isBoostAvailable()
                    val isNotesFlowActive = isNotesFlowActive()
                    val isInterstitialEligible = isInterstitialEligible()
                    val isNewUserFlow = isNewUserFlow()
                    setState(
                        SwiperState.SingleUserLoaded(
                            currentUser = currentUser,
                            isPriorityVisibleForUser = isPriorityVisible,
                            swipeCount = swipeCount,
                            isNotesAvailable = isNotesAvailable,
                            isOnboardingComplete = isOnboardingComplete,
                            isNotesEnabled = isNotesEnabled,
                            isBoostAvailable = isBoostAvailable,
                            isNotesFlowActive = isNotesFlowActive,
                            isInterstitialEligible = isInterstitialEligible,
                            isNewUserFlow = isNewUserFlow
                        )
                    )
                } else {
                    dispatchCommand(SwiperCommand.Error())
                }
            } else {
                dispatchCommand(SwiperCommand.Error())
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
        viewModelScope.launch {
            val shouldShow =
                appConfiguration.swlyPopupEnabled().value &&
                    appConfiguration.interstitialsEnabled().value &&
                    FeatureFlags.SWLYSwiperInterstitialsEnabled.isEnabled() &&
                    !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)

            if (!shouldShow) return@launch

            val popupPreference = prefs
            val popupTimeStamp = popupPreference.swlyPopupTimeStamp
            val daysDiffFromCurrentDate =
                if (popupTimeStamp == 0L) {
                    0
                } else {
                    InterstitialFrequency.elapsedDays(popupTimeStamp)
                }

            // A new day since the last popup resets the presentation count, so the limit of 3
            // applies per day.
            if (daysDiffFromCurrentDate > 0 && popupTimeStamp != 0L) {
                popupPreference.swlyPopupPresentationCount = 0
            }
            val diffInDays =
                if (popupTimeStamp != 0L) {
                    daysSince(popupTimeStamp)
                } else {
                    0
                }

            val displayFrequency = swiperConfig.visibility().value.toInt()
            val canShow =
                displayFrequency == View.GONE &&
                    popupPreference.swlyPopupPresentationCount < 3 &&
                    (popupTimeStamp == 0L || diffInDays >= 1)

            if (canShow) {
                // The lookup window starts 48 hours before the last popup, e.g. a timestamp of
                // 1,000,000,000 ms gives 1,000,000,000 − 172,800,000 = 827,200,000. When no popup
                // was ever shown it stays 0.
                val startsAfter =
                    if (popupTimeStamp == 0L) {
                        popupTimeStamp
                    } else {
                        popupTimeStamp - 48.toDuration(DurationUnit.HOURS).inWholeMilliseconds
                    }

                val response =
                    interactionsRepo.getPopularUsers("ReceivedPending", startsAfter, false, 3, 0, 3, 0)
                // Nothing is shown when the response has no data.
                response.data?.let { popularUsers ->
                    dispatchCommand(SwiperCommand.ShowSWLYPopup(popularUsers))
                }
            }
        }
    }

    fun isContextualMenuEnabled() =
        FeatureFlags.ContextualMenu.isEnabled() &&
            AppBehaviorProvider.getAppBehavior().supportsMemberActions()

    suspend fun updateModes(newModes: List<SearchMode>) {
        // Modes present in only one of the two lists, i.e. the ones that changed
        val duplicateModes =
            (currentSearchModes + newModes).groupBy { it.key() }.filter { it.value.size == 1 }
        if (duplicateModes.isEmpty()) {
            return
        }
        // Waits for any running fetch to finish cancelling before the mode list is replaced, so
        // that fetch never reads a half-updated list.
        fetchUsersJob?.cancelAndJoin()
        currentSearchModes.clear()
        currentSearchModes.addAll(newModes)
        reloadSwiperState()
    }


    fun getTimeRemaining(): Long {
        // Returns the balance at the moment of the call and does not follow later changes.
        return memberManager.getBalancesFlow().value.boostTimeRemaining
    }

    fun dismissModal() {
        modalIsShowing = false
    }

    fun hasSavedPreferences(): Boolean {
        // True when a rewind user has been stored.
        return prefs.rewindUser != null
    }

    suspend fun openSwiperSettings() {
        // The tap is recorded before the settings screen opens.
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .eventName("ENABLE_LOCKED_DATING_MODE_TAPPED")
                .build()
        )
        dispatchCommand(SwiperCommand.OpenSwiperSettingsActivity)
    }
}
