/*
 * Stores and reads consent categories in the ConsentCategories table through Room. Each suspend
 * method wraps its work in a Callable and hands it, with the caller's continuation, to
 * CoroutinesRoom.execute, which runs it on Room's executor and delivers the result. Writes reuse
 * one insertion adapter and one shared DELETE statement built in the constructor, and each write
 * runs in its own transaction. Reads acquire a pooled query per call, map cursor columns to
 * ConsentCategory by name, and release the cursor and query in finally blocks.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import consentcategory.ConsentCategory;

public final class ConsentCategoryDaoImpl implements ConsentCategoryDao {
  private final RoomDatabase __db;

  /**
   * Built once and shared by insert and insertAll; OR REPLACE makes a row that clashes with an
   * existing key overwrite it instead of failing the write.
   */
  private final EntityInsertionAdapter<ConsentCategory> __insertionAdapterOfConsentCategory;

  /**
   * Compiled DELETE reused across deleteAll calls; each call must acquire it and give it back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConsentCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsentCategory = new EntityInsertionAdapter<ConsentCategory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConsentCategories` (`id`,`name`,`description`,`required`,`editable`,`allowNewTrackers`,`allowNewTrackersEditable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConsentCategory entity) {
        // Bind positions are 1-based and follow the column list in createQuery: 1 id, 2 name, 3
        // description, then the four flags at 4 to 7.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDescription());
        // SQLite has no boolean type, so each flag is written as an integer: required true binds 1
        // and false binds 0. The readers turn any nonzero value back into true.
        final int _tmp = entity.getRequired() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getEditable() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getAllowNewTrackers() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.getAllowNewTrackersEditable() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConsentCategories";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps straight to a string or an integer without a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true argument tells Room this callable writes inside a transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the statement
        // goes back for reuse even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back instead of committing it.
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
  public Object getAll(final Continuation<? super List<ConsentCategory>> $completion) {
    // Sorting by id gives callers the same order on every call.
    final String _sql = "SELECT * FROM ConsentCategories ORDER BY `id` ASC";
    // No arguments to bind. The query object is pooled and must be released, which the finally
    // block below does after mapping.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room abort the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConsentCategory>>() {
      @Override
      @NonNull
      public List<ConsentCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop, and a missing column throws
          // instead of reading a wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfAllowNewTrackers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNewTrackers");
          final int _cursorIndexOfAllowNewTrackersEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNewTrackersEditable");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ConsentCategory> _result = new ArrayList<ConsentCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConsentCategory _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            // Any nonzero stored value counts as true: 1 gives true, 0 gives false.
            _tmpRequired = _tmp != 0;
            final boolean _tmpEditable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_1 != 0;
            final boolean _tmpAllowNewTrackers;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowNewTrackers);
            _tmpAllowNewTrackers = _tmp_2 != 0;
            final boolean _tmpAllowNewTrackersEditable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowNewTrackersEditable);
            _tmpAllowNewTrackersEditable = _tmp_3 != 0;
            _item = new ConsentCategory(_tmpId,_tmpName,_tmpDescription,_tmpRequired,_tmpEditable,_tmpAllowNewTrackers,_tmpAllowNewTrackersEditable);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs after mapping or after an exception, so neither the cursor nor the pooled query
          // is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ConsentCategory> categories,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list, so if a row fails, none of the categories in it
        // are written.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element; an empty list writes
          // nothing but still commits.
          __insertionAdapterOfConsentCategory.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super ConsentCategory> $completion) {
    final String _sql = "SELECT * FROM ConsentCategories WHERE `id` = ?";
    // One argument slot, filled at index 1 with the id being looked up.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConsentCategory>() {
      @Override
      public ConsentCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfAllowNewTrackers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNewTrackers");
          final int _cursorIndexOfAllowNewTrackersEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNewTrackersEditable");
          final ConsentCategory _result;
          // Only the first matching row is mapped. When nothing matches the result is null, so
          // callers must handle a missing category.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final boolean _tmpEditable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_1 != 0;
            final boolean _tmpAllowNewTrackers;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowNewTrackers);
            _tmpAllowNewTrackers = _tmp_2 != 0;
            final boolean _tmpAllowNewTrackersEditable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowNewTrackersEditable);
            _tmpAllowNewTrackersEditable = _tmp_3 != 0;
            _result = new ConsentCategory(_tmpId,_tmpName,_tmpDescription,_tmpRequired,_tmpEditable,_tmpAllowNewTrackers,_tmpAllowNewTrackersEditable);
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

  @Override
  public Object insert(final ConsentCategory category,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same transactional write as insertAll, for a single category.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConsentCategory.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
