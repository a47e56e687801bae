package feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.database.settings.manager.UserSettingsManager
import messaging.MessageDirection
import tracking.AnalyticsEventType

/**
 * The request is due after a good moment: a conversation where both sides wrote, or who-liked-you with the
 * plan that shows the likes. It shows once per member (remembered in the member's settings), on the
 * screen of the moment or on the next screen that resumes, and offers to write to support.
 */
class FeedbackPresenterImpl(
    private val userSettingsManager: UserSettingsManager,
    private val trackingManager: AnalyticsEventDispatcher,
) : FeedbackPresenter {

    private var due = false

    override fun present(event: FeedbackEvent, activity: Activity) {
        val goodMoment = when (event) {
            is FeedbackEvent.SwlyEvent -> event.canSeeLikes
            is FeedbackEvent.LatestMessages ->
                event.first != null && event.second != null && event.first.direction != event.second.direction
            FeedbackEvent.ResumeEvent -> false
        }
        if (goodMoment) due = true
        handleEvent(FeedbackEvent.ResumeEvent, activity)
    }

    override fun handleEvent(event: FeedbackEvent, activity: Activity) {
        if (event != FeedbackEvent.ResumeEvent || !due || activity.isFinishing) return
        due = false
        if (userSettingsManager.findSettingByKey(KEY_REQUEST_SHOWN)?.value == true.toString()) return
        userSettingsManager.saveValueAsync(KEY_REQUEST_SHOWN, true)
        trackingManager.trackEventType(AnalyticsEventType.FEEDBACK_REQUEST_DISPLAYED.name)
        AlertDialog.Builder(activity)
            .setTitle(R.string.feedback_request_title)
            .setMessage(R.string.feedback_request_message)
            .setPositiveButton(R.string.feedback_request_send) { _, _ ->
                val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.email_support)))
                activity.startActivity(Intent.createChooser(email, null))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val KEY_REQUEST_SHOWN = "feedbackRequestShown"
    }
}
