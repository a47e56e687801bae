/*
 * Room-backed storage for RateCardAreaId rows, each pairing an event and an origin with an area
 * id. The constructor prepares two reusable statements: an insert-or-replace adapter and a shared
 * delete-all statement. deleteAll and findAreaIds run as suspend calls through CoroutinesRoom.
 * insertBlocking writes a list in one transaction on the calling thread. insertAll opens a
 * suspending transaction and hands the list, together with this DAO, to the companion's insertAll.
 */
package com.aa.swipe.ratecard.database.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ratecard.RateCardAreaIdEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class RateCardAreaIdDao_Impl implements RateCardAreaIdDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RateCardAreaIdEntity> __insertionAdapterOfRateCardAreaIdEntity;

    /**
     * One compiled DELETE reused across calls; each acquire must be paired with a release, which
     * deleteAll does in its outer finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RateCardAreaIdDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRateCardAreaIdEntity = new EntityInsertionAdapter<RateCardAreaIdEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is not
                // written with id 0; OR REPLACE makes a row that collides on a unique or key
                // column overwrite the old row.
                return "INSERT OR REPLACE INTO `RateCardAreaId` (`id`,`areaId`,`event`,`origin`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RateCardAreaIdEntity entity) {
                // Bind indexes follow the column list in the query: 1 id, 2 areaId, 3 event, 4
                // origin; changing one without the other shifts values into the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getAreaId());
                statement.bindString(3, entity.getEvent());
                statement.bindString(4, entity.getOrigin());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM RateCardAreaId";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom run the callable as a transactional write; the
        // explicit begin/end below nest inside that.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    // Rows are removed only if setTransactionSuccessful runs; if
                    // executeUpdateDelete throws, endTransaction rolls back and the outer finally
                    // still releases the shared statement.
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
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RateCardAreaIdEntity> areaIds,
            final Continuation<? super Unit> continuation) {
        // Routes through RoomDatabaseKt.withTransaction to insertImpl, which hands off to the companion's insertAll, so the
        // interface's own logic decides what gets inserted.
        return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> insertImpl(areaIds, transactionContinuation), continuation);
    }

    @Override
    public void insertBlocking(final List<RateCardAreaIdEntity> areaIds) {
        // Room rejects this call when it runs inside a suspending transaction, such as the one
        // insertAll opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go in one transaction, so one failing row rolls back the whole list; an
            // empty list commits without writing anything.
            __insertionAdapterOfRateCardAreaIdEntity.insert(areaIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object findAreaIds(final String event, final String origin,
            final Continuation<? super Integer> continuation) {
        // There is no ORDER BY, so when several rows share an event and origin, which areaId is
        // returned is left to SQLite.
        final String _sql = "SELECT `areaId` FROM RateCardAreaId WHERE `event` = ? AND `origin` = ?";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, event);
        _argIndex = 2;
        _statement.bindString(_argIndex, origin);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Only the first row is read, and both no match and a NULL column yield null;
                    // for example, an unknown event and origin pair returns null, not 0.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing hands the RoomSQLiteQuery back to Room's shared pool, so
                    // _statement must not be touched after this.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because none of the bound or read values need a TypeConverter.
        return Collections.emptyList();
    }

    /**
     * Invoked from the lambda in insertAll, so the companion's work runs inside that transaction;
     * this DAO is passed so the companion can call its other methods.
     */
    public final Object insertImpl(final List<RateCardAreaIdEntity> areaIds,
            final Continuation<? super Unit> continuation) {
        return RateCardAreaIdDao.Companion.insertAll(this, areaIds, continuation);
    }
}
