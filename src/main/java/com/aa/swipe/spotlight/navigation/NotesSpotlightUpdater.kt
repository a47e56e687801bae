package com.aa.swipe.spotlight.navigation

import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.updater.NavUpdater
import notes.spotlight.NotesSpotlightState

class NotesSpotlightUpdater(
    private val navConfig: NavConfigProvider,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
) : NavUpdater {
    override suspend fun needsNavUpdate(): Boolean {
        val spotlightEnabled = notesSpotlightConfigRepository.isSpotlightFlagEnabled
        val navHasChat = navConfig.config.value.itemConfig.any { it.optionId == NavOption.ChatOption.id }

        // The chat option is the spotlight's: an update is due when the spotlight is shown but
        // turned off, or turned on but not shown.
        return if (navHasChat) !spotlightEnabled else spotlightEnabled
    }
}
