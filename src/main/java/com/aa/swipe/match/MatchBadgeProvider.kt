/*
 * Contract that turns a match kind into a badge drawable name; a lambda can implement it.
 */
package com.aa.swipe.match

import com.aa.swipe.model.Match
import notes.spotlight.NotesSpotlightState

fun interface MatchBadgeProvider {
    fun getBadgeDrawableName(
        match: Match,
        notesSpotlightConfigRepository: NotesSpotlightState,
    ): String
}
