package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The database's step from version 18 to 19, which rebuilds the consent partners' table (SQLite before Android's API 34
 * can't drop a column): the partners keep their rows without description and url, and the partners' metadata table is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentPartnersMetadataMigrationTest {
    private fun columns(db: SupportSQLiteDatabase, table: String): List<String> =
        db.query("PRAGMA table_info($table)").use { c -> List(c.count) { c.moveToNext(); c.getString(1) } }

    @Test
    fun version18PartnersKeepTheirRowsWithoutDescriptionAndUrl() {
        // The callback reports version 18 and has an empty onUpgrade, so the helper only ever
        // creates the old schema and never migrates it itself.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("v18.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(18) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                    "CREATE TABLE ConsentPartners (id TEXT NOT NULL, name TEXT NOT NULL, description TEXT NOT NULL, url TEXT NOT NULL," +
                        " categoryId TEXT NOT NULL, required INTEGER NOT NULL, editable INTEGER NOT NULL, userConsent INTEGER NOT NULL, PRIMARY KEY(id))",
                )
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        // Opening writableDatabase runs onCreate on the fresh file, so the v18 table exists before
        // the insert.
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        // Values follow the v18 column order, so required is 0, editable 1 and userConsent 1.
        db.execSQL("INSERT INTO ConsentPartners VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf("p1", "Ads Co", "Ads", "https://ads.example", "c1", 0, 1, 1))

        ConsentPartnersMetadataMigration().migrate(db)

        // The description and url columns are gone, and the remaining columns keep their original
        // relative order.
        assertEquals(listOf("id", "name", "categoryId", "required", "editable", "userConsent"), columns(db, "ConsentPartners"))
        db.query("SELECT id, name, categoryId, userConsent FROM ConsentPartners").use { c ->
            c.moveToFirst()
            // userConsent was bound as 1 and reads back as "1" through getString, which shows the
            // row's values survived the table rebuild.
            assertEquals(listOf("p1", "Ads Co", "c1", "1"), List(4) { c.getString(it) })
        }
        // The metadata table has its own id next to partnerId and holds the name, description and
        // url columns.
        assertEquals(listOf("id", "partnerId", "name", "description", "url"), columns(db, "ConsentPartnersMetadataEntity"))
        db.close()
    }
}
