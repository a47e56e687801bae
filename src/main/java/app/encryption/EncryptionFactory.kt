/*
 * Builds the SQLCipher open-helper factory that the app's databases are opened with. Each
 * createFactory call reads the passphrase from the key store. When none is stored yet, one is made
 * and saved, so every later call reuses the same key. Once SQLCipher has applied the key, the hook
 * passes the opened database and its file name to the reset hook.
 */
package app.encryption

import android.content.Context
import android.util.Base64
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.security.keystore.EncryptionKeyStore
import com.aa.swipe.persistence.database.factory.DatabaseFactory
import java.io.File
import java.security.SecureRandom
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory

/**
 * Opens the app's databases encrypted with a key made once and kept in [databaseKeyPrefs];
 * [resetHook] is told when a database has been opened.
 */
class EncryptionFactory(
    private val context: Context,
    private val databaseKeyPrefs: EncryptionKeyStore,
    private val resetHook: DatabaseFactory?,
) {
    fun createFactory(): SupportSQLiteOpenHelper.Factory =
        SupportFactory(passphrase(), object : SQLiteDatabaseHook {
            override fun preKey(database: SQLiteDatabase) = Unit

            override fun postKey(database: SQLiteDatabase) {
                // File(path).name drops the directory, so the hook gets only the database's file
                // name.
                resetHook?.onOpen(database, File(database.path).name)
            }
        })

    private fun passphrase(): ByteArray {
        // A stored key wins. Otherwise 32 SecureRandom bytes become a 44-character NO_WRAP Base64
        // string, which is stored before it is used.
        val key = databaseKeyPrefs.encryptionFactoryPrivateKeys
            ?: Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
                .also { databaseKeyPrefs.encryptionFactoryPrivateKeys = it }
        // The passphrase is the UTF-8 bytes of the Base64 text, not the decoded random bytes.
        return key.toByteArray()
    }
}
