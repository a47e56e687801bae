/*
 * Sends, resends, updates, deletes and fetches chat messages for a channel, linking caller
 * callbacks, a request queue, a command sender and the channel cache. User messages go straight
 * from parameters to a pending message and a send command. File messages are first queued per
 * channel, uploaded when they are local files, and sent only from the head of that queue so their
 * order is kept. Failure handling and cache writes after a send run on one background thread, so a
 * pending message is stored before its failure is handled. Two private JSON helpers at the end
 * read typed values from responses without throwing.
 */
package app.message

import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.Role
import command.ApiFallback
import app.event.FileMessageSendRequest
import app.event.FileSendResult
import app.event.UpdateUserMessageCommand
import app.event.UserMessageSendRequest
import app.event.UserSendResult
import app.chat.ChatContext
import filter.MessagePayloadFilter
import app.chat.callback.ErrorCallback
import app.chat.callback.FileMessageCallback
import app.chat.callback.FileSendProgressHandler
import app.chat.callback.FileUploadProgressHandler
import app.chat.callback.MessageCallback
import app.chat.callback.MessageListCallback
import app.chat.callback.MessageListWithTokenCallback
import app.chat.callback.ReactionEventCallback
import logging.Logger
import app.chat3.SendFileMessageData
import app.chat3.ServerSideData
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageStatus
import message.ReactionEvent
import app.message2.ReplyType
import app.message2.ThumbnailSize
import message.UserMessage
import app.message.params.MessageChangeLogsParams
import app.message.params.MessageListParams
import app.message.params.UserMessageCreateParams
import app.message.params.UserMessageUpdateParams
import request.AddReactionRequest
import request.DeleteMessageRequest
import request.DeleteReactionRequest
import chat.request.FileMessageRequest
import chat.request.FileUploadRequest
import chat.request.MessageChangelogRequest
import chat.request.MessageListRequest
import chat.request.UserMessageRequest
import upload.UploadProgressHandler
import util.Either
import util.FileUtils
import util.Response
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Sender
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements MessageManager by passing the auto-resend lifecycle calls to messageAutoResender and
 * doing everything else through context, which supplies the current user, request queue, command
 * sender and channel cache.
 */
