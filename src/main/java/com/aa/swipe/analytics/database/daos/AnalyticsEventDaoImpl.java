/*
 * Stores analytics events and their two kinds of key/value child rows (additional info and extra
 * data) in a Room-managed SQLite database, and reads them back. The child rows link to an event
 * only through their eventId column. Each write runs the matching adapter or shared statement
 * inside its own transaction. A read by source makes one cursor pass to collect event ids. It then
 * fills each event's child lists with batched IN queries and makes a second pass to build the
 * results. All work goes through one database handle and a set of statements built once in the
 * constructor.
 */
package com.aa.swipe.analytics.database.daos;

import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entities.AnalyticsAdditionalInfoEntity;
import entities.AnalyticsEventEntity;
import entities.AnalyticsEventWithDetails;
import entities.AnalyticsExtraDataEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import androidx.collection.LongSparseArray;

/**
 * Every adapter and shared statement is created once in the constructor and reused by later calls
 * on the same database, so an instance is bound to that database for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsEventDaoImpl implements AnalyticsEventDao {
  // Every query, statement and transaction in this class runs against this handle.
  private final RoomDatabase __db;

  // The three insertion adapters use INSERT OR REPLACE, so a row that clashes on a unique column
  // overwrites the stored one instead of failing.
  private final EntityInsertionAdapter<AnalyticsEventEntity> __insertionAdapterOfAnalyticsEventEntity;

  private final EntityInsertionAdapter<AnalyticsAdditionalInfoEntity> __insertionAdapterOfAnalyticsAdditionalInfoEntity;

  private final EntityInsertionAdapter<AnalyticsExtraDataEntity> __insertionAdapterOfAnalyticsExtraDataEntity;

  // Deletes an event row by matching its eventId alone; the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<AnalyticsEventEntity> __deletionAdapterOfAnalyticsEventEntity;

  // The shared statements are checked out with acquire and must be handed back with release after
  // each use, which every delete method does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdditionalInfoEntities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExtraDataEntities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdditionalInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExtraData;

  public AnalyticsEventDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six event columns in the same order as the column list in the INSERT text.
    this.__insertionAdapterOfAnalyticsEventEntity = new EntityInsertionAdapter<AnalyticsEventEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an eventId of 0 into NULL, so a new entity with id 0 gets a key assigned by
        // the database rather than being stored with id 0.
        return "INSERT OR REPLACE INTO `AnalyticsEventEntity` (`eventId`,`eventType`,`source`,`createdAt`,`isNotificationEvent`,`otherUserId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        statement.bindLong(1, entity.getEventId());
        statement.bindString(2, entity.getEventType());
        statement.bindString(3, entity.getSource());
        statement.bindString(4, entity.getCreatedAt());
        // The flag is stored as 1 or 0; the read path maps any nonzero value back to true.
        final int _tmp = entity.isNotificationEvent() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // otherUserId is the only event field that may be null, so it alone is bound with
        // bindNull; the other strings go through bindString.
        if (entity.getOtherUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOtherUserId());
        }
      }
    };
    // Same pattern as the event adapter: an id of 0 becomes NULL, and eventId ties the row to its
    // parent event.
    this.__insertionAdapterOfAnalyticsAdditionalInfoEntity = new EntityInsertionAdapter<AnalyticsAdditionalInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AnalyticsAdditionalInfoEntity` (`id`,`eventId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsAdditionalInfoEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getValue());
      }
    };
    // Mirrors the additional-info adapter column for column, but writes to the extra-data table.
    this.__insertionAdapterOfAnalyticsExtraDataEntity = new EntityInsertionAdapter<AnalyticsExtraDataEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AnalyticsExtraDataEntity` (`id`,`eventId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsExtraDataEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getValue());
      }
    };
    // If no row has the given eventId, the delete changes nothing and raises no error.
    this.__deletionAdapterOfAnalyticsEventEntity = new EntityDeletionOrUpdateAdapter<AnalyticsEventEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `AnalyticsEventEntity` WHERE `eventId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        statement.bindLong(1, entity.getEventId());
      }
    };
    // The two per-event delete statements take the event id as their single parameter, bound each
    // time the statement is checked out.
    this.__preparedStmtOfDeleteAdditionalInfoEntities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from AnalyticsAdditionalInfoEntity WHERE eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExtraDataEntities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from AnalyticsExtraDataEntity WHERE eventId = ?";
        return _query;
      }
    };
    // These three statements have no parameters and empty their whole table when run.
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from AnalyticsEventEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAdditionalInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from AnalyticsAdditionalInfoEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExtraData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from AnalyticsExtraDataEntity";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps straight to a long, int or String.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertEvent(final AnalyticsEventEntity event) {
    // Guards against calling this blocking method while a coroutine-based transaction is open.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row; for an entity with eventId 0 this is
      // the key the database has just assigned.
      final long _result = this.__insertionAdapterOfAnalyticsEventEntity.insertAndReturnId(event);
      // Marking success before endTransaction commits the insert; if the insert throws, this line
      // is skipped and endTransaction rolls back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAdditionalInfo(final List<AnalyticsAdditionalInfoEntity> additionalInfo) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so one failing row rolls back all the rows
      // before it; an empty list commits nothing.
      this.__insertionAdapterOfAnalyticsAdditionalInfoEntity.insert(additionalInfo);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertExtraData(final List<AnalyticsExtraDataEntity> extraData) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfAnalyticsExtraDataEntity.insert(extraData);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteEvent(final AnalyticsEventEntity event) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The number of deleted rows that handle reports is dropped, so callers cannot tell whether
      // a row existed.
      this.__deletionAdapterOfAnalyticsEventEntity.handle(event);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(final List<Long> eventIds) {
    // Runs the interface's default implementation inside one transaction
    this.__db.beginTransaction();
    try {
      // Any database calls the default body makes nest inside this transaction, so a failure in
      // any of them undoes the whole batch.
      AnalyticsEventDao.DefaultImpls.deleteEvents(this, eventIds);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAdditionalInfo(final long eventId) {
    this.__db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the outer finally returns the statement to
    // its pool even if the transaction throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAdditionalInfoEntities.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    try {
      this.__db.beginTransaction();
      try {
        // Removes every additional-info row for the event; an unknown id removes none and is not
        // reported.
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAdditionalInfoEntities.release(_stmt);
    }
  }

  @Override
  public void deleteExtraData(final long eventId) {
    this.__db.assertNotSuspendingTransaction();
    // Same acquire, bind, run and release order as deleteAdditionalInfo, applied to the extra-data
    // table.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteExtraDataEntities.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteExtraDataEntities.release(_stmt);
    }
  }

  @Override
  public void deleteAllEvents() {
    this.__db.assertNotSuspendingTransaction();
    // The statement names only the event table; child rows stay until deleteAllAdditionalInfo and
    // deleteAllExtraData run.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllEvents.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public void deleteAllAdditionalInfo() {
    this.__db.assertNotSuspendingTransaction();
    // Empties the additional-info table in one statement, whatever events remain.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllAdditionalInfo.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAllAdditionalInfo.release(_stmt);
    }
  }

  @Override
  public void deleteAllExtraData() {
    this.__db.assertNotSuspendingTransaction();
    // Empties the extra-data table in one statement, whatever events remain.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllExtraData.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAllExtraData.release(_stmt);
    }
  }

  @Override
  public int countEventsBySource(final String source) {
    final String _sql = "SELECT COUNT(*) from AnalyticsEventEntity WHERE source = ?";
    // The query object comes from a shared pool sized for one argument and is released in the
    // finally block along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, source);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 fallback only covers a cursor that comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnalyticsEventWithDetails> getEventsBySource(final int limit, final String source) {
    // Returns at most limit events for the source, oldest ids first; with limit 2 and ids 5, 9 and
    // 12 stored, only 5 and 9 come back.
    final String _sql = "SELECT * FROM AnalyticsEventEntity WHERE source = ? ORDER BY eventId ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, source);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    this.__db.assertNotSuspendingTransaction();
    // Reading the events and both child tables in one transaction keeps the three reads consistent
    // with each other.
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);
      try {
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfIsNotificationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationEvent");
        final int _cursorIndexOfOtherUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUserId");
        // Both maps are keyed by eventId and start with an empty list per event, so an event with
        // no child rows gets an empty list rather than null.
        final LongSparseArray<ArrayList<AnalyticsAdditionalInfoEntity>> _collectionAdditionalInfo = new LongSparseArray<ArrayList<AnalyticsAdditionalInfoEntity>>();
        final LongSparseArray<ArrayList<AnalyticsExtraDataEntity>> _collectionExtraData = new LongSparseArray<ArrayList<AnalyticsExtraDataEntity>>();
        // The first pass only collects the distinct event ids for the two batch loads.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfEventId);
          if (!_collectionAdditionalInfo.containsKey(_tmpKey)) {
            _collectionAdditionalInfo.put(_tmpKey, new ArrayList<AnalyticsAdditionalInfoEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEventId);
          if (!_collectionExtraData.containsKey(_tmpKey_1)) {
            _collectionExtraData.put(_tmpKey_1, new ArrayList<AnalyticsExtraDataEntity>());
          }
        }
        // Moving to -1 rewinds the cursor to just before the first row, so the second moveToNext
        // loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; both loads must finish before the second pass reads the lists.
        this.loadAdditionalInfo(_collectionAdditionalInfo);
        this.loadExtraData(_collectionExtraData);
        // The second pass builds one result per event row, in the cursor's eventId order.
        final List<AnalyticsEventWithDetails> _result = new ArrayList<AnalyticsEventWithDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AnalyticsEventEntity _tmpEvent;
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final String _tmpEventType;
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
          final String _tmpSource;
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
          final String _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          final boolean _tmpIsNotificationEvent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsNotificationEvent);
          // Any stored value other than 0 counts as a notification event.
          _tmpIsNotificationEvent = _tmp != 0;
          final String _tmpOtherUserId;
          if (_cursor.isNull(_cursorIndexOfOtherUserId)) {
            _tmpOtherUserId = null;
          } else {
            _tmpOtherUserId = _cursor.getString(_cursorIndexOfOtherUserId);
          }
          _tmpEvent = new AnalyticsEventEntity(_tmpEventId,_tmpEventType,_tmpSource,_tmpCreatedAt,_tmpIsNotificationEvent,_tmpOtherUserId);
          final ArrayList<AnalyticsAdditionalInfoEntity> _tmpAdditionalInfoCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfEventId);
          // Never null here, because the first pass put a list in the map for every eventId the
          // cursor holds.
          _tmpAdditionalInfoCollection = _collectionAdditionalInfo.get(_tmpKey_2);
          final ArrayList<AnalyticsExtraDataEntity> _tmpExtraDataCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfEventId);
          _tmpExtraDataCollection = _collectionExtraData.get(_tmpKey_3);
          final AnalyticsEventWithDetails _item;
          _item = new AnalyticsEventWithDetails(_tmpEvent,_tmpAdditionalInfoCollection,_tmpExtraDataCollection);
          _result.add(_item);
        }
        // Nothing was written, so marking success just ends the read transaction cleanly before
        // the result is returned.
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  // Adds to each list in the map the additional-info rows whose eventId equals that list's key;
  // the map is both the input key set and the output.
  public final void loadAdditionalInfo(
      @NonNull final LongSparseArray<ArrayList<AnalyticsAdditionalInfoEntity>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches
    if (map.size() > 999) {
      // 999 matches SQLite's long-standing default cap on bound parameters; for 2,500 keys each
      // sub-map is loaded by a recursive call small enough for one IN query.
      RelationUtil.recursiveFetchLongSparseArray(map, true, (mapView) -> {
        loadAdditionalInfo(mapView);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per key, so three keys give "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`eventId`,`key`,`value` FROM `AnalyticsAdditionalInfoEntity` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order starting at parameter 1, matching the placeholders
    // one for one.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
    try {
      // If the result has no eventId column, the method returns and every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices are correct because they follow the column order written in the SELECT text.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEventId = 1;
      final int _cursorIndexOfKey = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose eventId has no list in the map is skipped rather than creating a new entry.
        final ArrayList<AnalyticsAdditionalInfoEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AnalyticsAdditionalInfoEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
          _item_1 = new AnalyticsAdditionalInfoEntity(_tmpId,_tmpEventId,_tmpKey_1,_tmpValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works the same way as loadAdditionalInfo, but reads the extra-data table and builds extra-data
  // entities.
  public final void loadExtraData(
      @NonNull final LongSparseArray<ArrayList<AnalyticsExtraDataEntity>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches
    if (map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(map, true, (mapView) -> {
        loadExtraData(mapView);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`eventId`,`key`,`value` FROM `AnalyticsExtraDataEntity` WHERE `eventId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
    try {
      // As in loadAdditionalInfo, a missing eventId column returns early and leaves every list
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEventId = 1;
      final int _cursorIndexOfKey = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only event ids that are keys in the map receive rows; any other row is ignored.
        final ArrayList<AnalyticsExtraDataEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AnalyticsExtraDataEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
          _item_1 = new AnalyticsExtraDataEntity(_tmpId,_tmpEventId,_tmpKey_1,_tmpValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
