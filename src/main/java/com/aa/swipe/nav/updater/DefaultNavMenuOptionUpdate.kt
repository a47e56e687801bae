package com.aa.swipe.nav.updater

/**
 * The nav menu's own check (NavUpdatersModule.createNavMenuOptionUpdate): the menu as loaded is up to date, so it
 * asks for no update; the feature checks beside it (communities, spotlight) do.
 */
class DefaultNavMenuOptionUpdate : NavUpdater {
    override suspend fun needsNavUpdate(): Boolean = false
}
