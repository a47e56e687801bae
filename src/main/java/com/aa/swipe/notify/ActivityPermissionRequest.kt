package com.aa.swipe.notify

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/**
 * Launches the system's notification permission request; below API 33 there is nothing to ask.
 */
class ActivityPermissionRequest(private val launcher: ActivityResultLauncher<String>?) : NotifyClientLauncher {
    override fun launch() {
        launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
