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
/** A screen's header: its title. */
open class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val titleTextView: android.widget.TextView = android.widget.TextView(context).also { addView(it) }
}
/** The text field and the send button, which is on only while the text is not blank; a muted member's note (hidden). */
open class MessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val inputEditText: MentionEditText = MentionEditText(context)
    val sendButton: android.widget.ImageButton = android.widget.ImageButton(context).apply { isEnabled = false }

    init {
        inputEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { sendButton.isEnabled = !s.isNullOrBlank() }
        })
        addView(LinearLayout(context).apply {
            addView(inputEditText, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        })
        addView(AppCompatTextView(context).apply { id = com.aa.swipe.R.id.ebs_muted_description; visibility = GONE })
    }
}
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

/** Shows a status (loading, empty, error) over a list, with the status's icon and text. */
open class StatusFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Status { NONE, LOADING, CONNECTION_ERROR, ERROR, EMPTY }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(androidx.appcompat.widget.AppCompatImageView(context).apply { id = com.aa.swipe.R.id.group_alert_icon })
            addView(AppCompatTextView(context).apply { id = com.aa.swipe.R.id.group_alert_text })
        })
    }

    var status: Status = Status.NONE
        private set

    open fun setStatus(status: Status) {
        this.status = status
        visibility = if (status == Status.NONE) GONE else VISIBLE
    }
}
