/*
 * Keeps channels in a concurrent in-memory map keyed by URL and writes group channels to the
 * ChannelStore through the BaseDataSource job helpers addDbJob2 and addDbJobForced2. Every write
 * updates the map first, then, when it applies, hands a database lambda to a job helper and
 * returns what that helper yields. Reads by URL use only the map, while getChannelByOrder queries
 * the store directly. Resetting message chunks resets the channels, notifies listeners through the
 * wrapped broadcaster, then saves them via updateChannels. The map holds stored channels only
 * after loadAll has run its job.
 */
package cache.data

import app.broadcast.BroadcasterImpl
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.query.ChannelOrder
import app.chat.ChatContext
import app.chat.database.ChannelStore
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * broadcaster defaults to a new BroadcasterImpl(false); all listener calls and broadcasts go
 * through it.
 */
internal class ChannelDataSourceImpl(
    override val context: ChatContext,
    override val db: DatabaseManager,
    private val broadcaster: BroadcasterImpl<ChannelListener> =
        BroadcasterImpl(false),
) : BaseDataSource<ChannelStore>(context, db),
    ChannelDataSource {
    /**
     * Holds every cached channel keyed by url; a later put for the same url replaces the earlier
     * channel.
     */
    private val channelsByUrl = ConcurrentHashMap<String, BaseChannel>()

    /**
     * Null when db.channelTable is null, in which case getChannelByOrder returns null.
     */
    override val dao: ChannelStore?
        get() = db.channelTable

    override fun loadAll() {
        Logger.debug(">> ChannelDataSource::loadAll()")

        // The result is ignored; the lambda caches each row from dao.allChannels and returns null.
        addDbJob2(null) { dao ->
            val channels = dao.allChannels
            for (channel in channels) {
                cacheChannel(channel)
            }
            Logger.debug("load all channel finished()")
            null
        }
    }

    // This doesn't need to use a database job queue
    // because it don't access to db
    override fun getCachedChannels(): List<GroupChannel> {
        // Returns a new list of only the GroupChannel values; other BaseChannel subtypes in the
        // map are dropped.
        return channelsByUrl.values
            .filterIsInstance<GroupChannel>()
    }

    override fun upsertChannel(
        channel: BaseChannel,
        insertToDb: Boolean,
    ): BaseChannel {
        Logger.debug(">> ChannelDataSource::upsertChannel() [${channel.url}]")

        // Memory is updated even when no database write follows, so getChannel sees the new
        // channel at once.
        cacheChannel(channel)

        // Only active group channels with insertToDb true are written; an inactive channel with
        // insertToDb true comes back unchanged and the database is untouched.
        return if (channel.isActiveGroupChannel && insertToDb) {
            addDbJob2(channel) { dao ->
                upsertChannelInDb(channel, dao)
            }
        } else {
            // When channel is inactive channel, no need to put job in job queue.
            // Only update channel in memcache
            channel
        }
    }

    // This doesn't need to use a database job queue
    // because it don't access to db
    override fun getChannel(channelUrl: String): BaseChannel? {
        // Returns null for an unknown url.
        return getChannelMap()[channelUrl]
    }

    override fun updateChannel(channel: BaseChannel): BaseChannel {
        Logger.debug(">> ChannelDataSource::updateChannel() [${channel.url}]")

        cacheChannel(channel)

        // Any GroupChannel is written, active or not, unlike upsertChannel.
        return if (channel is GroupChannel) {
            return addDbJob2(channel) { dao ->
                updateChannelInDb(channel, dao)
            }
        } else {
            channel
        }
    }

    override fun deleteChannels(
        channelUrls: List<String>,
        keepMemCache: Boolean,
    ): Int {
        Logger.debug(">> ChannelDataSource::deleteAll() channel urls=$channelUrls, keepMemCache=$keepMemCache")

        // With keepMemCache true the loop only looks each url up and leaves the map as it is;
        // otherwise each removed group channel also has its message chunk reset.
        for (channelUrl in channelUrls) {
            if (keepMemCache) {
                getChannel(channelUrl)
            } else {
                removeCachedChannel(channelUrl)
            }
        }

        // An empty list skips the database and returns 0; otherwise the forced job returns the
        // store's delete count, with 0 as defaultValue.
        return if (channelUrls.isNotEmpty()) {
            addDbJobForced2(defaultValue = 0, false) { dao ->
                deleteChannelsInDb(channelUrls, dao)
            }
        } else {
            0
        }
    }

    override fun hasChannel(channelUrl: String): Boolean {
        // An empty url is answered false without consulting the map.
        if (channelUrl.isEmpty()) return false

        return getChannelMap().containsKey(channelUrl)
    }

    override fun getChannels(channelUrls: List<String>): List<GroupChannel> {
        // Unknown urls map to null and non-group channels are dropped, so the result can be
        // shorter than channelUrls; order follows the input.
        val channels =
            channelUrls.map { channelUrl: String ->
                getChannelMap()[channelUrl]
            }

        return channels.filterIsInstance<GroupChannel>()
    }

    override fun clearCache() {
        Logger.debug(">> ChannelDataSource::clearCache()")

        // Clears only memory; stored rows stay until clearDb runs.
        channelsByUrl.clear()
    }

    override fun clearDb(): Boolean {
        Logger.debug(">> ChannelDataSource::clearDb()")

        // Resets chunks, notifies listeners and runs updateChannels before the clear job is handed
        // over.
        resetAllMessageChunks()

        // Returns true as defaultValue, and true from clearAllInDb after dao.clear().
        return addDbJobForced2(defaultValue = true, true) { dao ->
            clearAllInDb(dao)
        }
    }

    override fun getChannelByOrder(order: ChannelOrder): GroupChannel? {
        // Bypasses the map and the job helpers and asks the store directly.
        return dao?.findChannel(order)
    }

    override fun upsertChannels(
        channels: List<BaseChannel>,
        insertToDb: Boolean,
    ): List<BaseChannel> {
        Logger.debug("channels size: " + channels.size)

        // Every channel is cached, whatever insertToDb is.
        for (channel in channels) {
            cacheChannel(channel)
        }

        // Example: given an active group channel, an inactive group channel and a non-group
        // channel, only the first is written.
        val groupChannels =
            channels.filter { it.isActiveGroupChannel }
                .filterIsInstance<GroupChannel>()

        if (groupChannels.isNotEmpty() && insertToDb) {
            // The job's result is discarded; the method returns the input list in every case.
            addDbJob2(true) { dao ->
                insertChannelsInDb(groupChannels, dao)
            }
        }

        return channels
    }

    override fun updateChannels(channels: List<GroupChannel>): Boolean {
        Logger.debug(">> ChannelDataSource::updateChannels(). size: " + channels.size)

        for (channel in channels) {
            cacheChannel(channel)
        }

        // With local cache disabled, memory is updated and true is returned without a database
        // write.
        return if (context.isLocalCacheEnabled) {
            addDbJob2(false) { dao ->
                upsertChannelsInDb(channels, dao)
            }
        } else {
            true
        }
    }

    private fun getChannelMap() = channelsByUrl

    /**
     * Not private; the only place that adds entries to the map, so it fixes the keying by
     * channel.url.
     */
    fun cacheChannel(channel: BaseChannel) {
        Logger.debug("channel: " + channel.url)
        channelsByUrl[channel.url] = channel
    }

    private fun removeCachedChannel(channelUrl: String): BaseChannel? {
        val channel = channelsByUrl.remove(channelUrl)
        // Only group channels have a message chunk to reset here.
        if (channel is GroupChannel) channel.resetMessageChunk()

        return channel
    }

    private fun upsertChannelInDb(
        channel: BaseChannel,
        dao: ChannelStore,
    ): BaseChannel {
        // The cast holds because upsertChannel calls this only for active group channels.
        dao.upsertChannel(channel as GroupChannel)
        return channel
    }

    private fun upsertChannelsInDb(
        channels: List<GroupChannel>,
        dao: ChannelStore,
    ): Boolean {
        return dao.updateChannels(channels)
    }

    private fun clearAllInDb(dao: ChannelStore): Boolean {
        dao.clear()
        return true
    }

    /**
     * Calls dao.updateChannels, the same call upsertChannelsInDb makes.
     */
    private fun insertChannelsInDb(
        channels: List<GroupChannel>,
        dao: ChannelStore,
    ): Boolean {
        return dao.updateChannels(channels)
    }

    private fun deleteChannelsInDb(
        channelUrls: List<String>,
        dao: ChannelStore,
    ): Int {
        return dao.deleteChannels(channelUrls)
    }

    private fun updateChannelInDb(
        channel: BaseChannel,
        dao: ChannelStore,
    ): BaseChannel {
        // Writes through dao.insertChannel; the cast holds because updateChannel calls this only
        // for a GroupChannel.
        dao.insertChannel(channel as GroupChannel)
        return channel
    }

    private fun resetAllMessageChunks() {
        Logger.debug(">> ChannelDataSource::resetAllMessageChunk()")

        // Covers every cached group channel.
        val groupChannels =
            getChannelMap().values
                .filterIsInstance<GroupChannel>()

        for (channel in groupChannels) {
            channel.resetMessageChunk()
        }

        // Notifications follow all resets, so each listener sees every channel already reset.
        for (channel in groupChannels) {
            broadcaster.broadcast { listener ->
                listener.onChannelChanged(channel)
            }
        }

        // Re-caches the reset channels under the same urls and writes them when local cache is
        // enabled.
        updateChannels(groupChannels)
    }

    // Broadcaster
    override fun addListener(
        key: String,
        listener: ChannelListener,
        isInternal: Boolean,
    ) {
        broadcaster.addListener(key, listener, isInternal)
    }

    override fun removeListener(listener: ChannelListener) {
        broadcaster.removeListener(listener)
    }

    override fun getListener(key: String): ChannelListener? {
        return broadcaster.getListener(key)
    }

    override fun resetMessageChunk(groupChannelUrls: List<String>) {
        Logger.debug(">> ChannelDataSource::resetMessageChunk(). channels size: " + groupChannelUrls.size)

        val groupChannels =
            groupChannelUrls.mapNotNull { getChannelMap()[it] }
                .filterIsInstance<GroupChannel>()

        for (channel in groupChannels) {
            channel.resetMessageChunk()
        }

        for (channel in groupChannels) {
            broadcaster.broadcast { listener ->
                listener.onChannelChanged(channel)
            }
        }

        // Same save step as resetAllMessageChunks, limited to the channels found.
        updateChannels(groupChannels)
    }
}
