/*
 * Keeps a local channel cache in step with the server for each channel order, in two phases: a
 * paged full fetch on its own single-thread executor, then change-log polling. startSync registers
 * one sync query and one set of synced URLs per order. syncChannels then starts the fetch and
 * change-log requests for the registered orders. The first order whose fetch loop ends calls
 * setSyncCompleted, which sets a stored flag, moves that order's change-log token to a global key
 * and fixes that order for later passes. Tokens, URL lists, the flag and the timestamp live in
 * KeyValueStore, and restoreSyncedChannels reloads the URL sets at construction.
 */
package app.chat3

import app.chat.callback.ChannelEventHandler
import changelog.ChangeLogProvider
import channels.GroupChannel
import app.chat.ChatContext
import com.sendbird.android.exception.SendbirdException
import logging.Logger
import app.message.params.ChannelListParams
import app.message.params.GroupChannelChangeLogsParams
import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import cache.data.ChannelDataSource
import cache.data.KeyValueStore
import utils.CollectionUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max

internal class ChannelSyncManager(
    val context: ChatContext,
    channelDataSource: ChannelDataSource
) : ChannelSyncer {

    /**
     * Receives fetched channels; runSyncLoop stops the fetch when its updateChannels reports
     * failure.
     */
    val channelDataSource: ChannelDataSource

    /**
     * Lower bound for each sync page size: createSyncQuery uses the larger of this and the
     * caller's i() value.
     */
    var defaultLimit: Int = 40

    /**
     * One sync query per order, created on the first startSync for that order and reused
     * afterwards; syncChannels walks its values.
     */
    val queriesByOrder: MutableMap<ChannelOrder, GroupChannelListQuery> =
        ConcurrentHashMap()
    /**
     * URLs synced so far for each order; updateSyncedChannels records only for orders with an
     * entry here, which startSync or restoreSyncedChannels creates and stop clears.
     */
    val syncedUrlsByOrder: MutableMap<ChannelOrder, MutableSet<String>> =
        ConcurrentHashMap()

    /**
     * Executors started by requestMyGroupChannels, kept so stop can interrupt their running loops.
     */
    val executors: MutableList<ExecutorService> =
        mutableListOf()

    /**
     * Runs after the property initializers above, so the maps already exist when
     * restoreSyncedChannels fills syncedUrlsByOrder.
     */
    init {
        this.channelDataSource = channelDataSource

        restoreSyncedChannels()
    }

    val syncCallback: SyncCallback?
        get() = null

    /**
     * Writes the global change-log token, the key that is read once sync has completed;
     * clearLastToken passes an empty string here.
     */
    fun setLastChangeLogToken(lastChangeLogsToken: String) {
        KeyValueStore.putString(
            "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN",
            lastChangeLogsToken
        )
    }

    private fun setSyncTokenForOrder(
        order: ChannelOrder,
        token: String?
    ) {
        KeyValueStore.putString(
            syncTokenKey(order),
            token
        )
    }

    @Synchronized
    fun setSyncCompleted(order: ChannelOrder) {
        Logger.debug(
            ">> ChannelSyncManager::setSyncCompleted() order=$order"
        )
        if (isSyncCompleted()) return

        KeyValueStore.putBoolean(
            "KEY_CHANNEL_SYNC_COMPLETE",
            true
        ) // 종료 플래그

        // Copies this order's change-log token to the global key that requestChangeLogs reads
        // after completion; with no token stored, the global key is left as is.
        getChangeLogToken(order)?.let { changeLogToken: String ->
            KeyValueStore.putString(
                "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN",
                changeLogToken
            )
        }
        // getFastestCompletedOrder reads this back, so later syncChannels calls poll change logs
        // for this order only.
        KeyValueStore.putInt(
            "KEY_FASTEST_COMPLETED_ORDER",
            order.numValue
        ) // 정렬 설정 고정

        // Later change-log requests use this as their default timestamp before falling back to
        // getChangeLogTimestamp.
        KeyValueStore.putLong(
            "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS",
            context.cacheSettings.currentTimeMillis()
        )

        // The persisted URL lists are dropped, so restoreSyncedChannels finds nothing to reload on
        // the next construction, while the in-memory sets stay.
        KeyValueStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        KeyValueStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        KeyValueStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
    }

    /**
     * Adds each added channel's P() value to the order's set, removes deleted URLs, then persists
     * the whole set under syncedUrlsKey(order). For example, {a, b} with c added and a deleted
     * stores b and c. With no set for the order it does nothing, and a null deleted list is logged
     * as -1.
     */
    @Synchronized
    fun updateSyncedChannels(
        order: ChannelOrder,
        addedChannelList: List<GroupChannel>,
        deletedChannelUrlList: List<String>?
    ) {
        Logger.debug(
            "order : $order, " +
                    "added : ${addedChannelList.size}, deleted : ${deletedChannelUrlList?.size ?: -1}"
        )
        val orderSet = syncedUrlsByOrder[order]
            ?: return
        addedChannelList.forEach { channel: GroupChannel ->
            orderSet.add(channel.P())
        }
        if (!deletedChannelUrlList.isNullOrEmpty()) {
            orderSet.removeAll(deletedChannelUrlList)
        }
        KeyValueStore.putString(
            syncedUrlsKey(order),
            CollectionUtils.toCommaSeparatedString(orderSet)
        )
    }

    /**
     * Builds a new query for the full fetch. It resumes from the order's stored sync token, or an
     * empty token when none is stored, includes empty channels and uses a page size of at least
     * defaultLimit: i() of 20 gives 40, and 100 gives 100.
     */
    fun createSyncQuery(
        query: GroupChannelListQuery
    ): GroupChannelListQuery {
        val syncToken = getSyncTokenForOrder(query.l())
            ?: ""
        val param = ChannelListParams(
            order = query.l(),
            includeEmpty = true,
            limit = max(query.i(), defaultLimit)
        ).apply {
            // Only this order copies the caller's j() value into customType.
            if (query.l() == ChannelOrder.METADATA_VALUE_ALPHABETICAL)
                customType = query.j()
        }
        return GroupChannelListQuery(context, param).apply {
            u(syncToken)
        }
    }

    /**
     * Returns the live set held in the map, or an empty set for an unregistered order.
     */
    override fun getSyncedUrls(order: ChannelOrder): Set<String> {
        return syncedUrlsByOrder[order] ?: emptySet()
    }

    override fun isSyncCompleted(): Boolean {
        return KeyValueStore.getBoolean(
            "KEY_CHANNEL_SYNC_COMPLETE"
        ) ?: false
    }

    /**
     * Picks the default change-log start time from the data source's channel for the order.
     * LATEST_LAST_MESSAGE uses createdAt of V0(), or C() when that is null; CHRONOLOGICAL uses
     * C(). Other orders use context.changelogBaseTs, replaced by the current time when it equals
     * Long.MAX_VALUE. With no channel, changelogBaseTs is returned as is.
     */
    fun getChangeLogTimestamp(order: ChannelOrder): Long {
        return channelDataSource
            .getChannelByOrder(order)?.let {
                var lastTs = when (order) {
                    ChannelOrder.LATEST_LAST_MESSAGE -> {
                        it.V0()?.createdAt
                            ?: it.C()
                    }

                    ChannelOrder.CHRONOLOGICAL -> {
                        it.C()
                    }

                    else -> {
                        context.changelogBaseTs
                            .takeIf { timestamp ->
                                timestamp != Long.MAX_VALUE
                            } ?: System.currentTimeMillis()
                    }
                }
                Logger.debug(
                    "__ changeLogs default timestamp=$lastTs"
                )
                lastTs

            } ?: run {
            Logger.debug(
                "__ changeLogs default timestamp(changelogBaseTs)=${context.changelogBaseTs}"
            )
            context.changelogBaseTs
        }
    }

    /**
     * Returns at once when the local cache is off, isSyncing is set or no user is present.
     */
    @Synchronized
    override fun syncChannels() {
        Logger.debug(
            ">> ChannelSyncManager::syncChannels()"
        )
        if (!context.isLocalCacheEnabled
            || isSyncing
        ) {
            return
        }

        if (context.isUserAbsent) {
            Logger.debug("-- return (A user is not exists. Connection must be made first.)")
            return
        }

        // After completion only the stored fastest order polls change logs; if no order was
        // stored, every registered query runs a full fetch and its change logs, as before
        // completion.
        if (isSyncCompleted()) {
            getFastestCompletedOrder()?.let {
                requestChangeLogs(it)
            } ?: run {
                queriesByOrder.values.forEach { query ->
                    requestMyGroupChannels(query)?.let { executor ->
                        executors.add(executor)
                    }
                    requestChangeLogs(query.l())
                }
            }

        } else {
            // Before completion each registered order pages through channels on its own executor
            // and also polls change logs; an executor is kept only when a fetch actually started.
            queriesByOrder.values.forEach { query ->
                requestMyGroupChannels(query)?.let { executor ->
                    executors.add(executor)
                }
                requestChangeLogs(query.l())
            }
        }
    }

    /**
     * Maps the stored numValue back through ChannelOrder.from; null when no order has completed.
     */
    fun getFastestCompletedOrder(): ChannelOrder? {
        return KeyValueStore.getInt(
            "KEY_FASTEST_COMPLETED_ORDER"
        )?.let { orderNum ->
            ChannelOrder.Companion.from(orderNum.toInt())
        }
    }

    /**
     * Per-order change-log token, used until sync completes.
     */
    private fun getChangeLogToken(order: ChannelOrder): String? {
        return KeyValueStore.getString(
            changeLogTokenKey(order)
        )
    }

    private fun getSyncTokenForOrder(order: ChannelOrder): String? {
        return KeyValueStore.getString(
            syncTokenKey(order)
        )
    }

    private fun getLastChangeLogToken(): String? {
        return KeyValueStore.getString(
            "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN"
        )
    }

    /**
     * Registers the query and URL set only when they are absent, so a repeat call for the same
     * order keeps the first query and any restored URLs. Then it starts a sync pass.
     */
    @Synchronized
    override fun startSync(query: GroupChannelListQuery) {
        Logger.debug(
            ">> ChannelSyncManager::startSync() order=${query.l()}"
        )
        if (!queriesByOrder.containsKey(query.l())) {
            queriesByOrder[query.l()] =
                createSyncQuery(query)
        }

        if (!syncedUrlsByOrder.containsKey(query.l())) {
            syncedUrlsByOrder[query.l()] =
                hashSetOf()
        }
        syncChannels()
    }

    /**
     * Drops registered queries and URL sets and interrupts running fetch loops with shutdownNow;
     * persisted tokens, the flag and the URL lists stay in KeyValueStore.
     */
    override fun stop() {
        Logger.debug(
            ">> ChannelSyncManager::disposeChannelSyncManager()"
        )
        queriesByOrder.clear()
        syncedUrlsByOrder.clear()
        executors.forEach {
            it.shutdownNow()
        }
        executors.clear()
    }

    /**
     * Null until setSyncCompleted has run.
     */
    fun getLastSyncTimestamp(): Long? {
        return KeyValueStore.getLong(
            "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS"
        )
    }

    fun getSyncedUrlsByOrder(): MutableMap<ChannelOrder, MutableSet<String>> {
        return syncedUrlsByOrder
    }

    /**
     * Reloads into HashSets, one key per order, the URL lists that updateSyncedChannels writes.
     * Lists are split on commas, and a null or empty value leaves that order without a set. The
     * alphabetical list goes to CHANNEL_NAME_ALPHABETICAL, which matches syncedUrlsKey.
     */
    fun restoreSyncedChannels() {
        // last message
        KeyValueStore.getString(
            "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
        ).let { str ->
            if (str.isNullOrEmpty()) return@let
            val urlList = str.split(",")
            Logger.debug(
                "last message : ${
                    urlList.joinToString(
                        prefix = "[",
                        postfix = "]"
                    )
                }"
            )
            getSyncedUrlsByOrder().let {
                it.put(
                    ChannelOrder.LATEST_LAST_MESSAGE,
                    urlList.toHashSet()
                )
            }
        }

        // chronological
        KeyValueStore.getString(
            "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
        ).let { str ->
            if (str.isNullOrEmpty()) return@let
            val urlList = str.split(",")
            Logger.debug(
                "chronological : ${
                    urlList.joinToString(
                        prefix = "[",
                        postfix = "]"
                    )
                }"
            )
            syncedUrlsByOrder.let {
                it.put(
                    ChannelOrder.CHRONOLOGICAL,
                    urlList.toHashSet()
                )
            }
        }

        // alphabetical
        KeyValueStore.getString(
            "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
        ).let { str ->
            if (str.isNullOrEmpty()) return@let
            val urlList = str.split(",")
            Logger.debug(
                "alpha: ${
                    urlList.joinToString(
                        prefix = "[",
                        postfix = "]"
                    )
                }"
            )
            syncedUrlsByOrder.let {
                it.put(
                    ChannelOrder.CHANNEL_NAME_ALPHABETICAL,
                    urlList.toHashSet()
                )
            }
        }
    }

    /**
     * Starts an async change-log fetch for one order. The provider and handler check
     * isSyncCompleted on each call, so they move from the per-order token key to the global one as
     * soon as any order completes.
     */
    private fun requestChangeLogs(order: ChannelOrder) {
        Logger.debug(
            ">> ChannelSyncManager::requestChangeLogs()"
        )

        val cache = ChangeLogFetcher(
            GroupChannelChangeLogsParams(
                includeEmpty = true
            )
        )

        cache.fetchChangeLogsAsync(
            object : ChangeLogProvider {
                override fun getLastToken(): String? {
                    val lastToken = if (isSyncCompleted()) {
                        Logger.debug(
                            "syncCompleted. lastToken: ${getLastChangeLogToken()}"
                        )
                        getLastChangeLogToken()
                    } else {
                        Logger.debug(
                            "lastToken order: $order, ${getChangeLogToken(order)}"
                        )
                        getChangeLogToken(order)
                    }
                    return lastToken
                }

                // Before completion, or when no completion timestamp is stored, the start time
                // comes from getChangeLogTimestamp.
                override fun getDefaultTimestamp(): Long {
                    return if (isSyncCompleted()) {
                        getLastSyncTimestamp() ?: getChangeLogTimestamp(order)
                    } else {
                        getChangeLogTimestamp(order)
                    }
                }

                // Empties whichever token key getLastToken would read.
                override fun clearLastToken() {
                    Logger.debug(
                        "isChannelSyncCompleted: ${isSyncCompleted()}"
                    )
                    if (isSyncCompleted()) setLastChangeLogToken("")
                    else setChangeLogTokenForOrder(order, "")
                }
            },
            object : ChannelEventHandler {
                override fun onError(e: SendbirdException) {
                }

                override fun onChannelsUpdated(
                    updatedChannels: List<GroupChannel>,
                    deletedChannelUrls: List<String>,
                    token: String?,
                    hasMore: Boolean
                ) {
                    Logger.debug(
                        "++ updatedChannels size=${updatedChannels.size}," +
                                " deletedChannelUrls size=${deletedChannelUrls.size}, token=$token"
                    )
                    // Synced URLs are rewritten only when something changed.
                    if (updatedChannels.isNotEmpty() || deletedChannelUrls.isNotEmpty()) {
                        updateSyncedChannels(
                            order,
                            updatedChannels,
                            deletedChannelUrls
                        )
                    }

                    // A null token leaves the stored token untouched; otherwise the token goes to
                    // the same key that getLastToken reads.
                    token?.let {
                        if (isSyncCompleted()) setLastChangeLogToken(token)
                        else setChangeLogTokenForOrder(order, token)
                    }
                }
            }
        )
    }

    /**
     * Starts runSyncLoop on a new single-thread executor unless q() is true; in that case it
     * returns null and nothing is tracked.
     */
    fun requestMyGroupChannels(query: GroupChannelListQuery): ExecutorService? {
        Logger.debug(">> ChannelSyncManager::requestMyGroupChannels()")
        return if (query.q()) {
            Logger.debug("-- return (channel sync already running)")
            null
        } else {
            val executor = Executors.newSingleThreadExecutor()
            executor.submit {
                runSyncLoop(query)
            }
            // Calling shutdown after submit lets the one loop run to its end and then frees the
            // thread; the returned executor lets stop interrupt it early.
            executor.shutdown()
            executor
        }
    }

    fun setChangeLogTokenForOrder(
        order: ChannelOrder,
        token: String
    ) {
        KeyValueStore.putString(
            changeLogTokenKey(order),
            token
        )
    }

    /**
     * Pages through the query while f() is true. Each non-empty page is stored, its URLs are
     * recorded and n() is saved as the order's sync token, so a later createSyncQuery resumes from
     * there. When the loop ends normally the order is marked complete. Other errors reach the
     * outer catch, are logged and leave sync incomplete.
     */
    private fun runSyncLoop(query: GroupChannelListQuery) {
        if (!isSyncCompleted()) {
            try {
                while (query.f()) {
                    // Kept so that a failed store can hand it back to u().
                    val previousToken = query.n()
                    val fetchedChannels = try {
                        query.r(true)
                    } catch (e: SendbirdException) {
                        // Error 400111 restarts the sync from an empty token
                        if (e.code == 400111) {
                            query.u("")
                            query.t(true)
                            setSyncTokenForOrder(query.l(), "")
                            continue
                        } else {
                            throw e
                        }
                    }
                    Logger.debug("__ [${query.l()}] sync result size=${fetchedChannels.size}")

                    if (fetchedChannels.isNotEmpty()) {
                        // If the store fails, the value from before this page goes back to u() and
                        // the loop exits without marking completion, so this page is not recorded
                        // as synced.
                        if (channelDataSource.updateChannels(fetchedChannels)) {
                            updateSyncedChannels(query.l(), fetchedChannels, null)
                            setSyncTokenForOrder(query.l(), query.n())
                        } else {
                            query.u(previousToken)
                            query.t(true)
                            Logger.warn(
                                "-- return (upsertAll failed)"
                            )
                            return
                        }
                    }
                }
                setSyncCompleted(query.l())
            } catch (e: Exception) {
                Logger.error(e)
            }
        } else {
            Logger.debug("-- return (channel sync already done)")
        }
    }

    companion object {
        /**
         * Shared by all instances; syncChannels returns early while it is true.
         */
        var isSyncing = false
    }

    interface SyncCallback
}
