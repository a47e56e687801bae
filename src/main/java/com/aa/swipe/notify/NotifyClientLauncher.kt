package com.aa.swipe.notify

/**
 * Asks the user for permission to post notifications.
 */
interface NotifyClientLauncher {
    fun launch()
}
