/*
 * Adapts a Sendbird message list to a RecyclerView: it holds the current messages and channel, and
 * binds each row with its reactions, admin flag, highlight and reply-click handling.
 * updateMessages hands each new channel and list to one background thread, which diffs it against
 * the held state and then posts the swap and change notifications to the main thread. The worker
 * waits until the main thread has applied one update before it starts the next, so each diff runs
 * against the state the previous update left. onCreateViewHolder wires the message views once per
 * row: it shares one reaction recycle pool and routes profile and nickname taps to
 * dispatchProfileClick. Click dispatchers read the row position when the tap happens, not when the
 * row was bound.
 */
package com.aa.swipe.communities.ui.space

import com.sendbird.uikit.activities.adapter.MessageDiffCallback
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.activities.viewholder.EmptyMessageViewHolder
import com.sendbird.uikit.activities.viewholder.FileMessageViewHolder
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.activities.viewholder.MyImageMessageViewHolder
import com.sendbird.uikit.activities.viewholder.MyUserMessageViewHolder
import com.sendbird.uikit.activities.viewholder.OtherImageMessageViewHolder
import com.sendbird.uikit.activities.viewholder.OtherUserMessageViewHolder
import com.sendbird.uikit.activities.viewholder.PlainMessageViewHolder
import com.sendbird.uikit.activities.viewholder.ReactionsMessageViewHolder
import com.sendbird.uikit.activities.viewholder.ThreadMessageViewHolder
import com.sendbird.uikit.interfaces.OnMessageListUpdateHandler
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.communities.utils.GroupChannelUtils
import com.aa.swipe.communities.utils.MessageViewBinder
import com.aa.swipe.communities.utils.UserCallback
import com.sendbird.android.user.User
import com.sendbird.uikit.widgets.EmojiReactionListView
import com.sendbird.android.message.BaseMessage
import uikit.facade.UIKitFacade
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import com.sendbird.android.channel.GroupChannel

