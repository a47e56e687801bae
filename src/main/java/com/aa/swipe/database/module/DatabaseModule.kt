/*
 * Plain factory functions that assemble the storage layer: provideSwipeDatabase builds
 * SwipeDatabase through EncryptedRoomFactory, each DAO provider returns one accessor of that
 * instance, and the settings providers wire managers on top of the DAOs. The settings graph has a
 * fixed build order: a DispatcherProvider and the two settings DAOs first, then SettingsManager,
 * which both UserIdRepository and SettingsRepositoryImpl take, then UserIdProvider for
 * UserSettingsManager, and last the TokenManager built from both managers. DatabaseOpenCallback is
 * the open hook handed out as a DatabaseFactory, and it checks the database name against the same
 * constant used to build the database.
 */
package com.aa.swipe.database.module

import android.content.Context
import android.content.Intent
import auth.token.TokenManager
import com.aa.swipe.communities.repository.SpaceRepository
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.db.ConsentResultDao
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.settings.dao.SettingsDao
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.database.settings.manager.SettingsRepositoryImpl
import com.aa.swipe.database.settings.manager.UserIdRepository
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.emoji.repository.EmojiDao
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.persistence.database.factory.DatabaseFactory
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import com.aa.swipe.splash.view.SplashActivity
import com.aa.swipe.swiper.database.SwiperConfigItemDao
import app.database.EncryptedRoomFactory
import app.dispatchers.DefaultDispatcherProvider
import app.dispatchers.DispatcherProvider
import db.migrations.AnalyticsOtherUserMigration
import db.migrations.AnalyticsTablesDropMigration
import db.migrations.ConsentCategoryMigration
import db.migrations.ConsentPartnersMetadataMigration
import db.migrations.RateCardAreaIdMigration
import db.migrations.RateCardAreaMigration
import db.migrations.SwiperConfigAttributesMigration
import db.migrations.SwiperConfigLayoutIdMigration
import net.sqlcipher.database.SQLiteDatabase

object DatabaseModule {
    fun provideDatabaseOpenListener(
        context: Context
    ): DatabaseFactory = DatabaseOpenCallback(context)

    /**
     * Besides the context and class, only the file name and this migration list go to
     * buildDatabase, so a new schema version in SwipeDatabase needs its migration added here.
     */
    fun provideSwipeDatabase(
        context: Context,
        databaseCreationUseCase: EncryptedRoomFactory
    ) = databaseCreationUseCase.buildDatabase<SwipeDatabase>(
        context = context,
        databaseClass = SwipeDatabase::class.java,
        name = DATABASE_NAME,
        migrations = listOf(
            ConsentCategoryMigration(),
            RateCardAreaMigration(),
            AnalyticsOtherUserMigration(),
            SwiperConfigAttributesMigration(),
            SwiperConfigLayoutIdMigration(),
            RateCardAreaIdMigration(),
            ConsentPartnersMetadataMigration(),
            AnalyticsTablesDropMigration()
        )
    )

    fun provideSettingsDao(db: SwipeDatabase): SettingsDao = db.settingsDao

    fun provideUserSettingsDao(db: SwipeDatabase): UserSettingsDao = db.userSettingsDao

    fun provideCoroutineScopeManager(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * Exposes SettingsRepositoryImpl only through the TokenManager interface, so callers reach it
     * through that type alone.
     */
    fun provideSettingsRepository(
        userSettingsManager: UserSettingsManager,
        settingsManager: SettingsManager,
        scopeManager: DispatcherProvider
    ): TokenManager = SettingsRepositoryImpl(
        userSettingsManager,
        settingsManager,
        scopeManager
    )

    fun provideSettingsManager(settingsDao: SettingsDao, scopeManager: DispatcherProvider) =
        SettingsManager(settingsDao, scopeManager)

    /**
     * UserIdRepository receives both the user settings DAO and the shared SettingsManager, and its
     * result in turn feeds provideUserSettingsManager.
     */
    fun provideUserIdProvider(
        userSettingsDao: UserSettingsDao,
        settingsManager: SettingsManager,
        scopeManager: DispatcherProvider
    ): UserIdProvider = UserIdRepository(
        userSettingsDao,
        settingsManager,
        scopeManager
    )

    fun provideUserSettingsManager(
        userSettingsDao: UserSettingsDao,
        userIdProvider: UserIdProvider,
        coroutineScopeManager: DispatcherProvider
    ) = UserSettingsManager(userSettingsDao, userIdProvider, coroutineScopeManager)

    fun provideEmojiRepository(db: SwipeDatabase): EmojiDao = db.emojiRepository

    fun provideSwiperDao(db: SwipeDatabase): SwiperConfigItemDao = db.swiperDao

    fun provideCommunitiesRepository(db: SwipeDatabase): SpaceRepository = db.communitiesRepository

    fun provideConsentDao(db: SwipeDatabase): ConsentCategoryDao = db.consentDao

    fun provideConsentPartnerDao(db: SwipeDatabase): ConsentPartnerDao = db.consentPartnerDao

    fun provideConsentPartnerMetadataDao(db: SwipeDatabase): ConsentPartnerMetadataDao = db.consentPartnerMetadataDao

    fun provideConsentResultDao(db: SwipeDatabase): ConsentResultDao = db.consentResultDao

    fun provideRateCardDao(db: SwipeDatabase): RateCardAreaIdDao = db.rateCardDao

    class DatabaseOpenCallback(private val context: Context) : DatabaseFactory {
        override fun onOpen(database: SQLiteDatabase, databaseName: String) {
            // Any other database name is ignored; only the file named by DATABASE_NAME matches.
            if (databaseName == DATABASE_NAME) {
                val intent = Intent(context, SplashActivity::class.java)
                // NEW_TASK allows starting from a non-Activity Context, and together with
                // CLEAR_TASK it would make SplashActivity the root of a fresh task, discarding any
                // activities already in it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    /**
     * Serves both as the file name given to the builder and as the match in onOpen; renaming it
     * opens a different, new file while existing data stays in the old one.
     */
    private const val DATABASE_NAME = "SwipeDatabase3.db"
}
