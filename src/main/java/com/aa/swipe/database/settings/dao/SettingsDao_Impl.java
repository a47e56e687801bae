/*
 * Implements the settings DAO on top of a Room database, storing each setting as a row of key,
 * value type and value in the Settings table. Writes go through a reusable insertion adapter or
 * pooled delete statements inside explicit transactions. Reads bind the key into a pooled query
 * and map the first matching row back to a Setting. Every operation is handed to
 * CoroutinesRoom.execute, so callers suspend until the work on the database's executor finishes.
 */
package com.aa.swipe.database.settings.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import settings.Setting;

@SuppressWarnings("unchecked")
public final class SettingsDao_Impl implements SettingsDao {
  /**
   * Database shared by the insertion adapter, the pooled statements and every query below; all of
   * them compile against it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every save; on a constraint conflict the OR REPLACE clause swaps out the existing
   * row instead of failing.
   */
  private final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

  /**
   * Pooled statement for deleting by key; it must be acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Settings` (`key`,`valueType`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Setting entity) {
        // Bind positions follow the column order in the INSERT text: 1 is key, 2 is valueType, 3
        // is value.
        statement.bindString(1, entity.getKey());
        statement.bindLong(2, entity.getValueType());
        statement.bindString(3, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Settings WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Settings";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a String or an int.
    return Collections.emptyList();
  }

  @Override
  public Object saveSetting(final Setting setting, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write in a transaction, off the caller's thread,
    // resuming $completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert only commits if setTransactionSuccessful is reached; an exception skips it,
        // and endTransaction then rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSetting.insert(setting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSetting(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The key is rebound on each call because the same compiled statement is shared between
        // calls.
        _stmt.bindString(1, key);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the statement returns to the pool even when the
          // transaction throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSetting(final String key,
      final Continuation<? super Setting> $completion) {
    // Acquires a pooled query sized for one argument; it is released in the callable's finally,
    // not here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Settings WHERE `key` = ?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Setting>() {
      @Override
      @Nullable
      public Setting call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order produced by SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValueType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final Setting _result;
          // Only the first row is read; when no row matches the key, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpValueType;
            _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result = new Setting(_tmpKey,_tmpValueType,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the query goes back to the pool, so a pooled object is
          // never released while a cursor still reads from it.
          _statement.release();
        }
      }
    }, $completion);
  }
}
