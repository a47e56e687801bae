/*
 * Drives one community space channel screen in one of two modes chosen by messageMode. With mode
 * 0, the base channel's message list runs through threadedPostMessageProcessing into a transformed
 * LiveData, and its status frame is merged with a second status source. With any other mode, the
 * list comes from the threaded message repository: each emission is wrapped in a snapshot built by
 * reflection and passed to postMessageProcessing. Sends go through the channel, and the status and
 * threaded repositories are updated both from a coroutine and in the send callback. A collector
 * started at construction rebuilds the list whenever blocked or reported users change, and
 * onCleared cancels the jobs and disposes the mention provider.
 */
package com.aa.swipe.communities.ui.space

import uikit.facade.UIKitFacade
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sendbird.uikit.vm.ChannelViewModel
import com.sendbird.uikit.vm.ChannelViewModel.MessageSnapshot
import com.sendbird.uikit.vm.PendingMessageRepository
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.MentionSuggestionProvider
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.communities.utils.FileUploadLimitChecker
import com.aa.swipe.communities.utils.TransformedLiveData
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.uikit.model.FileInfo
import com.sendbird.uikit.model.ObservableData
import com.sendbird.uikit.model.MentionSuggestion
import com.sendbird.uikit.model.MutableObservableData
import com.sendbird.uikit.widgets.StatusFrameView
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import java.lang.reflect.Constructor

/**
 * SendBirdGroupSpaceViewModel
 *
 * View model for a community space channel. Message mode 0 serves the non-threaded
 * message list of the channel, message mode 1 serves the threaded message list.
 */
