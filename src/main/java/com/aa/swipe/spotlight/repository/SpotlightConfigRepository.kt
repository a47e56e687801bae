package com.aa.swipe.spotlight.repository

import notes.spotlight.NotesSpotlightState

/** The spotlight/notes configuration the interstitials read and mark, kept in [NotesSpotlightState]. */
class SpotlightConfigRepository(
    private val notesSpotlightState: NotesSpotlightState,
) {
    /** Re-reads whether the spotlight badge is due from the stored visit. */
    fun load() {
        notesSpotlightState.refreshSpotlightBadge()
    }

    fun setNotesIntroSeen(seen: Boolean) {
        notesSpotlightState.setHasSeenNotesIntro(seen)
    }
}
