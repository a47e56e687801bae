// Stand-in for the Sendbird UIKit channel view model (com.sendbird.uikit.vm, not served): loads a group channel
// and its messages from the chat SDK, keeps the list current from the channel events (including the current
// user's pending, sent and failed messages) and sends messages.
package com.sendbird.uikit.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.callback.GroupChannelEventAdapter
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.model.FileInfo
import com.sendbird.uikit.model.MentionSuggestion
import com.sendbird.uikit.model.MutableObservableData
import com.sendbird.uikit.model.ObservableData
import com.sendbird.uikit.widgets.StatusFrameView

open class ChannelViewModel(val channelUrl: String, messageListParams: MessageListParams?) : ViewModel() {
    /** The messages shown, newest first, and what changed them. */
    class MessageSnapshot internal constructor(val traceName: String?, messages: List<BaseMessage>?) {
        val messages: MutableList<BaseMessage> = messages.orEmpty().toMutableList()
    }

    private val params = messageListParams ?: MessageListParams()
    private val handlerId = "ChannelViewModel_" + System.identityHashCode(this)
    /** messageId (or requestId while not sent) -> message. */
    private val messages = LinkedHashMap<String, BaseMessage>()
    private val messageList = MutableObservableData<MessageSnapshot>()
    private val statusFrame = MutableLiveData(StatusFrameView.Status.LOADING)
    private val mentionSuggestions = MutableLiveData<MentionSuggestion>()
    private var channel: GroupChannel? = null
    private val typingMembers = MutableLiveData<List<com.sendbird.android.user.User>>(emptyList())
    private val channelUpdated = MutableLiveData<GroupChannel>()
    private var hasNextPage = false
    private var startingPoint = Long.MAX_VALUE

    /** The creation time the list was first loaded around (Long.MAX_VALUE: the newest messages). */
    fun getStartingPoint(): Long = startingPoint

    private var ready = false
    private val whenReady = mutableListOf<(GroupChannel?) -> Unit>()

    /** Calls [handler] once the channel is loaded (with null when it could not be), at once when it already is. */
    fun authenticate(handler: (GroupChannel?) -> Unit) {
        if (ready) handler(channel) else whenReady += handler
    }

    init {
        SendbirdChat.addChannelHandler(handlerId, object : GroupChannelEventAdapter() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = onEvent(channel, "EVENT_MESSAGE_RECEIVED") { put(message) }
            override fun onMessageSent(channel: BaseChannel, message: BaseMessage) = onEvent(channel, "EVENT_MESSAGE_SENT") { put(message) }
            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) = onEvent(channel, "EVENT_MESSAGE_UPDATED") { put(message) }
            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) = onEvent(channel, "EVENT_MESSAGE_DELETED") { messages.remove(msgId.toString()) }
            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) =
                onEvent(channel, "EVENT_MESSAGE_UPDATED") {
                    // A new copy, as the SDK hands an updated message, so a list holding the old one sees the change.
                    val id = reactionEvent.messageId.toString()
                    messages[id]?.let { old -> messages[id] = BaseMessage.clone(old)!!.also { it.applyReactionEvent(reactionEvent) } }
                }
            override fun onChannelChanged(channel: GroupChannel) = onEvent(channel, "EVENT_CHANNEL_CHANGED") { this@ChannelViewModel.channel = channel; channelUpdated.value = channel }
        })
        GroupChannel.getChannel(channelUrl) { loaded, e ->
            channel = loaded
            ready = true
            whenReady.toList().also { whenReady.clear() }.forEach { it(loaded) }
            if (loaded == null || e != null) statusFrame.value = StatusFrameView.Status.ERROR else loadInitial(Long.MAX_VALUE)
        }
    }

    private fun onEvent(from: BaseChannel, traceName: String, change: () -> Unit) {
        if (from.url != channelUrl) return
        change()
        publish(traceName)
    }

    private fun key(message: BaseMessage) = if (message.messageId != 0L) message.messageId.toString() else message.requestId

    private fun put(message: BaseMessage) {
        // A sent message replaces its pending copy.
        messages.remove(message.requestId)
        messages[key(message)] = message
    }

    private fun publish(traceName: String) {
        val list = messages.values.sortedByDescending { it.createdAt }
        messageList.value = MessageSnapshot(traceName, list)
        statusFrame.value = if (list.isEmpty()) StatusFrameView.Status.EMPTY else StatusFrameView.Status.NONE
    }

    fun getChannel(): GroupChannel? = channel

    /** The channel each time it changes (e.g. the member was muted). */
    fun getChannelUpdated(): LiveData<GroupChannel> = channelUpdated

    /** The members typing in the channel now. */
    fun getTypingMembers(): LiveData<List<com.sendbird.android.user.User>> = typingMembers

    /** Adds the current user's reaction [key] to [message], or removes it when [view] shows it selected. */
    fun toggleReaction(view: android.view.View, message: BaseMessage, key: String, handler: ((com.sendbird.android.exception.SendbirdException?) -> Unit)?) {
        val current = channel ?: return
        val callback = app.chat.callback.ReactionEventCallback { _, e -> handler?.invoke(e) }
        if (view.isSelected) current.deleteReaction(message, key, callback) else current.addReaction(message, key, callback)
    }

    /** Loads the messages around [startingPoint] (a creation time; Long.MAX_VALUE for the newest). */
    fun loadInitial(startingPoint: Long) {
        val current = channel ?: return
        this.startingPoint = startingPoint
        current.getMessagesByTimestamp(startingPoint, params.previousResultSize, params.nextResultSize) { list, e ->
            if (e != null || list == null) {
                statusFrame.value = StatusFrameView.Status.ERROR
                return@getMessagesByTimestamp
            }
            messages.clear()
            list.forEach { put(it) }
            hasNextPage = startingPoint != Long.MAX_VALUE && list.size > params.previousResultSize
            publish("ACTION_INIT_FROM_REMOTE")
        }
    }

    open fun getMessageList(): ObservableData<MessageSnapshot> = messageList

    open fun getStatusFrame(): LiveData<StatusFrameView.Status> = statusFrame

    open fun hasNext(): Boolean = hasNextPage

    open fun hasPrevious(): Boolean = true

    open fun hasMoreFrom(startingPoint: Long): Boolean = messages.values.any { it.createdAt > startingPoint }

    open fun sendUserMessage(params: UserMessageCreateParams) {
        channel?.sendUserMessage(params, null)
    }

    open fun sendFileMessage(params: FileMessageCreateParams, fileInfo: FileInfo) {
        channel?.sendFileMessage(params, null)?.let { PendingMessageRepository.getInstance().addFileInfo(it, fileInfo) }
    }

    open fun getMentionSearchResults(): LiveData<MentionSuggestion> = mentionSuggestions

    open fun setMentionFilter(startWithFilter: String?) {}

    public override fun onCleared() {
        SendbirdChat.removeChannelHandler(handlerId)
    }
}

/** The files of messages still being sent, so a list can show them before the upload ends. */
class PendingMessageRepository private constructor() {
    private val files = java.util.concurrent.ConcurrentHashMap<String, FileInfo>()

    fun addFileInfo(message: FileMessage, fileInfo: FileInfo) { files[message.requestId] = fileInfo }

    fun getFileInfo(message: FileMessage): FileInfo? = files[message.requestId]

    companion object {
        private val instance = PendingMessageRepository()

        @JvmStatic
        fun getInstance(): PendingMessageRepository = instance
    }
}
