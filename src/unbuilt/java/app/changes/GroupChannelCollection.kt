/*
 * Keeps an in-memory set of group channels that match a query, filling it page by page from a
 * repository and keeping it current from channel events and changelogs, then reports each change
 * to a registered handler. loadMore runs page loads on a task executor; each load adds channels to
 * the set, sets the changelog base timestamp, and starts a changelog request when no token is
 * held. Event callbacks and changelog results both go through applyChanges. It sorts each channel
 * into add, update, delete or none, measured against the oldest loaded channel, changes the set to
 * match, and passes a change set to notifyChangeResult. Background loads and callbacks share the
 * set, hasMore, token, timestamp and needMore; the set is guarded by locking on itself, and the
 * others are atomics.
 */
package app.changes

import logging.Logger
import app.chat.ChatContext
import app.channel.GroupChannel
import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import app.chat.callback.ChannelEventHandler
import app.chat.callback.ChannelListEventHandler
import app.chat.callback.ChannelsCallback
import app.chat3.ChannelRepository
import cache.data.KeyValueStore
import changelog.ChangeLogProvider
import com.sendbird.android.exception.SendbirdException
import util.Dispatcher
import util.TaskExecutor
import util.TimestampHolder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class GroupChannelCollection(context: ChatContext, query: GroupChannelListQuery) : BaseCollection(context, null) {
    /**
     * Receives added, changed and deleted notifications; while null, notifyChangeResult returns
     * without dispatching anything.
     */
    private var collectionHandler: ChannelListEventHandler? = null

    private val query: GroupChannelListQuery = query
    /**
     * Bound to the same query, it supplies both the paged loads (loadChannels) and the changelog
     * requests.
     */
    private val changelogLoader = ChannelRepository(context, query)
    /**
     * Runs loadMoreInBackground off the caller's thread; dispose cancels its tasks and shuts it
     * down.
     */
    private val executor = TaskExecutor.create()

    // Synchronized variables
    private val hasMore: AtomicBoolean = AtomicBoolean(true)
    /**
     * Changelog continuation token. When it is null or empty, a finished page load starts a
     * changelog request. Each changelog response overwrites it, and the provider's clearToken sets
     * it to null.
     */
    private val token: AtomicReference<String> = AtomicReference("")
    /**
     * Base timestamp handed to the changelog loader through getDefaultTimestamp; only
     * updateChangelogBaseTs writes it.
     */
    private val timestamp: TimestampHolder = TimestampHolder(0L)
    /**
     * Unordered; callers get sort order by applying comparator when they read. addChannels removes
     * equal entries before adding, because HashSet.addAll keeps an existing equal element and
     * would drop the newer instance.
     */
    private val channels: MutableSet<GroupChannel> = HashSet()
    /**
     * Set when a page came back empty while the server still reports more pages; checkChanges
     * consumes it with getAndSet(false) and retries loadMore.
     */
    private val needMore = AtomicBoolean()

    /**
     * Marks the lifecycle INITIALIZED and registers handlers so the event overrides below start
     * receiving events.
     */
    init {
        setLifecycle(CollectionLifecycle.INITIALIZED)
        registerHandlers()
    }

    /**
     * Built from the query order; getChannels, getOldestChannel and the cache save in
     * requestChangeLogs all use it.
     */
    private val comparator: java.util.Comparator<GroupChannel> =
        createComparator(query.order)

    /**
     * Returns the live reference, not a copy, so writes through it change what the next changelog
     * request sends.
     */
    fun getToken(): AtomicReference<String> {
        return token
    }

    /**
     * After a reconnect, catches up through checkChanges: it retries a flagged empty page, then
     * requests changelogs.
     */
    override fun onReconnected() {
        checkChanges()
    }

    override fun onChannelUpdated(collectionEventSource: CollectionEventSource, channel: GroupChannel) {
        Logger.i(">> GroupChannelCollection::onChannelUpdated() source : $collectionEventSource")
        val result = applyChanges(collectionEventSource, listOf(channel))
        notifyChangeResult(result)
    }

    /**
     * Looks the url up among loaded channels; an unknown url is ignored, and a match takes the
     * same path as leaving the channel.
     */
    override fun onChannelDeleted(collectionEventSource: CollectionEventSource, channelUrl: String) {
        val channel = synchronized(channels) {
            channels.find { it.url == channelUrl }
        }
        if (channel != null) {
            onChannelLeft(collectionEventSource, channel)
        }
    }

    /**
     * Notifies only when the set actually held the channel, so a repeated leave or delete event
     * for the same channel produces no second notification.
     */
    override fun onChannelLeft(collectionEventSource: CollectionEventSource, channel: GroupChannel) {
        Logger.i(">> GroupChannelCollection::onChannelDeleted() source : $collectionEventSource")
        if (removeChannels(listOf(channel))) {
            notifyChannelsDeleted(GroupChannelContext(collectionEventSource), listOf(channel.url));
            onChannelsChanged()
        }
    }


    /**
     * A member-count change can turn into an add or a delete if the channel now falls inside or
     * outside the query.
     */
    override fun onMemberCountChanged(collectionEventSource: CollectionEventSource, channels: MutableList<GroupChannel>) {
        Logger.i(">> GroupChannelCollection::onChannelsUpdated() source : $collectionEventSource")
        val result = applyChanges(collectionEventSource, channels)
        notifyChangeResult(result)
    }

    /**
     * The oldest channel is computed once, before any change, so every channel is judged against
     * the same boundary. Example: with B last in sort order and hasMore true, a matching channel
     * that sorts after B is NONE if it is not held, or DELETE if it is. Channels classified NONE
     * are dropped.
     */
    private fun applyChanges(collectionEventSource: CollectionEventSource, channels: List<GroupChannel>): ChannelChangeSet {
        Logger.d("source: $collectionEventSource, channels: ${channels.size}")

        val oldestS = getOldestChannel()
        val actions =
            channels.groupBy { channel -> calculateUpdateAction(channel, oldestS) }
        val added = actions[ChangeType.ADD] ?: listOf()
        val updated = actions[ChangeType.UPDATE] ?: listOf()
        val deleted = actions[ChangeType.DELETE] ?: listOf()
        addChannels(added)
        updateChannels(updated)
        removeChannels(deleted)
        return ChannelChangeSet(collectionEventSource, added, updated, deleted)
    }

    /**
     * An empty list returns early without touching the cache; otherwise the held instances are
     * replaced and the given channels are saved to the cache manager.
     */
    fun addChannels(channels: List<GroupChannel>) {
        Logger.d("adding channels: ${channels.size}");
        if (channels.isEmpty()) return
        synchronized(this.channels) {
            this.channels.removeAll(channels)
            this.channels.addAll(channels)
        }
        context.channelCacheManager.saveChannels(channels)
    }

    /**
     * If removeAll removed none of the given channels, the set stays unchanged; if it removed any,
     * the whole list is added back. Unlike addChannels, this writes nothing to the cache.
     */
    fun updateChannels(channels: List<GroupChannel>) {
        Logger.d("updating channels: ${channels.size}");
        if (channels.isEmpty()) return
        synchronized(this.channels) {
            val removed = this.channels.removeAll(channels)
            if (removed) this.channels.addAll(channels)
        }
    }

    /**
     * Calls syncChannel on the cache manager for every url before taking the lock. Returns true
     * only when the set changed, and callers use that to decide whether to notify.
     */
    fun removeChannels(channels: List<GroupChannel>): Boolean {
        Logger.d("deleting channels: ${channels.size}");
        if (channels.isEmpty()) return false
        for (channel in channels) {
            context.channelCacheManager.syncChannel(channel.url)
        }

        synchronized(this.channels) {
            return this.channels.removeAll(channels.toSet())
        }
    }

    /**
     * Matches by url and returns the GroupChannel instances actually removed, so the change set
     * can report them; urls that are not held contribute nothing.
     */
    fun deleteChannels(channels: List<String>): List<GroupChannel> {
        Logger.d("deleting channels: ${channels.size}");
        if (channels.isEmpty()) return listOf()
        context.channelCacheManager.syncChannels(channels)
        synchronized(this.channels) {
            val toRemove = mutableListOf<GroupChannel>();
            for (channel in this.channels) {
                if (channel.url in channels) {
                    toRemove.add(channel)
                }
            }

            if (toRemove.isNotEmpty()) {
                this.channels.removeAll(toRemove.toSet())
                return toRemove
            } else {
                return listOf()
            }
        }
    }

    /**
     * Copies a snapshot under the lock and sorts it outside the lock; returns an empty list when
     * not initialized.
     */
    fun getChannels(): List<GroupChannel> {
        if (!isInitialized()) return emptyList()
        return synchronized(channels) { channels.toList() }.sortedWith(comparator)
    }

    fun hasMore(): Boolean {
        if (!isInitialized()) return false
        return hasMore.get()
    }

    /**
     * The oldest channel is the last one in comparator order; returns null when the set is empty.
     */
    fun getOldestChannel(): GroupChannel? {
        return synchronized(channels) { channels.toList() }.sortedWith(comparator).lastOrNull()
            .also { Logger.d("oldest channel: ${it?.url}") }
    }

    /**
     * Holds the base lock so teardown does not interleave with other locked work. It cancels
     * pending loads and sets hasMore false, so later loadMore calls skip the executor.
     */
    override fun dispose() {
        synchronized(lock) {
            Logger.i(">> GroupChannelCollection::dispose()")

            super.dispose()
            executor.cancelAll(true)
            executor.shutdown()
            changelogLoader.dispose()
            hasMore.set(false)
            setHandler(null)
        }
    }

    /**
     * Dispatches the callback directly when no background load will run: with the disposed error
     * (code 800600) when not initialized, or with an empty list when there are no more pages.
     */
    fun loadMore(handler: ChannelsCallback?) {
        Logger.d(">> GroupChannelCollection::loadMore()")
        if (hasMore() && isInitialized()) {
            executor.submit {
                loadMoreInBackground(handler)
            }
        } else {
            Dispatcher.dispatch(handler) {
                if (!isInitialized()) {
                    it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    return@dispatch
                }

                it.onResult(listOf(), null)
            }
        }
    }

    /**
     * Uses the current set size as the offset. The loop repeats while more pages exist, nothing
     * new was found, and cache polling is enabled. Example: a page of 20 channels that are all
     * already held leaves result empty, so with hasMore true another page is requested.
     */
    private fun loadMoreInBackground(callback: ChannelsCallback?) {
        val result = mutableListOf<GroupChannel>()
        var error: SendbirdException? = null
        try {
            ensureInitialized()

            if (hasMore.get()) {
                Logger.d(">> GroupChannelCollection::loadMore() hasMore=${hasMore.get()}")
                do {
                    val response = changelogLoader.loadChannels(channels.size)
                    hasMore.set(response.first)

                    // This local shadows the field; this.channels below refers to the set.
                    val channels = response.second
                    val uniqueChannels = mutableListOf<GroupChannel>()
                    channels.forEach {
                        // Newness is checked before addChannels, so result reports only channels
                        // new to the set, while addChannels still refreshes the held ones.
                        if (!this.channels.contains(it)) {
                            uniqueChannels.add(it)
                        }
                    }
                    result.addAll(uniqueChannels)
                    updateChangelogBaseTs(channels)
                    if (channels.isNotEmpty()) {
                        addChannels(channels)
                    }
                    Logger.d("++ load next result hasMore=$hasMore, result size=${channels.size}, filteredSize=${result.size}, limit=${query.limit}");
                    needMore.set(hasMore.get() && channels.isEmpty())

                } while (hasMore.get() && result.isEmpty() && context.isPollCacheEnabled)

                // The first load with no stored token starts changelog sync from the base
                // timestamp set above.
                if (token.get().isNullOrEmpty()) requestChangeLogs()
            }
        } catch (e: SendbirdException) {
            error = e
        } catch (e: Exception) {
            error = SendbirdException(e)
        } finally {
            // Runs on success and failure alike, so the callback receives exactly one result,
            // either an error or the new channels.
            Dispatcher.dispatch(callback) {
                if (error != null) {
                    it.onResult(null, error)
                    return@dispatch
                }

                it.onResult(result, null)
                onChannelsChanged()
            }
        }
    }

    fun onChannelsChanged() {

    }

    /**
     * Refused after disposal, so a disposed collection cannot be given a new handler.
     */
    fun setHandler(value: ChannelListEventHandler?) {
        if (isDisposed()) {
            Logger.w("GroupChannelCollectionHandler is not set because collection has been disposed")
            return
        }
        collectionHandler = value
    }

    /**
     * Uses the page's first channel: its last message time under LATEST_LAST_MESSAGE order when a
     * last message exists, otherwise its creation time. An empty page falls back to the stored
     * KEY_CHANGELOG_BASE_TS; a null or 0 value leaves the timestamp unchanged.
     */
    internal fun updateChangelogBaseTs(channels: List<GroupChannel>) {
        if (channels.isNotEmpty()) {
            val channel = channels[0]

            if (query.order == ChannelOrder.LATEST_LAST_MESSAGE) {
                val messageBase = channel.lastMessage
                if (messageBase != null) {
                    Logger.d("===== last message=${messageBase.message}, createdAt=${messageBase.createdAt}")
                    timestamp.setTimestamp(messageBase.createdAt)
                    return
                }
            }
            timestamp.setTimestamp(channel.createdAt)
        } else {
            val changelogBaseTs = KeyValueStore.getLong("KEY_CHANGELOG_BASE_TS")
            Logger.d("changelogBaseTs=%s", changelogBaseTs)

            if (changelogBaseTs != null && changelogBaseTs != 0L) timestamp.setTimestamp(changelogBaseTs)
        }
    }

    fun checkChanges() {
        Logger.d("++ GroupChannelCollection::checkChanges(). needMore: ${needMore.get()}")
        if (needMore.getAndSet(false)) {
            // Channels from the retried page are reported as changes from the changelog source; an
            // error result is not forwarded.
            loadMore { cList, e ->
                cList?.let {
                    collectionHandler?.onChannelsChanged(
                        GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG), cList
                    )
                }
            }
        }

        requestChangeLogs()
    }

    /**
     * Saves a sorted snapshot of the set to the cache first. It then starts a changelog request
     * whose provider reads the token and base timestamp live, so values stored later are seen.
     */
    fun requestChangeLogs() {
        Logger.d("++ GroupChannelCollection::requestChangeLogs()")
        val channels = synchronized(this.channels) { this.channels.toList() }
        if (channels.isNotEmpty()) {
            context.channelCacheManager.saveChannels(channels.sortedWith(comparator))
        }

        changelogLoader.requestChangeLogs(
            object : ChangeLogProvider {
                override val token: String?
                    get() = this@GroupChannelCollection.token.get()

                override fun getDefaultTimestamp(): Long {
                    val ts = timestamp.timestamp
                    Logger.d(">> GroupChannelCollection::getDefaultTimestamp() ts=$ts")
                    return ts
                }

                override fun clearToken() {
                    this@GroupChannelCollection.token.set(null)
                }
            },
            object : ChannelEventHandler {
                override fun onChannelsUpdated(
                    updatedChannels: MutableList<GroupChannel>, deletedChannelUrls: MutableList<String>, token: String?, hasMore: Boolean
                ) {
                    Logger.d("++ updatedChannels size=${updatedChannels.size}, deletedChannelUrls size=${deletedChannelUrls.size}, token=${token}, hasMore=${hasMore}");
                    // The token is stored before the changes are applied. Deleted urls bypass
                    // classification and are removed through deleteChannels, then merged into the
                    // same change set.
                    this@GroupChannelCollection.token.set(token)
                    val changesResult = applyChanges(CollectionEventSource.CHANNEL_CHANGELOG, updatedChannels)
                    changesResult.addDeletedChannels(deleteChannels(deletedChannelUrls))

                    notifyChangeResult(changesResult)
                }
            }
        )
    }

    /**
     * With no loaded channels or no base, any channel matching the query is ADD. Otherwise
     * matching channels within range become UPDATE or ADD depending on membership, and the rest
     * become DELETE if held or NONE if not.
     */
    fun calculateUpdateAction(channel: GroupChannel, baseChannel: GroupChannel?): ChangeType {
        Logger.d("++ calculateUpdateAction(). channel: ${channel.url}, baseChannel: ${baseChannel?.url}")
        val belongsTo = query.matches(channel)

        if (channels.isNotEmpty() && baseChannel != null) {
            val contains = channel in channels
            Logger.d("++ contains = $contains, belongsTo = $belongsTo")

            return if (belongsTo && isWithinChangelogRange(channel, baseChannel)) {
                if (contains) ChangeType.UPDATE else ChangeType.ADD
            } else {
                if (contains) ChangeType.DELETE else ChangeType.NONE
            }
        }
        return if (belongsTo) ChangeType.ADD else ChangeType.NONE
    }

    fun isWithinChangelogRange(channel: GroupChannel, baseChannel: GroupChannel?): Boolean {
        Logger.d(
            """
            baseChannel=${baseChannel},
            hasMore=${hasMore()},
            compareTo=${
                GroupChannel.compare(
                    channel, baseChannel, query.order, query.order.channelSortOrder
                )
            },
            order=${query.order}"
            """
        )

        // True when there is no base, when no pages remain (so the whole list is loaded), or when
        // the channel sorts at or before the base.
        return baseChannel == null || !hasMore() || channel.compareChannels(baseChannel) <= 0
    }

    private fun GroupChannel.compareChannels(channel: GroupChannel): Int {
        return GroupChannel.compare(this, channel, query.order, query.order.channelSortOrder)
    }

    /**
     * Dispatches one callback per non-empty category. Deletions are reported as urls through
     * notifyChannelsDeleted.
     */
    private fun notifyChangeResult(cacheApplyResults: ChannelChangeSet) {
        if (!isInitialized() || collectionHandler == null) return

        if (cacheApplyResults.addedChannels.isNotEmpty()) {
            Logger.i("notify added[${cacheApplyResults.sourceInfo.getSource()}]: ${cacheApplyResults.addedChannels.size}")
            Dispatcher.dispatch(collectionHandler) {
                it.onChannelsAdded(cacheApplyResults.sourceInfo, cacheApplyResults.addedChannels)
            }
        }
        if (cacheApplyResults.updatedChannels.isNotEmpty()) {
            Logger.i("notify updated[${cacheApplyResults.sourceInfo.getSource()}]: ${cacheApplyResults.updatedChannels.size}")
            Dispatcher.dispatch(collectionHandler) {
                it.onChannelsChanged(cacheApplyResults.sourceInfo, cacheApplyResults.updatedChannels)
            }
        }
        if (cacheApplyResults.deletedChannels.isNotEmpty()) {
            Logger.i("notify deleted[${cacheApplyResults.sourceInfo.getSource()}]: ${cacheApplyResults.deletedChannels.size}")
            notifyChannelsDeleted(cacheApplyResults.sourceInfo,
                cacheApplyResults.deletedChannels.map { channel -> channel.url }.toList())
        }

        if (cacheApplyResults.hasChanges()) {
            onChannelsChanged()
        }
    }

    fun notifyChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) {
        if (!isInitialized()) return
        Dispatcher.dispatch(collectionHandler) {
            it.onChannelsDeleted(context, deletedChannelUrls)
        }
    }

    /**
     * Compares channels by the query order together with that order's channelSortOrder, matching
     * the comparison used in isWithinChangelogRange.
     */
    companion object {
        @JvmStatic
        fun createComparator(groupChannelListQueryOrder: ChannelOrder): java.util.Comparator<GroupChannel> =
            Comparator { first, second ->
                GroupChannel.compare(first, second, groupChannelListQueryOrder, groupChannelListQueryOrder.channelSortOrder)
            }
    }
}
