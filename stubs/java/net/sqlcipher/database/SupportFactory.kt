/*
 * Stand-in for net.sqlcipher.database.SupportFactory (SQLCipher for Android): the served library's
 * native code cannot load here, so this factory opens the framework's SQLite instead, without
 * encryption; the passphrase and hook are kept but not used.
 */
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(
    private val passphrase: ByteArray,
    private val hook: SQLiteDatabaseHook? = null,
    private val clearPassphrase: Boolean = true,
) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
