/*
 * Stores and reads space rows in the CommunitiesSpaceEntity table through Room for the
 * SpaceRepository interface. The constructor builds two statement adapters, one for
 * insert-or-replace and one for delete by id, and insert and delete run them inside a transaction.
 * clear and replaceAll instead wrap the interface's own default logic in a transaction. Reads run
 * a SELECT, map each cursor row to a new entity by column name, and always close the cursor and
 * hand the query back to its pool. Every method except clear and replaceAll first asserts that it
 * is not inside a suspending transaction.
 */
package com.aa.swipe.communities.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation"})
public final class CommunitiesSpaceDaoImpl implements SpaceRepository {
  // Shared by every method; it supplies the transactions, the statements and the query cursors.
  private final RoomDatabase db;

  // Holds the insert-or-replace SQL and the binding of an entity's eight fields to it; insert uses
  // it for each entity in the list.
  private final EntityInsertionAdapter<CommunitiesSpaceEntity> insertionAdapterOfCommunitiesSpaceEntity;

  private final EntityDeletionOrUpdateAdapter<CommunitiesSpaceEntity> deletionAdapterOfCommunitiesSpaceEntity;

  public CommunitiesSpaceDaoImpl(@NonNull final RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfCommunitiesSpaceEntity = new EntityInsertionAdapter<CommunitiesSpaceEntity>(database) {
      // SQL used by this adapter.
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a uniqueness constraint
        // replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `CommunitiesSpaceEntity` (`id`,`type`,`name`,`description`,`profileUrl`,`following`,`mySpacesOrder`,`allSpacesOrder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunitiesSpaceEntity entity) {
        // Bind positions 1 to 8 follow the column order in the SQL above; reordering either side
        // would store values in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getProfileUrl());
        // SQLite has no boolean type, so following is stored as 1 or 0, and both readers turn any
        // nonzero value back into true.
        final int _tmp = entity.getFollowing() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getMySpacesOrder());
        statement.bindLong(8, entity.getAllSpacesOrder());
      }
    };
    this.deletionAdapterOfCommunitiesSpaceEntity = new EntityDeletionOrUpdateAdapter<CommunitiesSpaceEntity>(database) {
      // SQL used by this adapter.
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched, so an entity removes the stored row with its id whatever its
        // other fields hold.
        return "DELETE FROM `CommunitiesSpaceEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunitiesSpaceEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a string, int or boolean that Room handles itself, so no type
    // converters are needed.
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    // All statements run by the interface default commit together; if it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls everything back.
    db.beginTransaction();
    try {
      SpaceRepository.super.clear();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CommunitiesSpaceEntity> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter executes its statement once per entity; an empty list runs nothing and commits
      // an empty transaction.
      insertionAdapterOfCommunitiesSpaceEntity.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<CommunitiesSpaceEntity> list) {
    db.beginTransaction();
    try {
      // The list goes to the interface default unchanged, and the surrounding transaction makes
      // that default's work all-or-nothing.
      SpaceRepository.super.replaceAll(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CommunitiesSpaceEntity> getAll() {
    final String _sql = "SELECT * FROM CommunitiesSpaceEntity";
    // No bind arguments; the pooled query object must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfProfileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "following");
      final int _cursorIndexOfMySpacesOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mySpacesOrder");
      final int _cursorIndexOfAllSpacesOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allSpacesOrder");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<CommunitiesSpaceEntity> _result = new ArrayList<CommunitiesSpaceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunitiesSpaceEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final boolean _tmpFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowing);
        // For example, a stored 1 reads back as true and 0 as false.
        _tmpFollowing = _tmp != 0;
        final int _tmpMySpacesOrder;
        _tmpMySpacesOrder = _cursor.getInt(_cursorIndexOfMySpacesOrder);
        final int _tmpAllSpacesOrder;
        _tmpAllSpacesOrder = _cursor.getInt(_cursorIndexOfAllSpacesOrder);
        _item = new CommunitiesSpaceEntity(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpProfileUrl,_tmpFollowing,_tmpMySpacesOrder,_tmpAllSpacesOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exceptions alike, closing the cursor and returning the statement to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<CommunitiesSpaceEntity> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the id-keyed delete for each entity; an entity with no stored row deletes nothing and
      // is not an error.
      deletionAdapterOfCommunitiesSpaceEntity.handleMultiple(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public CommunitiesSpaceEntity getById(final String id) {
    final String _sql = "SELECT * FROM CommunitiesSpaceEntity WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder, at index 1.
    _statement.bindString(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfProfileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "following");
      final int _cursorIndexOfMySpacesOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mySpacesOrder");
      final int _cursorIndexOfAllSpacesOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allSpacesOrder");
      final CommunitiesSpaceEntity _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for it.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final boolean _tmpFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp != 0;
        final int _tmpMySpacesOrder;
        _tmpMySpacesOrder = _cursor.getInt(_cursorIndexOfMySpacesOrder);
        final int _tmpAllSpacesOrder;
        _tmpAllSpacesOrder = _cursor.getInt(_cursorIndexOfAllSpacesOrder);
        _result = new CommunitiesSpaceEntity(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpProfileUrl,_tmpFollowing,_tmpMySpacesOrder,_tmpAllSpacesOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
