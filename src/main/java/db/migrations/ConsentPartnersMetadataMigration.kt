package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class ConsentPartnersMetadataMigration : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(CREATE_CONSENT_PARTNERS_METADATA_ENTITY)
        // This index refers to the table created just above, so it must come after it.
        database.execSQL(CREATE_PARTNER_ID_INDEX)
        // Each statement drops a single column, so description and url are removed in two separate
        // steps.
        database.execSQL(REMOVE_DESCRIPTION_COLUMN)
        database.execSQL(REMOVE_URL_COLUMN)
    }

    companion object {
        private const val CREATE_CONSENT_PARTNERS_METADATA_ENTITY =
            "CREATE TABLE IF NOT EXISTS ConsentPartnersMetadataEntity" +
                "(id INTEGER NOT NULL PRIMARY KEY" +
                ", partnerId TEXT NOT NULL" +
                ", name TEXT NOT NULL" +
                ", description TEXT NOT NULL" +
                ", url TEXT NOT NULL)"

        private const val CREATE_PARTNER_ID_INDEX =
            "CREATE INDEX IF NOT EXISTS index_ConsentPartnersMetadataEntity_partnerId" +
                " ON ConsentPartnersMetadataEntity(partnerId ASC)"

        private const val REMOVE_DESCRIPTION_COLUMN = "ALTER TABLE ConsentPartners DROP COLUMN description"

        private const val REMOVE_URL_COLUMN = "ALTER TABLE ConsentPartners DROP COLUMN url"
    }
}
