package com.aa.swipe.connections

import android.view.View
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender
import types.ThumbnailType

/**
 * Clicks on the connections screen's rows: the connections fragment implements the first five,
 * the row bindings call the last three.
 */
interface ConnectionsInteractor {
    fun onOptionsClick(connection: Connection): Boolean

    fun onNotesClick()

    fun onConversationClick(
        view: View,
        userId: String,
        name: String,
        photoUrl: String?,
        photoType: Int,
        connectionType: Int,
        match: Match,
        gender: Gender,
    )

    fun onSwlyClick()

    /** The options button of the conversation row of user userId. */
    fun onOptionsClicked(userId: String)

    /** The notes-available row. */
    fun onItemClick() = onNotesClick()

    /** The who-liked-you card row (item_swly_ad). */
    fun onCardClicked() = onSwlyClick()

    /** A conversation row; a row without a photo opens with the silhouette thumbnail. */
    fun onConversationClicked(
        view: View,
        userId: String,
        name: String,
        photoUrl: String?,
        thumbnailUrl: String?,
        match: Match,
        messageSenderId: String?,
        connectionType: Int,
    ) {
        val url = thumbnailUrl ?: photoUrl
        val type = if (url.isNullOrEmpty()) ThumbnailType.Silhouette else ThumbnailType.Universal
        onConversationClick(view, userId, name, url, type.value, connectionType, match, Gender.UNDEFINED)
    }
}
