package app.chat.database

import app.channel.GroupChannel
import app.channel.query.ChannelOrder

/**
 * This is the channel cache contract, and it extends Clearable, so clear() must drop every cached
 * channel. Insert and upsert both return a row id. updateChannels gives one result for the whole
 * batch.
 */
internal interface ChannelStore : Clearable {
    /**
     * Upserts a channel to the cache.
     * @param channel the channel to insert
     * @return the id of the inserted row
     */
    fun upsertChannel(channel: GroupChannel): Long

    /**
     * Inserts a channel to the cache.
     * @param channel the channel to insert
     * @return the id of the inserted row
     */
    fun insertChannel(channel: GroupChannel): Long

    /**
     * Updates channels in the cache.
     * @param channels the channels to update
     * @return true if all channels were updated
     */
    fun updateChannels(channels: Collection<GroupChannel>): Boolean

    /**
     * Gets all channels from the cache.
     * @return the channels found
     */
    fun getAllChannels(): List<GroupChannel>

    /**
     * Finds a channel by cache order.
     * @param order the order to use when finding the channels
     * @return the channel
     */
    fun findChannel(order: ChannelOrder): GroupChannel?

    /**
     * Deletes the channels with the supplied channel URLs.
     * @param channelUrls the channel urls to use for deleting channels in the cache
     */
    fun deleteChannels(channelUrls: List<String>): Int
}
