/*
 * Room data access for emojis and emoji categories, stored in two tables, EmojiEntity and
 * EmojiCategoryEntity. Writes go through two INSERT OR REPLACE adapters, and each write call is
 * wrapped in its own transaction on the shared database. findByKey, getMostUsedEmojis and
 * getRecentEmojis bind their arguments to a pooled RoomSQLiteQuery and map cursor rows column by
 * column into EmojiEntity objects. getCategories reads all categories and then calls
 * populateEmojiMap to attach each category's emojis, with both reads inside one transaction.
 * populateEmojiMap splits very large key sets into batches through populateEmojiMapBatch.
 */
package com.aa.swipe.emoji.repository;

import app.emoji.model.CategoryWithEmojis;
import app.emoji.model.EmojiCategoryEntity;
import app.emoji.model.EmojiEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import androidx.collection.LongSparseArray;

public final class EmojiDaoImpl implements EmojiDao {
  /**
   * Shared database handle: the insertion adapters, every query and every transaction in this
   * class run against it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insertEmoji and updateEmoji, so both methods issue the same INSERT OR REPLACE
   * statement.
   */
  private final EntityInsertionAdapter<EmojiEntity> __insertionAdapterOfEmojiEntity;

  private final EntityInsertionAdapter<EmojiCategoryEntity> __insertionAdapterOfEmojiCategoryEntity;