class SendBirdGroupSpaceViewModel(
    channelUrl: String,
    messageListParams: MessageListParams?,
    private val messageMode: Int,
    private val reportUserRepository: ReportUserRepository,
    private val threadedMessagesRepository: ChatMessageRepository2,
    private val messageRepository: MessageStatusRepository,
    private val mentionSearchRepository: MentionSuggestionProvider,

    // The uikit facade.
    private val sendBirdAdapter: UIKitFacade,
) : ChannelViewModel(channelUrl, messageListParams) {
    /**
     * Collector started by getMessageList outside mode 0. Each call cancels the previous
     * collector, so only one feeds messageList at a time.
     */
    private var threadedMessageJob: Job? = null

    /**
     * Post-processing operator for the threaded message list
     */
    private val postMessageProcessing: MessageListFilter

    /**
     * Post-processing operator for the non-threaded message list
     */
    private val threadedPostMessageProcessing: ThreadMessageListViewModel
    /**
     * Output of the threaded path, written only by the collector in getMessageList.
     */
    private val messageList: MutableObservableData<MessageSnapshot> = MutableObservableData()
    /**
     * Mode 0 output: the base list passed through threadedPostMessageProcessing.
     */
    private val nonThreadedMessageList: TransformedLiveData<MessageSnapshot>
    /**
     * Handed to threadedPostMessageProcessing at construction and merged into the mediator in mode
     * 0.
     */
    private val nonThreadedStatusFrame: MutableLiveData<StatusFrameView.Status> = MutableLiveData()
    /**
     * Returned by getStatusFrame for every mode except 1. It gets sources only in mode 0, so with
     * other modes it never emits.
     */
    private val statusFrameMediatorLiveData: MediatorLiveData<StatusFrameView.Status> = MediatorLiveData()
    private var blockedUserJob: Job? = null

    private val constructor: Constructor<MessageSnapshot>

    /**
     * The operators must exist before nonThreadedMessageList wraps the base list with them. The
     * constructor must be set before the blocked-user collector can call rebuildMessageList.
     */
    init {
        postMessageProcessing = MessageListFilter(reportUserRepository)
        threadedPostMessageProcessing = ThreadMessageListViewModel(
            threadedMessagesRepository,
            messageRepository,
            nonThreadedStatusFrame,
            reportUserRepository,
        )

        // From base
        val messageListSource = super.getMessageList()
        nonThreadedMessageList =
            TransformedLiveData(
                messageListSource,
                threadedPostMessageProcessing,
            )

        // The snapshot constructor is not accessible from here, so it is opened through reflection.
        val cs = arrayOf<Class<*>>(String::class.java, MutableList::class.java)
        constructor =
            MessageSnapshot::class.java.getDeclaredConstructor(*cs).apply {
                isAccessible = true
            }

        // Every emission of the blocked/reported flow re-posts the current list so processing runs
        // again. ensureActive stops the work once the scope is cancelled.
        blockedUserJob =
            viewModelScope.launch {
                reportUserRepository.getUserBlockedReportedFlow().collect {
                    currentCoroutineContext().ensureActive()
                    rebuildMessageList()
                }
            }

        // Both sources write their latest value, so the mediator shows whichever status changed
        // last.
        if (messageMode == 0) {
            statusFrameMediatorLiveData.addSource(nonThreadedStatusFrame) {
                statusFrameMediatorLiveData.value = it
            }
            statusFrameMediatorLiveData.addSource(super.getStatusFrame()) {
                statusFrameMediatorLiveData.value = it
            }
        }

        // Binds the mention provider to this channel before any setMentionFilter call reaches it.
        mentionSearchRepository.setChannel(channelUrl)
    }

    /**
     * On failure with a non-null message, marks it failed with the SDK error code and, in mode 1,
     * removes it from the threaded repository. On success, mode 0 passes the message to resend. A
     * null message does nothing in either branch.
     */
    private fun handleFileSendResult(
        message: BaseMessage?,
        exception: SendbirdException?,
    ) {
        if (exception != null) {
            message?.let { msg ->
                viewModelScope.launch {
                    messageRepository.markFailed(msg, exception.code)
                    if (messageMode == 1) {
                        threadedMessagesRepository.deleteMessage(msg)
                    }
                }
            }
        } else {
            if (messageMode == 0) {
                message?.let { msg ->
                    messageRepository.resend(msg)
                }
            }
        }
    }

    /**
     * Same steps as handleFileSendResult, used as the callback for user messages.
     */
    private fun handleMessageSendResult(
        message: BaseMessage?,
        exception: SendbirdException?,
    ) {
        if (exception != null) {
            message?.let { msg ->
                viewModelScope.launch {
                    messageRepository.markFailed(msg, exception.code)
                    if (messageMode == 1) {
                        threadedMessagesRepository.deleteMessage(msg)
                    }
                }
            }
        } else {
            if (messageMode == 0) {
                message?.let { msg ->
                    messageRepository.resend(msg)
                }
            }
        }
    }

    /**
     * Returns without sending when the upload limit check trips or there is no channel. The
     * message returned by the SDK gets its FileInfo registered; then mode 0 passes it to resend,
     * and every mode deletes it from the threaded repository. The callback later runs
     * handleFileSendResult with the final outcome.
     */
    override fun sendFileMessage(
        params: FileMessageCreateParams,
        fileInfo: FileInfo,
    ) {
        if (FileUploadLimitChecker.isUploadSizeExceeded(sendBirdAdapter, params)) return

        val fileMessage =
            getChannel()?.sendFileMessage(
                params,
            ) { message, e ->
                handleFileSendResult(message, e)
            } ?: return
        PendingMessageRepository.getInstance().addFileInfo(fileMessage, fileInfo)
        viewModelScope.launch {
            if (messageMode == 0) {
                messageRepository.resend(fileMessage)
            }
            threadedMessagesRepository.deleteMessage(fileMessage)
        }
    }

    /**
     * Returns if there is no channel. Otherwise it follows the same steps as sendFileMessage,
     * without the size check or FileInfo registration.
     */
    override fun sendUserMessage(params: UserMessageCreateParams) {
        val message =
            getChannel()?.sendUserMessage(
                params,
            ) { sentMessage, e ->
                handleMessageSendResult(sentMessage, e)
            } ?: return
        viewModelScope.launch {
            if (messageMode == 0) {
                messageRepository.resend(message)
            }
            threadedMessagesRepository.deleteMessage(message)
        }
    }

    override fun getMentionSearchResults(): LiveData<MentionSuggestion> {
        return mentionSearchRepository.suggestions
    }

    /**
     * @return The list of messages.
     */
    override fun getMessageList(): ObservableData<MessageSnapshot> {
        // Mode 0 returns the transformed base list and starts no collector.
        if (messageMode == 0) {
            return nonThreadedMessageList
        }
        threadedMessageJob?.cancel()
        threadedMessageJob =
            viewModelScope.launch {
                threadedMessagesRepository.observeMessages()
                    .collect { messages ->
                        currentCoroutineContext().ensureActive()
                        // The repository's numeric type picks the trace name. For example, type 4
                        // gives ACTION_PENDING_MESSAGE_ADDED, 2 gives EVENT_MESSAGE_RECEIVED, and
                        // 7 or any other unlisted value falls to EVENT_UNKNOWN.
                        val traceName =
                            when (messages.type) {
                                0, 1, 2, 3, 5, 6 -> {
                                    "EVENT_MESSAGE_RECEIVED"
                                }
                                4 -> {
                                    "ACTION_PENDING_MESSAGE_ADDED"
                                }
                                else -> {
                                    unknownTraceName
                                }
                            }
                        Logger.log("Communities", "SendBirdGroupSpaceViewModel:traceName: $traceName")
                        // Each emission builds a new snapshot through the reflected constructor
                        // and stores the result of postMessageProcessing.onChanged as the new
                        // value.
                        val snapshot = constructor.newInstance(traceName, messages.list)
                        messageList.value = postMessageProcessing.onChanged(snapshot)
                    }
            }
        return messageList
    }

    /**
     * Mode 1 uses the base status directly; other modes get the mediator.
     */
    override fun getStatusFrame(): LiveData<StatusFrameView.Status> {
        if (messageMode == 1) {
            return super.getStatusFrame()
        }
        return statusFrameMediatorLiveData
    }

    fun rebuildMessageList() {
        // A null snapshot yields null trace name and messages. In mode 0 a new snapshot holding a
        // copy of the list is posted back to the base list so observers receive it again. Nothing
        // happens if that list is not a MutableObservableData.
        val snapShot = super.getMessageList().value
        if (messageMode == 0) {
            (super.getMessageList() as? MutableObservableData<MessageSnapshot>)?.value =
                constructor.newInstance(snapShot?.traceName, snapShot?.messages?.toList())
        }
    }

    fun loadThreadedMessages(parentMessage: BaseMessage) {
        // Only mode 1 inserts the parent message; other modes ignore the call.
        if (messageMode == 1) {
            viewModelScope.launch {
                threadedMessagesRepository.insertMessage(parentMessage)
            }
        }
    }

    /**
     * Lets the owner clear a mode 1 instance early. It calls only the base onCleared, so the jobs
     * and mention provider stay alive until this class's onCleared runs.
     */
    fun onClearedIfThreaded() {
        if (messageMode == 1) {
            super.onCleared()
        }
    }

    /**
     * Mode 1 clears the threaded repository asynchronously; other modes dispose the status
     * repository synchronously.
     */
    fun disposeThreadedMessages() {
        if (messageMode == 1) {
            viewModelScope.launch {
                threadedMessagesRepository.clearMessages()
            }
        } else {
            messageRepository.dispose()
        }
    }

    /**
     * Mode 1 never reports newer messages to load; other modes defer to the base.
     */
    override fun hasNext(): Boolean {
        return if (messageMode == 1) {
            false
        } else {
            super.hasNext()
        }
    }

    /**
     * Mode 0 defers to the base; other modes return true whatever the starting point.
     */
    override fun hasMoreFrom(startingPoint: Long): Boolean {
        return if (messageMode == 0) {
            super.hasMoreFrom(startingPoint)
        } else {
            true
        }
    }

    override fun setMentionFilter(startWithFilter: String?) {
        mentionSearchRepository.setKeyword(startWithFilter)
    }

    /**
     * Base cleanup runs first; then both jobs are cancelled and nulled, and the mention provider
     * is disposed.
     */
    override fun onCleared() {
        super.onCleared()
        threadedMessageJob?.cancel()
        threadedMessageJob = null
        blockedUserJob?.cancel()
        blockedUserJob = null
        mentionSearchRepository.dispose()
    }

    companion object {
        private const val unknownTraceName = "EVENT_UNKNOWN"
    }
}
