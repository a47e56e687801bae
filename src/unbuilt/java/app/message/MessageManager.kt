/*
 * Declares the operations on messages in a BaseChannel: sending, resending, updating and deleting
 * them, loading lists and change logs, adding or removing metadata, and controlling pending sends
 * and a cache. Results come back as return values, through callbacks, or both. Most handler
 * parameters are nullable, so implementations must work without a callback.
 */
package app.message

import app.channel.BaseChannel
import app.chat.callback.ErrorCallback
import app.chat.callback.FileMessageCallback
import app.chat.callback.MessageCallback
import app.chat.callback.MessageListCallback
import app.chat.callback.MessageListWithTokenCallback
import app.chat.callback.ReactionEventCallback
import app.message.filter.MessagePayloadFilter
import app.message.params.MessageChangeLogsParams
import app.message.params.MessageListParams
import app.message.params.UserMessageCreateParams
import app.message.params.UserMessageUpdateParams
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.ReplyType
import app.message2.UserMessage
import app.util.Either
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.FileMessageCreateParams
import java.io.File
import java.util.concurrent.ExecutionException

interface MessageManager {
    /**
     * The return type is nullable, so callers must check for null rather than assume a FileMessage
     * was produced.
     */
    fun sendFileMessage(channel: BaseChannel, params: FileMessageCreateParams, handler: FileMessageCallback?): FileMessage?

    @Throws(SendbirdException::class)
    fun fetchMessages(channel: BaseChannel, tokenOrTimestamp: Either<String, Long>, messagePayloadFilter: MessagePayloadFilter, replyType: ReplyType, updateLastSyncedTs: Boolean): CommunitiesMessagesRepository
    fun sendUserMessage(channel: BaseChannel, userMessage: UserMessage, handler: MessageCallback?): UserMessage
    fun clearCache()
    fun addMessageMetaData(
        channel: BaseChannel,
        message: BaseMessage,
        key: String,
        handler: ReactionEventCallback?
    )

    fun flushPending()
    fun resendUserMessage(channel: BaseChannel, userMessage: UserMessage, handler: MessageCallback?)
    fun removeMessageMetaData(
        channel: BaseChannel,
        message: BaseMessage,
        key: String,
        handler: ReactionEventCallback?
    )

    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun getMessageList(
        channel: BaseChannel,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams
    ): List<BaseMessage>

    fun deleteMessage(channel: BaseChannel, messageId: Long, handler: ErrorCallback?)
    fun updateUserMessage(channel: BaseChannel, params: UserMessageCreateParams, handler: MessageCallback?): UserMessage
    /**
     * Takes the same channel, position and params as getMessageList but delivers the list through
     * the handler instead of returning it.
     */
    fun getMessagesAsync(
        channel: BaseChannel,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        handler: MessageListCallback?
    )

    fun updateMessage(
        channel: BaseChannel,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: MessageCallback?
    )

    /**
     * The file is nullable, so an implementation must handle a resend that supplies no File.
     */
    fun resendFileMessage(
        channel: BaseChannel,
        fileMessage: FileMessage,
        file: File?,
        handler: FileMessageCallback?
    ): FileMessage?

    fun stopSending()
    /**
     * Pairs with stopSending; the interface holds no state, so implementations must track whether
     * sending is stopped.
     */
    fun resumeSending()
    fun refreshMessages(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>,
        params: MessageChangeLogsParams,
        handler: MessageListWithTokenCallback?
    )

    /**
     * Unlike the other callbacks here, the handler is non-null, so callers must always supply one.
     */
    fun cancelFileUpload(channel: BaseChannel, fileMessage: FileMessage, handler: FileMessageCallback)
}
