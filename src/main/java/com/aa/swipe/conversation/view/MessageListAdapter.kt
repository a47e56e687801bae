/*
 * Keeps a conversation's messages in a sorted list and mirrors them as display-ready MessageItem
 * rows for a RecyclerView. New data enters through addMessage (one message at the end),
 * prependMessages (older pages at the front) or replaceMessages (a full reset). The two batch
 * paths first drop invalid messages and group like messages, and the prepend path also drops
 * messages already held. Each message becomes a MessageItem through a MessageItemViewModel, whose
 * date text is computed from the message's index in the list it is built from. Rows are then bound
 * through data binding, sharing one ConversationViewModel and lifecycle owner.
 */
package com.aa.swipe.conversation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import chat.message.MessageItem
import com.aa.swipe.R
import com.aa.swipe.conversation.viewmodel.ConversationViewModel
import com.aa.swipe.conversation.viewmodel.MessageItemViewModel
import com.elvodex.databinding.ConversationMessageBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.model.Message
import messagedate.MessageDateParser
import messaging.MessageType
import search.SearchMode

import java.util.LinkedList

class MessageListAdapter(
    private val conversationUsername: String,
    private val context: Context,
    private val messageLifecycleOwner: LifecycleOwner,
    private val appConfiguration: AppConfiguration,
    private val conversationViewModel: ConversationViewModel,
    private val messageDateParser: MessageDateParser,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class MessageViewHolder(
        private val binding: ConversationMessageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the new item right away, so a recycled row does not show
         * the previous message until the next frame.
         */
        fun bind(messageItem: MessageItem) {
            // Expose it to the bindings.
            binding.messageItem = messageItem
            binding.executePendingBindings()
        }
    }

    /**
     * The mutators below keep messageItems index-aligned with this list: item i is built from
     * message i.
     */
    private var messages: MutableList<Message> = arrayListOf()
    private var messageItems: LinkedList<MessageItem> = LinkedList()

    // Add a Message to the end of the list
    fun addMessage(message: Message) {
        // The previous last message loses its read receipt, and its row is rebuilt next to the new
        // one. Example: with [A, B], adding C hides B's receipt, drops B's item and appends items
        // for B and C built from the list [B, C].
        val lastMessageRef = messages.lastOrNull()
        if (lastMessageRef != null) {
            // Since lastMessage is not null, plus message is also not-null,
            // we want to replace its item with current one to show read receipt.
            lastMessageRef.showReadReceiptIcon = false
        }

        // Now add the message.
        messages.add(message)
        messages.sort()

        val messagesToInsert =
            if (lastMessageRef != null) {
                messageItems.removeLast()
                mutableListOf(lastMessageRef, message)
            } else {
                mutableListOf(message)
            }

        appendItems(messagesToInsert)
        notifyDataSetChanged()
    }

    fun prependMessages(messages: MutableList<Message>) {
        removeInvalid(messages)
        groupLikes(messages)
        removeDuplicates(messages)

        messages.sort()

        // The current first message is appended to the incoming list below, so the newest
        // prepended message has its following neighbour in the list handed to createItem, while
        // only the new messages get items. The caller's list is changed by this.
        val lastMessageRef = this.messages.firstOrNull()

        this.messages.addAll(0, messages)

        val shouldAddLastMessage = lastMessageRef != null
        if (lastMessageRef != null) {
            messages.add(lastMessageRef)
        }

        // Example: three new messages plus the old first one give a list of four and a count of
        // three, so only three items are inserted, at positions 0 to 2.
        val messageCountToInsert =
            if (shouldAddLastMessage) {
                messages.size - 1
            } else {
                messages.size
            }

        insertItems(messages, messageCountToInsert)
        notifyItemRangeInserted(0, messages.size - if (lastMessageRef != null) 1 else 0)
    }

    fun replaceMessages(messages: MutableList<Message>) {
        removeInvalid(messages)
        groupLikes(messages)
        messages.sort()

        this.messages = messages

        messageItems.clear()
        appendItems(messages)

        notifyDataSetChanged()
    }

    fun refreshLastMessage() {
        val lastMessage = this.messages.lastOrNull() ?: return

        lastMessage.showReadReceiptIcon = true

        // The last row is rebuilt from a one-element list, so it is formatted at index 0 with no
        // neighbours, now showing the read receipt.
        messageItems.removeLastOrNull()
        appendItems(mutableListOf(lastMessage))

        notifyItemChanged(messageItems.size - 1)
    }

    fun insertItems(
        messages: List<Message>,
        insertMessageCount: Int,
    ) {
        // Items are inserted at the matching index, so the first insertMessageCount messages
        // become the first rows; later entries only serve as context for createItem.
        messages.forEachIndexed { index, message ->
            if (index < insertMessageCount) {
                messageItems.add(index, createItem(message, messages, index))
            }
        }
    }

    fun appendItems(messages: List<Message>) {
        messages.forEachIndexed { index, message ->
            messageItems.add(createItem(message, messages, index))
        }
    }

    fun createItem(
        message: Message,
        messages: List<Message>,
        index: Int,
    ): MessageItem {
        val messageItemViewModel = MessageItemViewModel(message, context, appConfiguration, messageDateParser)
        return buildMessageItem(messageItemViewModel, index, messages)
    }

    fun buildMessageItem(
        messageUtil: MessageItemViewModel,
        currentMessageIndex: Int,
        messages: List<Message>,
    ): MessageItem =
        MessageItem(
            messageUtil.getMessageText(),
            messageUtil.formatDate(currentMessageIndex, messages),
            messageUtil.getTimestampMillis(),
            messageUtil.isSent(),
            messageUtil.hasMessageText(),
            messageUtil.isHidden(),
            messageUtil.getMatchedText(),
            messageUtil.getMatchedDatingType(),
            messageUtil.getMatchedWaveRes(),
            messageUtil.getMessageBackgroundRes(),
            messageUtil.isMessageStarred(),
        )

    /**
     * Reverses the sorted list before taking, so [A, B, C] with count 2 gives [C, B].
     */
    fun takeLatest(count: Int): List<Message> = messages.reversed().take(count)

    override fun getItemCount(): Int {
        return messageItems.size
    }

    override fun getItemId(position: Int): Long {
        // Returns -1 when there are no items; otherwise the row's sentDate serves as its id.
        if (messageItems.size == 0) {
            return -1
        }

        return messageItems[position].sentDate
    }

    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is MessageViewHolder) {
            val messageItem = messageItems[position]
            holder.bind(messageItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ConversationMessageBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_message,
                parent,
                false,
            ).apply {
                // Each row's binding gets the shared ConversationViewModel and the lifecycle
                // owner, so observable data in the layout can update the row.
                viewModel = conversationViewModel
                lifecycleOwner = messageLifecycleOwner
            }
        return MessageViewHolder(binding)
    }

    // Two like messages are "confirmed" when they share the same interaction intent.
    fun groupLikes(messages: MutableList<Message>) {
        // Grouping only applies in Social search mode; otherwise messages are left as they are.
        if (!appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            return
        }

        // Filter the `messages` here.
        val likeMessages =
            messages
                .filter { it.type == MessageType.Like || it.type == MessageType.Superlike || it.type == MessageType.LikePlus }
                .toMutableList()

        // Without exactly two like messages, every like message is shown on its own.
        if (likeMessages.isEmpty() || likeMessages.size != 2) {
            // With zero, one, or three or more likes, each like-type message gets the conversation
            // username and is marked not mutual.
            messages
                .filter { it.type == MessageType.Like || it.type == MessageType.Superlike || it.type == MessageType.LikePlus }
                .forEach {
                    it.conversationUsername = conversationUsername
                    it.isMutual = false
                }
            return
        }

        // true means there is a matching.
        val isConfirmed = likeMessages.iterator().next().interactionIntent == likeMessages.getOrNull(1)?.interactionIntent
        // The pair is confirmed when both likes carry equal interactionIntent values.
        if (isConfirmed) {
            // Remove the first like message from the collection, the second one stands for both.
            val isSameAsFirst: (Message) -> Boolean = { message -> message.id == likeMessages.getOrNull(0)?.id }
            // Every message with the first like's id is dropped; the second like stays and is
            // marked mutual, standing for both.
            messages.removeIf(isSameAsFirst)

            // With matching, we ignore the first message, we are only going to mark the 2nd message as we grouped both of them already.
            messages.find { it.id == likeMessages.getOrNull(1)?.id }?.apply {
                conversationUsername = this@MessageListAdapter.conversationUsername
                isMutual = true
            }
        } else {
            // Since there is no matching, we just want to show all of them.
            val likeMessage1Index = messages.indexOfFirst { it.id == likeMessages.getOrNull(0)?.id }
            // Neither like is mutual here. showVibes goes to whichever like comes first in the
            // list as passed, which is before sorting in both callers. Example: likes at indexes 3
            // and 5 give the first showVibes true and the second false.
            val likeMessage2Index = messages.indexOfFirst { it.id == likeMessages.getOrNull(1)?.id }

            messages.find { likeMessage1Index >= 0 && it.id == likeMessages.getOrNull(0)?.id }?.apply {
                conversationUsername = this@MessageListAdapter.conversationUsername
                isMutual = isConfirmed

                showVibes = likeMessage2Index >= 0 && likeMessage1Index < likeMessage2Index
            }

            messages.find { likeMessage2Index >= 0 && it.id == likeMessages.getOrNull(1)?.id }?.apply {
                conversationUsername = this@MessageListAdapter.conversationUsername
                isMutual = isConfirmed
                showVibes = likeMessage1Index >= 0 && likeMessage2Index < likeMessage1Index
            }
        }
    }

    // We have to remove duplicates from newly-fetched messages if we are going to prepend them.
    fun removeDuplicates(messages: MutableList<Message>) {
        // When the adapter holds nothing, nothing counts as a duplicate. Otherwise each incoming
        // message whose id matches a held message is removed, with one scan of the held list per
        // incoming message.
        if (this.messages.isNotEmpty()) {
            val duplicateMessages = mutableListOf<Message>()

            messages.forEach { messageToBeAdded ->
                val duplicateMessage = this.messages.firstOrNull { currentMessage -> messageToBeAdded.id == currentMessage.id }

                if (duplicateMessage != null) {
                    duplicateMessages.add(messageToBeAdded)
                }
            }

            messages.removeAll(duplicateMessages)
        }
    }

    // We are going to remove unwanted messages at this point.
    fun removeInvalid(messages: MutableList<Message>) {
        val removables = mutableListOf<Message>()

        // A message is dropped if it lacks an id or sentDate, is of type Message without text, is
        // a Like or Superlike without interactionIntent, or, outside Social mode, is any type
        // other than Message or Note. A message may be collected more than once; removeAll drops
        // it either way.
        for (message in messages) {
            if (message.id == null ||
                (message.message == null && message.type == MessageType.Message) ||
                message.sentDate == null
            ) {
                removables.add(message)
            }

            if ((message.type == MessageType.Like || message.type == MessageType.Superlike) &&
                message.interactionIntent == null
            ) {
                removables.add(message)
            }

            if (!appConfiguration.searchModes.value.contains(SearchMode.Social) &&
                (message.type != MessageType.Message && message.type != MessageType.Note)
            ) {
                removables.add(message)
            }
        }

        // Now remove invalid items.
        messages.removeAll(removables)
    }
}
