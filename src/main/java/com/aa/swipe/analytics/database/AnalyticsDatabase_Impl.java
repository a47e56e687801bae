/*
 * Implements the Room database for analytics events and their key/value detail rows, spread over
 * three tables. createOpenHelper gives Room a delegate that creates the tables at schema version 1
 * and drops them on destructive migration. The delegate also forwards create, open and
 * destructive-migration events to registered callbacks, and compares the live schema with the
 * expected columns. The invalidation tracker watches the same three tables. The single DAO is
 * created lazily under a lock and shared by all callers.
 */
package com.aa.swipe.analytics.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.aa.swipe.analytics.database.daos.AnalyticsEventDao;
import com.aa.swipe.analytics.database.daos.AnalyticsEventDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * volatile so the double-checked locking in analyticsEventDao hands other threads a fully built
   * DAO.
   */
  private volatile AnalyticsEventDao _analyticsEventDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Version 1 goes to the delegate. The first hash string after the delegate is the same one
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // eventId auto-increments, so each inserted event gets a new key. otherUserId is the only
        // nullable column, and isNotificationEvent is stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsEventEntity` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `source` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `isNotificationEvent` INTEGER NOT NULL, `otherUserId` TEXT)");
        // Detail rows name their event through eventId, and one event can have many key/value
        // rows. No foreign key or index is declared, so the database neither enforces nor indexes
        // that link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsAdditionalInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsExtraDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id combined with INSERT OR REPLACE keeps a single row, which is overwritten if
        // creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dfd8522c74b84274b515ecfb7c342ab')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the three entity tables and leaves room_master_table in place. Callbacks are
        // notified only after all three drops.
        db.execSQL("DROP TABLE IF EXISTS `AnalyticsEventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AnalyticsAdditionalInfoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AnalyticsExtraDataEntity`");
        // The callback list can be null, so it is checked before looping; the size is read once
        // before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The database is stored first so that the tracker setup and each callback's onOpen run
        // against an assigned database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers before a migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // All three tables are checked the same way. The code builds the expected columns (name,
        // type, not-null flag, primary-key position, default, origin), reads the live table with
        // TableInfo.read and compares the two. A primary-key position of 1 marks the key column
        // and 0 marks a plain column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnalyticsEventEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsAnalyticsEventEntity.put("eventId", new androidx.room.util.TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsEventEntity.put("eventType", new androidx.room.util.TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventEntity.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventEntity.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEventEntity.put("isNotificationEvent", new androidx.room.util.TableInfo.Column("isNotificationEvent", "INTEGER", true, 0, null, 1));
        // false matches the nullable otherUserId in the CREATE statement; every other column
        // passes true for NOT NULL.
        _columnsAnalyticsEventEntity.put("otherUserId", new androidx.room.util.TableInfo.Column("otherUserId", "TEXT", false, 0, null, 1));
        // The sets are empty because no foreign keys or indices are declared, so the live table
        // must have none either to compare equal.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnalyticsEventEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnalyticsEventEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnalyticsEventEntity = new androidx.room.util.TableInfo("AnalyticsEventEntity", _columnsAnalyticsEventEntity, _foreignKeysAnalyticsEventEntity, _indicesAnalyticsEventEntity);
        final androidx.room.util.TableInfo _existingAnalyticsEventEntity = androidx.room.util.TableInfo.read(db, "AnalyticsEventEntity");
        // The first table that differs ends validation. The failure names that table and prints
        // both descriptions, and tables after it are not checked.
        if (!_infoAnalyticsEventEntity.equals(_existingAnalyticsEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalyticsEventEntity(com.aa.swipe.analytics.database.entities.AnalyticsEventEntity).\n"
                  + " Expected:\n" + _infoAnalyticsEventEntity + "\n"
                  + " Found:\n" + _existingAnalyticsEventEntity);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnalyticsAdditionalInfoEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsAnalyticsAdditionalInfoEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsAdditionalInfoEntity.put("eventId", new androidx.room.util.TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsAdditionalInfoEntity.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsAnalyticsAdditionalInfoEntity.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnalyticsAdditionalInfoEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnalyticsAdditionalInfoEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnalyticsAdditionalInfoEntity = new androidx.room.util.TableInfo("AnalyticsAdditionalInfoEntity", _columnsAnalyticsAdditionalInfoEntity, _foreignKeysAnalyticsAdditionalInfoEntity, _indicesAnalyticsAdditionalInfoEntity);
        final androidx.room.util.TableInfo _existingAnalyticsAdditionalInfoEntity = androidx.room.util.TableInfo.read(db, "AnalyticsAdditionalInfoEntity");
        if (!_infoAnalyticsAdditionalInfoEntity.equals(_existingAnalyticsAdditionalInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalyticsAdditionalInfoEntity(com.aa.swipe.analytics.database.entities.AnalyticsAdditionalInfoEntity).\n"
                  + " Expected:\n" + _infoAnalyticsAdditionalInfoEntity + "\n"
                  + " Found:\n" + _existingAnalyticsAdditionalInfoEntity);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnalyticsExtraDataEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsAnalyticsExtraDataEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsExtraDataEntity.put("eventId", new androidx.room.util.TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsExtraDataEntity.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsAnalyticsExtraDataEntity.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnalyticsExtraDataEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnalyticsExtraDataEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnalyticsExtraDataEntity = new androidx.room.util.TableInfo("AnalyticsExtraDataEntity", _columnsAnalyticsExtraDataEntity, _foreignKeysAnalyticsExtraDataEntity, _indicesAnalyticsExtraDataEntity);
        final androidx.room.util.TableInfo _existingAnalyticsExtraDataEntity = androidx.room.util.TableInfo.read(db, "AnalyticsExtraDataEntity");
        if (!_infoAnalyticsExtraDataEntity.equals(_existingAnalyticsExtraDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalyticsExtraDataEntity(com.aa.swipe.analytics.database.entities.AnalyticsExtraDataEntity).\n"
                  + " Expected:\n" + _infoAnalyticsExtraDataEntity + "\n"
                  + " Found:\n" + _existingAnalyticsExtraDataEntity);
        }
        // Reached only when all three tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3dfd8522c74b84274b515ecfb7c342ab", "a411c2a50d6eb7819961ffb6c44dada7");
    // Builds the SQLite helper through the configured factory, using the database name from config
    // and this callback, so the delegate steps above run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. The tracker observes the
    // three entity tables by name, and a write to any of them notifies that table's observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnalyticsEventEntity","AnalyticsAdditionalInfoEntity","AnalyticsExtraDataEntity");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only the DAO needs type converters, and it supplies its own list.
    _typeConvertersMap.put(AnalyticsEventDao.class, AnalyticsEventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migrations, matching the empty list from getAutoMigrations.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public AnalyticsEventDao analyticsEventDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_analyticsEventDao != null) {
      return _analyticsEventDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so that two threads which both passed the first check
        // still create only one DAO.
        if(_analyticsEventDao == null) {
          _analyticsEventDao = new AnalyticsEventDaoImpl(this);
        }
        return _analyticsEventDao;
      }
    }
  }
}
