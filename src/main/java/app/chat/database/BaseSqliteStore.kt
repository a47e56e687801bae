package app.chat.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Every mutating call goes through writer and every query through reader.
 */
internal abstract class BaseSqliteStore<T>(
    @JvmField val writer: SQLiteDatabase,
    @JvmField val reader: SQLiteDatabase
) {
    fun insert(tableName: String, values: ContentValues): Long {
        // A row that conflicts with an existing key replaces it. Returns the new row id, or -1 on
        // error.
        return writer.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Unlike insert, a constraint conflict throws SQLException instead of replacing the row.
     */
    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?): Int {
        return writer.delete(tableName, whereClause, whereArgs)
    }

    fun update(tableName: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        // A row whose update would break a constraint is skipped and the rest still update.
        // Returns the number of rows changed.
        return writer.updateWithOnConflict(tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, orderBy: String?): Cursor? {
        val groupBy: String? = null
        val having: String? = null
        return reader.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy)
    }

    fun queryWithLimit(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, orderBy: String?, limit: String?): Cursor? {
        val groupBy: String? = null
        val having: String? = null
        // The limit string becomes the SQL LIMIT clause, for example "20" or "10,20" (skip 10,
        // take 20).
        return reader.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit)
    }

    val writerDatabase: SQLiteDatabase
        get() = writer

    val readerDatabase: SQLiteDatabase
        get() = reader

    companion object {
        /**
         * This method returns the contents of the list passed as a joined String.
         *
         * @param args list of items for building the resultant string
         * @return String in the form ("a","b",...) built by quoting each item of `args`
         */
        @JvmStatic
        fun joinQuotedArgs(args: List<*>): String {
            // Embedded double quotes are doubled so an item cannot end its quoted literal early.
            return args.joinToString(",", "(", ")") { o -> "\"" + "$o".replace("\"", "\"\"") + "\"" }
        }
    }
}
