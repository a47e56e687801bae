/*
 * Reacts to the app moving to the foreground and to the background through lifecycle callbacks. On
 * start it launches a coroutine that sets tracking consent from location availability, then
 * updates configuration and refreshes currency in that order. The rest of the start work runs
 * directly on the calling thread. On stop it clears per-session state, such as swipe counters,
 * refresh flags and filter selection, then cancels the start coroutine and schedules queued events
 * to be sent. The job field links the two callbacks.
 */
package com.aa.swipe.core

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppState
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.SetupTriggerBoostUseCase
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.elvodex.interstitial.InterstitialEvaluation
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.util.blur.BlurHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.swipe.PromptRefreshState
import app.swipe.SwipeInitializer
import settings.SettingType

class AppStartupObserver(
    private val prefs: UserPreferenceStore,
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val rtnManager: RtnManager,
    private val swipeCountManager: SwipeCountManager,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val locationClient: LocationClient,
    private val updateConfigurationSettings: javax.inject.Provider<UpdateConfigurationSettings>,
    private val liveMaintenanceMode: SwipeInitializer,
    private val interstitialEvaluationProvider: InterstitialEvaluation,
    private val setupTriggerBoost: SetupTriggerBoostUseCase,
    private val updateRegXYUseCase: LocationUpdateUseCase,
    private val localCurrencyRepo: CurrencyRepository,
    private val userSettingsManager: UserSettingsManager,
    private val powerBoostVisibleFacade: PowerBoostSwiperCardVisibleFacade,
) : DefaultLifecycleObserver {

    /**
     * Holds the coroutine launched by the latest onStart, so that a later onStart or onStop can
     * cancel it. It is null until the first start.
     */
    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Requests cancellation of any run left from an earlier start, so that two start runs do
        // not overlap.
        job?.cancel()
        job = applicationScope.launch {
            // Tracking permission follows location: when location is off, tracking is set to not
            // allowed.
            val locationEnabled: Boolean = locationClient.isLocationEnabled(context)
            trackingComplianceManager.setTrackingAllowed(locationEnabled)
            // The config updater is fetched from its provider here, when the coroutine runs, not
            // at construction.
            updateConfigurationSettings.get().update()
            localCurrencyRepo.refreshCurrency()
        }
        // These calls run right away on the caller's thread, without waiting for the coroutine
        // above to finish.
        rtnManager.onAppStart(context)
        prefs.appForegrounded = true
        prefs.usersSwipedOutsideOfSwiper = ""
        liveMaintenanceMode.initialize(context)
        setupTriggerBoost.execute()
        updateRegXYUseCase.scheduleLocationUpdate(context)
    }

    override fun onStop(owner: LifecycleOwner) {
        powerBoostVisibleFacade.reset()
        interstitialEvaluationProvider.reset()
        PromptRefreshState.forceReload = true
        PromptRefreshState.skipLoadingUsers = false
        prefs.setSwlyFiltersSelectedCategory(-1)
        // The saved swiper toggle is reset to 0 only when the app behavior enables this reset;
        // otherwise the last choice survives the stop.
        if (AppBehaviorProvider.getAppBehavior().isSwiperToggleResetEnabled()) {
            userSettingsManager.saveValue(SettingType.LastKnowUserSelectedSwiperToggle, 0)
        }
        val swipeCountManager: SwipeCountManager = swipeCountManager
        // All five swipe and super-like counters are reset at every stop.
        swipeCountManager.resetExperienceSwipeCount()
        swipeCountManager.resetGameSwipeCount()
        swipeCountManager.resetSwipeCount()
        swipeCountManager.resetSuperLikesCounts()
        swipeCountManager.resetSwlyAlcSwipeCount()

        // Stops the start coroutine if it is still running when the app goes to the background.
        job?.cancel()
        rtnManager.setAppState(AppState.Background)
        BlurHelper.reset()
        eventTrackingManager.scheduleSendEvents()
        super.onStop(owner)
    }
}
