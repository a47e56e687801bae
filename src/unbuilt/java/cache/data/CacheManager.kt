/*
 * Builds a cache facade that, through Kotlin delegation, passes the message-saver, channel-data
 * and channel-sync calls it does not override to three injected parts, and adds a message
 * prefetcher of its own. A listener registered on the channel source removes changed channels from
 * the prefetcher. Removing or deleting channels clears channel message chunks first, then
 * messages, and deletion also drops the channels. Start and stop pair channel sync with the
 * prefetcher.
 */
package cache.data

import android.content.Context
import app.channel.GroupChannel
import app.chat.ChatContext
import app.chat3.ChannelSyncManager
import app.chat3.ChannelSyncer
import app.config.DbConfig
import logging.Logger
import app.message.MessageSyncManager
import app.session.RequestDispatcher

/**
 * The default channelSyncManager is built from the channelDataSource parameter, so a custom
 * channel source also feeds the default sync manager.
 */
internal class CacheManager(
    val context: ChatContext,
    val requestQueue: RequestDispatcher,
    val database: DatabaseManager,
    val messageDataSource: ChannelMessageSaver = MessageDataSource(
        context, database
    ),
    val channelDataSource: ChannelDataSource = ChannelDataSourceImpl(
        context, database
    ),
    val channelSyncManager: ChannelSyncer = ChannelSyncManager(
        context, channelDataSource
    ),
) : ChannelMessageSaver by messageDataSource, ChannelDataSource by channelDataSource,
    ChannelSyncer by channelSyncManager {
    /**
     * Built from the context alone, apart from the injected delegates.
     */
    internal val channelPrefetcher: MessageSyncManager = MessageSyncManager(context)
    /**
     * Any channel change removes that channel from the prefetcher.
     */
    private val listener: ChannelListener = object : ChannelListener {
        override fun onChannelChanged(channel: GroupChannel) {
            channelPrefetcher.disposeChannels(listOf(channel.url))
        }
    }

    init {
        // Registered in init, which runs after the property initializers above, so
        // channelPrefetcher and listener already exist.
        channelDataSource.addChannelListener(listener)
    }

    companion object Factory {
        fun create(
            context: ChatContext,
            requestQueue: RequestDispatcher,
            db: DatabaseManager
        ): CacheManager {
            // Always uses the default data sources and sync manager.
            return CacheManager(context, requestQueue, db)
        }
    }

    /**
     * keepMemCache defaults to false.
     */
    fun clearChannelCache(channelUrl: String, keepMemCache: Boolean = false): Int {
        return deleteChannels(listOf(channelUrl), keepMemCache)
    }

    /**
     * Unlike clearChannelCache, the channel rows stay; only its message chunk and messages go.
     */
    fun removeChannelCache(channelUrl: String) {
        removeChannels(listOf(channelUrl))
    }

    /**
     * Leaves the prefetcher untouched; deleteChannels adds that step.
     */
    fun removeChannels(channelUrls: List<String>) {
        channelDataSource.resetMessageChunk2(channelUrls)
        messageDataSource.removeChannelMessages(channelUrls)
    }

    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        // Order: stop prefetching these channels, then drop message chunks and messages, then
        // delete the channels. The count comes from the channel source.
        syncChannels(channelUrls)
        removeChannels(channelUrls)
        return channelDataSource.deleteChannels(channelUrls, keepMemCache)
    }

    /**
     * Has the same effect as removeChannelFromSync, but takes a URL.
     */
    fun syncChannel(channelUrl: String) {
        channelPrefetcher.disposeChannels(listOf(channelUrl))
    }

    fun syncChannels(channelUrls: Collection<String>) {
        channelPrefetcher.disposeChannels(channelUrls)
    }

    /**
     * Fetches 100 messages per channel unless told otherwise.
     */
    fun prefetchMessages(channels: Collection<GroupChannel>, fetchCount: Int = 100) {
        channelPrefetcher.addChannels(channels, fetchCount)
    }

    override fun clearDb3(): Boolean {
        // `&&` short-circuits: messages are not cleared when clearing channels returns false.
        return channelDataSource.clearDb3() && messageDataSource.clearDb3()
    }

    /**
     * Unlike clearDb3, both sources are always cleared, whatever the first one does.
     */
    override fun clearCache2() {
        channelDataSource.clearCache2()
        messageDataSource.clearCache2()
    }

    fun addChannelToSync(channel: GroupChannel, first: Boolean) {
        // A first channel goes through runFirst; any other is added with the prefetcher's own
        // fetch count.
        if (first) {
            channelPrefetcher.runFirst(channel)
        } else {
            channelPrefetcher.addChannels(listOf(channel))
        }
    }

    fun removeChannelFromSync(channel: GroupChannel) {
        channelPrefetcher.disposeChannels(listOf(channel.url))
    }

    /**
     * Stops only channel sync; stopSyncManagers2 also stops the prefetcher.
     */
    override fun stop() {
        channelSyncManager.stop()
    }

    fun stopSyncManagers2() {
        Logger.debug("stopSyncManagers() called")
        stop()
        channelPrefetcher.stop()
    }

    fun startSyncManagers2() {
        Logger.debug("startSyncManagers() called")
        // startSync2 is not declared in this class, so the call reaches one of the delegates.
        startSync2()
        channelPrefetcher.startSync()
    }

    fun initDatabase(
        context: Context,
        handler: DbConfig,
    ) {
        // The context parameter here shadows the ChatContext property of the same name.
        database.open2(context, handler)
    }
}
