/*
 * Maps a match kind to a badge drawable name: SUPER and BOOST each get their own icon, and every
 * other kind gets a transparent drawable.
 */
package com.aa.swipe.match

import com.aa.swipe.model.Match
import notes.spotlight.NotesSpotlightState

class DefaultMatchBadgeProvider : MatchBadgeProvider {
    override fun getBadgeDrawableName(
        match: Match,
        notesSpotlightConfigRepository: NotesSpotlightState,
    ): String =
        when (match) {
            Match.SUPER -> {
                "ic_super_avatar"
            }
            Match.BOOST -> {
                "ic_boost_tiny"
            }
            else -> "transparent_drawable"
        }
}
