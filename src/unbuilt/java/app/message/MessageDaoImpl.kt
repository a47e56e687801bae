/*
 * Stores chat messages in one SQLite table and reads them back. Each row holds searchable columns
 * (channel, ids, timestamps, sending status, parent, poll) beside a serialized blob, and
 * readMessage rebuilds the object from that blob alone. Writes go from toContentValue into upsert,
 * which first drops any unsucceeded row with the same request id and then inserts, falling back to
 * an update guarded by updated_at when a constraint conflict occurs. Reads build
 * SQLiteQueryBuilder filters with createStatusQueryBuilder and run them through queryMessages on
 * the readable database. Batch writes run their loops inside runInTransaction on the writable
 * database.
 */
package app.message

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import app.chat.database.BaseSqliteStore
import app.chat.database.MessageStore
import app.chat.database.runInTransaction
import app.chat.database.schema.MessageSchema
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.MessageType
import app.log.LogCategory.DB
import logging.Logger
import app.message.params.MessageListParams
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageStatus
import app.message2.UserMessage
import app.poll.Poll
import kotlin.math.max

internal class MessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) : BaseSqliteStore<BaseMessage>(writer, reader), MessageStore {

    /**
     * Re-attaches newParentMessage to every stored row whose parent_message_id equals its
     * messageId. Each child is rewritten through updateMessage, so a child whose stored updated_at
     * is newer than its own updatedAt stays unchanged.
     */
    fun updateChildMessagesParent(newParentMessage: BaseMessage) {
        Logger.log(DB, "updateParentMessageInChildMessage, parent messageId: ${newParentMessage.message}")

        query(
            "sendbird_message_table",
            MessageSchema.columns(),
            "parent_message_id = ?",
            arrayOf(newParentMessage.messageId.toString()),
            null
        )?.use { cursor ->
            cursor.moveToFirst()
            // On an empty cursor, moveToFirst leaves it after the last row, so this loop runs zero
            // times.
            while (!cursor.isAfterLast) {
                val childMessage = readMessage(cursor)
                // Rows whose blob doesn't turn into a BaseMessage come back null and are skipped.
                if (childMessage != null) {
                    childMessage.applyParentMessage(newParentMessage)
                    updateMessage(childMessage)
                }
                cursor.moveToNext()
            }
        }
    }

    /**
     * Sums the rows removed for each channel URL; an empty list gives 0.
     */
    override fun deleteAll(channelUrls: List<String>) = writableDatabase.runInTransaction {
        Logger.log(DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}")
        var result = 0
        for (channelUrl in channelUrls) {
            result += deleteAllByChannelUrl(channelUrl)
        }
        result
    }

    override fun findMessage(messageId: Long): BaseMessage? {
        Logger.log(DB, ">> MessageDaoImpl::getMessage()")
        var message: BaseMessage? = null
        // Only the first matching row is read; if nothing matches or the cursor is null, the
        // result stays null.
        query(
            "sendbird_message_table",
            MessageSchema.columns(),
            "message_id = ?",
            arrayOf(messageId.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                message = readMessage(cursor)
            }
        }
        return message
    }

    /**
     * Deletes each id in its own statement inside one transaction and returns the total of
     * affected rows; an id with no row adds 0.
     */
    override fun deleteAllByIds(messageIds: List<Long>): Int {
        Logger.log(DB, ">> MessageDaoImpl::deleteAllByIds(), size=${messageIds.size}")
        if (messageIds.isEmpty()) {
            return 0
        }
        return writableDatabase.runInTransaction {
            var result = 0
            for (id in messageIds) {
                val affectedRows = delete("sendbird_message_table", "message_id=$id", null)
                Logger.log(DB, "deleteAllByIds(). [$id] affectedRows : $affectedRows")
                result += affectedRows
            }
            result
        }
    }

    override fun deleteAllByChannelUrl(channelUrl: String): Int {
        Logger.log(DB, ">> MessageDaoImpl::deleteAll(), channelUrl=$channelUrl")

        return delete("sendbird_message_table", "channel_url = ?", arrayOf(channelUrl))
    }

