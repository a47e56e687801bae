package com.aa.swipe.nav.updater

/**
 * A check that can find the nav menu out of date (e.g. a feature switched on or off remotely).
 */
interface NavUpdater {
    suspend fun needsNavUpdate(): Boolean
}