class MemberManager(
    useMessageGroupUI: Boolean,
    private val sendBirdAdapter: UIKitFacade,
    private val messageMode: Int = 0,
    private val parentMessageId: Long = 0L,
) : MessageListAdapter(useMessageGroupUI) {

    // Shared pool so the reaction lists of all messages reuse their item views.
    private val reactionsRecycledViewPool = RecyclerView.RecycledViewPool().apply {
        // Item view types 0 and 1 have no cap on kept views, so reaction items scrolled away from
        // one message can be reused by any other message's list.
        setMaxRecycledViews(0, Int.MAX_VALUE)
        setMaxRecycledViews(1, Int.MAX_VALUE)
    }

    /**
     * Null until the first update is applied; it is set together with messageList, so a non-empty
     * list always comes with a channel.
     */
    private var groupChannel: GroupChannel? = null
    /**
     * One thread only, so diffs run one at a time in the order updateMessages submitted them.
     */
    private val differWorker = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Long-lived listener, told of every applied update in addition to the per-call callback.
     */
    private var messageListUpdateHandler: OnMessageListUpdateHandler? = null
    /**
     * Starts empty, so getItemCount is 0 until the first diff is applied.
     */
    private var messageList: List<BaseMessage> = mutableListOf()

    /**
     * 0 means no pending target; it is cleared after the matching row refreshes once.
     */
    private var targetMessageId: Long = 0L
    /**
     * When null, onBindViewHolder installs no show-replies handler.
     */
    private var showRepliesOnClickListener: MessageExclusionRule? = null
    /**
     * Starts as a no-op so the message views never receive a null callback.
     */
    private var mentionedUserClicked: UserCallback = EmptyMentionedUserListener()

    companion object {
        private fun dispatchReactionClick(
            holder: MessageViewHolder,
            manager: MemberManager,
            v: View,
            position: Int,
            key: String,
        ) {
            // The position is read at tap time; it is NO_POSITION while the row is being removed
            // or not yet laid out, and the tap is then ignored. The position argument is the
            // reaction's index inside the reaction list, while adapterPosition picks the message.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val listener = manager.getReactionClickListener() ?: return
                val baseMessage = manager.getMessage(adapterPosition)
                listener.onReactionClick(v, position, baseMessage, key)
            }
        }

        private fun dispatchReactionLongClick(
            holder: MessageViewHolder,
            manager: MemberManager,
            v: View,
            position: Int,
            key: String,
        ) {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val listener = manager.getReactionLongClickListener() ?: return
                val baseMessage = manager.getMessage(adapterPosition)
                listener.onReactionLongClick(v, position, baseMessage, key)
            }
        }

        // Unlike the two reaction dispatchers, this one passes the message's adapter position to
        // the listener.
        private fun dispatchAddReactionClick(holder: MessageViewHolder, manager: MemberManager, v: View) {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val listener = manager.getAddReactionClickListener() ?: return
                val baseMessage = manager.getMessage(adapterPosition)
                listener.onItemClick(v, adapterPosition, baseMessage)
            }
        }

        private fun dispatchShowRepliesClick(
            listener: MessageExclusionRule,
            message: BaseMessage,
            v: View,
        ) {
            // The view is not used; the message captured at bind time is handed to the rule.
            listener.exclude(message)
        }

        // Each of these profile and nickname handlers only forwards to dispatchProfileClick, so
        // all of them report the same "Profile" key.
        private fun handleMyImageProfileClick(
            manager: MemberManager,
            messageViewHolder: MessageViewHolder,
            v: View,
        ) {
            manager.dispatchProfileClick(messageViewHolder, v)
        }

        private fun handleMyImageNicknameClick(
            manager: MemberManager,
            messageViewHolder: MessageViewHolder,
            v: View,
        ) {
            manager.dispatchProfileClick(messageViewHolder, v)
        }

        private fun handleMyUserProfileClick(
            manager: MemberManager,
            messageViewHolder: MessageViewHolder,
            v: View,
        ) {
            manager.dispatchProfileClick(messageViewHolder, v)
        }

        private fun handleMyUserNicknameClick(
            manager: MemberManager,
            messageViewHolder: MessageViewHolder,
            v: View,
        ) {
            manager.dispatchProfileClick(messageViewHolder, v)
        }

        private fun handleOtherImageClick(
            manager: MemberManager,
            messageViewHolder: MessageViewHolder,
            v: View,
        ) {
            manager.dispatchProfileClick(messageViewHolder, v)
        }

        private fun handleOtherUserClick(
            manager: MemberManager,
            messageViewHolder: MessageViewHolder,
            v: View,
        ) {
            manager.dispatchProfileClick(messageViewHolder, v)
        }

        private fun calculateDiffAndDispatch(
            manager: MemberManager,
            channel: GroupChannel,
            messageList: List<BaseMessage>,
            unmodifiableMessages: List<BaseMessage>,
            copiedChannel: GroupChannel,
            handler: OnMessageListUpdateHandler?,
        ): Boolean {
            // Released by applyDiffResult on the main thread.
            val latch = CountDownLatch(1)
            // Runs on the worker thread. It reads the held channel and list, which only the
            // previous, already finished update could have set, and passes false as the grouping
            // flag.
            val diffResult = DiffUtil.calculateDiff(
                MessageDiffCallback(
                    oldChannel = manager.groupChannel,
                    newChannel = channel,
                    oldList = manager.messageList,
                    newList = messageList,
                    useMessageGroupUI = false,
                )
            )
            // Posted so the list swap and RecyclerView notifications happen on the main thread.
            manager.mainHandler.post {
                applyDiffResult(
                    manager = manager,
                    unmodifiableMessages = unmodifiableMessages,
                    copiedChannel = copiedChannel,
                    diffResult = diffResult,
                    handler = handler,
                    messages = messageList,
                    lock = latch,
                )
            }
            // Blocks the worker until the diff has been applied on the main thread.
            latch.await()
            return true
        }

        private fun applyDiffResult(
            manager: MemberManager,
            unmodifiableMessages: List<BaseMessage>,
            copiedChannel: GroupChannel,
            diffResult: DiffUtil.DiffResult,
            handler: OnMessageListUpdateHandler?,
            messages: List<BaseMessage>,
            lock: CountDownLatch,
        ) {
            // The finally block releases the latch even if a notification throws. Without it the
            // worker would wait forever, and every later update would queue behind it.
            try {
                // The list and channel are replaced before dispatchUpdatesTo, so getItemCount and
                // the rebinds it triggers already see the new data.
                manager.messageList = unmodifiableMessages
                manager.groupChannel = copiedChannel
                diffResult.dispatchUpdatesTo(manager)
                // Both listeners get the list as passed in, not the wrapped one.
                handler?.onMessagesUpdated(messages)
                manager.messageListUpdateHandler?.onMessagesUpdated(messages)
            } finally {
                lock.countDown()
            }
        }
    }

    /**
     * Stores the reaction list view as a tag on the row, so binding can fetch it with getTag
     * instead of searching the view tree. The pool is attached only when that view is an
     * EmojiReactionListView. The same holder is returned.
     */
    fun attachReactionsPool(holder: MessageViewHolder): MessageViewHolder {
        holder.itemView.findViewById<View>(R.id.reactionList)?.let {
            holder.itemView.setTag(R.id.reactionList, it)
            (it as? EmojiReactionListView)?.binding?.recyclerView
                ?.setRecycledViewPool(reactionsRecycledViewPool)
        }
        return holder
    }

    fun setMentionedUserListener(itemClicked: UserCallback) {
        // Views read this at creation time, so a new listener only reaches rows created
        // afterwards.
        mentionedUserClicked = itemClicked
    }

    /**
     * Throws for a position outside 0 until itemCount.
     */
    override fun getMessage(position: Int): BaseMessage = messageList[position]

    fun setMessageListUpdateHandler(messageListUpdateHandler: OnMessageListUpdateHandler?) {
        this.messageListUpdateHandler = messageListUpdateHandler
    }

    /**
     * Returns a snapshot; a later update replaces messageList and does not change lists already
     * returned.
     */
    override fun getMessages(): List<BaseMessage> = messageList.toList()

    fun setShowRepliesClickListener(listener: MessageExclusionRule) {
        showRepliesOnClickListener = listener
    }

    fun setTargetMessageId(targetMessageId: Long) {
        this.targetMessageId = targetMessageId
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Neighbours are looked up for grouping. With 3 items, position 2 has no next message and
        // message 1 as previous; position 0 has no previous.
        val message = getMessage(position)
        val lastPosition = itemCount - 1
        val nextMessage = if (position >= lastPosition) null else getMessage(position + 1)
        val previousMessage = if (position <= 0) null else getMessage(position - 1)

        // Reactions are bound only for an eligible channel and a holder that can show them.
        if (GroupChannelUtils.isEligibleGroupChannel(groupChannel) &&
            holder is ReactionsMessageViewHolder
        ) {
            holder.bindReactions(
                reactions = message.reactions,
                onReactionClickListener = { v, pos, key ->
                    dispatchReactionClick(holder, this, v, pos, key)
                },
                onReactionLongClickListener = { v, pos, key ->
                    dispatchReactionLongClick(holder, this, v, pos, key)
                },
                onMoreButtonClickListener = { v ->
                    dispatchAddReactionClick(holder, this, v)
                }
            )
        }

        (holder.itemView as? AdminToggleable)?.setAdmin(
            message.sender?.let { sender -> sendBirdAdapter.isAdminUser(sender) } ?: false
        )

        // One-shot: the first bind of the target row refreshes it and then clears the id, so later
        // rebinds do not refresh it again.
        if (message.messageId == targetMessageId) {
            (holder.itemView as? Refreshable)?.refresh()
            targetMessageId = 0L
        }

        // Skipped while no channel is held, which only happens while the list is still empty.
        groupChannel?.let { channel ->
            holder.bind(
                groupChannel = channel,
                nextMessage = nextMessage,
                message = message,
                previousMessage = previousMessage,
            )
            // Relies on the tag stored by attachReactionsPool; rows without it skip the state
            // update.
            val reactionView = holder.itemView.getTag(R.id.reactionList) as? EmojiReactionListView
            reactionView?.let { MessageViewBinder.updateReactionListState(it, channel) }
        }

        // Re-set on every bind because the lambda captures the message bound at this position.
        showRepliesOnClickListener?.let { listener ->
            ((holder.itemView.getTag(R.id.MessageBaseComponent) as? ShowRepliesClickable))?.apply {
                setShowRepliesClickListener { v ->
                    dispatchShowRepliesClick(listener, message, v)
                }
            }
        }
    }

    override fun getItemCount(): Int = messageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // The superclass picks the holder type from viewType; the branches below add pool sharing
        // and custom-view setup.
        var holder = super.onCreateViewHolder(parent, viewType)
        when (holder) {
            is ThreadMessageViewHolder -> {
                holder = attachReactionsPool(holder)
            }

            is MyImageMessageViewHolder -> {
                // The returned holder is the same object, so not reassigning it changes nothing.
                attachReactionsPool(holder)
                (holder.itemView as? CommunitiesMyImageFileMessageView)?.apply {
                    setMessageUIConfig(this@MemberManager.getMessageUIConfig())
                    setUp(this@MemberManager.messageMode, this@MemberManager.parentMessageId)
                    // Stored so onBindViewHolder can find the view as ShowRepliesClickable.
                    holder.itemView.setTag(R.id.MessageBaseComponent, this)
                    // Registered under the same "Profile" key that dispatchProfileClick reports.
                    holder.getClickableViewMap()["Profile"] = profile
                    profile.setOnClickListener { v ->
                        handleMyImageProfileClick(this@MemberManager, holder, v)
                    }
                    nickName.setOnClickListener { v ->
                        handleMyImageNicknameClick(this@MemberManager, holder, v)
                    }
                    setMentionedUserClicked(
                        this@MemberManager.mentionedUserClicked
                    )
                }
            }

            is MyUserMessageViewHolder -> {
                attachReactionsPool(holder)
                (holder.itemView as? CommunitiesMyUserMessageView)?.apply {
                    setUp(this@MemberManager.messageMode, this@MemberManager.parentMessageId)
                    holder.itemView.setTag(R.id.MessageBaseComponent, this)
                    holder.getClickableViewMap()["Profile"] = profile
                    profile.setOnClickListener { v ->
                        handleMyUserProfileClick(this@MemberManager, holder, v)
                    }
                    nickName.setOnClickListener { v ->
                        handleMyUserNicknameClick(this@MemberManager, holder, v)
                    }
                    setMentionedUserClicked(
                        this@MemberManager.mentionedUserClicked
                    )
                }
            }

            is FileMessageViewHolder -> {
                holder = attachReactionsPool(holder)
            }

            is PlainMessageViewHolder -> {
                holder = attachReactionsPool(holder)
            }

            is OtherImageMessageViewHolder -> {
                attachReactionsPool(holder)
                (holder.itemView as? CommunitiesOtherImageFileMessageView)?.apply {
                    setMessageUIConfig(this@MemberManager.getMessageUIConfig())
                    setUp(this@MemberManager.messageMode, this@MemberManager.parentMessageId)
                    holder.itemView.setTag(R.id.MessageBaseComponent, this)
                    binding.profile.setOnClickListener { v ->
                        handleOtherImageClick(this@MemberManager, holder, v)
                    }
                    setMentionedUserClicked(this@MemberManager.mentionedUserClicked)
                }
            }

            is OtherUserMessageViewHolder -> {
                attachReactionsPool(holder)
                (holder.itemView as? CommunitiesOtherUserMessageView)?.apply {
                    setUp(this@MemberManager.messageMode, this@MemberManager.parentMessageId)
                    holder.itemView.setTag(R.id.MessageBaseComponent, this)
                    binding
                        .profile.setOnClickListener { v -> handleOtherUserClick(this@MemberManager, holder, v) }
                    setMentionedUserClicked(this@MemberManager.mentionedUserClicked)
                }
            }

            is EmptyMessageViewHolder -> {
                holder = attachReactionsPool(holder)
            }
        }
        return holder
    }

    fun dispatchProfileClick(
        messageViewHolder: MessageViewHolder,
        v: View,
    ) {
        // Resolved at tap time; taps on a row with no position are dropped.
        val adapterPosition = messageViewHolder.bindingAdapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            getProfileClickListener()?.onClick(v, "Profile", adapterPosition, getMessage(adapterPosition))
        }
    }

    override fun updateMessages(
        channel: GroupChannel,
        messageList: List<BaseMessage>,
        callback: OnMessageListUpdateHandler?,
    ) {
        // The clone is what becomes the held channel once the diff is applied.
        val copiedChannel = GroupChannel.clone(channel)
        // Wraps the caller's list without copying it, so later changes made by the caller would
        // still show through.
        val unmodifiableMessages = Collections.unmodifiableList(messageList)

        // Returns at once; the adapter changes only when the main thread runs the posted apply
        // step.
        differWorker.submit {
            calculateDiffAndDispatch(
                manager = this,
                channel = channel,
                messageList = messageList,
                unmodifiableMessages = unmodifiableMessages,
                copiedChannel = copiedChannel,
                handler = callback,
            )
        }
    }

    override fun animateMessageHighlight(animation: Animation, messageId: Long) {
        // Scans a copy of the current list and stops at the first matching id. For ids [5, 9, 12]
        // and messageId 9, position 1 is highlighted; an unknown id does nothing.
        val messages = mutableListOf<BaseMessage>()
        messages.addAll(messageList)
        var foundMessage: BaseMessage? = null
        var foundPosition: Int = -1
        for ((index, baseMessage) in messages.withIndex()) {
            if (baseMessage.messageId == messageId) {
                foundMessage = baseMessage
                foundPosition = index
                break
            }
        }
        foundMessage?.let { highlightMessageAt(animation, foundPosition) }
    }

    /**
     * Default callback that ignores every user, used until setMentionedUserListener is called.
     */
    class EmptyMentionedUserListener : UserCallback {
        override fun onUserReceived(user: User?) {}
    }
}
