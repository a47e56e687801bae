/*
 * Stores and reads SwiperConfigItem rows in the SwiperConfigItems table through Room. insertAll
 * writes a list with INSERT OR REPLACE inside one transaction, deleteAll empties the table, and
 * getAll reads every row back. All three run their Callable through CoroutinesRoom.execute, which
 * delivers the result to the given Continuation. ItemType is stored as its constant name by the
 * two private switch methods. The list fields go through one ListStringConverter, so each column
 * must be written and read with a matching encode/decode pair.
 */
package com.aa.swipe.swiper.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aa.swipe.swiper.model.config.SwiperConfigItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import feed.ItemType;
import swiper.SwiperFieldType;

public final class SwiperConfigItemDao_Impl implements SwiperConfigItemDao {
    /**
     * Database that every statement, query and transaction here runs against; it is set once in
     * the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; binds one SwiperConfigItem to the eight placeholders of the
     * insert statement.
     */
    private final EntityInsertionAdapter<SwiperConfigItem> __insertionAdapterOfSwiperConfigItem;

    /**
     * Reusable DELETE statement; every acquire must be paired with a release, as deleteAll does in
     * its outer finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * One converter instance, shared by bind and getAll for the fieldTypes, attributes and
     * excludeAttributes columns.
     */
    private final ListStringConverter __swiperFieldTypeConverter = new ListStringConverter();

