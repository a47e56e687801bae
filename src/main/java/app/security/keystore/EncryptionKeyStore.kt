/*
 * Stores one nullable string in a private SharedPreferences file and reads it back.
 */
package app.security.keystore

import android.content.Context
import android.content.SharedPreferences

class EncryptionKeyStore(context: Context) {

    private val prefs = context.getSharedPreferences(ENCRYPTED_COMMON, Context.MODE_PRIVATE)

    /**
     * Setting null removes the key. Writes use apply(), so they reach disk asynchronously, and
     * reads return null when nothing is stored.
     */
    var encryptionFactoryPrivateKeys: String?
        set(value) = prefs.edit().putString(keyEncryptionFactoryPrivateKeys, value).apply()
        get() = prefs.getString(keyEncryptionFactoryPrivateKeys, null)

    companion object {
        private const val ENCRYPTED_COMMON = "encryptedCommon"
        private const val keyEncryptionFactoryPrivateKeys = "encryptionFactoryPrivateKeys"
    }
}
