/*
 * Persists consent partners in the ConsentPartners table and reads them back per category,
 * following the same Room pattern as the other DAOs here: a Callable run through
 * CoroutinesRoom.execute with the caller's continuation. Inserts and the bulk delete reuse an
 * adapter and a shared statement built in the constructor, and each commits inside a transaction.
 * The single query binds a category id, maps each row by column name into a ConsentPartner, and
 * converts stored 0/1 integers back to booleans.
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
import consentpartner.ConsentPartner;

public final class ConsentPartnerDaoImpl implements ConsentPartnerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsentPartner> __insertionAdapterOfConsentPartner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConsentPartnerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsentPartner = new EntityInsertionAdapter<ConsentPartner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means re-inserting a partner whose key already exists overwrites the stored
        // row, including its userConsent flag.
        return "INSERT OR REPLACE INTO `ConsentPartners` (`id`,`name`,`categoryId`,`required`,`editable`,`userConsent`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConsentPartner entity) {
        // Positions 1 to 3 carry the strings id, name and categoryId; positions 4 to 6 carry the
        // flags.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getCategoryId());
        // Flags are stored as integers: true binds 1 and false binds 0. getByCategoryId reads any
        // nonzero value as true.
        final int _tmp = entity.getRequired() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getEditable() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getUserConsent() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConsentPartners";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction and always handed back in the outer
        // finally, even if executing or committing fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marks the delete for commit; if anything throws first, endTransaction rolls it back.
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
  public Object insert(final ConsentPartner partner, final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single partner is written in its own transaction.
          __insertionAdapterOfConsentPartner.insert(partner);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ConsentPartner> partners,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All partners in the list share one transaction, so a failure on any row leaves none of
          // them stored.
          __insertionAdapterOfConsentPartner.insert(partners);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByCategoryId(final String categoryId,
      final Continuation<? super List<ConsentPartner>> $completion) {
    // Returns only the partners of one category, sorted by name; a category with no partners gives
    // an empty list.
    final String _sql = "SELECT * FROM ConsentPartners WHERE `categoryId` = ? ORDER BY `name` ASC";
    // One argument slot. The pooled query is released in the finally after the rows are mapped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Allows the read to be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConsentPartner>>() {
      @Override
      public List<ConsentPartner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once; a missing column throws rather than silently
          // reading another one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfUserConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "userConsent");
          final List<ConsentPartner> _result = new ArrayList<ConsentPartner>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConsentPartner _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final boolean _tmpEditable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_1 != 0;
            final boolean _tmpUserConsent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUserConsent);
            // A stored 1 gives userConsent true and 0 gives false; any other nonzero value also
            // reads as true.
            _tmpUserConsent = _tmp_2 != 0;
            _item = new ConsentPartner(_tmpId,_tmpName,_tmpCategoryId,_tmpRequired,_tmpEditable,_tmpUserConsent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query to the pool whether mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
