/*
 * Stores partner metadata entries (name, description, url) keyed to a partner id and lists them
 * per partner, using Room through CoroutinesRoom.execute like the sibling DAOs. Single inserts and
 * the bulk delete each run in a transaction, using an adapter and a shared statement built once in
 * the constructor. getByPartnerId binds the partner id, maps each row by column name into a
 * PartnerItem, and releases the cursor and pooled query in a finally block.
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
import consentpartner.PartnerItem;

public final class ConsentPartnersMetadataDaoImpl implements ConsentPartnerMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PartnerItem> __insertionAdapterOfConsentPartnersMetadataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConsentPartnersMetadataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsentPartnersMetadataEntity = new EntityInsertionAdapter<PartnerItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, which lets SQLite pick a fresh key if
        // id is an integer primary key. Any other id is kept and, with OR REPLACE, overwrites a
        // row with that key. Example: id 0 binds as NULL, while id 7 stays 7.
        return "INSERT OR REPLACE INTO `ConsentPartnersMetadataEntity` (`id`,`partnerId`,`name`,`description`,`url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartnerItem entity) {
        // The numeric id goes through bindLong; the nullif in the query decides whether it is
        // kept.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPartnerId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getUrl());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConsentPartnersMetadataEntity";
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
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is reused even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Commit mark for the delete; without it, endTransaction rolls back.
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
  public Object insert(final PartnerItem metadata, final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes one entry inside its own transaction.
          __insertionAdapterOfConsentPartnersMetadataEntity.insert(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByPartnerId(final String partnerId,
      final Continuation<? super List<PartnerItem>> $completion) {
    // Filters to one partner and sorts by the numeric id; no match gives an empty list.
    final String _sql = "SELECT * FROM ConsentPartnersMetadataEntity WHERE `partnerId` = ? ORDER BY `id` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The partner id fills the single argument slot at index 1.
    _statement.bindString(_argIndex, partnerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartnerItem>>() {
      @Override
      public List<PartnerItem> call() throws Exception {
        // Reads run outside a transaction, as the false passed to execute requests.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<PartnerItem> _result = new ArrayList<PartnerItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartnerItem _item;
            final int _tmpId;
            // The id comes back as an int, matching the bindLong write in the adapter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPartnerId;
            _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new PartnerItem(_tmpId,_tmpPartnerId,_tmpName,_tmpDescription,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and releases the pooled query on both success and failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
