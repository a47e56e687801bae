/*
 * Turns taps on a profile attributes dialog into an analytics event plus a new Outcome posted to
 * command, which starts as Success. Dismissing posts Pending. Updating first records in prefs that
 * the profile intro was updated, then posts Failure, so observers tell the two actions apart by
 * Outcome type.
 */
package profileattributes

import events.AnalyticsEventBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.setValueOnMain
import app.outcome.Outcome
import livedata.MutableState

class ProfileAttributesViewModel(
    private val prefs: UserPreferenceStore,
    private val eventTrackingManager: AnalyticsEventDispatcher
) :
    ViewModel() {
    private val mCommand = MutableState<Outcome>(Outcome.Success())
    val command: LiveData<Outcome> = mCommand

    fun dismissDialog() {
        //track
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("PROFILE_ATTRIBUTES_DIALOG_DISMISSED")
                .build()
        )
        mCommand.setValueOnMain(Outcome.Pending())
    }

    fun onUpdateClicked() {
        prefs.setProfileIntroUpdated(true)
        //track
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED")
                .build()
        )

        mCommand.setValueOnMain(Outcome.Failure())
    }

}
