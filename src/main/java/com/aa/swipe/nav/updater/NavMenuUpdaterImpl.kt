package com.aa.swipe.nav.updater

import app.dispatchers.DispatcherProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.nav.config.NavConfigProvider

/**
 * When any [NavUpdater] finds the nav menu out of date, reloads the remote configuration (which decides the
 * menu's options through [appConfiguration]) and rebuilds the menu configuration.
 */
class NavMenuUpdaterImpl(
    private val navConfigProvider: NavConfigProvider,
    private val navMenuOptionUpdates: List<NavUpdater>,
    private val appConfigLoader: AppConfigLoader,
    private val scope: DispatcherProvider,
    private val appConfiguration: AppConfiguration,
) : NavMenuOptionUpdateDispatcher {

    override suspend fun dispatch() {
        if (navMenuOptionUpdates.any { it.needsNavUpdate() }) {
            appConfigLoader.load()
            navConfigProvider.refresh(scope.main)
        }
    }
}
