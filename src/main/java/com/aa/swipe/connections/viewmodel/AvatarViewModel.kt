package com.aa.swipe.connections.viewmodel

import androidx.databinding.BaseObservable
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.profile.model.Gender
import notes.spotlight.NotesSpotlightState

/**
 * The round avatar of a connection (avatar_new, avatar_new_conversation): its thumbnail, the match
 * border and badge, and the "new" dot, which is hidden when the name is shown beside the avatar.
 * A note match shows as a default one while notes can't be shown.
 */
class AvatarViewModel(
    private val notesSpotlightRepository: NotesSpotlightState,
    val thumbnailUrl: String?,
    private val thumbnailType: Int?,
    val gender: Gender,
    private val showNameByAvatar: Boolean,
    match: Match,
) : BaseObservable() {
    val match: Match = if (match == Match.NOTE && !notesSpotlightRepository.canShowNotes) Match.DEFAULT else match

    // avatar_new_conversation passes this to the thumbnail loader as the photo's type
    fun getAge(): Int? = thumbnailType

    fun getThumbSize(): Int? = thumbnailType

    fun getThumbUrl(): String? = thumbnailUrl

    fun getBottomIndicator(): Match = match

    fun isNew(): Boolean = showNameByAvatar

    fun isNewIndicatorHidden(): Boolean = showNameByAvatar

    /** Drawable name of the badge under the avatar (a note match shows its own icon instead). */
    fun getImageName(): String? = when (match) {
        Match.SUPER -> "ic_super_likes_icon"
        Match.BOOST -> "ic_boost_24hr"
        else -> null
    }

    fun getNoteImage(): String? = getImageName()
}
