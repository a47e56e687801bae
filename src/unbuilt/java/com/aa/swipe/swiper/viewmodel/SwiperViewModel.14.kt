package com.aa.swipe.swiper.viewmodel

import cards.CardController
import cards.CardType
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.analytics.util.MemberManager
import com.aa.swipe.analytics.util.findContestForHour
import app.dispatchers.DispatcherProvider
import flags.FeatureFlags
import java.util.Calendar
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.premium.ratecard.RateCard

class SwiperViewModel(
    val coroutineScopeManager: DispatcherProvider,
    private val prefs: MemberManager,
    private val appConfiguration: AppConfiguration,
    private val swlyAlcRepository: SwlyAlcRepository,
) : MviViewModel<SwiperState>() {
    private var currentSwiperItem: CardController? = null
    private var userHasNote: Boolean = false
    private var surveySwipeCount: Int = 0
    private var surveysShown = 0
    private val surveys: MutableList<SurveyContest> = mutableListOf()
    private val surveyIndexes: MutableList<Int> = mutableListOf()
    private val surveyMutex = Mutex()

    private var swlyAlcRateCard: RateCard? = null

    /**
     * Same gates as isNotesFeatureEnabled, and the current card must also be a user without a
     * note.
     */
    fun shouldPromptNote(): Boolean = !AppBehaviorProvider
        .getAppBehavior()
        .isVipSubscriber() &&
        appConfiguration.notesEnabledFlag().value &&
        FeatureFlags.NotesEnabled.isEnabled() &&
        currentSwiperItem?.type == CardType.User &&
        !userHasNote

    fun loadSavedUser(): User? {
        val rewindUser = prefs.getRewindUser()
        var user: User? = null
        if (rewindUser != null && rewindUser.isNotEmpty()) {
            try {
                // Malformed JSON is swallowed, so this returns null rather than throwing.
                user = getUserAdapter().fromJson(rewindUser)
            } catch (e: Exception) {
            }
        }
        return user
    }

    fun isNotesFeatureEnabled(): Boolean = !AppBehaviorProvider.getAppBehavior().isVipSubscriber() &&
        appConfiguration.notesEnabledFlag().value &&
        FeatureFlags.NotesEnabled.isEnabled()

    /**
     * The mutex keeps two concurrent calls from both matching the same swipe count and injecting
     * twice.
     */
    suspend fun tryInjectSurvey(): Boolean =
        surveyMutex.withLock {
            // surveysShown picks the next entry of surveyIndexes; once every entry is used, this
            // returns false.
            val nextSurveyIndex = surveyIndexes.getOrNull(surveysShown) ?: return@withLock false
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val surveyContest = surveys.findContestForHour(hour) ?: return@withLock false
            val displaysInSwiper = surveyContest.surveyTemplate.displaysInSwiper
            // A survey that displays in the swiper takes its slot one swipe earlier: index 5 gives
            // swipesToShow 4.
            val swipesToShow = nextSurveyIndex - (if (displaysInSwiper) 1 else 0)

            // Only an exact match injects, so a call made at any other swipe count does nothing.
            if (swipesToShow != surveySwipeCount) {
                return@withLock false
            }

            surveysShown++

            handleCommand(SwiperCommand.InjectSurvey(surveyContest))

            // Remove the contest so it is not injected a second time
            surveys.remove(surveyContest)

            return@withLock true
        }

    // Injects the pending rate card interstitial once, if the repository allows it.
    suspend fun tryInjectSwlyAlcInterstitial() {
        val swlyAlcRateCard = swlyAlcRateCard ?: return
        if (!swlyAlcRepository.shouldShowInterstitial()) return
        handleCommand(SwiperCommand.InjectSwlyAlcInterstitial(swlyAlcRateCard))
        // Cleared only after the command is sent; when the repository declines, the card is kept
        // so a later call can show it.
        this.swlyAlcRateCard = null
    }
}
