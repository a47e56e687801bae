package com.aa.swipe.persistence.database.factory

import net.sqlcipher.database.SQLiteDatabase

/** Told when an encrypted database has been opened. */
interface DatabaseFactory {
    fun onOpen(database: SQLiteDatabase, databaseName: String)
}
