package com.aa.swipe.boost.repo

import app.dispatchers.DispatcherProvider
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.BoostSource

/** Remembers where the member last opened a boost from, so the activation is reported with that source. */
class BoostRepository(
    private val settingsManager: SettingsManager,
    private val scope: DispatcherProvider,
) {
    @Volatile
    var boostSource: BoostSource = BoostSource.MAIN
        private set

    fun saveBoostSource(source: BoostSource) {
        boostSource = source
    }
}
