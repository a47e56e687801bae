package app.chat.database

import android.database.sqlite.SQLiteDatabase

/**
 * Runs [runnable] inside a transaction on this [SQLiteDatabase] and marks the transaction
 * successful if the block completes without throwing.
 *
 * @param runnable the block of commands to be executed within the transaction
 * @return the result of [runnable]
 * @see SQLiteDatabase.beginTransaction
 */
fun <T : Any> SQLiteDatabase.runInTransaction(runnable: () -> T): T {
    return try {
        beginTransaction()
        // Success is marked only after runnable returns. If it throws, the mark is skipped and
        // endTransaction rolls back.
        runnable().also { setTransactionSuccessful() }
    } finally {
        // This is always called, closing the transaction whether runnable returned or threw.
        endTransaction()
    }
}
