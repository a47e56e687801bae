/*
 * Opens a SQLite cache database with three tables, for channels, messages and polls, and gives
 * each table to a store object built on the same connection. open builds the private
 * DatabaseHelper, whose callbacks run when the writable database is first requested. On a new file
 * they create the tables, and on an older file they run ordered upgrade steps. Both public methods
 * are synchronized on the manager, and the opened flag decides whether open does any work.
 * DbConfig hooks run around opening and inside the create, upgrade and open callbacks.
 */
package cache.data

import config.DbConfig
import logging.LogCategory.DB
import logging.Logger
import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.chat.database.ChannelStore
import app.chat.database.MessageStore
import app.chat.database.PollStore
import database.runInTransaction
import app.chat3.GroupChannelDaoImpl
import app.channel.BaseChannel
import channel.GroupChannel
import app.data.poll.PollDao
import app.message.MessageChunk
import app.message.MessageDaoImpl
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageStatus
import schema.ChannelColumns

internal class DatabaseManager {

    /**
     * Set only after a successful open, and close uses it to shut the connection.
     */
    private var helper: DatabaseHelper? = null

    /**
     * The three store fields stay null until the first successful open, and are then assigned
     * together from one writable and one readable handle.
     */
    var channelTable: ChannelStore? = null
    var messageTable: MessageStore? = null
    var pollTable: PollStore? = null

    /**
     * Written only under the manager's lock, by open and close.
     */
    private var opened = false
    val isOpen: Boolean
        get() = opened

    @Synchronized
    fun close() {
        Logger.log(DB, ">> DB::close()")
        // Calling close before any open only resets the flag, because helper is still null. The
        // helper and store fields keep their objects, and a later open replaces them with new
        // ones.
        helper?.close()
        opened = false
    }

    /**
     * @throws SQLException thrown only when failed to open database for real.
     */
    @Synchronized
    @Throws(SQLException::class)
    fun open(
        context: Context,
        handler: DbConfig,
    ): DatabaseManager {
        Logger.log(DB, ">> DB::open()")

        // onOpenStart runs on every call, even when the database is already open. onOpenEnd pairs
        // with it on both return paths, but an exception thrown while getting the database skips
        // onOpenEnd.
        handler.onOpenStart()

        if (opened) {
            Logger.log(DB, "++ database is already opened")
            handler.onOpenEnd()
            return this
        }

        // The helper is given the application context rather than the caller's context.
        val applicationContext = context.applicationContext
        val helper = DatabaseHelper(applicationContext, handler)
        // Requesting the writable database opens the file and runs onConfigure, then onCreate or
        // onUpgrade when the version differs, then onOpen. A SQLException from here leaves helper
        // and opened unchanged, so a later call tries again from the start.
        val writable = helper.writableDatabase
        // SQLiteOpenHelper returns the already open writable database when one exists, so both
        // handles normally refer to one connection.
        val readable = helper.readableDatabase

        channelTable = GroupChannelDaoImpl(writable, readable)
        messageTable = MessageDaoImpl(writable, readable)
        pollTable = PollDao(writable, readable)

        // These fields are assigned only after all stores are built, so isOpen turns true only
        // once everything is ready.
        this.helper = helper
        opened = true

        handler.onOpenEnd()

        return this
    }

    /**
     * The name and version come from config each time a helper is built. A version above the
     * file's version triggers onUpgrade, while a lower one goes to the default onDowngrade, which
     * this class does not override.
     */
    private class DatabaseHelper(context: Context, private val config: DbConfig) :
            SQLiteOpenHelper(
                    context.applicationContext,
                    config.databaseName(),
                    null,
                    config.version(),
            ) {

        /**
         * Configure database
         *
         * This method is called after the database connection has been configured
         * and before it has been created, upgraded or downgraded.
         * @param db The database.
         */
        override fun onConfigure(db: SQLiteDatabase) {
            super.onConfigure(db)
            Logger.log(DB, ">> SendbirdDataBaseHelper::onConfigure()")
            // Keeps the rollback journal instead of write-ahead logging, set here so it applies
            // before any create or upgrade statement runs.
            db.disableWriteAheadLogging()
        }

        override fun onCreate(db: SQLiteDatabase) {
            Logger.log(DB, ">> SendbirdDataBaseHelper::onCreate()")
            // config.onCreate runs before the tables are made, and IF NOT EXISTS keeps these
            // statements from failing if the hook already made one of them.
            config.onCreate(db)

            db.execSQL(
                "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
            )

            // A message row is keyed by the pair (message_id, request_id), so one message_id can
            // appear with several request_id values.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (message_id, request_id))"
            )

            db.execSQL(
                "CREATE TABLE IF NOT EXISTS sendbird_poll_table (poll_id INTEGER PRIMARY KEY, title TEXT, created_at INTEGER DEFAULT 0, updated_at INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, serialized_data BLOB)"
            )
        }

