/*
 * Sets up and runs a Room SQLite database of thirteen tables at schema version 20.
 * createOpenHelper gives Room a delegate that creates, drops, opens and checks those tables, and
 * records a hash in room_master_table so later opens can detect a changed schema. clearAllTables
 * empties every table in one transaction and then compacts the file. createInvalidationTracker
 * lists the same thirteen tables for change observers. Each DAO getter builds its implementation
 * once on first use, caches it in a volatile field, and passes this instance in, so all DAOs share
 * one open helper and one tracker.
 */
package com.aa.swipe.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.aa.swipe.communities.repository.CommunitiesSpaceDaoImpl;
import com.aa.swipe.communities.repository.SpaceRepository;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentCategoryDaoImpl;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerDaoImpl;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.consent.db.ConsentPartnersMetadataDaoImpl;
import com.aa.swipe.consent.db.ConsentResultDao;
import com.aa.swipe.consent.db.ConsentResultDaoImpl;
import com.aa.swipe.database.settings.dao.SettingsDao;
import com.aa.swipe.database.settings.dao.SettingsDao_Impl;
import com.aa.swipe.database.settings.dao.UserSettingsDao;
import com.aa.swipe.database.settings.dao.UserSettingsDao_Impl;
import com.aa.swipe.emoji.repository.EmojiDao;
import com.aa.swipe.emoji.repository.EmojiDaoImpl;
import com.aa.swipe.interstitial.database.dao.InterstitialDaoImpl;
import com.aa.swipe.interstitial.database.dao.InterstitialsDao;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao_Impl;
import com.aa.swipe.swiper.database.SwiperConfigItemDao;
import com.aa.swipe.swiper.database.SwiperConfigItemDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind SwipeDatabase. Every abstract DAO getter is implemented here, and the
 * table, index and column lists in createAllTables, dropAllTables, onValidateSchema,
 * clearAllTables and createInvalidationTracker must all name the same thirteen tables. A table
 * added to only some of these lists fails validation on open, keeps old rows after clearAllTables,
 * or never notifies observers.
 */
public final class SwipeDatabase_Impl extends SwipeDatabase {
    /**
     * DAO caches, null until their getter is first called. They are volatile so the unlocked first
     * read in each getter sees a fully built instance once another thread has published it under
     * the lock.
     */
    private volatile SpaceRepository _communitiesSpaceDao;
    private volatile ConsentCategoryDao _consentCategoryDao;
    private volatile ConsentPartnerDao _consentPartnerDao;
    private volatile ConsentPartnerMetadataDao _consentPartnerMetadataDao;
    private volatile ConsentResultDao _consentResultDao;
    private volatile EmojiDao _emojiDao;
    private volatile InterstitialsDao _interstitialsDao;
    private volatile RateCardAreaIdDao _rateCardAreaIdDao;
    private volatile SettingsDao _settingsDao;
    private volatile SwiperConfigItemDao _swiperConfigItemDao;
    private volatile UserSettingsDao _userSettingsDao;

