package feedback

import android.app.Activity

/** Asks the member for feedback once, after a good moment in the app. */
interface FeedbackPresenter {
    /** A moment happened on [activity]'s screen: a good one makes the request due (and shows it there). */
    fun present(event: FeedbackEvent, activity: Activity)

    /** [activity] came to the front ([FeedbackEvent.ResumeEvent]): a due request shows there. */
    fun handleEvent(event: FeedbackEvent, activity: Activity)
}
