/*
 * Declares a channel store that caches channels by URL, writes group channels to a database and
 * broadcasts changes to ChannelListener subscribers.
 */
package cache.data

import app.broadcast.Broadcaster
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.query.ChannelOrder

internal interface ChannelDataSource : Broadcaster<ChannelListener> {
    fun loadAll()

    fun getCachedChannels(): List<GroupChannel>

    /**
     * insertToDb defaults to true; when false, only the in-memory copy is updated.
     */
    fun upsertChannel(channel: BaseChannel, insertToDb: Boolean = true): BaseChannel

    fun getChannel(channelUrl: String): BaseChannel?

    fun updateChannel(channel: BaseChannel): BaseChannel

    /**
     * keepMemCache defaults to false; the result is the count from the database delete.
     */
    fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean = false): Int

    fun hasChannel(channelUrl: String): Boolean

    fun getChannels(channelUrls: List<String>): List<GroupChannel>

    fun clearCache()

    fun clearDb(): Boolean

    fun getChannelByOrder(order: ChannelOrder): GroupChannel?

    fun upsertChannels(channels: List<BaseChannel>, insertToDb: Boolean): List<BaseChannel>

    fun updateChannels(channels: List<GroupChannel>): Boolean

    fun resetMessageChunk(groupChannelUrls: List<String>)
}
