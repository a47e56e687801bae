package com.aa.swipe.rtn

/**
 * A real-time notification (RTN) received while the app is in the foreground: someone matched, wrote,
 * sent an interest or liked the user. [source] names the toast area that shows it.
 */
sealed class RtnEvent(open val source: ToastSource = ToastSource.Default) {
    data class MatchNotification(val payload: MatchPayload) : RtnEvent()
    data class MessageNotification(val payload: MessagePayload) : RtnEvent()
    data class InterestNotification(val payload: MessagePayload) : RtnEvent()
    data class LikedYouNotification(val payload: LikedYouPayload) : RtnEvent()

    /** A new match with [userId]; [name], [message] and [photoUrl] fill the toast. */
    data class MatchPayload(val userId: String, val name: String, val message: String?, val photoUrl: String?)

    /**
     * A message or interest from [userId]; [causedMutual] when it made a match. [reload] when the
     * connections list must be loaded again.
     */
    data class MessagePayload(
        val userId: String,
        val title: String?,
        val text: String?,
        val causedMutual: Boolean,
        val reload: Boolean = causedMutual,
    ) {
        fun shouldReload(): Boolean = reload
    }

    /** A like from [userId]; [isMatched] when the user had liked them already. */
    data class LikedYouPayload(val userId: String, val isMatched: Boolean)
}
