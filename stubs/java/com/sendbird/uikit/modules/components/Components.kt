// Stand-in for the Sendbird UIKit channel components (com.sendbird.uikit.modules.components, not served): the
// header (the channel's name), the message list (oldest at the top), the status frame over the list and the
// message input with its send button. Each makes its view in onCreateView and is told of the channel's changes.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.interfaces.OnEmojiReactionClickListener
import com.sendbird.uikit.interfaces.OnEmojiReactionLongClickListener
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.interfaces.OnMessageListUpdateHandler
import com.sendbird.uikit.widgets.HeaderView
import com.sendbird.uikit.widgets.MessageRecyclerView
import com.sendbird.uikit.widgets.MessageInputView
import com.sendbird.uikit.widgets.PagerRecyclerView
import com.sendbird.uikit.widgets.StatusFrameView

open class ChannelHeaderComponent {
    /** The header's look: whether its left (back) and right buttons are used and the right button's icon. */
    class Params {
        var useLeftButton = true
        var useRightButton = false
        var rightButtonIcon: android.graphics.drawable.Drawable? = null
    }

    private val params = Params()
    private var rootView: HeaderView? = null
    private var leftButtonListener: View.OnClickListener? = null
    private var rightButtonListener: View.OnClickListener? = null

    fun getParams(): Params = params

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        HeaderView(context).also {
            it.leftButton.visibility = if (params.useLeftButton) View.VISIBLE else View.GONE
            it.rightButton.visibility = if (params.useRightButton) View.VISIBLE else View.GONE
            params.rightButtonIcon?.let(it.rightButton::setImageDrawable)
            it.leftButton.setOnClickListener { v -> leftButtonListener?.onClick(v) }
            it.rightButton.setOnClickListener { v -> rightButtonListener?.onClick(v) }
            rootView = it
        }

    open fun getRootView(): View? = rootView

    /** What the left (back) button does. */
    open fun setOnLeftButtonClickListener(listener: View.OnClickListener?) { leftButtonListener = listener }

    /** What the right button does. */
    open fun setOnRightButtonClickListener(listener: View.OnClickListener?) { rightButtonListener = listener }

    open fun notifyChannelChanged(channel: GroupChannel) {
        rootView?.titleTextView?.text = channel.name
    }
}

open class MessageListComponent {
    /** The list's look: grouped messages, senders' profiles shown, the text styles of mine and others' messages. */
    class Params {
        var useGroupUI = true
        var useUserProfile = true
        var messageUIConfig: com.sendbird.uikit.model.MessageUIConfig? = null
        fun setMentionUIConfig(myMentionUIConfig: com.sendbird.uikit.model.TextUIConfig?, otherMentionUIConfig: com.sendbird.uikit.model.TextUIConfig?) {
            messageUIConfig = com.sendbird.uikit.model.MessageUIConfig(myMentionUIConfig, otherMentionUIConfig)
        }
    }

    private val params = Params()
    private var rootView: MessageRecyclerView? = null
    private var adapter: MessageListAdapter? = null
    private var itemClickListener: OnItemClickListener<BaseMessage>? = null
    private var itemLongClickListener: OnItemLongClickListener<BaseMessage>? = null
    private var profileClickListener: OnItemClickListener<BaseMessage>? = null
    private var reactionClickListener: OnEmojiReactionClickListener? = null
    private var reactionLongClickListener: OnEmojiReactionLongClickListener? = null
    private var reactionMoreClickListener: OnItemClickListener<BaseMessage>? = null

    fun getParams(): Params = params

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        MessageRecyclerView(context).also {
            it.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            rootView = it
            setAdapter(adapter ?: MessageListAdapter(params.useGroupUI))
        }

    open fun getRootView(): View? = rootView

    open fun getRecyclerView(): PagerRecyclerView? = rootView?.recyclerView

    fun getAdapter(): MessageListAdapter? = adapter

    /** Shows the messages through [adapter], which gets the list's listeners. */
    open fun setAdapter(adapter: MessageListAdapter) {
        this.adapter = adapter
        adapter.setMessageUIConfig(params.messageUIConfig)
        applyListeners()
        rootView?.recyclerView?.adapter = adapter
    }

    private fun applyListeners() {
        val current = adapter ?: return
        current.setOnItemClickListener(itemClickListener)
        current.setOnItemLongClickListener(itemLongClickListener)
        current.setOnListItemClickListener { view, identifier, position, message ->
            if (identifier == "Profile") profileClickListener?.onItemClick(view, position, message)
        }
        current.setEmojiReactionClickListener(reactionClickListener)
        current.setEmojiReactionLongClickListener(reactionLongClickListener)
        current.setEmojiReactionMoreButtonClickListener(reactionMoreClickListener)
    }

    open fun setOnMessageClickListener(listener: OnItemClickListener<BaseMessage>?) { itemClickListener = listener; applyListeners() }
    open fun setOnMessageLongClickListener(listener: OnItemLongClickListener<BaseMessage>?) { itemLongClickListener = listener; applyListeners() }
    /** A tap on a message's sender profile. */
    open fun setOnMessageProfileClickListener(listener: OnItemClickListener<BaseMessage>?) { profileClickListener = listener; applyListeners() }
    open fun setOnEmojiReactionClickListener(listener: OnEmojiReactionClickListener?) { reactionClickListener = listener; applyListeners() }
    open fun setOnEmojiReactionLongClickListener(listener: OnEmojiReactionLongClickListener?) { reactionLongClickListener = listener; applyListeners() }
    open fun setOnEmojiReactionMoreButtonClickListener(listener: OnItemClickListener<BaseMessage>?) { reactionMoreClickListener = listener; applyListeners() }

