/*
 * Builds the navigation menu updaters: a default option updater, a notes spotlight updater, and a
 * NavMenuOptionUpdateDispatcher. That dispatcher receives the whole set of updaters together with
 * the nav and app config sources and a dispatcher provider. The set parameter carries
 * @JvmSuppressWildcards, so its JVM signature reads Set<NavUpdater> instead of a wildcard type.
 */
package app.nav.di

import app.dispatchers.DispatcherProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.updater.DefaultNavMenuOptionUpdate
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher
import com.aa.swipe.nav.updater.NavMenuUpdaterImpl
import com.aa.swipe.nav.updater.NavUpdater
import com.aa.swipe.spotlight.navigation.NotesSpotlightUpdater
import notes.spotlight.NotesSpotlightState

class NavUpdatersModule {

    fun createNavMenuOptionUpdate(): NavUpdater = DefaultNavMenuOptionUpdate()

    fun createNavMenuUpdater(
        navConfigProvider: NavConfigProvider,
        navMenuOptionUpdates: Set<@JvmSuppressWildcards NavUpdater>,
        appConfigLoader: AppConfigLoader,
        scope: DispatcherProvider,
        appConfiguration: AppConfiguration
    ): NavMenuOptionUpdateDispatcher {
        return NavMenuUpdaterImpl(
            navConfigProvider,
            navMenuOptionUpdates.toList(),
            appConfigLoader,
            scope,
            appConfiguration
        )
    }

    /**
     * Returned as NavUpdater so it can be one of the members of the set passed to
     * createNavMenuUpdater.
     */
    fun createNotesSpotlightUpdater(
        navConfigProvider: NavConfigProvider,
        notesSpotlightConfigRepository: NotesSpotlightState
    ): NavUpdater {
        return NotesSpotlightUpdater(navConfigProvider, notesSpotlightConfigRepository)
    }
}
