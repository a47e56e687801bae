/*
 * Serves a group channel list page by page, either from the API or from the local channel cache
 * while a background sync fills it. Construction starts sync for the query's order and builds one
 * change-log fetcher from the query. load picks the source by whether local caching is on. In
 * cache mode it polls loadFromCache until enough synced channels exist, sync completes or the
 * network drops. requestChangeLogs and dispose both act on that one fetcher.
 */
package app.chat3

import app.chat.callback.ChannelEventHandler
import changelog.ChangeLogProvider
import channels.GroupChannel
import app.chat.ChatContext
import logging.Logger
import app.message.params.GroupChannelChangeLogsParams
import app.channel.query.GroupChannelListQuery

/**
 * Building an instance calls startSync for this query's order, so create it only when syncing
 * should begin. dispose() stops only this instance's change-log fetcher.
 */
internal class ChannelRepository(
    val context: ChatContext,
    val query: GroupChannelListQuery
) {
    val cache: ChangeLogFetcher

    init {
        cache = ChangeLogFetcher(
            GroupChannelChangeLogsParams.a(query)
        )
        context.channelCacheManager.startSync(query)
    }

    private fun compareChannels(
        ch1: GroupChannel,
        ch2: GroupChannel
    ): Int {
        // Orders by the query's l() and its channelSortOrder. loadFromCache sorts with this before
        // slicing by offset, so offsets stay stable only while the cached set and its order do not
        // change.
        return GroupChannel.Y.b(
            ch1, ch2,
            query.l(), query.l().channelSortOrder
        )
    }

    fun dispose() {
        Logger.debug(
            ">> ChannelRepository::dispose()"
        )
        cache.dispose()
    }

    @Throws(Exception::class)
    fun load(offset: Int): Pair<Boolean, List<GroupChannel>> {
        var hasMore: Boolean
        var result: List<GroupChannel>
        if (!context.isLocalCacheEnabled) {
            Logger.debug(
                ">> ChannelRepository::load() from API"
            )
            // In API mode each call fetches the next page with s() and f() reports whether more
            // remain. The offset argument is not used here.
            result = query.s()
            // Pushes API results into the channel cache manager.
            context.channelCacheManager.updateChannels(result)
            hasMore = query.f()
        } else {
            Logger.debug(
                ">> ChannelRepository::load() from cache"
            )
            // Counts loop passes only for the log.
            var loadingCnt = 1
            var isSyncCompleted: Boolean
            var networkConnected: Boolean
            var shouldLoadNext: Boolean
            do {
                isSyncCompleted = context.channelCacheManager
                    .isSyncCompleted()
                val pair = loadFromCache(
                    offset,
                    isSyncCompleted
                )
                hasMore = pair.first
                result = pair.second
                networkConnected =
                    context.isNetworkConnected
                // Retries only while sync is still running, the page is shorter than the limit
                // i(), and the device is online. For example, with limit 20, 12 synced matches and
                // sync running online, it waits 500 ms and reloads the same offset. Completion or
                // losing the network ends the loop.
                shouldLoadNext = (!isSyncCompleted
                        && result.size < query.i()
                        && networkConnected)
                loadingCnt++
                Logger.debug(
                    "++ loop count=$loadingCnt, hasMore=$hasMore, channelsSize=${result.size}, isSyncCompleted=$isSyncCompleted, networkConnected=${context.isNetworkConnected}, shouldLoadNext=$shouldLoadNext"
                )
                if (shouldLoadNext) {
                    // Blocks the calling thread for each retry.
                    Thread.sleep(500)
                }
            } while (shouldLoadNext)

            // Without a network connection the cache is still paged further
            if (!networkConnected) {
                // This overrides the hasMore from loadFromCache, so a short offline page still
                // reports more.
                hasMore = true
            }
        }
        return hasMore to result
    }

    /**
     * Loads up to the query's limit of matching cached channels, starting at [initialOffset].
     */
    fun loadFromCache(
        initialOffset: Int,
        isSyncCompleted: Boolean
    ): Pair<Boolean, List<GroupChannel>> {
        Logger.debug(
            ">> ChannelRepository::loadFromCache()" +
                    " initialOffset: $initialOffset, syncCompleted: $isSyncCompleted"
        )

        // Get synced channels or all channels depending on sync status
        val syncedChannels = if (isSyncCompleted) {
            // If sync is completed, get all channels
            context.channelCacheManager
                .getCachedChannels()
                .filter { query.a(it) }
        } else {
            // If syncing is in progress, get only synced channels

            val syncedChannelUrls =
                context.channelCacheManager
                    .getSyncedUrls(query.l())

            Logger.debug(">> syncedChannels : $syncedChannelUrls")
            context.channelCacheManager
                .getChannels(syncedChannelUrls.toList())
                .filter { query.a(it) }
        }.sortedWith { ch1, ch2 ->
            compareChannels(ch1, ch2)
        }

        Logger.debug(
            "++ syncedChannels size: ${syncedChannels.size}"
        )

        // Early return case
        if (initialOffset > syncedChannels.size) {
            // An offset past the end yields an empty page. hasMore is true while sync runs, since
            // more channels may still arrive, and false after completion. An offset equal to the
            // size skips this and reaches the same hasMore through the empty loop below.
            return !isSyncCompleted to emptyList()
        }

        val limit = query.i()
        val results = mutableListOf<GroupChannel>()
        var currentOffset = initialOffset

        Logger.debug("++ current offset=$currentOffset, limit=$limit")

        // Iterate through channels starting from the offset
        for (i in currentOffset until syncedChannels.size) {
            val channel = syncedChannels[i]

            if (query.a(channel)) {
                results.add(channel)
            } else {
                val lastMessage = channel.V0()?.message ?: "last message is null"
                Logger.debug(
                    "__ skip lastMessage=$lastMessage"
                )
            }

            // currentOffset is only logged and is not returned. The caller advances its own
            // offset.
            currentOffset++

            // Stop when we have enough channels
            if (results.size >= limit) {
                break
            }
        }

        // Determine if there might be more results
        val hasMore = !(results.size < limit && isSyncCompleted)
        Logger.debug(
            "++ offset=$currentOffset, results.size=${results.size}, isSyncCompleted=$isSyncCompleted, hasMore=$hasMore"
        )
        return hasMore to results
    }

    fun requestChangeLogs(
        dataSource: ChangeLogProvider,
        handler: ChannelEventHandler
    ) {
        Logger.debug(
            ">> ChannelRepository::requestChangeLogs()"
        )
        // Uses the fetcher built in init with the query's change-log params, so calls after
        // dispose() reach a disposed fetcher.
        cache.fetchChangeLogsAsync(dataSource, handler)
    }

}
