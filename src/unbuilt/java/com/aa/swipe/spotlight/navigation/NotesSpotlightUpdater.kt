package com.aa.swipe.spotlight.navigation

import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.updater.NavUpdater
import notes.spotlight.NotesSpotlightState

class NotesSpotlightUpdater(
    private val navConfig: NavConfigProvider,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
) : NavUpdater {
    override suspend fun shouldShowSpotlight(): Boolean {
        val spotlightEnabled = notesSpotlightConfigRepository.isSpotlightFlagEnabled()
        val navHasChat = navConfig.getConfig().value.itemConfig.any { it.optionId == NavOption.ChatOption.id }

        // With the chat option in the nav, the flag is inverted: enabled hides the spotlight,
        // disabled shows it.
        return if (navHasChat) !spotlightEnabled else spotlightEnabled
    }
}