internal class MessageSender(
    internal val context: ChatContext,
    val messageAutoResender: AutoResender
) : MessageManager {

    /**
     * One FIFO of file sends per channel; entries are added in send order and removed only by
     * sendNextFileMessage when the head is ready. Adds and the peek-then-remove both happen under
     * the queue's own monitor.
     */
    private val channelQueues: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<SendFileMessageData>> = ConcurrentHashMap()

    /**
     * True while a channel has a file send in flight; sendNextFileMessage uses put's previous
     * value as a check-and-set, so only one caller dispatches per channel at a time.
     */
    internal var sendingChannels: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    /**
     * A single worker thread, so cache upserts and failure callbacks submitted here run one at a
     * time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Checks a message before a manual resend and returns (valid, reason). The first failing rule
     * wins, in this order: null, already has a server id, scheduled, neither cancelable nor
     * failed, already registered for auto resend in the cache, belongs to another channel. Every
     * false result carries a non-null reason, which callers use as the exception text.
     */
    private fun validateResend(channel: BaseChannel, message: BaseMessage?): Pair<Boolean, String?> {
        if (message == null) {
            Logger.warning("Invalid arguments. Message should not be null.")
            return Pair(false, "Message should not be null.")
        }

        // Any positive messageId is treated as already sent, so only ids of zero or below pass.
        if (message.messageId > 0L) {
            Logger.warning("Invalid arguments. Cannot resend a succeeded message.")
            return Pair(false, "Cannot resend a succeeded message.")
        }

        if (message.scheduledInfo != null) {
            Logger.warning("Invalid arguments. Cannot resend a scheduled message.")
            return Pair(false, "Cannot resend a scheduled message.")
        }

        if (!message.isCancelableOrFailed) {
            Logger.warning("Invalid arguments. Cannot resend a failed message with status ${message.sendingStatus} and error code ${message.errorCode}")
            return Pair(false, "Cannot resend a failed message with status ${message.sendingStatus} and error code ${message.errorCode}")
        }

        // The cached copy is looked up by request id because an unsent message has no server id;
        // its auto-resend flag is what counts here, not the flag on the caller's instance.
        val cachedMessage = context.channelCacheManager.findMessage(channel.url, message.requestId)
        if (cachedMessage != null && cachedMessage.isAutoResendRegistered) {
            Logger.warning("Invalid arguments. Cannot resend an auto resend registered message.")
            return Pair(false, "Cannot resend an auto resend registered message.")
        }

        if (channel.url != message.channelUrl) {
            Logger.warning("Invalid arguments. The message does not belong to this channel.")
            return Pair(false, "The message does not belong to this channel.")
        }

        return Pair(true, null)
    }

    // FileMessageCreateParams
    fun buildFileMessageParams(fileMessage: FileMessage, overwritingFile: File?): FileMessageCreateParams {
        // Rebuilds create params from an existing file message for a resend when its stored params
        // are absent. An existing url wins over overwritingFile, so the new file is used only when
        // the message has no url; with neither, both fields stay null and the caller reports the
        // error.
        val params = FileMessageCreateParams(fileMessage.message)

        params.data = fileMessage.data
        params.customType = fileMessage.customType
        params.mentionType = fileMessage.mentionType
        params.parentMessageId = fileMessage.parentMessageId
        if (fileMessage.url.isNotEmpty()) {
            params.fileUrl = fileMessage.url
        } else if (overwritingFile != null) {
            params.file = overwritingFile
        }
        // Thumbnail sizes are rebuilt from each stored thumbnail's max width and height; no
        // thumbnails gives null rather than an empty list.
        params.thumbnailSizes = fileMessage.thumbnails.map {
            ThumbnailSize(it.maxWidth, it.maxHeight)
        }.ifEmpty { null }
        // Don't put emptyList
        params.mentionedUserIds = fileMessage.mentionedUserIds.ifEmpty { null }
        // Don't put emptyList
        params.metaArrays = fileMessage.metaArrayList.ifEmpty { null }

        // Copied only when present, so the params default stays in place otherwise.
        fileMessage.appleCriticalAlertOptions?.let { params.appleCriticalAlertOptions = it }
        params.replyToChannel = fileMessage.isReplyToChannel

        return params
    }

    /**
     * Fills in missing file metadata and creates the local pending FileMessage. It throws the
     * invalid-arguments exception before creating anything when neither file nor fileUrl is set.
     */
    @Throws(SendbirdException::class)
    fun createFileMessage(channel: BaseChannel, params: FileMessageCreateParams): FileMessage {
        val fileUrl = params.fileUrl
        val file = params.file
        if (fileUrl == null && file == null) {
            val e = SendbirdInvalidArgumentsException("At least one of file or fileUrl in FileMessageCreateParams should be set.")
            Logger.warning(e.message)
            throw e
        }

        // With a url nothing can be read from disk, so absent values become empty strings and size
        // 0. With a local file, a null or empty name or type and a null or zero size are read from
        // the file. For example, a fileName of "" with a file named report.pdf gives fileName
        // report.pdf.
        if (fileUrl != null) {
            params.fileName = params.fileName.orEmpty()
            params.mimeType = params.mimeType.orEmpty()
            params.fileSize = params.fileSize ?: 0
        } else if (file != null) {
            params.fileName = params.fileName?.takeIf { it.isNotEmpty() } ?: file.name
            params.mimeType = params.mimeType?.takeIf { it.isNotEmpty() } ?: FileUtils.getMimeType(file)
            params.fileSize = params.fileSize?.takeIf { it != 0 } ?: FileUtils.getFileSize(file)
        }

        // The runtime cast throws ClassCastException if createPendingMessage returns another
        // message type for these params.
        return BaseMessage.createPendingMessage(context, channel, params) as FileMessage
    }

    /**
     * Same as createFileMessage, but with no metadata to fill and no argument check.
     */
    fun createUserMessage(channel: BaseChannel, params: UserMessageCreateParams): UserMessage {
        return BaseMessage.createPendingMessage(context, channel, params) as UserMessage
    }

    // UserMessageCreateParams
    fun buildUserMessageParams(userMessage: UserMessage): UserMessageCreateParams {
        // Rebuilds user-message params from a message for a resend when its stored params are
        // absent. Translation targets are the keys of the message's translations map, so an empty
        // map gives null.
        val params = UserMessageCreateParams(userMessage.message)

        params.data = userMessage.data
        params.customType = userMessage.customType
        params.mentionType = userMessage.mentionType
        params.parentMessageId = userMessage.parentMessageId
        userMessage.appleCriticalAlertOptions?.let { params.appleCriticalAlertOptions = it }
        params.translationTargetLanguages = userMessage.translations.keys.toList().ifEmpty { null }
        // Don't put emptyList
        params.mentionedUserIds = userMessage.mentionedUserIds.ifEmpty { null }
        // Don't put emptyList
        params.metaArrays = userMessage.metaArrayList.ifEmpty { null }
        params.replyToChannel = userMessage.isReplyToChannel

        return params
    }

    /**
     * Shared by resendFileMessage and retryFileMessage after their checks. Stored createParams are
     * reused and changed in place, with overwritingFile set as file only when the message has no
     * url; otherwise the params are rebuilt. If neither a file nor a url results, it returns the
     * unchanged message without sending and reports the error only when a handler is given.
     */
    private fun startFileMessageResend(
        channel: BaseChannel,
        fileMessage: FileMessage,
        overwritingFile: File?,
        handler: FileMessageCallback?
    ): FileMessage? {
        // A message without a sender gets one from Sender.q.a with the current user and this
        // channel's role. operatorMessage is true only when that sender's m() equals
        // Role.OPERATOR.
        if (fileMessage.sender == null) {
            fileMessage.sender = Sender.q.a(context.currentUser, channel.myRole)
            if (fileMessage.sender != null) {
                fileMessage.operatorMessage = fileMessage.sender?.m() == Role.OPERATOR
            }
        }

        val params = fileMessage.createParams?.apply {
            if (fileMessage.url.isEmpty() && overwritingFile != null) {
                file = overwritingFile
            }
        } ?: buildFileMessageParams(fileMessage, overwritingFile)

        if (params.file == null && params.fileUrl == null) {
            if (handler != null) {
                val e = SendbirdInvalidArgumentsException("At least one of file or fileUrl in FileMessageCreateParams should be set.")
                Logger.warning(e.message)
                handler.onResult(null, e)
            }
            return fileMessage
        }

        return sendFileMessageInternal(channel, params, fileMessage, handler)
    }

    /**
     * Reuses the stored messageCreateParams or rebuilds them, then sends through
     * sendUserMessageRequest with this message as the one to resend. The handler is wrapped so the
     * send path always gets a non-null callback, even when the caller passed null.
     */
    private fun startUserMessageResend(
        channel: BaseChannel,
        userMessage: UserMessage,
        handler: MessageCallback?
    ): UserMessage {
        if (userMessage.sender == null) {
            userMessage.sender = Sender.q.a(context.currentUser, channel.myRole)
            if (userMessage.sender != null) {
                userMessage.operatorMessage = userMessage.sender?.m() == Role.OPERATOR
            }
        }

        val params = userMessage.messageCreateParams ?: buildUserMessageParams(userMessage)
        return sendUserMessageRequest(channel, params, userMessage, MessageCallback { r, e -> handler?.onResult(r, e) })
    }

    /**
     * Turns a list response into messages. A missing messages array gives an empty list, and
     * entries that are not JSON objects or for which createMessage returns null are dropped. For
     * example, three entries of which one is a number yield two messages. The cache is written
     * only when upsert is true, the channel is an active group channel and at least one message
     * was built.
     */
    private fun parseMessages(channel: BaseChannel, response: JsonObject, upsert: Boolean): List<BaseMessage> {
        val messages = response.getAsOrNull<JsonArray>("messages")?.mapNotNull {
            it.toTypedOrNull<JsonObject>()
        } ?: emptyList()
        val result = messages.mapNotNull {
            BaseMessage.createMessage(context, it, channel.url, channel.channelType)
        }
        if (upsert && channel.isActiveGroupChannel && result.isNotEmpty()) {
            context.channelCacheManager.upsertMessages(result, true)
        }
        return result
    }

    /**
     * A new file send with no message to resend; it returns null only when params fail
     * createFileMessage's check.
     */
    override fun sendFileMessage(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        handler: FileMessageCallback?
    ): FileMessage? {
        return sendFileMessageInternal(channel, params, null, handler)
    }

    /**
     * Progress reaches the handler only if it implements one of the two progress interfaces. The
     * send-progress variant also gets the request id and the upload variant does not; any other
     * handler type is ignored.
     */
    private fun notifyUploadProgress(reqId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int, handler: Any?) {
        when(handler) {
            is FileUploadProgressHandler -> handler.onProgress(bytesSent, totalBytesSent, totalBytesToSend)
            is FileSendProgressHandler -> handler.onProgress(reqId, bytesSent, totalBytesSent, totalBytesToSend)
        }
    }

    /**
     * Blocking changelog fetch. A negative timestamp throws at once, while a token is passed as
     * is. It then waits on the request queue, throws the request's exception on failure, and on
     * success updates the cache for active group channels before returning.
     */
    @Throws(SendbirdException::class)
    override fun fetchMessages(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyType,
        updateLastSyncedTs: Boolean
    ): MessageChangeLogsResult {
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0L) {
            val e = SendbirdInvalidArgumentsException("ts should not be a negative value.")
            Logger.warning(e.message)
            throw e
        }

        val response = context.requestQueue.send(
            MessageChangelogRequest(
                channel.isOpenChannel,
                channel.url,
                tokenOrTimestamp,
                messagePayloadFilter,
                replyType
            )
        ).get()
        return when (response) {
            is Response.Success -> MessageChangeLogsResult(context, channel, response.value).also {
                if (channel.isActiveGroupChannel) {
                    context.channelCacheManager.upsertMessages(it.updatedMessages, true)
                    context.channelCacheManager.deleteMessagesByIds(it.deletedMessageIds)
                }
                // lastSyncedTs moves only when the caller asks for it and the server returned a
                // positive value, so a 0 in the response never overwrites a known sync point.
                if (updateLastSyncedTs && it.lastSyncedTs > 0L) {
                    channel.updateLastSyncedTs(it.lastSyncedTs)
                }
            }
            is Response.Failure -> throw response.exception
        }
    }

    /**
     * Stores a new pending message in the cache on the executor so it is visible before the send
     * finishes. Messages not PENDING or already registered for auto resend are skipped. Because
     * the executor has one thread, this upsert runs before any failure handling that
     * submitFinished queues later for the same send.
     */
    private fun enqueuePendingResubmit(pendingMessage: BaseMessage) {
        if (
            pendingMessage.sendingStatus == MessageStatus.PENDING
            && !pendingMessage.isAutoResendRegistered
        ) {
            executor.submit {
                context.channelCacheManager.upsertMessages(listOf(pendingMessage))
            }
        }
    }

    /**
     * Resends an existing user message once validateResend passes. Otherwise the handler gets an
     * invalid-arguments exception and the same message is returned unsent.
     */
    override fun sendUserMessage(channel: BaseChannel, userMessage: UserMessage, handler: MessageCallback?): UserMessage {
        val (valid, errorMessage) = validateResend(channel, userMessage)

        if (valid) {
            return startUserMessageResend(channel, userMessage, handler)
        } else {
            handler?.onResult(null, SendbirdInvalidArgumentsException(errorMessage ?: "Failed to resend the userMessage[${userMessage.debugString()}]"))
            return userMessage
        }
    }

    override fun clearCache() {
        messageAutoResender.clear()
    }

    /**
     * Completes a send. With no failed message, the callback runs at once on the caller's thread.
     * Otherwise the failed message's status decides the cache work, which runs on the executor
     * before the callback.
     */
    private fun submitFinished(pendingMessage: BaseMessage?, failedMessage: BaseMessage?, onFinished: () -> Unit) {
        Logger.debug("pendingMessage: ${pendingMessage?.requestId}, failedMessage: ${failedMessage?.requestId}")
        if (failedMessage == null) {
            onFinished()
        } else {
            Logger.debug("failedMessage status: ${failedMessage.sendingStatus}")

            executor.submit {
                when(failedMessage.sendingStatus) {
                    MessageStatus.FAILED -> {
                        Logger.debug(
                            "useCache: ${context.isLocalCacheEnabled}, " +
                                    "channelType: ${failedMessage.channelType}, " +
                                    "autoResendable: ${failedMessage.isRetryable}, " +
                                    "hasParams: ${failedMessage.messageCreateParams != null}"
                        )

                        // A failed message goes to the auto resender only when local cache is on,
                        // the channel is a group channel and the message is retryable, and only if
                        // it is not already registered. The pending copy is what gets registered,
                        // not the failed one; if pendingMessage is null, nothing is registered but
                        // the callback still runs.
                        if (context.isLocalCacheEnabled && failedMessage.channelType == ChannelType.GROUP && failedMessage.isRetryable) {
                            if (!failedMessage.isAutoResendRegistered) {
                                pendingMessage?.let {
                                    val autoResendRegistered = messageAutoResender.register(it)
                                    Logger.debug("autoResendRegistered: $autoResendRegistered")
                                }
                            }

                            onFinished()
                        } else {
                            // When auto resend does not apply, the failed copy is marked
                            // unregistered and, for group channels only, stored so the failed
                            // state stays in the cache.
                            failedMessage.isAutoResendRegistered = false
                            if (failedMessage.channelType == ChannelType.GROUP) {
                                context.channelCacheManager.upsertMessages(listOf(failedMessage))
                            }
                            onFinished()
                        }
                    }
                    // A canceled send removes the pending message from the cache instead of
                    // storing a failed one.
                    MessageStatus.CANCELED -> {
                        context.channelCacheManager.deletePendingMessage(failedMessage, true)
                        onFinished()
                    }
                    else -> {
                        onFinished()
                    }
                }
            }
        }
    }

    /**
     * Adds a reaction asynchronously; the success payload is cast to JsonElement and wrapped in a
     * ReactionEvent. With a null handler the result is dropped.
     */
    override fun addReaction(channel: BaseChannel, message: BaseMessage, key: String, handler: ReactionEventCallback?) {
        context.requestQueue.enqueue(
            AddReactionRequest(
                channel.isOpenChannel,
                channel.url,
                message.messageId,
                key,
                context.currentUser
            )
        ) {
            when(it) {
                is Response.Success -> handler?.onResult(ReactionEvent(it.value as JsonElement), null)
                is Response.Failure -> handler?.onResult(null, it.exception)
            }
        }
    }

    /**
     * File-message wrapper around submitFinished; FileMessageFinished receives the handler, the
     * failed message and the error to report.
     */
    internal fun submitFileFinished(
        pendingMessage: FileMessage?,
        failedMessage: FileMessage?,
        e: SendbirdException?,
        handler: FileMessageCallback?
    ) {
        submitFinished(
            pendingMessage = pendingMessage,
            failedMessage = failedMessage,
            onFinished = FileMessageFinished(handler, failedMessage, e)
        )
    }

    override fun start() {
        Logger.debug("startAutoResender() called")
        messageAutoResender.start()
    }

    /**
     * User-message counterpart of submitFileFinished, using UserMessageFinished as the completion.
     */
    internal fun submitUserFinished(
        pendingMessage: UserMessage?,
        failedMessage: UserMessage?,
        e: SendbirdException?,
        handler: MessageCallback?
    ) {
        submitFinished(
            pendingMessage = pendingMessage,
            failedMessage = failedMessage,
            onFinished = UserMessageFinished(handler, failedMessage, e)
        )
    }

    /**
     * Resends after only the server-id check. Unlike sendUserMessage, the scheduled, status,
     * auto-resend and channel rules of validateResend are not applied.
     */
    override fun resendUserMessage(channel: BaseChannel, userMessage: UserMessage, handler: MessageCallback?) {
        if (userMessage.messageId > 0L) {
            Logger.debug("Invalid arguments. Cannot resend a succeeded message.")
            handler?.onResult(null, SendbirdInvalidArgumentsException("Cannot resend a succeeded user message."))
            return
        }

        startUserMessageResend(channel, userMessage, handler)
    }

    /**
     * Mirror of addReaction for removal, with the same payload handling.
     */
    override fun deleteReaction(channel: BaseChannel, message: BaseMessage, key: String, handler: ReactionEventCallback?) {
        context.requestQueue.enqueue(
            DeleteReactionRequest(
                channel.isOpenChannel,
                channel.url,
                message.messageId,
                key,
                context.currentUser
            )
        ) {
            when(it) {
                is Response.Success -> handler?.onResult(ReactionEvent(it.value as JsonElement), null)
                is Response.Failure -> handler?.onResult(null, it.exception)
            }
        }
    }

    /**
     * Runs handler on the executor after an optional cache upsert, so it comes after any cache
     * work already submitted there. With a null message, handler simply runs on that thread.
     */
    internal fun upsertMessageAndRun(message: BaseMessage?, handler: () -> Unit) {
        executor.submit {
            if (message != null) {
                context.channelCacheManager.upsertMessages(listOf(message))
            }
            handler()
        }
    }

    /**
     * Blocking list fetch. Messages are parsed but the cache is not written, unlike
     * loadMessageList, and a failure throws the request's exception.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    override fun getMessageList(
        channel: BaseChannel,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams
    ): List<BaseMessage> {
        val response = context.requestQueue.send(
            MessageListRequest(
                channel.isOpenChannel,
                channel.url,
                0L,
                idOrTimestamp,
                params,
                params.replyType,
                params.showSubchannelMessagesOnly
            )
        ).get()

        return when (response) {
            is Response.Success -> parseMessages(channel, response.value, upsert = false)
            is Response.Failure -> throw response.exception
        }
    }

    /**
     * Deletes by server id; the handler gets null on success and the request's exception on
     * failure.
     */
    override fun deleteMessage(channel: BaseChannel, messageId: Long, handler: ErrorCallback?) {
        context.requestQueue.enqueue(
            DeleteMessageRequest(
                channel.isOpenChannel,
                channel.url,
                messageId
            )
        ) {
            when(it) {
                is Response.Success -> handler?.onResult(null)
                is Response.Failure -> handler?.onResult(it.exception)
            }
        }
    }

    /**
     * Core file send path. A resend copies the message through its JSON into a new PENDING
     * instance with a fresh createdAt, so the status change lands on a new instance. A new send
     * builds the pending message, and a params error is reported through submitFileFinished with
     * no failed message, returning null. Otherwise the pending message is returned at once while
     * the send goes on asynchronously.
     */
    private fun sendFileMessageInternal(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        resendingMessage: FileMessage?,
        handler: FileMessageCallback?,
    ): FileMessage? {
        val fileMessage = resendingMessage?.let {
            FileMessage(context, it.toJson()).apply {
                sendingStatus = MessageStatus.PENDING
                createdAt = System.currentTimeMillis()
            }
        } ?: try {
            createFileMessage(channel, params)
        } catch (e: SendbirdException) {
            submitFileFinished(null, null, e, handler)
            return null
        }

        // Runs before the current-user check, so even a send that fails at once stores its PENDING
        // copy first; the FAILED handling follows on the same executor.
        enqueuePendingResubmit(fileMessage)

        // Without a current user, no upload or send is attempted. A FAILED copy with error code
        // 800101 goes to submitFileFinished, which may register the pending message for auto
        // resend.
        if (context.currentUser == null) {
            FileMessage(context, fileMessage.toJson()).run {
                sendingStatus = MessageStatus.FAILED
                errorCode = 800101
                submitFileFinished(
                    pendingMessage = fileMessage,
                    failedMessage = this,
                    SendbirdException(
                        "Connection must be made before you send message.",
                        800101
                    ),
                    handler = handler
                )
            }
        } else {
            val fileUrl = params.fileUrl
            // A url needs no upload, so its entry is queued and dispatch is tried at once. A local
            // file's entry is queued first and then the upload starts. Because sendNextFileMessage
            // only looks at the head, a url entry queued behind a file that is still uploading is
            // not sent until the file entry ahead of it has left the queue.
            channelQueues.getOrPut(channel) {
                ConcurrentLinkedQueue<SendFileMessageData>()
            }.also { queue ->
                if (fileUrl != null) {
                    SendFileMessageData(
                        fileUrl,
                        fileMessage,
                        params.data,
                        params.customType,
                        params.mentionType,
                        params.mentionedUserIds,
                        params.pushNotificationDeliveryOption,
                        params.metaArrays,
                        params.replyToChannel,
                        handler
                    ).also { data ->
                        synchronized(queue) { queue.add(data) }
                        sendNextFileMessage(channel)
                    }
                } else {
                    params.file?.let { file ->
                        val mimeType = params.mimeType
                        SendFileMessageData(
                            fileMessage,
                            params.data,
                            params.customType,
                            params.mentionType,
                            params.mentionedUserIds,
                            params.pushNotificationDeliveryOption,
                            params.metaArrays,
                            params.replyToChannel,
                            handler
                        ).also { data ->
                            synchronized(queue) { queue.add(data) }
                            // A progress adapter is made only for handlers that implement a
                            // progress interface; the long byte counts are narrowed to Int to fit
                            // the handler signatures.
                            val uploadProgressHandler: UploadProgressHandler? = if (handler is FileUploadProgressHandler || handler is FileSendProgressHandler) {
                                UploadProgressHandler { reqId, bytesSent, totalBytesSent, totalBytesToSend ->
                                    notifyUploadProgress(reqId, bytesSent.toInt(), totalBytesSent.toInt(), totalBytesToSend.toInt(), handler)
                                }
                            } else null

                            // The upload is keyed by the pending message's request id, the same id
                            // the later send command carries.
                            uploadFile(
                                fileMessage.requestId,
                                file,
                                mimeType,
                                params.thumbnailSizes,
                                channel.url,
                                uploadProgressHandler,
                                FileUploadCallback(fileMessage, this@MessageSender, handler, queue, data, channel)
                            )
                        }
                    }
                }
            }
        }

        return fileMessage
    }

    /**
     * A new user message send with nothing to resend.
     */
    override fun sendUserMessageRequestOverride(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        handler: MessageCallback?
    ): UserMessage {
        return sendUserMessageRequest(channel, params, null, handler)
    }

    /**
     * Sends one dequeued entry as a file-message command. A fallback that calls
     * sendFileMessageRequest is attached unless the message has createParams with useFallbackApi
     * off, so with no stored params the fallback is always attached. The user path instead
     * attaches one only when params.useFallbackApi is true.
     */
    private fun sendFileMessageWithOrder(
        channel: BaseChannel,
        data: SendFileMessageData,
        onFinished: (FileMessage?, SendbirdException?, Boolean) -> Unit
    ) {
        val fileMessage = data.tempFileMessage
        val createParams = fileMessage.createParams
        val apiFallback: ApiFallback? = if (createParams != null && !createParams.useFallbackApi) {
            null
        } else {
            ApiFallback { sendFileMessageRequest(channel, fileMessage, data) }
        }

        // Size comes from the message when the entry was built from a url and from data.fileSize
        // otherwise, the same rule sendFileMessageRequest uses.
        val command = FileMessageSendRequest(
            fileMessage.requestId,
            fileMessage.parentMessageId,
            channel.url,
            data.fileUrl,
            fileMessage.name,
            fileMessage.type,
            if (data.isFileUrlProvided) fileMessage.size else data.fileSize,
            data.data,
            data.customType,
            data.thumbnails,
            data.requireAuth,
            data.mentionType,
            data.mentionedUserIds,
            data.pushNotificationDeliveryOption,
            data.metaArrays,
            fileMessage.appleCriticalAlertOptions,
            data.replyToChannel,
            apiFallback
        )

        val channelManager = context.channelManager
        channelManager.commandSender.send(
            true,
            command,
            FileMessageSendCallback(command, channelManager, channel, onFinished, this@MessageSender, fileMessage)
        )
    }

    /**
     * Asynchronous list fetch. Unlike getMessageList, parsed messages are written to the cache for
     * active group channels before the handler sees them.
     */
    override fun loadMessageList(
        channel: BaseChannel,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        handler: MessageListCallback?
    ) {
        context.requestQueue.enqueue(
            MessageListRequest(
                channel.isOpenChannel,
                channel.url,
                0L,
                idOrTimestamp,
                params,
                params.replyType,
                params.showSubchannelMessagesOnly
            )
        ) {
            when (it) {
                is Response.Success -> {
                    val messages = parseMessages(channel, it.value, upsert = true)
                    handler?.onResult(messages, null)
                }
                is Response.Failure -> handler?.onResult(null, it.exception)
            }
        }
    }

    /**
     * Updates a user message by server id through the command sender. Without a current user it
     * stops early and reports a connection-required error only when a handler exists.
     */
    override fun updateUserMessageOverride(
        channel: BaseChannel,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: MessageCallback?
    ) {
        if (context.currentUser == null) {
            if (handler != null) {
                val e = SendbirdConnectionRequiredException("currentUser is not set when trying to update a user message.")
                Logger.warning(e.message)
                handler.onResult(null, e)
            }
            return
        }

        val command = UpdateUserMessageCommand(
            channel.url,
            messageId,
            params,
            null,
            false,
            null
        )

        val channelManager = context.channelManager
        channelManager.commandSender.send(
            true,
            command,
            UserMessageUpdateCallback(
                command,
                channelManager,
                channel,
                handler
            )
        )
    }

    /**
     * Resends a file message after validateResend; file replaces the content only when the message
     * has no url. An invalid message is returned as given, with the error sent to the handler.
     */
    override fun resendFileMessage(
        channel: BaseChannel,
        fileMessage: FileMessage,
        file: File?,
        handler: FileMessageCallback?
    ): FileMessage? {
        val (valid, errorMessage) = validateResend(channel, fileMessage)

        if (valid) {
            return startFileMessageResend(channel, fileMessage, file, handler)
        } else {
            handler?.onResult(null, SendbirdInvalidArgumentsException(errorMessage ?: "Failed to resend the fileMessage[${fileMessage.debugString()}]"))
            return fileMessage
        }
    }

    /**
     * Fallback file send through the request queue, keyed by the message's request id. Any
     * exception from sending or waiting is wrapped in SendbirdException. A Failure response
     * rethrows its own exception unwrapped, because that throw is outside the try. An absent
     * fileUrl is sent as an empty string.
     */
    @Throws(SendbirdException::class)
    private fun sendFileMessageRequest(
        channel: BaseChannel,
        tempFileMessage: FileMessage,
        data: SendFileMessageData
    ): FileSendResult {
        val response = try {
            context.requestQueue.sendWithRequestId(
                FileMessageRequest(
                    channel.isOpenChannel,
                    tempFileMessage.requestId,
                    tempFileMessage.parentMessageId,
                    channel.url,
                    data.fileUrl ?: "",
                    tempFileMessage.name,
                    if (data.isFileUrlProvided) tempFileMessage.size else data.fileSize,
                    tempFileMessage.type,
                    data.customType,
                    data.data,
                    data.thumbnails,
                    data.requireAuth,
                    data.mentionType,
                    data.mentionedUserIds,
                    data.pushNotificationDeliveryOption,
                    data.metaArrays,
                    tempFileMessage.appleCriticalAlertOptions,
                    data.replyToChannel,
                    context.currentUser
                ),
                tempFileMessage.requestId
            ).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }
        return when (response) {
            is Response.Success -> FileSendResult(response.value.toString(), true)
            is Response.Failure -> throw response.exception
        }
    }

    override fun stopSending() {
        messageAutoResender.stop()
    }

    /**
     * Dispatches the head of a channel's file queue if nothing else is in flight for that channel.
     * put returns the previous flag, so a caller seeing true leaves; otherwise the flag is now
     * true. An empty queue or a head that is not ready clears the flag, so a later call can try
     * again. A ready head is removed and sent, and on that path the flag stays true here. Example:
     * [A not ready, B ready] sends nothing, since only the head counts.
     */
    internal fun sendNextFileMessage(channel: BaseChannel) {
        if (sendingChannels.put(channel, true) == true) {
            Logger.debug("sendFileMessageWithOrder: return early because it's already sending")
            return
        }

        val queue = channelQueues.getOrPut(channel) {
            ConcurrentLinkedQueue<SendFileMessageData>()
        }
        val next = synchronized(queue) {
            val peeked = queue.peek()
            Logger.debug("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.let { "reqId=${it.tempFileMessage.requestId}, Ready=${it.isReady}" }}")
            if (peeked == null || !peeked.isReady) {
                sendingChannels[channel] = false
                return
            }
            queue.remove(peeked)
            peeked
        }
        sendFileMessageWithOrder(channel, next, FileMessageOrderCallback(next, this@MessageSender, channel))
    }

    override fun resumeSending() {
        messageAutoResender.resume()
    }

    /**
     * Core user send path. A resend clones the message into a new PENDING instance with a fresh
     * createdAt, and a new send builds one from params. The pending message is cached through
     * enqueuePendingResubmit and returned at once on both paths, before the server answers.
     */
    private fun sendUserMessageRequest(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        resendingMessage: UserMessage?,
        handler: MessageCallback?
    ): UserMessage {
        val pendingMessage = resendingMessage?.let {
            (BaseMessage.clone(it) as UserMessage).apply {
                sendingStatus = MessageStatus.PENDING
                createdAt = System.currentTimeMillis()
            }
        } ?: createUserMessage(channel, params)

        // Same ordering as the file path: the PENDING upsert is queued before any failure
        // handling.
        enqueuePendingResubmit(pendingMessage)

        // With no current user, a FAILED clone with error code 800101 goes to submitUserFinished
        // and nothing is sent. If the clone is not a UserMessage, failedMessage is null and the
        // callback runs directly without auto-resend handling.
        if (context.currentUser == null) {
            val failedMessage = BaseMessage.clone(pendingMessage) as? UserMessage
            failedMessage?.run {
                sendingStatus = MessageStatus.FAILED
                errorCode = 800101
            }
            submitUserFinished(
                pendingMessage = pendingMessage,
                failedMessage = failedMessage,
                SendbirdException(
                    "Connection must be made before you send message.",
                    800101
                ),
                handler = handler
            )
            return pendingMessage
        }

        // The fallback to sendUserMessageRaw is attached only when params ask for it.
        val apiFallback: ApiFallback? =
            if (params.useFallbackApi) {
                ApiFallback { sendUserMessageRaw(channel, pendingMessage, params) }
            } else {
                null
            }

        val request = UserMessageSendRequest(
            pendingMessage.requestId,
            params.parentMessageId,
            channel.url,
            params.message,
            params.data,
            params.customType,
            params.mentionType,
            params.mentionedMessageTemplate,
            params.mentionedUserIds,
            params.pushNotificationDeliveryOption,
            params.metaArrays,
            params.translationTargetLanguages,
            false,
            params.appleCriticalAlertOptions,
            params.pollId,
            params.replyToChannel,
            apiFallback
        )

        val channelManager = context.channelManager
        channelManager.commandSender.send(
            true,
            request,
            UserMessageSendCallback(
                request,
                channelManager,
                channel,
                this@MessageSender,
                handler,
                pendingMessage
            )
        )
        return pendingMessage
    }

    /**
     * Asynchronous counterpart of fetchMessages. A negative timestamp is reported to the handler
     * rather than thrown, and lastSyncedTs is never updated here. On success the cache is updated
     * for active group channels before the handler gets the updated messages, deleted ids, hasMore
     * and the token.
     */
    override fun refreshMessages(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>,
        params: MessageChangeLogsParams,
        handler: MessageListWithTokenCallback?
    ) {
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0L) {
            if (handler != null) {
                val e = SendbirdInvalidArgumentsException("ts should not be a negative value.")
                Logger.warning(e.message)
                handler.onResult(null, null, false, null, e)
            }
            return
        }

        context.requestQueue.enqueue(
            MessageChangelogRequest(
                channel.isOpenChannel,
                channel.url,
                tokenOrTimestamp,
                params.messagePayloadFilter,
                params.replyType,
            )
        ) {
            when (it) {
                is Response.Success -> {
                    MessageChangeLogsResult(context, channel, it.value).run {
                        if (channel.isActiveGroupChannel) {
                            context.channelCacheManager.upsertMessages(updatedMessages, true)
                            context.channelCacheManager.deleteMessagesByIds(deletedMessageIds)
                        }
                        handler?.onResult(updatedMessages, deletedMessageIds, hasMore, token, null)
                    }
                }
                is Response.Failure -> {
                    handler?.onResult(null, null, false, null, it.exception)
                }
            }
        }
    }

    /**
     * Retries after only the server-id check and with no replacement file, so the send relies on
     * the message's url or the file in its stored createParams. handler is non-null, so every
     * early error is reported.
     */
    override fun retryFileMessage(channel: BaseChannel, fileMessage: FileMessage, handler: FileMessageCallback) {
        if (fileMessage.messageId > 0L) {
            val e = SendbirdInvalidArgumentsException("Cannot resend a succeeded file message.")
            Logger.warning(e.message)
            handler.onResult(null, e)
            return
        }
        startFileMessageResend(channel, fileMessage, null, handler)
    }

    /**
     * Fallback user send through the request queue. As in sendFileMessageRequest, exceptions from
     * sending or waiting are wrapped, and Failure exceptions are rethrown as they are.
     */
    @Throws(SendbirdException::class)
    private fun sendUserMessageRaw(channel: BaseChannel, pendingMessage: UserMessage, params: UserMessageCreateParams):
        UserSendResult {
            val response = try {
                context.requestQueue.send(
                    UserMessageRequest(
                        channel.isOpenChannel,
                        channel.url,
                        pendingMessage.requestId,
                        params,
                        context.currentUser
                    )
                ).get()
            } catch (e: Exception) {
                throw SendbirdException(e)
            }
            return when (response) {
                is Response.Success -> UserSendResult(response.value.toString(), true)
                is Response.Failure -> throw response.exception
            }
    }

    /**
     * Uploads a local file and reports through callback. Checks run in order and stop at the first
     * failure: network (800200), app info, then size (800260). For example, with a limit of 1000,
     * a 1001-byte file fails and a 1000-byte file passes.
     */
    private fun uploadFile(
        requestId: String,
        file: File,
        mimeType: String?,
        thumbnailSizes: List<ThumbnailSize>?,
        channelUrl: String,
        progressHandler: UploadProgressHandler?,
        callback: (ServerSideData?, SendbirdException?) -> Unit
    ) {
        if (!context.isNetworkAvailable) {
            callback(null, SendbirdException("Internet is not available when checked before uploading a file.", 800200))
            return
        }

        val appInfo = context.appInfo
        if (appInfo == null) {
            val e = SendbirdConnectionRequiredException("appInfo is not set when checked before trying to upload a file message.")
            Logger.warning(e.message)
            callback(null, e)
            return
        }

        // The limit is compared with the file's length in bytes on disk, not with params.fileSize.
        if (appInfo.uploadSizeLimit < file.length()) {
            callback(null, SendbirdException("Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.", 800260))
            return
        }

        context.requestQueue.enqueue(
            FileUploadRequest(
                requestId,
                file,
                mimeType,
                thumbnailSizes,
                channelUrl,
                progressHandler
            )
        ) { fileResponse ->
            when (fileResponse) {
                is Response.Success -> {
                    Logger.debug("uploadFile: upload file succeeded [$$requestId]")

                    // Absent fields get defaults: empty url, file size -1 and require_auth false.
                    // thumbnails is kept as the array's JSON text; when it is absent, Kotlin's
                    // null toString gives the string "null".
                    val json = fileResponse.value
                    val url = json.getAsOrNull<String>("url") ?: ""
                    // A file_size that is not numeric reads as null through getAsOrNull and
                    // becomes -1.
                    val fileSize = json.getAsOrNull<Int>("file_size") ?: -1
                    val thumbnails = json.getAsOrNull<JsonArray>("thumbnails").toString()
                    val requireAuth = json.getAsOrNull<Boolean>("require_auth") ?: false
                    callback(
                        ServerSideData(url, thumbnails, requireAuth, fileSize),
                        null
                    )
                }
                is Response.Failure -> {
                    Logger.debug("uploadFile: upload file failed [$$requestId]")
                    callback(null, fileResponse.exception)
                }
            }
        }
    }
}

// Converts the element to T; null when it cannot be read as T.
private inline fun <reified T> JsonElement.toTypedOrNull(): T? {
    // Dispatches on the reified target type to the matching Gson accessor, and an unlisted type
    // returns null without trying. Accessor failures, such as asInt on "abc" or asJsonObject on a
    // primitive, are caught and return null; they are logged only when the element is not
    // JsonNull.
    return try {
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            // Asking for JsonElement returns the element itself with no conversion.
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.debug("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
}

// Reads the value under key as T; null when the key is missing or holds another type.
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    // A missing key returns null before any lookup. Primitives go through toTypedOrNull, while
    // objects and arrays are cast directly to the reified type, so a wrong type throws and is
    // logged here, giving null. JsonNull gives null. Example: {"file_size": 2048} read as Int
    // gives 2048, while {"file_size": [1]} read as Int throws ClassCastException in the cast and
    // gives null.
    if (!has(key)) return null
    return try {
        when (get(key)) {
            is JsonPrimitive -> this[key].toTypedOrNull<T>()
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }
}
