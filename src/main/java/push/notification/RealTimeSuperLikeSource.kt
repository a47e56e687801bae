package push.notification

/**
 * A super like as it is sent: opens the main screen on who liked you, where the super like waits, as an elite like's
 * push does.
 */
class RealTimeSuperLikeSource : PushIntentHandler by EliteLikeSource()