    /**
     * A null where clause deletes every row of the table.
     */
    override fun clear() {
        Logger.log(DB, ">> MessageDaoImpl::clear()")
        delete("sendbird_message_table", null, null)
    }

    /**
     * Counts the channel's stored rows whose created_at lies within the chunk's
     * oldestTs..latestTs, both ends included. For example, chunk 100..200 counts rows at 100, 150
     * and 200 but not 201. A channel without a chunk, or a null cursor, gives 0.
     */
    override fun getChunkMessageCount(channel: GroupChannel): Int {
        Logger.log(DB, ">> MessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=${channel.messageChunk}")
        val messageChunk = channel.messageChunk ?: return 0
        queryWithLimit(
            "sendbird_message_table",
            null,
            "channel_url = ? AND created_at >= ? AND created_at <= ?",
            arrayOf(channel.url, messageChunk.oldestTs.toString(), messageChunk.latestTs.toString()),
            null,
            null
        )?.use { cursor ->
            val count = cursor.count
            Logger.log(DB, ">> MessageDaoImpl::getChunkMessageCount(). count: $count")
            return count
        }
        return 0
    }

    /**
     * Each message goes through deleteFailedMessage, which removes its stored FAILED row in this
     * channel. Only the request ids of messages actually removed are returned, in input order.
     */
    override fun getMessageIds(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.log(DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return messages
            .filter { deleteFailedMessage(channel, it) }
            .map { it.requestId }
    }

    fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.log(
            DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        // The && short-circuits, so a message not marked FAILED in memory never reaches the delete
        // and yields false.
        return message.sendingStatus == MessageStatus.FAILED && delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ? AND sending_status = ?",
            arrayOf(channel.url, message.requestId, MessageStatus.FAILED.value)
        ) >= 1
    }

    /**
     * Deletes every row sharing the message's request id whose status is not SUCCEEDED and reports
     * whether at least one was removed. upsert calls it first, so a pending or failed copy is
     * replaced rather than kept beside the new row.
     */
    fun hasUnsucceededRequest(message: BaseMessage): Boolean {
        val affectedRow = delete(
            "sendbird_message_table",
            "request_id = ? AND NOT sending_status = ?",
            arrayOf(message.requestId, MessageStatus.SUCCEEDED.value)
        )
        return affectedRow >= 1
    }

    /**
     * Returns all FAILED rows across every channel, oldest first.
     */
    override fun getAllMessages(): List<BaseMessage> {
        Logger.log(DB, "loadAllFailedMessages")
        return createStatusQueryBuilder(null, MessageStatus.FAILED).queryMessages("created_at ASC")
    }

    /**
     * Runs that same delete for each message in one transaction and returns one Boolean per
     * message, in input order.
     */
    override fun upsertMessages(messages: List<BaseMessage>) = writableDatabase.runInTransaction {
        Logger.log(DB, ">> MessageDaoImpl::deleteLocalMessages()")

        messages.map {
            hasUnsucceededRequest(it)
        }
    }

    /**
     * Inside one transaction, each pending row not registered for auto resend is rewritten as
     * FAILED with error code 800180. A registered one created before now minus threeDaysMillis is
     * rewritten as FAILED and unregistered. The list is then reloaded, so it holds only the rows
     * still pending.
     */
    override fun getPendingMessages(): List<BaseMessage> = writableDatabase.runInTransaction {
        Logger.log(DB, "deleteInvalidAndLoadAllPendingMessages")

        val result = loadAllPendingMessages()
        val timeLimit = (System.currentTimeMillis() - threeDaysMillis)
        result.forEach {
            if (it.isAutoResendRegistered.not()) {
                // When recreateMessage returns null, this message is skipped and its row stays
                // pending.
                val failedMessage = BaseMessage.recreateMessage(it) ?: return@forEach
                failedMessage.sendingStatus = MessageStatus.FAILED
                failedMessage.errorCode = 800180
                // upsert first deletes the unsucceeded row with this request id, so the PENDING
                // row is replaced by the FAILED one instead of both remaining.
                upsert(failedMessage)
            } else if (it.createdAt < timeLimit) {
                val failedMessage = BaseMessage.recreateMessage(it) ?: return@forEach
                failedMessage.sendingStatus = MessageStatus.FAILED
                failedMessage.isAutoResendRegistered = false
                upsert(failedMessage)
            }
        }
        loadAllPendingMessages()
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.log(DB, "loadAllPendingMessages")
        return createStatusQueryBuilder(null, MessageStatus.PENDING).queryMessages("created_at ASC")
    }

