// Stand-in for the Sendbird UIKit message list adapter (com.sendbird.uikit.activities.adapter, not served): the
// channel's messages (newest first) as rows made by MessageViewHolderFactory; reports taps on a row, a long press,
// a row's named views (the sender's profile) and its reactions to the listeners the list component sets.
package com.sendbird.uikit.activities.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import com.sendbird.uikit.interfaces.OnEmojiReactionClickListener
import com.sendbird.uikit.interfaces.OnEmojiReactionLongClickListener
import com.sendbird.uikit.interfaces.OnIdentifiableItemClickListener
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.interfaces.OnMessageListUpdateHandler
import com.sendbird.uikit.model.MessageUIConfig

open class MessageListAdapter @JvmOverloads constructor(val useMessageGroupUI: Boolean = true) : RecyclerView.Adapter<MessageViewHolder>() {
    private var channel: GroupChannel? = null
    private var messages: List<BaseMessage> = emptyList()
    private var itemClickListener: OnItemClickListener<BaseMessage>? = null
    private var itemLongClickListener: OnItemLongClickListener<BaseMessage>? = null
    private var profileClickListener: OnIdentifiableItemClickListener<BaseMessage>? = null
    /**
     * The reaction listeners and the message UI config are only stored and returned by the
     * getters, and no row here is wired to them, whereas the UIKit adapter passes them to each
     * bound row.
     */
    private var reactionClickListener: OnEmojiReactionClickListener? = null
    private var reactionLongClickListener: OnEmojiReactionLongClickListener? = null
    private var addReactionClickListener: OnItemClickListener<BaseMessage>? = null
    private var messageUIConfig: MessageUIConfig? = null

    fun setOnItemClickListener(listener: OnItemClickListener<BaseMessage>?) { itemClickListener = listener }
    fun setOnItemLongClickListener(listener: OnItemLongClickListener<BaseMessage>?) { itemLongClickListener = listener }
    fun setOnListItemClickListener(listener: OnIdentifiableItemClickListener<BaseMessage>?) { profileClickListener = listener }
    fun setEmojiReactionClickListener(listener: OnEmojiReactionClickListener?) { reactionClickListener = listener }
    fun setEmojiReactionLongClickListener(listener: OnEmojiReactionLongClickListener?) { reactionLongClickListener = listener }
    fun setEmojiReactionMoreButtonClickListener(listener: OnItemClickListener<BaseMessage>?) { addReactionClickListener = listener }
    fun setMessageUIConfig(config: MessageUIConfig?) { messageUIConfig = config }

    fun getProfileClickListener(): OnIdentifiableItemClickListener<BaseMessage>? = profileClickListener
    fun getReactionClickListener(): OnEmojiReactionClickListener? = reactionClickListener
    fun getReactionLongClickListener(): OnEmojiReactionLongClickListener? = reactionLongClickListener
    fun getAddReactionClickListener(): OnItemClickListener<BaseMessage>? = addReactionClickListener
    fun getMessageUIConfig(): MessageUIConfig? = messageUIConfig

    open fun getMessage(position: Int): BaseMessage = messages[position]

    open fun getMessages(): List<BaseMessage> = messages.toList()

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int = MessageViewHolderFactory.getMessageType(getMessage(position)).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val holder = MessageViewHolderFactory.createViewHolder(parent.context, MessageType.values()[viewType])
        holder.itemView.setOnClickListener { v -> positionOf(holder)?.let { itemClickListener?.onItemClick(v, it, getMessage(it)) } }
        holder.itemView.setOnLongClickListener { v ->
            positionOf(holder)?.let { itemLongClickListener?.onItemLongClick(v, it, getMessage(it)) }
            true
        }
        holder.getClickableViewMap().forEach { (identifier, view) ->
            view.setOnClickListener { v -> positionOf(holder)?.let { profileClickListener?.onClick(v, identifier, it, getMessage(it)) } }
        }
        return holder
    }

    private fun positionOf(holder: MessageViewHolder): Int? =
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val current = channel ?: return
        val message = getMessage(position)
        holder.bind(
            groupChannel = current,
            nextMessage = if (position >= itemCount - 1) null else getMessage(position + 1),
            message = message,
            previousMessage = if (position <= 0) null else getMessage(position - 1),
        )
    }

    /** Shows [messageList] of [channel]; [callback] hears when the list shows it. */
    @SuppressLint("NotifyDataSetChanged")
    open fun updateMessages(channel: GroupChannel, messageList: List<BaseMessage>, callback: OnMessageListUpdateHandler?) {
        this.channel = channel
        messages = messageList.toList()
        // Every update redraws the whole list and calls back at once, whereas the UIKit adapter
        // computes a MessageDiffCallback diff and dispatches only the changed rows before calling
        // back.
        notifyDataSetChanged()
        callback?.onMessagesUpdated(messageList)
    }

    /** Plays [animation] on the row of the message [messageId]. */
    open fun animateMessageHighlight(animation: Animation, messageId: Long) {
        val position = messages.indexOfFirst { it.messageId == messageId }
        if (position >= 0) highlightMessageAt(animation, position)
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun highlightMessageAt(animation: Animation, position: Int) {
        recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.startAnimation(animation)
    }
}
