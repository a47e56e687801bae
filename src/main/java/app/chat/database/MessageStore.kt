package app.chat.database

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams

/**
 * This is the message cache contract, and it extends Clearable. Deletes come in several forms:
 * before a timestamp within one channel, for a whole channel, by message ids, or by many channel
 * urls. Each returns an Int. upsertMessages returns a list of Booleans, one per message, while
 * updateMessages gives a single Boolean for the whole batch. findMessage and deleteMessages take
 * Long ids, but getMessageIds returns Strings.
 */
internal interface MessageStore : Clearable {
    /**
     * Inserts a single message to the cache.
     * @param message the message to cache.
     * @return the id of the inserted row
     */
    fun insertMessage(message: BaseMessage): Long

    /**
     * Upserts messages to the cache.
     * @param messages the messages to cache
     * @return the result for each message
     */
    fun upsertMessages(messages: List<BaseMessage>): List<Boolean>

    /**
     * Updates messages in the cache.
     * @param messages the messages to cache
     * @return true if all messages were updated
     */
    fun updateMessages(messages: List<BaseMessage>): Boolean

    /**
     * Gets all messages from the cache.
     * @return the messages found
     */
    fun getAllMessages(): List<BaseMessage>

    /**
     * Gets all pending messages from the cache.
     * @return the pending messages found
     */
    fun getPendingMessages(): List<BaseMessage>

    /**
     * Returns a list of message IDs using a list of the provided messages.
     * @param channel a channel reference with which to find messages
     * @param messages a list of messages with which to find messages
     * @return a list of message IDs provided a list of messages
     */
    fun getMessageIds(channel: BaseChannel, messages: List<BaseMessage>): List<String>

    /**
     * Finds the message with the supplied ID.
     * @param messageId the ID to find the message with
     * @return the message found
     */
    fun findMessage(messageId: Long): BaseMessage?

    /**
     * Gets the poll votes associated with the poll ID provided.
     * @param pollId the poll id with which to find votes
     * @return a list of votes for the poll id provided
     */
    fun getPollVotes(pollId: Long): List<UserMessage>

    /**
     * Deletes the messages with the supplied channel URL and timestamp.
     * @param channelUrl the channel url to use for deleting messages in the cache
     * @param ts the time stamp to use when deleting the messages
     */
    fun deleteMessagesBefore(channelUrl: String, ts: Long): Int

    /**
     * Deletes the messages of the given [GroupChannel].
     * @param groupChannel the channel
     */
    fun deleteMessagesForChannel(groupChannel: GroupChannel): Int

    /**
     * Deletes the messages with the supplied message IDs.
     * @param messageIds the message ids to use for deleting messages in the cache
     */
    fun deleteMessages(messageIds: List<Long>): Int

    /**
     * Deletes all message data with the channel URLs provided.
     * @param channelUrls the channel urls used for deleting
     */
    fun deleteMessagesByChannelUrls(channelUrls: List<String>): Int

    /**
     * Loads the messages using the supplied parameters.
     * @param ts the time stamp
     * @param channel the channel to use when getting the messages
     * @param params the params to use when loading the messages
     */
    fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage>
}
