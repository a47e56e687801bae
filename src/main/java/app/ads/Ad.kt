package app.ads

import android.app.Activity

/** A loaded full-screen ad; [show] calls [onFinished] once the user has watched it. */
fun interface Ad {
    fun show(activity: Activity, onFinished: () -> Unit)
}
