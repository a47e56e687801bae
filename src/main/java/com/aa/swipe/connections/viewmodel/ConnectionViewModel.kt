/*
 * Turns one Connection into the values the row layouts bind, making its nullable fields safe to
 * show. Missing ids, handles and match text become empty strings, and a Boolean? flag counts as
 * true only when it is exactly true.
 */
package com.aa.swipe.connections.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender
import types.ConnectionType

/**
 * One row of the conversations list or the new-connections strip (item_conversation,
 * item_new_connection), read from its Connection.
 */
class ConnectionViewModel(
    private val context: Context,
    private val appConfiguration: AppConfiguration,
    private val connection: Connection,
) : BaseObservable() {
    /**
     * getConnectionId and getUserId both return the connection's userId, or an empty string when
     * it is absent.
     */
    fun getConnectionId(): String = connection.userId.orEmpty()

    fun getUserId(): String = connection.userId.orEmpty()

    fun getUserName(): String = connection.handle.orEmpty()

    fun getName(): String = getUserName()

    /**
     * The age is added only when asked for and known. For example, handle h with age 29 gives "h,
     * 29"; otherwise the result is just the handle.
     */
    fun getFormattedName(withAge: Boolean): String =
        if (withAge && connection.age != null) "${getUserName()}, ${connection.age}" else getUserName()

    fun getAge(): Int? = connection.age

    /**
     * Always UNDEFINED; the connection is not read here.
     */
    fun getGender(): Gender = Gender.UNDEFINED

    fun getPhotoUrl(): String? = connection.primaryPhotoUri

    fun getThumbnailUrl(): String? = connection.primaryPhotoThumbnailUri

    fun getPhotoType(): Int = connection.primaryPhotoUriType

    fun getMatch(): Match = connection.match

    fun getMatchSource(): Match = connection.match

    /**
     * A connection with no mutual intent is treated as Dating, and that type's code is returned.
     */
    fun getConnectionType(): Int = (connection.mutualIntent ?: ConnectionType.Dating).code

    /** The other user's id when they sent the last message (it's the member's turn), else null. */
    fun getMessageSenderId(): String? = if (connection.isYourTurn == true) connection.userId else null

    fun getMessage(): String = connection.matchText.orEmpty()

    /**
     * A null isUnread counts as read; only an explicit true shows the row as unread.
     */
    fun isRead(): Boolean = connection.isUnread != true

    fun isBlurred(): Boolean = connection.isProfileHidden == true

    fun isVerified(): Boolean = connection.isSelfieVerified == true

    fun isHeartVisible(): Boolean = connection.isUserLikeSent == true

    /**
     * An unread message shows bold in assetBlack, and a read one shows in the default face in
     * assetGrey.
     */
    fun getMessageTypeface(): Typeface = if (isRead()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD

    fun getMessageColor(): Int = ContextCompat.getColor(context, if (isRead()) R.color.assetGrey else R.color.assetBlack)

    /**
     * The reply arrow is hidden when it is the member's turn and shown otherwise, including when
     * isYourTurn is null.
     */
    fun getReplyArrowVisibility(): Int = if (connection.isYourTurn == true) View.GONE else View.VISIBLE
}