  public EmojiDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmojiEntity = new EntityInsertionAdapter<EmojiEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id as given, so 0 becomes NULL
        // while 7 stays 7. OR REPLACE makes a row that conflicts with an existing row on a unique
        // column replace that row instead of failing.
        return "INSERT OR REPLACE INTO `EmojiEntity` (`id`,`name`,`key`,`publicUserId`,`source`,`type`,`usage`,`categoryId`,`skinToneVariance`,`timestampInMilli`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EmojiEntity entity) {
        // Parameter indexes 1 to 10 follow the column list in createQuery exactly; reordering one
        // side without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getPublicUserId());
        statement.bindLong(5, entity.getSource());
        statement.bindLong(6, entity.getType());
        statement.bindLong(7, entity.getUsage());
        statement.bindLong(8, entity.getCategoryId());
        statement.bindLong(9, entity.getSkinToneVariance());
        statement.bindLong(10, entity.getTimestampInMilli());
      }
    };
    this.__insertionAdapterOfEmojiCategoryEntity = new EntityInsertionAdapter<EmojiCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the emoji statement, categoryId is bound as given with no nullif, so a category
        // id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `EmojiCategoryEntity` (`categoryId`,`key`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EmojiCategoryEntity entity) {
        statement.bindLong(1, entity.getCategoryId());
        statement.bindString(2, entity.getKey());
        statement.bindString(3, entity.getName());
      }
    };
  }

  /**
   * No type converters are needed because every bound or read column is an int, a long or a
   * String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public EmojiEntity findByKey(final String key) {
    // SQLite's == is plain equality here; if several rows share the key, only the first row the
    // cursor returns is mapped.
    final String _sql = "SELECT * FROM EmojiEntity WHERE `key` == ?";
    // The statement is acquired from Room's pool with one argument slot and handed back by
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Room's guard that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and getColumnIndexOrThrow
      // fails fast if the result lacks any of the ten columns.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfPublicUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicUserId");
      final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUsage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSkinToneVariance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "skinToneVariance");
      final int _cursorIndexOfTimestampInMilli = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestampInMilli");
      final EmojiEntity _result;
      // moveToFirst() is false for an empty result, so the method returns null instead of an
      // entity.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpPublicUserId;
        _tmpPublicUserId = _cursor.getString(_cursorIndexOfPublicUserId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUsage;
        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpSkinToneVariance;
        _tmpSkinToneVariance = _cursor.getInt(_cursorIndexOfSkinToneVariance);
        final long _tmpTimestampInMilli;
        // timestampInMilli is the only column read as a long; the others are read as ints or
        // Strings.
        _tmpTimestampInMilli = _cursor.getLong(_cursorIndexOfTimestampInMilli);
        _result = new EmojiEntity(_tmpId,_tmpName,_tmpKey,_tmpPublicUserId,_tmpSource,_tmpType,_tmpUsage,_tmpCategoryId,_tmpSkinToneVariance,_tmpTimestampInMilli);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled statement returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertEmoji(final EmojiEntity emoji) {
    // Checked before the transaction opens. Without setTransactionSuccessful, endTransaction rolls
    // back, so an insert that throws leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmojiEntity.insert(emoji);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EmojiEntity> getMostUsedEmojis(final int limit, final String publicUserId) {
    // Sorts by usage DESC with id ASC as the tie-break. Rows (id 3, usage 5), (id 1, usage 5) and
    // (id 4, usage 9) come back as ids 4, 1, 3, and LIMIT then keeps the first limit of them.
    final String _sql = "SELECT * FROM EmojiEntity WHERE `publicUserId` == ? ORDER BY `usage` DESC,`id` ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, publicUserId);
    _argIndex = 2;
    // limit is bound as a long. A limit of 0 yields an empty list, and SQLite treats a negative
    // LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfPublicUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicUserId");
      final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUsage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSkinToneVariance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "skinToneVariance");
      final int _cursorIndexOfTimestampInMilli = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestampInMilli");
      // Presized to the row count, which LIMIT already caps.
      final List<EmojiEntity> _result = new ArrayList<EmojiEntity>(_cursor.getCount());
      // moveToNext() from the initial position -1 visits every row once; an empty result skips the
      // loop and returns an empty list, not null.
      while (_cursor.moveToNext()) {
        final EmojiEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpPublicUserId;
        _tmpPublicUserId = _cursor.getString(_cursorIndexOfPublicUserId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUsage;
        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpSkinToneVariance;
        _tmpSkinToneVariance = _cursor.getInt(_cursorIndexOfSkinToneVariance);
        final long _tmpTimestampInMilli;
        _tmpTimestampInMilli = _cursor.getLong(_cursorIndexOfTimestampInMilli);
        _item = new EmojiEntity(_tmpId,_tmpName,_tmpKey,_tmpPublicUserId,_tmpSource,_tmpType,_tmpUsage,_tmpCategoryId,_tmpSkinToneVariance,_tmpTimestampInMilli);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertCategory(final EmojiCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    // Same single-insert transaction as insertEmoji, applied to the category table.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmojiCategoryEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEmoji(final EmojiEntity emoji) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes through the INSERT OR REPLACE adapter rather than an UPDATE, so an entity that
      // conflicts with no existing row on a unique column is added as a new row rather than
      // ignored.
      __insertionAdapterOfEmojiEntity.insert(emoji);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceCategories(final List<CategoryWithEmojis> categories) {
    // The interface's default replaceCategories runs inside this single transaction, so its writes
    // are kept only if it returns normally; if it throws, endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      EmojiDao.super.replaceCategories(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EmojiEntity> getRecentEmojis(final int limit, final String publicUserId) {
    // Returns newest first by timestampInMilli: timestamps 100, 300, 200 come back in the order
    // 300, 200, 100 before LIMIT is applied.
    final String _sql = "SELECT * FROM EmojiEntity WHERE `publicUserId` == ? ORDER BY `timestampInMilli` DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, publicUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfPublicUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicUserId");
      final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUsage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSkinToneVariance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "skinToneVariance");
      final int _cursorIndexOfTimestampInMilli = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestampInMilli");
      final List<EmojiEntity> _result = new ArrayList<EmojiEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmojiEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpPublicUserId;
        _tmpPublicUserId = _cursor.getString(_cursorIndexOfPublicUserId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUsage;
        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpSkinToneVariance;
        _tmpSkinToneVariance = _cursor.getInt(_cursorIndexOfSkinToneVariance);
        final long _tmpTimestampInMilli;
        _tmpTimestampInMilli = _cursor.getLong(_cursorIndexOfTimestampInMilli);
        _item = new EmojiEntity(_tmpId,_tmpName,_tmpKey,_tmpPublicUserId,_tmpSource,_tmpType,_tmpUsage,_tmpCategoryId,_tmpSkinToneVariance,_tmpTimestampInMilli);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWithEmojis> getCategories() {
    // Reads every category; their emojis are attached afterwards by populateEmojiMap rather than
    // through a join.
    final String _sql = "SELECT * FROM EmojiCategoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the category read and the emoji reads in populateEmojiMap, so both see
    // the same table state.
    __db.beginTransaction();
    try {
      // The cursor is walked twice, once to collect keys and once to build results.
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final LongSparseArray<ArrayList<EmojiEntity>> _collectionEmojis = new LongSparseArray<ArrayList<EmojiEntity>>();
        // First pass: creates one empty list per distinct categoryId. containsKey keeps a repeated
        // id from replacing its list, so rows sharing an id share one list.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
          if (!_collectionEmojis.containsKey(_tmpKey)) {
            _collectionEmojis.put(_tmpKey, new ArrayList<EmojiEntity>());
          }
        }
        // Rewinds to before the first row so the second pass's moveToNext() starts at row 0 again.
        _cursor.moveToPosition(-1);
        // Must run between the two passes, because it fills the lists that the second pass
        // attaches to each category.
        populateEmojiMap(_collectionEmojis);
        final List<CategoryWithEmojis> _result = new ArrayList<CategoryWithEmojis>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryWithEmojis _item;
          final EmojiCategoryEntity _tmpCategory;
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpCategory = new EmojiCategoryEntity(_tmpCategoryId,_tmpKey_1,_tmpName);
          final ArrayList<EmojiEntity> _tmpEmojisCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfCategoryId);
          // Every categoryId read here was put in the map during the first pass, so get() returns
          // a list, empty for a category with no emojis, rather than null.
          _tmpEmojisCollection = _collectionEmojis.get(_tmpKey_2);
          _item = new CategoryWithEmojis(_tmpCategory,_tmpEmojisCollection);
          _result.add(_item);
        }
        // Marked successful only after both passes finish; an exception in either pass ends the
        // transaction without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each category's list with its emojis, splitting maps larger than 999 keys into batches.
   */
  public final void populateEmojiMap(@NonNull final LongSparseArray<ArrayList<EmojiEntity>> map) {
    // No keys means no query; the method returns with nothing to fill.
    if (map.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 bound parameters, SQLite's traditional default
    // host-parameter limit. RelationUtil therefore splits the map and feeds each smaller map back
    // here through populateEmojiMapBatch. For example, 1000 keys take this path, while 999 keys
    // build a single query.
    if (map.size() > 999) {
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, batch -> populateEmojiMapBatch(batch));
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Columns are selected in a fixed order that the hard-coded indexes below rely on.
    _stringBuilder.append("SELECT `id`,`name`,`key`,`publicUserId`,`source`,`type`,`usage`,`categoryId`,`skinToneVariance`,`timestampInMilli` FROM `EmojiEntity` WHERE `categoryId` IN (");
    final int _inputSize = map.size();
    // Adds one placeholder per key, so three keys produce IN (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keyAt order, which for a LongSparseArray is ascending, into slots 1 to n.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name with getColumnIndex rather than the throwing variant, so a missing
      // categoryId column makes the method return and leaves every list as it was.
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "categoryId");
      if (_cursorIndexOfCategoryId == -1) {
        return;
      }
      // cursor indices
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfKey = 2;
      final int _cursorIndexOfPublicUserId = 3;
      final int _cursorIndexOfSource = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfUsage = 6;
      // Reads the same categoryId column as the looked-up index above, this time at its fixed
      // position 7 for the entity field.
      final int _cursorIndexOfCategoryId_1 = 7;
      final int _cursorIndexOfSkinToneVariance = 8;
      final int _cursorIndexOfTimestampInMilli = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
        final ArrayList<EmojiEntity> _tmpRelation = map.get(_tmpKey);
        // Rows whose categoryId is not a key in this map are skipped.
        if (_tmpRelation != null) {
          final EmojiEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          final String _tmpPublicUserId;
          _tmpPublicUserId = _cursor.getString(_cursorIndexOfPublicUserId);
          final int _tmpSource;
          _tmpSource = _cursor.getInt(_cursorIndexOfSource);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpUsage;
          _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
          final int _tmpCategoryId_1;
          _tmpCategoryId_1 = _cursor.getInt(_cursorIndexOfCategoryId_1);
          final int _tmpSkinToneVariance;
          _tmpSkinToneVariance = _cursor.getInt(_cursorIndexOfSkinToneVariance);
          final long _tmpTimestampInMilli;
          _tmpTimestampInMilli = _cursor.getLong(_cursorIndexOfTimestampInMilli);
          _item_1 = new EmojiEntity(_tmpId,_tmpName,_tmpKey_1,_tmpPublicUserId,_tmpSource,_tmpType,_tmpUsage,_tmpCategoryId_1,_tmpSkinToneVariance,_tmpTimestampInMilli);
          // Appends to the same list object stored in the map, which getCategories later hands to
          // CategoryWithEmojis.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adapts populateEmojiMap to the Kotlin function shape that RelationUtil's callback uses, which
   * must return Unit.
   */
  public final Unit populateEmojiMapBatch(LongSparseArray batch) {
    populateEmojiMap(batch);
    return Unit.INSTANCE;
  }
}
