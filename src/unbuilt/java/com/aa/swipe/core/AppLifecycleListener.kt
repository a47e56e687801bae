/*
 * Prepares app state when the app comes to the foreground and resets it when the app goes to the
 * background. onStart launches one coroutine in the application scope that refreshes location
 * consent and then runs the configuration update, while the remaining start steps run at once
 * without waiting for it. onStop cancels that coroutine, resets the swipe counters and caches, and
 * reports the background state. The job field is the only state that both callbacks share.
 */
package com.aa.swipe.core

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppState
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.interstitial.InterstitialEvaluationProvider
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.swipe.LiveMaintenanceMode
import com.aa.swipe.swipe.SwipeManager
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.blur.BlurCache
import di.DeferredValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Listens to application onStart and onStop states.
 */
class AppLifecycleListener(
    private val prefs: Prefs,
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val rtnManager: RtnManager,
    private val swipeCountManager: SwipeCountManager,
    private val eventTrackingManager: EventTrackingManager,
    private val locationClient: LocationClient,
    private val updateConfigurationSettings: DeferredValue<UpdateConfigurationSettings>,
    private val liveMaintenanceMode: LiveMaintenanceMode,
    private val interstitialEvaluationProvider: InterstitialEvaluationProvider,
) : DefaultLifecycleObserver {

    /**
     * Handle to the coroutine launched by onStart, kept so that a later start or a stop can cancel
     * it.
     */
    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancelling first leaves at most one consent and configuration coroutine running when
        // starts repeat.
        job?.cancel()
        job = applicationScope.launch {
            // The consent update finishes before the configuration call is obtained and executed.
            val locationEnabled = locationClient.isLocationEnabled(context)
            trackingComplianceManager.updateLocationConsent(locationEnabled)
            val api = updateConfigurationSettings.get()
            api.execute()
        }
        rtnManager.onAppStart(context)
        prefs.setAppInForeground(true)
        prefs.setSessionValue("")
        liveMaintenanceMode.check(context)
    }

    override fun onStop(owner: LifecycleOwner) {
        interstitialEvaluationProvider.reset()
        SwipeManager.setStopped(true)
        SwipeManager.setResumed(false)
        prefs.setSessionIndex(-1)
        // Every swipe counter is reset on each stop.
        swipeCountManager.resetSwipeCount()
        swipeCountManager.resetLikeCount()
        swipeCountManager.resetPassCount()
        swipeCountManager.resetSuperLikeCount()
        swipeCountManager.resetAdCount()
        // Stops any consent or configuration work that has not finished before the app goes to the
        // background.
        job?.cancel()
        rtnManager.onAppStateChanged(AppState.Background)
        BlurCache.clear()
        eventTrackingManager.onAppStopped()
        super.onStop(owner)
    }
}
