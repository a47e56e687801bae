/*
 * Handles the two buttons of the filter interstitial dialog. Each click dispatches an analytics
 * event carrying the same user-id and screen map, then posts a command that the observing screen
 * reacts to. The update button also records acceptance in preferences first.
 */
package app.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.setValueOnMain
import command.FilterInterstitialCommand
import events.AnalyticsEventBuilder
import livedata.MutableState

class FilterInterstitialViewModel(
    private val prefs: UserPreferenceStore,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : ViewModel() {

    /**
     * Starts at InitialCommand, so an observer gets a value before any click.
     */
    private val mCommand = MutableState<FilterInterstitialCommand>(FilterInterstitialCommand.InitialCommand)
    val command: LiveData<FilterInterstitialCommand> = mCommand

    private val analyticsMap: Map<String, String>

    /**
     * The user id is read once, at construction, so every event from this instance carries that
     * same id.
     */
    init {
        val map = mutableMapOf<String, String>()
        map["PublicUserId"] = userIdProvider.userId
        map["screenId"] = "FilterInterstitialFragment"
        analyticsMap = map
    }

    fun onDismissClicked() {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("FILTER_DIALOG_DISMISSED")
                .setEventData(analyticsMap)
                .build()
        )
        mCommand.setValueOnMain(FilterInterstitialCommand.DismissCommand)
    }

    fun onUpdateClicked() {
        // Stored first, so the flag is already set by the time UpdateCommand reaches observers.
        prefs.setFilterInterstitialAccepted(true)
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("FILTER_DIALOG_UPDATE_CTA_TAPPED")
                .setEventData(analyticsMap)
                .build()
        )
        mCommand.setValueOnMain(FilterInterstitialCommand.UpdateCommand)
    }
}
