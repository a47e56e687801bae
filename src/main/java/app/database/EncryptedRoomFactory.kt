/*
 * Builds Room databases whose SQLite open helper comes from the injected EncryptionFactory, with
 * optional migrations and a destructive fallback.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.encryption.EncryptionFactory
import androidx.room.migration.Migration

class EncryptedRoomFactory(
    private val encryptionFactory: EncryptionFactory
    ) {
        // Builds Room databases with the encryption factory applied.
        fun <T: RoomDatabase> buildDatabase(
            context: Context,
            databaseClass: Class<T>,
            name: String,
            migrations: List<Migration>? = null): T {
            return Room
                .databaseBuilder(context, databaseClass, name)
                .openHelperFactory(encryptionFactory.createFactory())
                .apply {
                    // Passing null adds no migrations, and so does an empty list.
                    if (migrations != null) {
                        addMigrations(*migrations.toTypedArray())
                    }
                    // If no supplied migration covers a schema version change, Room drops and
                    // recreates the tables, and the stored data is lost.
                    fallbackToDestructiveMigration()
                }
                .build()
        }

}
