package feedback

import com.aa.swipe.network.domains.interactions.model.Message

/** What the screens tell the [FeedbackPresenter]. */
sealed class FeedbackEvent {
    /** A screen that may show a due feedback request came to the front. */
    data object ResumeEvent : FeedbackEvent()

    /** Who-liked-you was shown; [canSeeLikes]: the member's plan shows who liked them. */
    data class SwlyEvent(val canSeeLikes: Boolean) : FeedbackEvent()

    /** The two latest messages of a conversation; either may be missing. */
    data class LatestMessages(val first: Message?, val second: Message?) : FeedbackEvent()
}
