/*
 * Holds state for a popular-likes screen and sends one-off commands to the UI through two flows:
 * the state flow keeps the latest value, and the shared command flow delivers events.
 * onFennoLiaLoaded publishes a Loaded state, logs the screen view, and stores the start of today
 * in prefs. dismiss and onTapped each record an analytics event tagged with the screen id and then
 * emit a command on viewModelScope.
 */
package com.aa.swipe.swly.fennolia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.AnalyticsTracker
import features.FeatureFlags
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.emit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import fennolia.FennoLiaCommand
import fennolia.FennoLiaState
import java.util.Calendar
import java.util.Date

class FennoLiaViewModel(
    private val prefs: Prefs,
    private val eventTrackingManager: EventTrackingManager,
    private val userIdProvider: UserIdProvider,
) : ViewModel() {
    /**
     * No replay: a command emitted while nothing collects is not kept for later collectors.
     */
    private val _command = MutableSharedFlow<FennoLiaCommand>()

    val command: SharedFlow<FennoLiaCommand> = _command.asSharedFlow()

    private val _state =
        MutableStateFlow<FennoLiaState>(
            FennoLiaState.Initial,
        )
    val state: StateFlow<FennoLiaState> = _state.asStateFlow()

    fun onFennoLiaLoaded(fennoLia: PopularUsers) {
        showFennoLia(fennoLia.countSinceLastViewedDate, fennoLia.topLikes)
        AnalyticsTracker.logScreen(userIdProvider.userId, TAG)
        saveLastShownDay()
    }

    fun dismiss() {
        // When the flag for TAG is off, dismiss neither tracks nor emits, so the screen stays
        // open.
        val shouldShowFennoLia = FeatureFlags.shouldShow(TAG)
        if (!shouldShowFennoLia) {
            return
        }
        trackEvent(AnalyticsEventType.POPULAR_LIKES_DISMISSED)
        _command.emit(viewModelScope, FennoLiaCommand.Dismiss)
    }

    fun saveLastShownDay() {
        prefs.setFennoLiaLastShownDay(getStartOfToday())
    }

    fun onTapped() {
        trackEvent(AnalyticsEventType.POPULAR_LIKES_TAPPED)
        _command.emit(viewModelScope, FennoLiaCommand.Tap)
    }

    /**
     * Local midnight in the default time zone, for example 15:42:10.123 today becomes 00:00:00.000
     * today, returned in epoch milliseconds.
     */
    fun getStartOfToday(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = Date().time
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    fun showFennoLia(
        countSinceLastViewedDate: Int,
        topLikes: List<PopularUsers.PopularUsersItem>,
    ) {
        // Replaces whatever state was there, including an earlier Loaded state.
        _state.emit(
            viewModelScope,
            FennoLiaState.Loaded(
                countSinceLastViewedDate = countSinceLastViewedDate,
                topLikes = topLikes,
            ),
        )
    }

    fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(eventType)
                .setEventData(analyticsMap)
                .build(),
        )
    }

    /**
     * Holds one entry, SCREEN_ID mapped to TAG, which is attached as event data to every tracked
     * event.
     */
    private val analyticsMap: Map<String, String> =
        mutableMapOf<String, String>().apply { put(AnalyticsKeys.SCREEN_ID, TAG) }

    companion object {
        /**
         * Used as the screen name for logScreen, as the feature flag key and as the analytics
         * screen id.
         */
        const val TAG = "FennoLiaFragment"
    }
}
