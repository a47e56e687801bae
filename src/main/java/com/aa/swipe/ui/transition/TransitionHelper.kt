package com.aa.swipe.ui.transition

import android.app.Activity
import android.app.SharedElementCallback

/**
 * Scene-transition upkeep: a finished activity lets go of the shared-element callbacks and transitions that
 * would otherwise keep it (and its views) alive.
 */
object TransitionHelper {

    fun release(activity: Activity) {
        activity.setEnterSharedElementCallback(null as SharedElementCallback?)
        activity.setExitSharedElementCallback(null as SharedElementCallback?)
        activity.window?.apply {
            sharedElementEnterTransition = null
            sharedElementExitTransition = null
            enterTransition = null
            exitTransition = null
        }
    }
}
