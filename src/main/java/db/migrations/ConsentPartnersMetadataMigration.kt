/*
 * Moves partner metadata into its own table during the schema 18 to 19 upgrade. It first creates
 * ConsentPartnersMetadataEntity with an index on partnerId. It then rebuilds ConsentPartners in
 * four ordered steps: create a copy table, copy rows, drop the old table, and rename the copy. The
 * metadata table starts empty, because the description and url values held in ConsentPartners are
 * not carried into it.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class ConsentPartnersMetadataMigration : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(CREATE_CONSENT_PARTNERS_METADATA_ENTITY)
        database.execSQL(CREATE_PARTNER_ID_INDEX)
        // SQLite before 3.35 (Android before API 34) can't drop a column, so ConsentPartners is
        // rebuilt without description and url, its rows copied over.
        database.execSQL(CREATE_CONSENT_PARTNERS_WITHOUT_METADATA)
        // Rows must be copied before the drop below, or every partner row would be lost.
        database.execSQL(COPY_CONSENT_PARTNERS)
        database.execSQL(DROP_OLD_CONSENT_PARTNERS)
        database.execSQL(RENAME_NEW_CONSENT_PARTNERS)
    }

    companion object {
        private const val CREATE_CONSENT_PARTNERS_METADATA_ENTITY =
            "CREATE TABLE IF NOT EXISTS ConsentPartnersMetadataEntity" +
                "(id INTEGER NOT NULL PRIMARY KEY" +
                ", partnerId TEXT NOT NULL" +
                ", name TEXT NOT NULL" +
                ", description TEXT NOT NULL" +
                ", url TEXT NOT NULL)"

        /**
         * The index is not unique, so several metadata rows may share one partnerId.
         */
        private const val CREATE_PARTNER_ID_INDEX =
            "CREATE INDEX IF NOT EXISTS index_ConsentPartnersMetadataEntity_partnerId" +
                " ON ConsentPartnersMetadataEntity(partnerId ASC)"

        private const val CREATE_CONSENT_PARTNERS_WITHOUT_METADATA =
            "CREATE TABLE ConsentPartners_new" +
                "(id TEXT NOT NULL, name TEXT NOT NULL, categoryId TEXT NOT NULL, required INTEGER NOT NULL" +
                ", editable INTEGER NOT NULL, userConsent INTEGER NOT NULL, PRIMARY KEY(id))"

        private const val COPY_CONSENT_PARTNERS =
            "INSERT INTO ConsentPartners_new (id, name, categoryId, required, editable, userConsent)" +
                " SELECT id, name, categoryId, required, editable, userConsent FROM ConsentPartners"

        private const val DROP_OLD_CONSENT_PARTNERS = "DROP TABLE ConsentPartners"

        private const val RENAME_NEW_CONSENT_PARTNERS = "ALTER TABLE ConsentPartners_new RENAME TO ConsentPartners"
    }
}
