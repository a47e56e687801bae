/*
 * Builds the encryption factory and the Room factory that wraps it. The optional database factory
 * is unwrapped with getOrNull, so when none is bound the encryption factory gets a null reset
 * hook.
 */
package app.di.database

import android.content.Context
import app.database.EncryptedRoomFactory
import app.security.keystore.EncryptionKeyStore
import com.aa.swipe.persistence.database.factory.DatabaseFactory
import app.encryption.EncryptionFactory
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class DatabaseModule {

    fun provideDatabaseKeyProvider(encryptionFactory: EncryptionFactory) = EncryptedRoomFactory(encryptionFactory)

    fun provideEncryptionFactory(
        context: Context,
        databaseKeyPrefs: EncryptionKeyStore,
        resetHook: Optional<@JvmSuppressWildcards DatabaseFactory>,
    ) = EncryptionFactory(
        context = context,
        databaseKeyPrefs = databaseKeyPrefs,
        resetHook = resetHook.getOrNull(),
    )
}
