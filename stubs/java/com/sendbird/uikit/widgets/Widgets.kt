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
open class PagerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ThemeableRecyclerView(context, attrs) {
    fun findFirstVisibleItemPosition(): Int = (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.findFirstVisibleItemPosition() ?: NO_POSITION

    fun findLastVisibleItemPosition(): Int = (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.findLastVisibleItemPosition() ?: NO_POSITION
}
/** A message list's frame: the list and, over it, the button that scrolls down to the newest message. */
open class MessageRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val recyclerView: PagerRecyclerView = PagerRecyclerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    val scrollBottomButton: android.widget.ImageButton = android.widget.ImageButton(context).also {
        it.visibility = GONE
        it.setOnClickListener { _ -> recyclerView.scrollToPosition(0); hideScrollBottomButton() }
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM or android.view.Gravity.END))
    }

    fun showScrollBottomButton() { scrollBottomButton.visibility = VISIBLE }

    fun hideScrollBottomButton() { scrollBottomButton.visibility = GONE }
}
open class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
/** A frame whose image ([content]) fills it. */
open class RoundCornerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val content: android.widget.ImageView = android.widget.ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
open class ChannelCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
open class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
/** A screen's header (layout sb_view_header, which the app may restyle): its title, left (back) and right buttons. */
open class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        android.view.LayoutInflater.from(context).inflate(com.aa.swipe.R.layout.sb_view_header, this, true)
    }

    val titleTextView: android.widget.TextView = requireViewById(com.aa.swipe.R.id.tvTitle)
    val leftButton: android.widget.ImageButton = requireViewById(com.aa.swipe.R.id.ibtnLeft)
    val rightButton: android.widget.ImageButton = requireViewById(com.aa.swipe.R.id.ibtnRight)
}
/** The text field and the send button (layout sb_view_message_input, which the app may restyle), the send button shown
 *  while there is text and on only while the text is not blank, unless always enabled; a muted member's note (hidden). */
open class MessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        android.view.LayoutInflater.from(context).inflate(com.aa.swipe.R.layout.sb_view_message_input, this, true)
    }

    val inputEditText: MentionEditText = requireViewById(com.aa.swipe.R.id.etInputText)
    val addButton: android.widget.ImageButton = requireViewById(com.aa.swipe.R.id.ibtnAdd)
    val sendButton: android.widget.ImageButton = requireViewById<android.widget.ImageButton>(com.aa.swipe.R.id.ibtnSend).apply { isEnabled = false }
    private var sendButtonAlwaysEnabled = false

    val inputText: CharSequence? get() = inputEditText.text

    /** The members suggested for the mention being typed, above the field while there are any. */
    val mentionListView: RecyclerView = RecyclerView(context).apply {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        visibility = GONE
    }.also { (getChildAt(0) as android.view.ViewGroup).addView(it, 0) }

    init {
        inputEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateSendButton()
                sendButton.visibility = if (sendButtonAlwaysEnabled || !s.isNullOrEmpty()) VISIBLE else GONE
            }
        })
    }

    private fun updateSendButton() {
        sendButton.isEnabled = sendButtonAlwaysEnabled || !inputEditText.text.isNullOrBlank()
    }

    /** Lets the send button be tapped with no text (something else, e.g. a photo, is to be sent). */
    fun setSendButtonAlwaysEnabled(enabled: Boolean) {
        sendButtonAlwaysEnabled = enabled
        updateSendButton()
    }

    fun setSendButtonVisibility(visibility: Int) { sendButton.visibility = visibility }
}
open class EmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
/** One reaction: its emoji key and how many reacted with it (selected when the current user is one of them). */
open class EmojiReactionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val countTextView: android.widget.TextView = android.widget.TextView(context).also { addView(it) }
    var emojiKey: String? = null
        private set

    fun setReaction(key: String, count: Int) {
        emojiKey = key
        countTextView.text = count.toString()
    }
}
open class EmojiReactionUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
/** The reactions of a message, each key with its count (a tap on one is reported); with the more button on, a
 *  last item opens the reaction picker. */
open class EmojiReactionListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The list's parts: the reactions' recycler. */
    class Binding(val recyclerView: RecyclerView)

    private var useMoreButton = false
    private var reactions: List<com.sendbird.android.message.Reaction> = emptyList()
    private var clickListener: ((android.view.View, Int, String) -> Unit)? = null
    private var longClickListener: ((android.view.View, Int, String) -> Unit)? = null
    private var moreListener: ((android.view.View) -> Unit)? = null
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = reactions.size + if (useMoreButton) 1 else 0
        override fun getItemViewType(position: Int): Int = if (position < reactions.size) 0 else 1
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(if (viewType == 0) EmojiReactionView(parent.context) else EmojiView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (view is EmojiReactionView) {
                val reaction = reactions[position]
                view.setReaction(reaction.key, reaction.userIds.size)
                // Selected: the current user is among those who reacted (a tap then takes the reaction back).
                view.isSelected = com.sendbird.android.SendbirdChat.currentUser?.userId in reaction.userIds
                view.setOnClickListener { clickListener?.invoke(it, position, reaction.key) }
                view.setOnLongClickListener { longClickListener?.invoke(it, position, reaction.key); true }
            } else {
                view.setOnClickListener { moreListener?.invoke(it) }
            }
        }
    }
    val binding = Binding(RecyclerView(context).also {
        it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        it.adapter = adapter
        addView(it)
    })

    fun getUseMoreButton(): Boolean = useMoreButton

    fun setUseMoreButton(useMoreButton: Boolean) { this.useMoreButton = useMoreButton }

    fun setReactionList(reactions: List<com.sendbird.android.message.Reaction>) {
        this.reactions = reactions.toList()
        refresh()
    }

    fun setEmojiReactionClickListener(listener: ((android.view.View, Int, String) -> Unit)?) { clickListener = listener }

    fun setEmojiReactionLongClickListener(listener: ((android.view.View, Int, String) -> Unit)?) { longClickListener = listener }

    fun setMoreButtonClickListener(listener: ((android.view.View) -> Unit)?) { moreListener = listener }

    /** Redraws the list after its settings changed. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun refresh() { adapter.notifyDataSetChanged(); requestLayout(); invalidate() }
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

    /** Writes [user]'s mention ("@nickname ") in place of the "@word" being typed, and keeps the user. */
    open fun addMention(user: com.sendbird.android.user.User) {
        val editable = text ?: return
        val end = selectionEnd.coerceAtLeast(0)
        val start = editable.lastIndexOf('@', end - 1).takeIf { it >= 0 } ?: end
        editable.replace(start, end, "@" + user.nickname + " ")
        mentionedUsers.add(user)
    }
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