    /**
     * An empty list returns false without opening a transaction. Otherwise every message goes
     * through upsert, and true is returned however many rows changed.
     */
    override fun updateMessages(messages: List<BaseMessage>) = when {
        messages.isEmpty() -> false
        else -> writableDatabase.runInTransaction {
            Logger.log(DB, ">> MessageDaoImpl::upsertAll()")

            messages.forEach { upsert(it) }

            true
        }
    }

    /**
     * Collects stored user messages linked to pollId, in cursor order. Rows of other types, or
     * blobs that become another class, are left out.
     */
    override fun loadMessagesWithPoll(pollId: Long): List<UserMessage> {
        Logger.log(DB, "loadMessagesWithPoll pollId: $pollId")
        val list = mutableListOf<UserMessage>()
        query(
            "sendbird_message_table",
            MessageSchema.columns(),
            "poll_id = ? AND message_type = ?",
            arrayOf(pollId.toString(), MessageType.USER.value),
            null
        )?.use { cursor ->
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val message = readMessage(cursor)
                if (message is UserMessage) {
                    list.add(message)
                }
                cursor.moveToNext()
            }
        }
        return list
    }

    /**
     * Overwrites the row with this messageId only when its stored updated_at is not newer than
     * message.updatedAt, and returns the changed-row count. For example, stored 500 and incoming
     * 400 changes nothing and returns 0.
     */
    override fun updateMessage(message: BaseMessage): Long = update(
        "sendbird_message_table",
        toContentValue(message),
        "updated_at <= ? AND message_id = ?",
        arrayOf("${message.updatedAt}", "${message.messageId}")
    ).toLong()

    override fun upsert(message: BaseMessage): Long = writableDatabase.runInTransaction {
        Logger.log(DB, ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")

        val cv = toContentValue(message)
        hasUnsucceededRequest(message)
        // insertOrThrow returns the new row id, and an existing conflicting row raises
        // SQLiteConstraintException. The fallback update then yields 1 or 0 under the same
        // updated_at guard as updateMessage.
        val insertedId = try {
            insertOrThrow("sendbird_message_table", cv)
        } catch (exception: SQLiteConstraintException) {
            update(
                "sendbird_message_table",
                cv,
                "updated_at <= ? AND message_id = ?",
                arrayOf("${message.updatedAt}", "${message.messageId}")
            ).toLong()
        }

        // Once a message waiting for its parent is stored, children already saved with its id as
        // their parent are refreshed with it.
        if (insertedId != -1L && message.isWaitingForParent) {
            updateChildMessagesParent(message)
        }

        insertedId
    }

    /**
     * Removes the channel's rows created at or before ts, ts included.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.log(DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        val affectedRows = delete(
            "sendbird_message_table",
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, ts.toString())
        )
        Logger.log(DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    override fun toContentValue(content: BaseMessage): ContentValues {
        val cv = ContentValues()

        when (BaseMessage::class) {
            GroupChannel::class -> {
                val channel = content as GroupChannel
                cv.put("channel_url", channel.url)
                cv.put("created_at", channel.createdAt)
                cv.put("has_last_message", if (channel.lastMessage != null) 1 else 0)
                cv.put("is_frozen", if (channel.isFrozen) 1 else 0)
                cv.put("is_super", if (channel.isSuper) 1 else 0)
                cv.put("is_broadcast", if (channel.isBroadcast) 1 else 0)
                cv.put("is_exclusive", if (channel.isExclusive) 1 else 0)
                cv.put("is_public", if (channel.isPublic) 1 else 0)
                cv.put("custom_type", channel.customType)
                cv.put("member_count", channel.memberCount)
                cv.put("member_state", channel.memberState.value)
                cv.put("channel_name", channel.name)
                cv.put("last_message_ts", channel.lastMessage?.createdAt ?: channel.createdAt)
                cv.put("serialized_data", channel.serialize())
                cv.put("synced_range_oldest", channel.messageChunk?.oldestTs ?: 0L)
                cv.put("synced_range_latest", channel.messageChunk?.latestTs ?: 0L)
                cv.put("synced_range_prev_done", if (channel.messageChunk?.prevSyncDone == true) 1 else 0)
            }
            BaseMessage::class -> {
                // These columns feed the where clauses used throughout this class. The full object
                // is also kept in serialized_data, which is the only thing readMessage rebuilds
                // from.
                cv.put("channel_url", content.channelUrl)
                cv.put("message_id", content.messageId)
                cv.put("request_id", content.requestId)
                cv.put("created_at", content.createdAt)
                cv.put("updated_at", content.updatedAt)
                cv.put("sending_status", content.sendingStatus.value)
                cv.put("custom_type", content.customType)

                // A message without a sender is stored with an empty sender id.
                cv.put("sender_user_id", content.sender?.userId ?: "")

                // Any other subclass gets an empty type, so loadMessagesWithPoll's USER filter
                // never matches it.
                val messageType = when (content) {
                    is UserMessage -> MessageType.USER.value
                    is FileMessage -> MessageType.FILE.value
                    is AdminMessage -> MessageType.ADMIN.value
                    else -> ""
                }

                cv.put("message_type", messageType)

                cv.put("parent_message_id", content.parentMessageId)
                cv.put("is_reply_to_channel", content.isReplyToChannel)

                // 0 marks "no poll", both for user messages without one and for every other type.
                if (content is UserMessage) {
                    cv.put("poll_id", content.poll?.id ?: 0L)
                } else {
                    cv.put("poll_id", 0)
                }

                cv.put("serialized_data", content.serialize())
                cv.put("auto_resend_registered", content.isAutoResendRegistered)
            }
            Poll::class -> {
                val poll = content as Poll
                cv.put("poll_id", poll.id)
                cv.put("title", poll.title)
                val pollData = poll.details
                if (pollData != null) {
                    cv.put("serialized_data", poll.toBytes())
                    cv.put("created_at", pollData.createdAt)

                    var updatedAt = pollData.updatedAt
                    var latestOption = pollData.options.maxByOrNull { it.sortOrder }
                    updatedAt = max(updatedAt, latestOption?.sortOrder ?: -1L)

                    cv.put("updated_at", updatedAt)
                }
            }
        }

        return cv
    }

    /**
     * Builds up to three blocks of SUCCEEDED messages around ts, each filtered through
     * params.appendWhereClause, and joins them oldest first: earlier messages, those exactly at
     * ts, then later ones. For example, rows at 90, 95, 100 and 110 with ts=100,
     * previousResultSize=1, nextResultSize=1 and inclusive false give [95, 100, 110]; with reverse
     * set, that becomes [110, 100, 95].
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        val logger = Logger
        logger.log(DB, ">> MessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")

        val messageList = mutableListOf<BaseMessage>()

        // 결과블럭 1: 현재 ts 로부터 asc
        if (params.nextResultSize > 0) {
            val builder = createParamsQueryBuilder(channel, params)
            builder.appendWhere(" AND ")
            // ts is a Long, so placing it straight into the clause inserts only digits.
            builder.appendWhere("created_at > $ts")

            val list = builder.queryMessages("created_at ASC", params.nextResultSize)
            logger.log(DB, ">> MessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${list.size}")
            messageList.addAll(list) // append
        }

        // 결과블럭 2: 현재 ts 이것만. inclusive only..
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val builder = createParamsQueryBuilder(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at = $ts")

            // The equal block has no limit, so every message at exactly ts is returned even beyond
            // the requested sizes.
            val list = builder.queryMessages("created_at ASC", -1) // 전체
            logger.log(DB, ">> MessageDaoImpl::loadMessages(). equals listSize: ${list.size}")
            // Inserting at index 0 puts these ahead of the later block added above.
            messageList.addAll(0, list) // prepend
        }

        // 결과블럭 3: 이전 from ts
        if (params.previousResultSize > 0) {
            val builder = createParamsQueryBuilder(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at < $ts")

            // 3-1) gc 일 때만
            if (channel is GroupChannel) {
                // For group channels with a positive messageOffsetTs, messages at or before that
                // offset are excluded from the earlier block.
                val syncedOldestTs = channel.messageOffsetTs
                if (syncedOldestTs > 0) {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("created_at > $syncedOldestTs")
                }
            }

            // 3-2) desc 로 조회 후 뒤집음
            val list = builder.queryMessages("created_at DESC", params.previousResultSize).reversed()

            logger.log(DB, ">> MessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${list.size}")
            messageList.addAll(0, list) // prepend
        }

        logger.log(DB, ">> MessageDaoImpl::loadMessages(). total size: ${messageList.size}")

        return if (params.reverse.not()) messageList
        else messageList.reversed()
    }

    /**
     * Starts a builder on the message table that filters by status and, when channel isn't null,
     * by its URL. Both values pass through appendWhereEscapeString, which quotes them as SQL
     * string literals, giving sending_status = 'X' AND channel_url = 'Y'.
     */
    fun createStatusQueryBuilder(channel: BaseChannel?, messageStatus: MessageStatus): SQLiteQueryBuilder {
        val builder = SQLiteQueryBuilder().apply { tables = "sendbird_message_table" }
        // clause 1
        builder.appendWhere("sending_status = ")
        builder.appendWhereEscapeString(messageStatus.value)
        // clause 2
        if (channel != null) {
            builder.appendWhere(" AND ")
            builder.appendWhere("channel_url = ")
            builder.appendWhereEscapeString(channel.url)
        }
        return builder
    }

    fun createParamsQueryBuilder(channel: BaseChannel, params: MessageListParams): SQLiteQueryBuilder {
        // The base filter is always SUCCEEDED for this channel, and params.appendWhereClause
        // receives that builder; its return value is what callers query.
        return params.appendWhereClause(createStatusQueryBuilder(channel, MessageStatus.SUCCEEDED)) // + params where clause
    }

    /**
     * A negative limit becomes a null limit string, so the query has no LIMIT. Rows that fail to
     * deserialize are dropped, so the list can be shorter than the limit.
     */
    fun SQLiteQueryBuilder.queryMessages(order: String, limit: Int = -1): MutableList<BaseMessage> {
        Logger.log(DB, "loadMessage(), query builder: $this, order: $order, limit: $limit")

        val messageFilter: MutableList<BaseMessage> = ArrayList()
        val limitStr = if (limit >= 0) limit.toString() else null
        val cursor = this.query(readableDatabase, MessageSchema.columns(), null, null, null, null, order, limitStr)
        cursor?.use { cr ->
            cr.moveToFirst()
            while (!cr.isAfterLast) {
                val message = readMessage(cr)
                message?.let { messageFilter.add(it) }
                cr.moveToNext()
            }
        }
        Logger.log(DB, "++ total fetched message size=${messageFilter.size}")
        return messageFilter
    }

    /**
     * Rebuilds the message from the serialized_data blob only. getColumnIndexOrThrow throws if the
     * cursor lacks that column, and a blob that isn't a BaseMessage yields null through the as?
     * cast.
     */
    override fun readMessage(cursor: Cursor): BaseMessage? {
        val serializedData: ByteArray = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        var message: BaseMessage? = null

        when (BaseMessage::class) {
            GroupChannel::class -> {
                val gc = BaseChannel.deserialize(serializedData) as? GroupChannel
                if (gc != null) {
                    val oldestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (oldestTs > 0) {
                        val latestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val pinnedDone = (cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1)
                        gc.messageChunk = MessageChunk(oldestTs, latestTs, pinnedDone)
                    }
                }
            }
            BaseMessage::class -> {
                message = BaseMessage.deserialize(serializedData) as? BaseMessage
            }
            Poll::class -> {
                val poll = Poll.deserialize(serializedData)
            }
        }

        return message
    }
}