        override fun onOpen(db: SQLiteDatabase) {
            super.onOpen(db)
            Logger.log(DB, ">> SendbirdDataBaseHelper::onOpen()")
            config.onOpen(db)
        }

        override fun onUpgrade(
            db: SQLiteDatabase,
            oldVersion: Int,
            newVersion: Int,
        ) {
            Logger.log(DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")

            // The config hook runs before the built-in steps.
            config.onUpgrade(db, oldVersion, newVersion)

            // Each threshold checks oldVersion alone, so the steps add up rather than exclude each
            // other. For example, a file at oldVersion 3 runs resetSyncTokens, then
            // addExclusiveColumn with another reset, then rewriteSuperChannels, then
            // deleteStaleFileMessages. newVersion is only logged.
            if (oldVersion < 2) createTables(db)
            if (oldVersion < 3) resetSyncTokens()
            if (oldVersion < 4) resetSyncTokens()
            if (oldVersion < 4001) {
                // At oldVersion 1, createTables has already made the channel table with
                // is_exclusive, and adding the column again would fail as a duplicate. The >= 2
                // guard skips the add in that case.
                if (oldVersion >= 2) addExclusiveColumn(db)
                resetSyncTokens()
            }
            // This step runs after the column exists, because it writes is_exclusive.
            if (oldVersion < 4002) rewriteSuperChannels(db)
            if (oldVersion < 4003) deleteStaleFileMessages(db)
        }

        private fun createTables(db: SQLiteDatabase) {
            db.run {
                // Dropping all three tables loses every cached channel, message and poll. The sync
                // keys are cleared at the end so they match the now empty tables.
                execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
                execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")

                execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
                execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (message_id, request_id))")

                execSQL("DROP TABLE IF EXISTS sendbird_poll_table;")
                execSQL("CREATE TABLE IF NOT EXISTS sendbird_poll_table (poll_id INTEGER PRIMARY KEY, title TEXT, created_at INTEGER DEFAULT 0, updated_at INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, serialized_data BLOB)")

                resetSyncTokens()
            }
        }

        /**
         * Removes thirteen fixed keys from KeyValueStore. They cover the last-message,
         * chronological and alphabetical orderings, plus general channel sync keys.
         */
        private fun resetSyncTokens() {
            KeyValueStore.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
            KeyValueStore.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
            KeyValueStore.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
            KeyValueStore.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
            KeyValueStore.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
            KeyValueStore.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
            KeyValueStore.remove("KEY_CHANNEL_SYNC_COMPLETE")
            KeyValueStore.remove("KEY_FASTEST_COMPLETED_ORDER")
            KeyValueStore.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
            KeyValueStore.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
            KeyValueStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
            KeyValueStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
            KeyValueStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        }

        private fun addExclusiveColumn(db: SQLiteDatabase) {
            // ALTER TABLE ADD fails if is_exclusive already exists, which is why the caller guards
            // on oldVersion.
            db.execSQL("ALTER TABLE sendbird_channel_table ADD is_exclusive INTEGER DEFAULT 0")
        }

