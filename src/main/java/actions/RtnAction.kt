package actions

/** What the app tells the real-time notification manager ([com.aa.swipe.rtn.RtnManager.dispatchAction]). */
sealed class RtnAction {
    /** The user signed out: the connections close and no more events are delivered. */
    object Logout : RtnAction()

    /** The account was deleted: as [Logout]. */
    object DeleteAccount : RtnAction()
}
