/*
 * Supplies the optional collaborators as null and the required ones as default implementations, an
 * empty live-stream user repository and a default initializer.
 */
package com.aa.swipe.core

import com.aa.swipe.connections.ConnectionsCarousel
import com.aa.swipe.settings.StopLiveSettingsOption
import app.swipe.ContentPolicy
import app.swipe.DefaultSwipeInitializer
import app.swipe.EmptyLiveStreamUserRepository
import app.swipe.LiveStreamUserRepository
import app.swipe.SwipeInitializer

class DependencyProvider {
    val nullableRepository: ContentPolicy?
        get() = null
    /**
     * Returns a new instance on each call, so callers never share one.
     */
    fun createScreenDataSource(): LiveStreamUserRepository = EmptyLiveStreamUserRepository()

    val connectionProvider: ConnectionsCarousel?
        get() = null
    fun createLiveMaintenanceMode(): SwipeInitializer = DefaultSwipeInitializer()

    val settingsProvider: StopLiveSettingsOption?
        get() = null
}