        private fun rewriteSuperChannels(db: SQLiteDatabase) {
            db.runInTransaction {
                // Only rows with is_super = 1 are read, and each one is deserialized and written
                // back over its own row.
                val superChannelCursor = db.query("sendbird_channel_table", ChannelColumns.allColumns(), "is_super = 1", null, null, null, null)
                superChannelCursor?.use { cursor ->
                    cursor.moveToFirst()
                    // On an empty result, moveToFirst leaves isAfterLast true, so the loop body
                    // never runs.
                    while (!cursor.isAfterLast) {
                        try {
                            // A blob that does not deserialize to a GroupChannel gives null from
                            // the safe cast, and its row is left unchanged.
                            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                            (BaseChannel.deserialize(blob) as? GroupChannel)
                                ?.also { channel ->
                                    // The synced range is kept in its own columns, not in the serialized data.
                                    val oldestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                                    // An oldest timestamp of 0 marks a row with no stored range,
                                    // matching the 0L written below when syncedRange is null. In
                                    // that case the range from the blob is kept.
                                    if (oldestTs > 0L) {
                                        val latestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                                        val prevSyncDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                                        channel.syncedRange = MessageChunk(oldestTs, latestTs, prevSyncDone)
                                    }
                                }
                                ?.let { item ->
                                    item.clearDirty()
                                    // Every filter column is rebuilt from the channel object, not
                                    // only the blob, so the columns match the newly serialized
                                    // data.
                                    val contentValues = ContentValues()
                                    contentValues.put("channel_url", item.url)
                                    contentValues.put("created_at", item.createdAt)
                                    contentValues.put("has_last_message", if (item.lastMessage != null) 1 else 0)
                                    contentValues.put("is_frozen", if (item.isFrozen) 1 else 0)
                                    contentValues.put("is_super", if (item.isSuper) 1 else 0)
                                    contentValues.put("is_broadcast", if (item.isBroadcast) 1 else 0)
                                    contentValues.put("is_exclusive", if (item.isExclusive) 1 else 0)
                                    contentValues.put("is_public", if (item.isPublic) 1 else 0)
                                    contentValues.put("custom_type", item.customType)
                                    contentValues.put("member_count", item.memberCount)
                                    contentValues.put("member_state", item.memberState.value)
                                    contentValues.put("channel_name", item.name)
                                    // Without a last message, the value falls back to the creation
                                    // time: createdAt 1000 with no last message stores 1000.
                                    contentValues.put("last_message_ts", item.lastMessage?.createdAt ?: item.createdAt)
                                    contentValues.put("serialized_data", item.serialize())
                                    contentValues.put("synced_range_oldest", item.syncedRange?.oldestTs ?: 0L)
                                    contentValues.put("synced_range_latest", item.syncedRange?.latestTs ?: 0L)
                                    contentValues.put("synced_range_prev_done", if (item.syncedRange?.isPrevSyncDone == true) 1 else 0)
                                    // The update matches the primary key channel_url, so at most
                                    // one row changes per channel.
                                    db.update("sendbird_channel_table", contentValues, "channel_url = ?", arrayOf(item.url))
                                }
                        } finally {
                            // The cursor advances in finally whether or not the row's work
                            // finished. Since there is no catch, an exception still propagates and
                            // ends the loop.
                            cursor.moveToNext()
                        }
                    }
                }
            }
        }

        private fun deleteStaleFileMessages(db: SQLiteDatabase) {
            // The three values bind in order to the two sending_status placeholders and then the
            // message_type placeholder.
            val targetStatuses = arrayOf(MessageStatus.PENDING.value, MessageStatus.FAILED.value, "FILE")
            db.runInTransaction {
                db.query("sendbird_message_table", null, "(sending_status = ? OR sending_status = ?) AND message_type = ?", targetStatuses, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        try {
                            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                            // The SQL filter is checked again on the deserialized object: it must
                            // be a FileMessage with status PENDING or FAILED. A row whose columns
                            // match but whose blob does not is kept.
                            BaseMessage.deserialize(blob)
                                ?.let { item ->
                                    if (item is FileMessage) {
                                        if (listOf(MessageStatus.PENDING, MessageStatus.FAILED).contains(item.sendingStatus)) {
                                            // A row is deleted only when A() and D() on
                                            // createParams both give null. If createParams itself
                                            // is null, both safe calls give null, so that row is
                                            // deleted too.
                                            if (item.createParams?.A() == null && item.createParams?.D() == null) {
                                                // The delete matches request_id alone, so every
                                                // message row sharing that request_id is removed,
                                                // not only the current one.
                                                db.delete("sendbird_message_table", "request_id = ?", arrayOf(item.requestId))
                                            }
                                        }
                                    }
                                }
                        } finally {
                            // The cursor advances here for the same reason as in
                            // rewriteSuperChannels.
                            cursor.moveToNext()
                        }
                    }
                }
            }
        }
    }
}
