/*
 * Saves and looks up one consent result per user in the ConsentResults table through Room: whether
 * input is required, the app version and a response hash. insert writes one row inside a
 * transaction with INSERT OR REPLACE. getByUserId reads back at most one row through
 * CoroutinesRoom.execute and returns null when the user has none.
 */
package com.aa.swipe.consent.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.aa.swipe.consent.repo.ConsentResult;

public final class ConsentResultDaoImpl implements ConsentResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsentResult> __insertionAdapterOfConsentResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConsentResultDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsentResult = new EntityInsertionAdapter<ConsentResult>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets a new result overwrite the stored one when the row clashes on an
        // existing key.
        return "INSERT OR REPLACE INTO `ConsentResults` (`userId`,`requiresInput`,`currentAppVersion`,`responseHash`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConsentResult entity) {
        // Bind order follows the column list: userId, requiresInput, currentAppVersion,
        // responseHash.
        statement.bindString(1, entity.getUserId());
        // requiresInput is stored as 1 for true and 0 for false; getByUserId reads any nonzero
        // value as true.
        final int _tmp = entity.getRequiresInput() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getCurrentAppVersion());
        statement.bindString(4, entity.getResponseHash());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConsentResults";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ConsentResult consent, final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside a transaction, so nothing is committed if the insert throws.
          __insertionAdapterOfConsentResult.insert(consent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByUserId(final String userId,
      final Continuation<? super ConsentResult> $completion) {
    // Looks for a single user's row; the user id fills the only argument slot.
    final String _sql = "SELECT * FROM ConsentResults WHERE `userId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Lets the read be abandoned when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConsentResult>() {
      @Override
      public ConsentResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name; a missing one throws instead of reading the wrong slot.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRequiresInput = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresInput");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAppVersion");
          final int _cursorIndexOfResponseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHash");
          final ConsentResult _result;
          // Only the first row is read; if the user has no stored result, the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpRequiresInput;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiresInput);
            _tmpRequiresInput = _tmp != 0;
            final String _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getString(_cursorIndexOfCurrentAppVersion);
            final String _tmpResponseHash;
            _tmpResponseHash = _cursor.getString(_cursorIndexOfResponseHash);
            _result = new ConsentResult(_tmpUserId,_tmpRequiresInput,_tmpCurrentAppVersion,_tmpResponseHash);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen after mapping or after an
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