    public SwiperConfigItemDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSwiperConfigItem = new EntityInsertionAdapter<SwiperConfigItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes an incoming row that conflicts on a unique or primary key
                // replace the stored row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `SwiperConfigItems` (`order`,`layoutId`,`id`,`type`,`title`,`fieldTypes`,`attributes`,`excludeAttributes`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SwiperConfigItem value) {
                // Placeholder indexes are 1-based and follow the column list (order=1 through
                // excludeAttributes=8); reordering one without the other stores values under the
                // wrong columns.
                statement.bindLong(1, value.getOrder());
                statement.bindLong(2, value.getLayoutId());
                statement.bindLong(3, value.getId());
                // Type is written as the constant's name, so ItemType.Essay is stored as "Essay";
                // a null type throws NullPointerException at the switch.
                statement.bindString(4, __ItemType_enumToString(value.getType()));
                // Title is the only column bound as SQL NULL here, which lets getAll restore null
                // through isNull.
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
                // fieldTypes uses encodeItems and the two id lists use encodeIds; getAll reads
                // them back with decodeItems and decodeIds in the same pairing.
                statement.bindString(6, __swiperFieldTypeConverter.encodeItems(value.getFields()));
                statement.bindString(7, __swiperFieldTypeConverter.encodeIds(value.getAttributes()));
                statement.bindString(8, __swiperFieldTypeConverter.encodeIds(value.getExcludeAttributes()));
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                final String _query = "DELETE FROM SwiperConfigItems";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // The true flag is CoroutinesRoom's inTransaction argument; the body also opens its own
        // transaction around the delete.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    @NonNull
                    public Unit call() throws Exception {
                        // The statement is acquired outside the transaction and released in the
                        // outer finally, so it is returned even if executing or committing throws.
                        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        try {
                            __db.beginTransaction();
                            try {
                                _stmt.executeUpdateDelete();
                                // Without this call, endTransaction rolls the delete back.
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
    public Object getAll(final Continuation<? super List<SwiperConfigItem>> $completion) {
        final String _sql = "SELECT * FROM SwiperConfigItems";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to execute so that cancelling the calling coroutine can cancel the running query.
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SwiperConfigItem>>() {
                    @Override
                    @NonNull
                    public List<SwiperConfigItem> call() throws Exception {
                        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                        try {
                            // Column indexes are looked up by name once, before the loop;
                            // getColumnIndexOrThrow throws if any of the eight columns is missing.
                            final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                            final int _cursorIndexOfLayoutId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
                            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfFields = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fieldTypes");
                            final int _cursorIndexOfAttributes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
                            final int _cursorIndexOfExcludeAttributes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excludeAttributes");
                            // Presized from getCount; an empty table gives an empty list, not
                            // null.
                            final List<SwiperConfigItem> _result = new ArrayList<SwiperConfigItem>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final SwiperConfigItem _item;
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                final int _tmpLayoutId;
                                _tmpLayoutId = _cursor.getInt(_cursorIndexOfLayoutId);
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final ItemType _tmpType;
                                // A stored type string that is not one of the twelve names throws
                                // IllegalArgumentException and ends the whole read.
                                _tmpType = __ItemType_stringToEnum(_cursor.getString(_cursorIndexOfType));
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final List<SwiperFieldType> _tmpFields;
                                final String _tmp;
                                // The encoded string goes to the decoder without a null check at
                                // this point.
                                _tmp = _cursor.getString(_cursorIndexOfFields);
                                _tmpFields = __swiperFieldTypeConverter.decodeItems(_tmp);
                                final List<Integer> _tmpAttributes;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfAttributes);
                                _tmpAttributes = __swiperFieldTypeConverter.decodeIds(_tmp_1);
                                final List<Integer> _tmpExcludeAttributes;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfExcludeAttributes);
                                _tmpExcludeAttributes = __swiperFieldTypeConverter.decodeIds(_tmp_2);
                                // Constructor arguments follow the column order; swapping two of
                                // the int values would still compile and silently mix up order,
                                // layoutId and id.
                                _item = new SwiperConfigItem(_tmpOrder,_tmpLayoutId,_tmpId,_tmpType,_tmpTitle,_tmpFields,_tmpAttributes,_tmpExcludeAttributes);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closing the cursor and releasing the statement in finally frees both
                            // even when decoding throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object insertAll(final List<SwiperConfigItem> swiperConfigItems,
            final Continuation<? super Unit> $completion) {
        // One transaction covers the whole list, so a failure part way through leaves none of the
        // items inserted.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    @NonNull
                    public Unit call() throws Exception {
                        __db.beginTransaction();
                        try {
                            // Each item goes through bind above; an empty list commits a
                            // transaction that writes no rows.
                            __insertionAdapterOfSwiperConfigItem.insert(swiperConfigItems);
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                        }
                    }
                }, $completion);
    }

    /**
     * Maps each ItemType to its constant name; a constant without a case here reaches the default
     * and throws on insert, so a new ItemType needs a case both here and in
     * __ItemType_stringToEnum.
     */
    private String __ItemType_enumToString(@NonNull final ItemType _value) {
        switch (_value) {
            case FullScreenPhoto: return "FullScreenPhoto";
            case Photo: return "Photo";
            case ProfileHeader: return "ProfileHeader";
            case PhotoCarousel: return "PhotoCarousel";
            case Essay: return "Essay";
            case Bio: return "Bio";
            case UserProfileAttributes: return "UserProfileAttributes";
            case TextPrompt: return "TextPrompt";
            case VoicePrompt: return "VoicePrompt";
            case TikTok: return "TikTok";
            case ShareReportBlock: return "ShareReportBlock";
            case BackToTop: return "BackToTop";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of __ItemType_enumToString; matching is exact and case-sensitive, so "essay" throws
     * IllegalArgumentException.
     */
    private ItemType __ItemType_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "FullScreenPhoto": return ItemType.FullScreenPhoto;
            case "Photo": return ItemType.Photo;
            case "ProfileHeader": return ItemType.ProfileHeader;
            case "PhotoCarousel": return ItemType.PhotoCarousel;
            case "Essay": return ItemType.Essay;
            case "Bio": return ItemType.Bio;
            case "UserProfileAttributes": return ItemType.UserProfileAttributes;
            case "TextPrompt": return ItemType.TextPrompt;
            case "VoicePrompt": return ItemType.VoicePrompt;
            case "TikTok": return ItemType.TikTok;
            case "ShareReportBlock": return ItemType.ShareReportBlock;
            case "BackToTop": return ItemType.BackToTop;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Returns no classes; ListStringConverter is constructed directly in the field above.
        return Collections.emptyList();
    }
}