    /** Shows [messages] (newest first, as the view model keeps them; the list draws the newest at the bottom). */
    open fun notifyDataSetChanged(messages: List<BaseMessage>, channel: GroupChannel, callback: OnMessageListUpdateHandler? = null) {
        adapter?.updateMessages(channel, messages, callback)
    }

    /** Scrolls to the newest message. */
    open fun scrollToBottom() {
        rootView?.recyclerView?.scrollToPosition(0)
    }

    /** Scrolls to the first message created at or after [viewPoint]. */
    open fun scrollToViewPoint(viewPoint: Long, shouldAnimateMessage: BaseMessage?) {
        val messages = adapter?.getMessages() ?: return
        val position = messages.indexOfLast { it.createdAt >= viewPoint }
        if (position >= 0) rootView?.recyclerView?.scrollToPosition(position)
    }

    /** After a change: follows the newest message when the list is at the bottom. */
    open fun updateScrollPosition(showTooltipIfPossible: Boolean) {
        val recyclerView = rootView?.recyclerView ?: return
        if (recyclerView.findFirstVisibleItemPosition() <= 0) scrollToBottom()
    }
}

open class ChannelStatusComponent {
    private var rootView: StatusFrameView? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        StatusFrameView(context).also { rootView = it }

    open fun getRootView(): View? = rootView

    open fun notifyStatusChanged(status: StatusFrameView.Status) {
        rootView?.setStatus(status)
    }
}

open class MessageInputComponent {
    /** The input's look: the text styles of mentions (the current user's and others'). */
    class Params {
        var messageUIConfig: com.sendbird.uikit.model.MessageUIConfig? = null
        fun setMentionUIConfig(myMentionUIConfig: com.sendbird.uikit.model.TextUIConfig?, otherMentionUIConfig: com.sendbird.uikit.model.TextUIConfig?) {
            messageUIConfig = com.sendbird.uikit.model.MessageUIConfig(myMentionUIConfig, otherMentionUIConfig)
        }
    }

    /** Told the word being typed after the mention trigger ("" right after it) each time the input changes; null
     *  when no mention is being typed. */
    fun interface OnMentionEventListener {
        fun onMentionedTextChanged(text: CharSequence?)
    }

    private val params = Params()
    private var mentionConfig: com.sendbird.uikit.model.UserMentionConfig? = null
    private var rootView: MessageInputView? = null

    fun getParams(): Params = params

    /** Mentions with [mentionConfig]: [listener] hears the mention being typed as the input changes. */
    open fun bindUserMention(mentionConfig: com.sendbird.uikit.model.UserMentionConfig, listener: OnMentionEventListener) {
        this.mentionConfig = mentionConfig
        getEditTextView()?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                val typed = s?.subSequence(0, (getEditTextView()?.selectionEnd ?: s.length).coerceIn(0, s.length))?.toString().orEmpty()
                val keyword = typed.substringAfterLast(mentionConfig.trigger, "").takeIf { typed.contains(mentionConfig.trigger) && it.none(Char::isWhitespace) }
                if (keyword == null) rootView?.mentionListView?.visibility = View.GONE
                listener.onMentionedTextChanged(keyword)
            }
        })
    }

    private var mentionListAdapter: com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter? = null

    /** The list the members suggested for a mention show in; picking one writes the mention into the field. */
    open fun setSuggestedMentionListAdapter(adapter: com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter) {
        mentionListAdapter = adapter
        adapter.setOnMentionClickListener { _, _, user ->
            rootView?.inputEditText?.addMention(user)
            rootView?.mentionListView?.visibility = View.GONE
        }
        rootView?.mentionListView?.adapter = adapter
    }

    /** The members found for the mention being typed (at most the config's suggestion count). */
    open fun notifySuggestedMentionDataChanged(suggestion: com.sendbird.uikit.model.MentionSuggestion) {
        val users = suggestion.suggestionList.take(mentionConfig?.maxSuggestionCount ?: suggestion.suggestionList.size)
        mentionListAdapter?.setItems(users)
        rootView?.mentionListView?.visibility = if (users.isEmpty()) View.GONE else View.VISIBLE
    }
    private var sendListener: View.OnClickListener? = null
    private var addListener: View.OnClickListener? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        MessageInputView(context).also {
            it.sendButton.setOnClickListener { button -> sendListener?.onClick(button) }
            it.addButton.setOnClickListener { button -> addListener?.onClick(button) }
            rootView = it
        }

    open fun getRootView(): View? = rootView

    open fun getEditTextView(): EditText? = rootView?.inputEditText

    /** What the send button does. */
    open fun setOnInputRightButtonClickListener(listener: View.OnClickListener?) {
        sendListener = listener
    }

    /** What the add (attach) button does. */
    open fun setOnInputLeftButtonClickListener(listener: View.OnClickListener?) {
        addListener = listener
    }

    open fun notifyChannelChanged(channel: GroupChannel) {}

    /** The message being edited or replied to changed ([message] null: none). */
    open fun notifyDataChanged(message: BaseMessage?, channel: GroupChannel) {}
}
