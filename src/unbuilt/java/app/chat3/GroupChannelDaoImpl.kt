/*
 * Stores group channels as rows in a SQLite table, each row pairing a serialized blob with plain
 * columns used for filtering and sorting. toContentValues flattens a channel into those columns,
 * and readChannel rebuilds it from the blob plus the synced-range columns, so both must agree on
 * column names and on how an absent range is stored. Bulk reads run in a transaction on the reader
 * handle and batch writes in one on the writer handle. The single-row lookup takes its sort from
 * orderByClause, so column names there must match the ones written here.
 */
package app.chat3

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.MessageType
import app.channel.query.ChannelOrder
import app.chat.database.BaseSqliteStore
import app.chat.database.ChannelStore
import app.chat.database.runInTransaction
import app.log.LogTag
import logging.Logger
import app.message.MessageChunk
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.UserMessage
import app.poll.Poll
import app.schema.ChannelColumns
import kotlin.math.max

/**
 * Holds the two database handles in the base store; reads here pass reader and batch writes pass
 * writer to runInTransaction.
 */
internal class GroupChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase,
) :
    BaseSqliteStore<GroupChannel>(
        writer = writer,
        reader = reader,
    ), ChannelStore {

    private val tableName = "sendbird_channel_table"

    /**
     * Builds the column map for one channel row; upsert and update both write through it, so
     * adding a column means adding it here and in readChannel.
     */
    fun toContentValues(content: GroupChannel): ContentValues = ContentValues().apply {
        when (GroupChannel::class) {
            GroupChannel::class -> {

                // channel_url is the key that update and deleteByUrl match on.
                put("channel_url", content.url)
                put("created_at", content.createdAt)
                // SQLite has no boolean type, so flags are stored as 1 or 0.
                put("has_last_message", if (content.lastMessage != null) 1 else 0)
                put("is_frozen", if (content.isFrozen) 1 else 0)
                put("is_super", if (content.isSuper) 1 else 0)
                put("is_broadcast", if (content.isBroadcast) 1 else 0)
                put("is_exclusive", if (content.isExclusive) 1 else 0)
                put("is_public", if (content.isPublic) 1 else 0)
                put("custom_type", content.customType)
                put("member_count", content.memberCount)
                put("member_state", content.memberState.value)
                put("channel_name", content.name)
                // A channel with no last message sorts by its own creation time, so the
                // LATEST_LAST_MESSAGE order still has a value for every row.
                put("last_message_ts", content.lastMessage?.createdAt ?: content.createdAt)
                put("serialized_data", content.serialize())
                // A missing synced range is written as oldest 0, latest 0, not done; readChannel
                // reads any oldest of 0 or less as no range.
                val range = content.syncedRange
                put("synced_range_oldest", range?.oldestTs ?: 0L)
                put("synced_range_latest", range?.latestTs ?: 0L)
                put("synced_range_prev_done", if (range?.prevSyncDone == true) 1 else 0)

            }

            BaseMessage::class -> {
                val message = content as BaseMessage
                put("channel_url", message.channelUrl)
                put("message_id", message.messageId)
                put("request_id", message.requestId)
                put("created_at", message.createdAt)
                put("updated_at", message.updatedAt)
                put("sending_status", message.sendingStatus.value)
                put("custom_type", message.customType)
                put("sender_user_id", message.sender?.userId ?: "")
                put(
                    "message_type",
                    when (message) {
                        is UserMessage -> MessageType.USER.value
                        is FileMessage -> MessageType.FILE.value
                        is AdminMessage -> MessageType.ADMIN.value
                        else -> ""
                    },
                )
                put("parent_message_id", message.parentMessageId)
                put("is_reply_to_channel", message.isReplyToChannel)
                if (message is UserMessage) {
                    put("poll_id", message.poll?.id ?: 0L)
                } else {
                    put("poll_id", 0)
                }
                put("serialized_data", message.serialize())
                put("auto_resend_registered", message.isAutoResendRegistered)
            }

            Poll::class -> {

                val poll = content as Poll
                put("poll_id", poll.id)
                put("title", poll.title)

                poll.details?.let {
                    put("serialized_data", poll.toBytes())
                    put("created_at", it.createdAt)
                    put("updated_at", max(it.updatedAt, it.options.maxByOrNull { option -> option.updatedAt }?.updatedAt ?: -1L))
                }
            }
        }

    }

    /**
     * Rebuilds a channel from the row under the cursor, which must already be positioned on a row;
     * returns null when the blob does not decode to a GroupChannel.
     */
    fun readChannel(cursor: Cursor): GroupChannel? {
        val data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        return when (GroupChannel::class) {
            // The serialized blob restores the channel, but the synced range comes from its own
            // columns and overrides whatever the blob holds.
            GroupChannel::class -> (BaseChannel.deserialize(data) as? GroupChannel)?.apply {
                val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                // Zero means no range was stored, so setSyncedRange is skipped; e.g. oldest 1700,
                // latest 1800, done 1 restores MessageChunk(1700, 1800, true).
                if (oldest > 0) {
                    val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    setSyncedRange(MessageChunk(oldest, latest, prevDone))
                }
            }

            BaseMessage::class -> BaseMessage.deserialize(data) as? GroupChannel
            Poll::class -> Poll.deserialize(data) as? GroupChannel
            else -> null
        }
    }

    /**
     * A null where clause deletes every row in the table.
     */
    override fun clear() {
        delete(tableName = tableName, whereClause = null, whereArgs = null)
    }

    /**
     * Returns every decodable channel in cursor order; rows that fail to decode are dropped rather
     * than failing the whole read.
     */
    override fun fetchAll(): List<GroupChannel> {
        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::fetchAll()")
        val list = mutableListOf<GroupChannel>()
        return runInTransaction(db = reader) {
            val cursor = query(tableName, ChannelColumns.columns(), null, null, null)
            // A null or empty cursor yields an empty list; the cursor is closed here because the
            // use block below is skipped.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@runInTransaction emptyList()
            }

            cursor?.use {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val c = readChannel(it)
                    if (c != null) list += c
                    it.moveToNext()
                }
            }

            return@runInTransaction list
        }
    }

    /**
     * Returns the number of rows removed for this URL, so delete(channelUrls) can sum them.
     */
    fun deleteByUrl(channelUrl: String): Int {
        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        return delete(
            tableName = tableName, whereClause = "channel_url = ?", whereArgs = arrayOf(channelUrl),
        )
    }

    /**
     * Returns the first channel under the given ordering, or null if the table is empty or the
     * query gives no cursor.
     */
    override fun fetchChannelBy(order: ChannelOrder): GroupChannel? {
        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::getLatestChannel(). order: $order")
        // The limit "1" means at most one row is read, e.g. the channel with the newest
        // last_message_ts.
        val cursor = queryWithLimit(
            tableName, ChannelColumns.columns(), null, null, orderByClause(order), "1",
        )
        if (cursor == null) return null

        cursor.use {
            return if (it.count == 0) null else {
                it.moveToFirst()
                readChannel(it)
            }
        }
    }

    /**
     * Writes the row through the base store's insert and returns its result; any conflict handling
     * on channel_url is the base store's.
     */
    override fun upsert(channel: GroupChannel): Long {
        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::upsert() ${channel.url}")
        return insert(tableName, toContentValues(channel))
    }

    /**
     * Writes every channel in one writer transaction and returns true; an empty collection returns
     * false without opening a transaction.
     */
    override fun update(channels: Collection<GroupChannel>): Boolean {

        if (channels.isEmpty()) return false
        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        return runInTransaction(db = writer) {
            // toList copies the collection first, so the loop works on a fixed snapshot.
            channels.toList().forEach { channel ->
                upsert(channel)
            }
            true
        }
    }

    /**
     * Overwrites the row whose channel_url matches and returns the base store's update result; no
     * row is created when none matches.
     */
    override fun update(channel: GroupChannel): Long {

        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::update() ${channel.url}")
        return update(
            tableName = tableName, contentValues = toContentValues(channel),
            whereClause = "channel_url = ?", whereArgs = arrayOf(channel.url),
        )
    }

    /**
     * Deletes each URL inside one writer transaction and returns the total removed, e.g. three
     * URLs with two stored rows gives 2.
     */
    override fun delete(channelUrls: List<String>): Int {
        Logger.log(LogTag.DB, ">> GroupChannelDaoImpl::deleteAll(), size=${channelUrls.size}")

        // An empty list returns 0 without opening a transaction.
        if (channelUrls.isEmpty()) return 0
        return runInTransaction(db = writer) {
            channelUrls.fold(initial = 0) { count, url ->
                count + deleteByUrl(url)
            }
        }
    }
}