    /**
     * Room calls this while building the database, before any DAO can query. The returned helper
     * wraps a RoomOpenHelper that drives the delegate below for create, upgrade, open and
     * validation.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 20 is passed to the delegate. The two hash strings at the end of this
        // call are the identity and legacy hashes RoomOpenHelper compares with the row stored in
        // room_master_table, so the first must stay equal to the value inserted by
        // createAllTables.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // Composite key (userId, key): the same setting key can exist once per user, and a
                // second row with the same pair conflicts with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserSettings` (`userId` TEXT NOT NULL, `key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`, `key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentCategories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `required` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `allowNewTrackers` INTEGER NOT NULL, `allowNewTrackersEditable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentPartners` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `required` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `userConsent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT ids always grow past the largest id ever used, even after rows are
                // deleted, because SQLite tracks them in sqlite_sequence.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentPartnersMetadataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partnerId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL)");
                // This index has to match the Index expected in onValidateSchema for this table,
                // or opening the database reports a schema mismatch.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsentPartnersMetadataEntity_partnerId` ON `ConsentPartnersMetadataEntity` (`partnerId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `interstitial_config` (`publicUserId` TEXT NOT NULL, `timeToLiveInMinutes` INTEGER NOT NULL, `lastModifiedInMilli` INTEGER NOT NULL, PRIMARY KEY(`publicUserId`))");
                // Columns without NOT NULL here, such as imageUrl, startDate or startHour, are the
                // ones onValidateSchema expects as nullable; header or ctaType must always be
                // given a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_interstitials` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publicUserId` TEXT NOT NULL, `surveyId` TEXT NOT NULL, `header` TEXT NOT NULL, `subtext` TEXT NOT NULL, `ctaText` TEXT NOT NULL, `imageUrl` TEXT, `ctaUrl` TEXT, `type` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `ctaType` TEXT NOT NULL, `templateId` TEXT, `swipeInterval` INTEGER, `backgroundColor` TEXT, `surfaceColor` TEXT, `headerColor` TEXT, `subtextColor` TEXT, `ctaButtonColor` TEXT, `ctaTextColor` TEXT, `negativeTextColor` TEXT, `frequencyType` TEXT, `startHour` INTEGER, `endHour` INTEGER)");
                // order is quoted with backticks because ORDER is an SQL keyword. It is also the
                // primary key, so two config items with the same order value cannot both be
                // stored.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SwiperConfigItems` (`order` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `fieldTypes` TEXT NOT NULL, `attributes` TEXT NOT NULL, `excludeAttributes` TEXT NOT NULL, PRIMARY KEY(`order`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EmojiCategoryEntity` (`categoryId` INTEGER NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EmojiEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `publicUserId` TEXT NOT NULL, `source` INTEGER NOT NULL, `type` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `skinToneVariance` INTEGER NOT NULL, `timestampInMilli` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CommunitiesSpaceEntity` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `following` INTEGER NOT NULL, `mySpacesOrder` INTEGER NOT NULL, `allSpacesOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentResults` (`userId` TEXT NOT NULL, `requiresInput` INTEGER NOT NULL, `currentAppVersion` TEXT NOT NULL, `responseHash` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `RateCardAreaId` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `areaId` INTEGER NOT NULL, `event` TEXT NOT NULL, `origin` TEXT NOT NULL)");
                // The two RateCardAreaId indexes, on event and origin, are non-unique, so many
                // rows may share either value.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_RateCardAreaId_event` ON `RateCardAreaId` (`event`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_RateCardAreaId_origin` ON `RateCardAreaId` (`origin`)");
                // Bookkeeping table with a single fixed row whose id is 42. It holds the schema
                // identity hash that RoomOpenHelper reads back on each open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row, even when
                // createAllTables runs again after a destructive migration.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bc1e0d57193600423e1de05c5e87c7d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Settings`");
                db.execSQL("DROP TABLE IF EXISTS `UserSettings`");
                db.execSQL("DROP TABLE IF EXISTS `ConsentCategories`");
                db.execSQL("DROP TABLE IF EXISTS `ConsentPartners`");
                db.execSQL("DROP TABLE IF EXISTS `ConsentPartnersMetadataEntity`");
                db.execSQL("DROP TABLE IF EXISTS `interstitial_config`");
                db.execSQL("DROP TABLE IF EXISTS `survey_interstitials`");
                db.execSQL("DROP TABLE IF EXISTS `SwiperConfigItems`");
                db.execSQL("DROP TABLE IF EXISTS `EmojiCategoryEntity`");
                db.execSQL("DROP TABLE IF EXISTS `EmojiEntity`");
                db.execSQL("DROP TABLE IF EXISTS `CommunitiesSpaceEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ConsentResults`");
                db.execSQL("DROP TABLE IF EXISTS `RateCardAreaId`");
                // mCallbacks is null when no callback was registered on the builder, hence the
                // null check before telling listeners that their data was wiped.
                List list = SwipeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List list = SwipeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The opened database is stored before the invalidation tracker is set up and
                // before callbacks run, so work they trigger through this instance uses this same
                // connection.
                mDatabase = db;
                // Prepares change tracking on this connection for the tracker made in
                // createInvalidationTracker. Until it runs, observers of the thirteen tables get
                // no notifications.
                internalInitInvalidationTracker(db);
                List list = SwipeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Capacity 3 equals the column count. The two empty sets that follow are this
                // table's foreign keys and its indices, and it has neither.
                HashMap hashMap = new HashMap(3);
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                hashMap.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo infoSettings = new TableInfo("Settings", hashMap, hashSet, hashSet2);
                TableInfo existingSettings = TableInfo.read(db, "Settings");
                if (!infoSettings.equals(existingSettings)) {
                    // The message names the table, then the entity class in parentheses, and
                    // prints both schemas so a bad migration can be compared column by column.
                    return new RoomOpenHelper.ValidationResult(false, "Settings(com.aa.swipe.database.settings.entity.Setting).\n Expected:\n" + infoSettings + "\n Found:\n" + existingSettings);
                }
                HashMap hashMap2 = new HashMap(4);
                // Primary key positions 1 for userId and 2 for key mirror the order in PRIMARY
                // KEY(userId, key). Swapping them would count as a mismatch.
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, 1));
                hashMap2.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
                hashMap2.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo infoUserSettings = new TableInfo("UserSettings", hashMap2, hashSet3, hashSet4);
                TableInfo existingUserSettings = TableInfo.read(db, "UserSettings");
                if (!infoUserSettings.equals(existingUserSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserSettings(com.aa.swipe.database.settings.entity.UserSetting).\n Expected:\n" + infoUserSettings + "\n Found:\n" + existingUserSettings);
                }
                HashMap hashMap3 = new HashMap(7);
                // The primary key here is TEXT, position 1. A table whose key column type changes,
                // for example to INTEGER, fails this check.
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap3.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
                hashMap3.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, 1));
                hashMap3.put("allowNewTrackers", new TableInfo.Column("allowNewTrackers", "INTEGER", true, 0, null, 1));
                hashMap3.put("allowNewTrackersEditable", new TableInfo.Column("allowNewTrackersEditable", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo infoConsentCategories = new TableInfo("ConsentCategories", hashMap3, hashSet5, hashSet6);
                TableInfo existingConsentCategories = TableInfo.read(db, "ConsentCategories");
                if (!infoConsentCategories.equals(existingConsentCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConsentCategories(com.aa.swipe.consent.category.model.ConsentCategory).\n Expected:\n" + infoConsentCategories + "\n Found:\n" + existingConsentCategories);
                }
                HashMap hashMap4 = new HashMap(6);
                hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                hashMap4.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
                hashMap4.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, 1));
                hashMap4.put("userConsent", new TableInfo.Column("userConsent", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo infoConsentPartners = new TableInfo("ConsentPartners", hashMap4, hashSet7, hashSet8);
                TableInfo existingConsentPartners = TableInfo.read(db, "ConsentPartners");
                if (!infoConsentPartners.equals(existingConsentPartners)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConsentPartners(com.aa.swipe.consent.partner.model.ConsentPartner).\n Expected:\n" + infoConsentPartners + "\n Found:\n" + existingConsentPartners);
                }
                HashMap hashMap5 = new HashMap(5);
                // The AUTOINCREMENT id is expected as an INTEGER not-null column at primary key
                // position 1, as SQLite reports it.
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap5.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                // One expected index: non-unique (false), on partnerId, in ascending order. It has
                // to agree in name, uniqueness, columns and order with the CREATE INDEX run in
                // createAllTables.
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new TableInfo.Index("index_ConsentPartnersMetadataEntity_partnerId", false, Arrays.asList("partnerId"), Arrays.asList("ASC")));
                TableInfo infoConsentPartnersMetadata = new TableInfo("ConsentPartnersMetadataEntity", hashMap5, hashSet9, hashSet10);
                TableInfo existingConsentPartnersMetadata = TableInfo.read(db, "ConsentPartnersMetadataEntity");
                if (!infoConsentPartnersMetadata.equals(existingConsentPartnersMetadata)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConsentPartnersMetadataEntity(com.aa.swipe.consent.partner.model.ConsentPartnersMetadataEntity).\n Expected:\n" + infoConsentPartnersMetadata + "\n Found:\n" + existingConsentPartnersMetadata);
                }
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("publicUserId", new TableInfo.Column("publicUserId", "TEXT", true, 1, null, 1));
                hashMap6.put("timeToLiveInMinutes", new TableInfo.Column("timeToLiveInMinutes", "INTEGER", true, 0, null, 1));
                hashMap6.put("lastModifiedInMilli", new TableInfo.Column("lastModifiedInMilli", "INTEGER", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo infoInterstitialConfig = new TableInfo("interstitial_config", hashMap6, hashSet11, hashSet12);
                TableInfo existingInterstitialConfig = TableInfo.read(db, "interstitial_config");
                if (!infoInterstitialConfig.equals(existingInterstitialConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "interstitial_config(com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity).\n Expected:\n" + infoInterstitialConfig + "\n Found:\n" + existingInterstitialConfig);
                }
                // Capacity 24 equals this table's column count. The third Column argument is false
                // for each column created without NOT NULL and true for the rest, so a nullability
                // change on either side breaks validation.
                HashMap hashMap7 = new HashMap(24);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("publicUserId", new TableInfo.Column("publicUserId", "TEXT", true, 0, null, 1));
                hashMap7.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 0, null, 1));
                hashMap7.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, 1));
                hashMap7.put("subtext", new TableInfo.Column("subtext", "TEXT", true, 0, null, 1));
                hashMap7.put("ctaText", new TableInfo.Column("ctaText", "TEXT", true, 0, null, 1));
                hashMap7.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                hashMap7.put("ctaUrl", new TableInfo.Column("ctaUrl", "TEXT", false, 0, null, 1));
                hashMap7.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap7.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                hashMap7.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
                hashMap7.put("ctaType", new TableInfo.Column("ctaType", "TEXT", true, 0, null, 1));
                hashMap7.put("templateId", new TableInfo.Column("templateId", "TEXT", false, 0, null, 1));
                hashMap7.put("swipeInterval", new TableInfo.Column("swipeInterval", "INTEGER", false, 0, null, 1));
                hashMap7.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
                hashMap7.put("surfaceColor", new TableInfo.Column("surfaceColor", "TEXT", false, 0, null, 1));
                hashMap7.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
                hashMap7.put("subtextColor", new TableInfo.Column("subtextColor", "TEXT", false, 0, null, 1));
                hashMap7.put("ctaButtonColor", new TableInfo.Column("ctaButtonColor", "TEXT", false, 0, null, 1));
                hashMap7.put("ctaTextColor", new TableInfo.Column("ctaTextColor", "TEXT", false, 0, null, 1));
                hashMap7.put("negativeTextColor", new TableInfo.Column("negativeTextColor", "TEXT", false, 0, null, 1));
                hashMap7.put("frequencyType", new TableInfo.Column("frequencyType", "TEXT", false, 0, null, 1));
                hashMap7.put("startHour", new TableInfo.Column("startHour", "INTEGER", false, 0, null, 1));
                hashMap7.put("endHour", new TableInfo.Column("endHour", "INTEGER", false, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo infoSurveyInterstitials = new TableInfo("survey_interstitials", hashMap7, hashSet13, hashSet14);
                TableInfo existingSurveyInterstitials = TableInfo.read(db, "survey_interstitials");
                if (!infoSurveyInterstitials.equals(existingSurveyInterstitials)) {
                    return new RoomOpenHelper.ValidationResult(false, "survey_interstitials(com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity).\n Expected:\n" + infoSurveyInterstitials + "\n Found:\n" + existingSurveyInterstitials);
                }
                HashMap hashMap8 = new HashMap(8);
                // order is the single primary key column (position 1). The id column is a plain
                // not-null INTEGER, not the key.
                hashMap8.put("order", new TableInfo.Column("order", "INTEGER", true, 1, null, 1));
                hashMap8.put("layoutId", new TableInfo.Column("layoutId", "INTEGER", true, 0, null, 1));
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap8.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap8.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap8.put("fieldTypes", new TableInfo.Column("fieldTypes", "TEXT", true, 0, null, 1));
                hashMap8.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, 1));
                hashMap8.put("excludeAttributes", new TableInfo.Column("excludeAttributes", "TEXT", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo infoSwiperConfigItems = new TableInfo("SwiperConfigItems", hashMap8, hashSet15, hashSet16);
                TableInfo existingSwiperConfigItems = TableInfo.read(db, "SwiperConfigItems");
                if (!infoSwiperConfigItems.equals(existingSwiperConfigItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "SwiperConfigItems(com.aa.swipe.swiper.model.config.SwiperConfigItem).\n Expected:\n" + infoSwiperConfigItems + "\n Found:\n" + existingSwiperConfigItems);
                }
                // Emoji categories are keyed by an INTEGER categoryId that is not AUTOINCREMENT,
                // so callers supply the value.
                HashMap hashMap9 = new HashMap(3);
                hashMap9.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
                hashMap9.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                hashMap9.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo infoEmojiCategory = new TableInfo("EmojiCategoryEntity", hashMap9, hashSet17, hashSet18);
                TableInfo existingEmojiCategory = TableInfo.read(db, "EmojiCategoryEntity");
                if (!infoEmojiCategory.equals(existingEmojiCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "EmojiCategoryEntity(com.aa.swipe.emoji.repository.models.EmojiCategoryEntity).\n Expected:\n" + infoEmojiCategory + "\n Found:\n" + existingEmojiCategory);
                }
                // Ten columns, all not null. The id is the AUTOINCREMENT key from createAllTables.
                HashMap hashMap10 = new HashMap(10);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap10.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                hashMap10.put("publicUserId", new TableInfo.Column("publicUserId", "TEXT", true, 0, null, 1));
                hashMap10.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
                hashMap10.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap10.put("usage", new TableInfo.Column("usage", "INTEGER", true, 0, null, 1));
                hashMap10.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                hashMap10.put("skinToneVariance", new TableInfo.Column("skinToneVariance", "INTEGER", true, 0, null, 1));
                hashMap10.put("timestampInMilli", new TableInfo.Column("timestampInMilli", "INTEGER", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo infoEmoji = new TableInfo("EmojiEntity", hashMap10, hashSet19, hashSet20);
                TableInfo existingEmoji = TableInfo.read(db, "EmojiEntity");
                if (!infoEmoji.equals(existingEmoji)) {
                    return new RoomOpenHelper.ValidationResult(false, "EmojiEntity(com.aa.swipe.emoji.repository.models.EmojiEntity).\n Expected:\n" + infoEmoji + "\n Found:\n" + existingEmoji);
                }
                HashMap hashMap11 = new HashMap(8);
                // Spaces use a TEXT id as primary key. The two order columns are plain integers
                // with no index.
                hashMap11.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap11.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap11.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap11.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap11.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1));
                hashMap11.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, 1));
                hashMap11.put("mySpacesOrder", new TableInfo.Column("mySpacesOrder", "INTEGER", true, 0, null, 1));
                hashMap11.put("allSpacesOrder", new TableInfo.Column("allSpacesOrder", "INTEGER", true, 0, null, 1));
                HashSet hashSet21 = new HashSet(0);
                HashSet hashSet22 = new HashSet(0);
                TableInfo infoCommunitiesSpace = new TableInfo("CommunitiesSpaceEntity", hashMap11, hashSet21, hashSet22);
                TableInfo existingCommunitiesSpace = TableInfo.read(db, "CommunitiesSpaceEntity");
                if (!infoCommunitiesSpace.equals(existingCommunitiesSpace)) {
                    return new RoomOpenHelper.ValidationResult(false, "CommunitiesSpaceEntity(com.aa.swipe.communities.repository.CommunitiesSpaceEntity).\n Expected:\n" + infoCommunitiesSpace + "\n Found:\n" + existingCommunitiesSpace);
                }
                HashMap hashMap12 = new HashMap(4);
                // One row per userId, since userId alone is the primary key.
                hashMap12.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap12.put("requiresInput", new TableInfo.Column("requiresInput", "INTEGER", true, 0, null, 1));
                hashMap12.put("currentAppVersion", new TableInfo.Column("currentAppVersion", "TEXT", true, 0, null, 1));
                hashMap12.put("responseHash", new TableInfo.Column("responseHash", "TEXT", true, 0, null, 1));
                HashSet hashSet23 = new HashSet(0);
                HashSet hashSet24 = new HashSet(0);
                TableInfo infoConsentResults = new TableInfo("ConsentResults", hashMap12, hashSet23, hashSet24);
                TableInfo existingConsentResults = TableInfo.read(db, "ConsentResults");
                if (!infoConsentResults.equals(existingConsentResults)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConsentResults(com.aa.swipe.consent.repo.ConsentResult).\n Expected:\n" + infoConsentResults + "\n Found:\n" + existingConsentResults);
                }
                HashMap hashMap13 = new HashMap(4);
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap13.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, 1));
                hashMap13.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
                hashMap13.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
                HashSet hashSet25 = new HashSet(0);
                // Two expected indexes, each non-unique and ascending on one column, matching the
                // two CREATE INDEX statements for this table.
                HashSet hashSet26 = new HashSet(2);
                hashSet26.add(new TableInfo.Index("index_RateCardAreaId_event", false, Arrays.asList("event"), Arrays.asList("ASC")));
                hashSet26.add(new TableInfo.Index("index_RateCardAreaId_origin", false, Arrays.asList("origin"), Arrays.asList("ASC")));
                TableInfo infoRateCardAreaId = new TableInfo("RateCardAreaId", hashMap13, hashSet25, hashSet26);
                TableInfo existingRateCardAreaId = TableInfo.read(db, "RateCardAreaId");
                // RateCardAreaId is the last table checked, so reaching a match here means all
                // thirteen tables passed, and only then is a valid result returned.
                if (infoRateCardAreaId.equals(existingRateCardAreaId)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A mismatch on this final table falls through to the invalid result with the same
                // expected and found message format as the others.
                return new RoomOpenHelper.ValidationResult(false, "RateCardAreaId(com.aa.swipe.ratecard.database.entities.RateCardAreaIdEntity).\n Expected:\n" + infoRateCardAreaId + "\n Found:\n" + existingRateCardAreaId);
            }
        }, "6bc1e0d57193600423e1de05c5e87c7d", "d4c47b793828d0331d9d51f321c48b5f")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        // Opening the writable database here may create or migrate the file first, before any
        // DELETE runs.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The DELETEs run as one transaction, so either every table is emptied or none is. Order
        // does not matter because no foreign keys are declared. DELETE does not reset
        // AUTOINCREMENT counters, so new ids keep growing from past values.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Settings`");
            _db.execSQL("DELETE FROM `UserSettings`");
            _db.execSQL("DELETE FROM `ConsentCategories`");
            _db.execSQL("DELETE FROM `ConsentPartners`");
            _db.execSQL("DELETE FROM `ConsentPartnersMetadataEntity`");
            _db.execSQL("DELETE FROM `interstitial_config`");
            _db.execSQL("DELETE FROM `survey_interstitials`");
            _db.execSQL("DELETE FROM `SwiperConfigItems`");
            _db.execSQL("DELETE FROM `EmojiCategoryEntity`");
            _db.execSQL("DELETE FROM `EmojiEntity`");
            _db.execSQL("DELETE FROM `CommunitiesSpaceEntity`");
            _db.execSQL("DELETE FROM `ConsentResults`");
            _db.execSQL("DELETE FROM `RateCardAreaId`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back if setTransactionSuccessful was not reached, for example
            // when a DELETE throws. The steps after it run in both cases.
            super.endTransaction();
            // A FULL WAL checkpoint copies logged changes into the main file before VACUUM. The
            // returned cursor is closed at once so it holds no resources.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When a caller's outer transaction is still
            // open it is skipped, and the rows are deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Settings", "UserSettings", "ConsentCategories", "ConsentPartners", "ConsentPartnersMetadataEntity", "interstitial_config", "survey_interstitials", "SwiperConfigItems", "EmojiCategoryEntity", "EmojiEntity", "CommunitiesSpaceEntity", "ConsentResults", "RateCardAreaId");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
        map.put(UserSettingsDao.class, UserSettingsDao_Impl.getRequiredConverters());
        map.put(ConsentCategoryDao.class, ConsentCategoryDaoImpl.getRequiredConverters());
        map.put(ConsentResultDao.class, ConsentResultDaoImpl.getRequiredConverters());
        map.put(ConsentPartnerDao.class, ConsentPartnerDaoImpl.getRequiredConverters());
        map.put(ConsentPartnerMetadataDao.class, ConsentPartnersMetadataDaoImpl.getRequiredConverters());
        map.put(InterstitialsDao.class, InterstitialDaoImpl.getRequiredConverters());
        map.put(SwiperConfigItemDao.class, SwiperConfigItemDao_Impl.getRequiredConverters());
        map.put(EmojiDao.class, EmojiDaoImpl.getRequiredConverters());
        map.put(SpaceRepository.class, CommunitiesSpaceDaoImpl.getRequiredConverters());
        map.put(RateCardAreaIdDao.class, RateCardAreaIdDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public SettingsDao getSettingsDao() {
        SettingsDao settingsDao;
        if (this._settingsDao != null) {
            return this._settingsDao;
        }
        synchronized (this) {
            if (this._settingsDao == null) {
                this._settingsDao = new SettingsDao_Impl(this);
            }
            settingsDao = this._settingsDao;
        }
        return settingsDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public UserSettingsDao getUserSettingsDao() {
        UserSettingsDao userSettingsDao;
        if (this._userSettingsDao != null) {
            return this._userSettingsDao;
        }
        synchronized (this) {
            if (this._userSettingsDao == null) {
                this._userSettingsDao = new UserSettingsDao_Impl(this);
            }
            userSettingsDao = this._userSettingsDao;
        }
        return userSettingsDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public ConsentCategoryDao getConsentDao() {
        ConsentCategoryDao consentCategoryDao;
        if (this._consentCategoryDao != null) {
            return this._consentCategoryDao;
        }
        synchronized (this) {
            if (this._consentCategoryDao == null) {
                this._consentCategoryDao = new ConsentCategoryDaoImpl(this);
            }
            consentCategoryDao = this._consentCategoryDao;
        }
        return consentCategoryDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public ConsentPartnerDao getConsentPartnerDao() {
        ConsentPartnerDao consentPartnerDao;
        if (this._consentPartnerDao != null) {
            return this._consentPartnerDao;
        }
        synchronized (this) {
            if (this._consentPartnerDao == null) {
                this._consentPartnerDao = new ConsentPartnerDaoImpl(this);
            }
            consentPartnerDao = this._consentPartnerDao;
        }
        return consentPartnerDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public ConsentPartnerMetadataDao getConsentPartnerMetadataDao() {
        ConsentPartnerMetadataDao consentPartnerMetadataDao;
        if (this._consentPartnerMetadataDao != null) {
            return this._consentPartnerMetadataDao;
        }
        synchronized (this) {
            if (this._consentPartnerMetadataDao == null) {
                this._consentPartnerMetadataDao = new ConsentPartnersMetadataDaoImpl(this);
            }
            consentPartnerMetadataDao = this._consentPartnerMetadataDao;
        }
        return consentPartnerMetadataDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public ConsentResultDao getConsentResultDao() {
        ConsentResultDao consentResultDao;
        if (this._consentResultDao != null) {
            return this._consentResultDao;
        }
        synchronized (this) {
            if (this._consentResultDao == null) {
                this._consentResultDao = new ConsentResultDaoImpl(this);
            }
            consentResultDao = this._consentResultDao;
        }
        return consentResultDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public SwiperConfigItemDao getSwiperDao() {
        SwiperConfigItemDao swiperConfigItemDao;
        if (this._swiperConfigItemDao != null) {
            return this._swiperConfigItemDao;
        }
        synchronized (this) {
            if (this._swiperConfigItemDao == null) {
                this._swiperConfigItemDao = new SwiperConfigItemDao_Impl(this);
            }
            swiperConfigItemDao = this._swiperConfigItemDao;
        }
        return swiperConfigItemDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public EmojiDao getEmojiRepository() {
        EmojiDao emojiDao;
        if (this._emojiDao != null) {
            return this._emojiDao;
        }
        synchronized (this) {
            if (this._emojiDao == null) {
                this._emojiDao = new EmojiDaoImpl(this);
            }
            emojiDao = this._emojiDao;
        }
        return emojiDao;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public SpaceRepository getCommunitiesRepository() {
        SpaceRepository spaceRepository;
        if (this._communitiesSpaceDao != null) {
            return this._communitiesSpaceDao;
        }
        synchronized (this) {
            if (this._communitiesSpaceDao == null) {
                this._communitiesSpaceDao = new CommunitiesSpaceDaoImpl(this);
            }
            spaceRepository = this._communitiesSpaceDao;
        }
        return spaceRepository;
    }

    @Override // com.aa.swipe.database.SwipeDatabase
    public RateCardAreaIdDao getRateCardDao() {
        RateCardAreaIdDao rateCardAreaIdDao;
        if (this._rateCardAreaIdDao != null) {
            return this._rateCardAreaIdDao;
        }
        synchronized (this) {
            if (this._rateCardAreaIdDao == null) {
                this._rateCardAreaIdDao = new RateCardAreaIdDao_Impl(this);
            }
            rateCardAreaIdDao = this._rateCardAreaIdDao;
        }
        return rateCardAreaIdDao;
    }
}
