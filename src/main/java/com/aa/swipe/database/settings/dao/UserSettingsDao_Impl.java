/*
 * Implements the per-user settings DAO on Room, keeping rows of userId, key, value type and value
 * in the UserSettings table. Saves go through an INSERT OR REPLACE adapter, and deletes reuse
 * pooled statements, each inside an explicit transaction. Reads bind their arguments into a pooled
 * query before handing a callable to CoroutinesRoom.execute, which maps cursor rows to UserSetting
 * objects and suspends the caller until done. Single-row reads return null when nothing matches,
 * while the full read returns a possibly empty list.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import settings.UserSetting;

@SuppressWarnings("unchecked")
public final class UserSettingsDao_Impl implements UserSettingsDao {
  /**
   * Database that the adapter, the pooled statements and each query run against.
   */
  private final RoomDatabase __db;

  /**
   * Shared by every save; a constraint conflict replaces the old row.
   */
  private final EntityInsertionAdapter<UserSetting> __insertionAdapterOfUserSetting;

  /**
   * Matches one row by userId and key; the IN with a single placeholder behaves like an equality
   * test on that one key.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  /**
   * Used by deleteAllUserSettings to clear the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSetting = new EntityInsertionAdapter<UserSetting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserSettings` (`userId`,`key`,`valueType`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSetting entity) {
        // Positions follow the INSERT column list: 1 userId, 2 key, 3 valueType, 4 value.
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getKey());
        statement.bindLong(3, entity.getValueType());
        statement.bindString(4, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserSettings WHERE `userId` = ? AND `key` IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserSettings WHERE `userId` IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserSettings";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a String or an int.
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllUserSettings(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound, since the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction is opened inside the try that releases the statement, so the statement
          // returns to the pool whether or not the delete commits.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllUserSettings(
      final Continuation<? super List<UserSetting>> $completion) {
    // Zero arguments: the query reads every row of the table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSettings", 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // Runs outside a transaction (false), and the cancellation signal lets coroutine cancellation
    // stop the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSetting>>() {
      @Override
      @NonNull
      public List<UserSetting> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so column order in SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValueType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<UserSetting> _result = new ArrayList<UserSetting>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while (_cursor.moveToNext()) {
            final UserSetting _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpValueType;
            _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item = new UserSetting(_tmpUserId,_tmpKey,_tmpValueType,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, so the pooled query is never reused while
          // still being read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveUserSetting(final UserSetting userSetting,
      final Continuation<? super Unit> $completion) {
    // Runs as a write transaction on the database executor and resumes the caller with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A failed insert never reaches setTransactionSuccessful, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSetting.insert(userSetting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserSetting(final String userId, final String key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Both arguments are rebound on every call because the compiled statement is shared
        // between calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, key);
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
          // Outer finally so the statement is returned to the pool even if the delete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserSetting(final String userId, final String key,
      final Continuation<? super UserSetting> $completion) {
    // Two arguments: position 1 is userId and position 2 the single key inside IN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSettings WHERE `userId` = ? AND `key` IN (?)", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    // Cancelling the calling coroutine can abort this read through the signal.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSetting>() {
      @Override
      @Nullable
      public UserSetting call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValueType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final UserSetting _result;
          // Only the first row is used; with no match on userId and key, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpValueType;
            _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result = new UserSetting(_tmpUserId,_tmpKey,_tmpValueType,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
