/*
 * Drives the distance interstitial dialog by publishing commands and a screen state as LiveData
 * for the UI to observe. It can also report the user's choice to analytics. Dismissing sends
 * DISMISS_DIALOG. Opening settings first marks the state SETTINGS_STARTED and then sends
 * START_SETTINGS. Both writes go through setValueOnMain.
 */
package app.distance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.distance.model.DistanceInterstitialCommand
import app.distance.model.DistanceInterstitialState
import livedata.MutableState
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.setValueOnMain
import tracking.AnalyticsEventType

class DistanceInterstitialViewModel(
    private val prefs: UserPreferenceStore,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: AnalyticsEventDispatcher
) : ViewModel() {

    /**
     * Starts at NONE and stays there until dismissDistanceInterstitial or openDistanceSettings
     * sets a command.
     */
    private val mDistanceInterstitialCommand = MutableState(DistanceInterstitialCommand.NONE)
    val distanceInterstitialCommand: LiveData<DistanceInterstitialCommand> = mDistanceInterstitialCommand
    private val mDistanceInterstitialState = MutableState(DistanceInterstitialState.DEFAULT)
    val distanceInterstitialState: LiveData<DistanceInterstitialState> = mDistanceInterstitialState

    fun dismissDistanceInterstitial(sendAnalytics: Boolean) {
        if (sendAnalytics) {
            trackSearchDistanceEvent(AnalyticsEventType.SEARCH_DISTANCE_DISMISSED_TAPPED)
        }
        mDistanceInterstitialCommand.setValueOnMain(DistanceInterstitialCommand.DISMISS_DIALOG)
    }

    fun openDistanceSettings(sendAnalytics: Boolean) {
        // The state is updated before both the analytics call and the START_SETTINGS command.
        mDistanceInterstitialState.setValueOnMain(DistanceInterstitialState.SETTINGS_STARTED)
        if (sendAnalytics) {
            trackSearchDistanceEvent(AnalyticsEventType.SEARCH_DISTANCE_UPDATE_TAPPED)
        }
        mDistanceInterstitialCommand.setValueOnMain(DistanceInterstitialCommand.START_SETTINGS)
    }

    /**
     * The screen name comes from the app behavior read at each call, so events follow whichever
     * behavior is current at that moment.
     */
    fun trackSearchDistanceEvent(eventType: AnalyticsEventType) {
        AnalyticsTracker.trackEvent(
            AppBehaviorProvider.getAppBehavior().getDistanceInterstitialFragmentName(),
            eventType)
    }
}
