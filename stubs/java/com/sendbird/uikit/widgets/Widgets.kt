// Stand-in for the Sendbird UIKit widgets (com.sendbird.uikit.widgets, not served): the views the app's layouts and
// bindings hold. Each is the plain Android view it builds on; behaviour the app calls is added where it is called.
package com.sendbird.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

open class ThemeableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
open class PagerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ThemeableRecyclerView(context, attrs)
open class MessageRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
/** A frame whose image ([content]) fills it. */
open class RoundCornerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val content: android.widget.ImageView = android.widget.ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
open class ChannelCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class MessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class EmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class EmojiReactionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class EmojiReactionUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
/** The reactions of a message; with the more button on, a last item opens the reaction picker. */
open class EmojiReactionListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var useMoreButton = false

    fun getUseMoreButton(): Boolean = useMoreButton

    fun setUseMoreButton(useMoreButton: Boolean) { this.useMoreButton = useMoreButton }

    /** Redraws the list after its settings changed. */
    fun refresh() { requestLayout(); invalidate() }
}
open class UserPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class SelectUserPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class SuggestedMentionPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class ChannelPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class MessagePreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class AdminMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class TimelineMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class MyQuotedMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class OtherQuotedMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class MyMessageStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
/** The unread/status badge inside a message status view. */
open class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
/** The content of the current user's text message. */
open class MyUserMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
/** The message input's text field, keeping the users mentioned in it. */
open class MentionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    val mentionedUsers: MutableList<com.sendbird.android.user.User> = mutableListOf()
    /** The text with each mention written as @{userId}. */
    val mentionedTemplate: CharSequence
        get() = mentionedUsers.fold(text?.toString() ?: "") { acc, u -> acc.replace("@" + u.nickname, "@{" + u.userId + "}") }
}

/** Shows a status (loading, empty, error) over a list. */
open class StatusFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Status { NONE, LOADING, CONNECTION_ERROR, ERROR, EMPTY }

    var status: Status = Status.NONE
        private set

    open fun setStatus(status: Status) {
        this.status = status
        visibility = if (status == Status.NONE) GONE else VISIBLE
    }
}
