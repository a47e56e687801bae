package com.aa.swipe.ratecard.database.dao;

import A2.b_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.A_2;
import androidx.room.D_2;
import androidx.room.f_2;
import androidx.room.k_2;
import androidx.room.w_2;
import androidx.room.x_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ratecard.RateCardAreaIdEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class RateCardAreaIdDao_Impl implements RateCardAreaIdDao {
    private final w_2 __db;

    private final k_2<RateCardAreaIdEntity> __insertionAdapterOfRateCardAreaIdEntity;

    private final D_2 __preparedStmtOfDeleteAll;

    public RateCardAreaIdDao_Impl(@NonNull final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfRateCardAreaIdEntity = new k_2<RateCardAreaIdEntity>(__db) {
            @Override
            @NonNull
            public String e() {
                // nullif(?, 0) binds NULL for an id of 0, letting SQLite assign a key when id is
                // the integer primary key. With id 0 a new row is created; with id 7, row 7 is
                // replaced.
                return "INSERT OR REPLACE INTO `RateCardAreaId` (`id`,`areaId`,`event`,`origin`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void i(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RateCardAreaIdEntity entity) {
                // Bind positions must follow the column list: id, areaId, event, origin.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getAreaId());
                statement.bindString(3, entity.getEvent());
                statement.bindString(4, entity.getOrigin());
            }
        };
        this.__preparedStmtOfDeleteAll = new D_2(__db) {
            @Override
            @NonNull
            public String e() {
                // No WHERE clause, so every row is removed.
                final String _query = "DELETE FROM RateCardAreaId";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return f_2.b(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is taken before e() and handed back in the outer finally. The
                // inner finally always runs i() after e(), keeping the pair balanced even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.b();
                try {
                    __db.e();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.D();
                        return Unit.INSTANCE;
                    } finally {
                        __db.i();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RateCardAreaIdEntity> areaIds,
            final Continuation<? super Unit> continuation) {
        // Routes through x_2.d to insertImpl, which hands off to the companion's insertAll, so the
        // interface's own logic decides what gets inserted.
        return x_2.d(__db, (transactionContinuation) -> insertImpl(areaIds, transactionContinuation), continuation);
    }

    @Override
    public void insertBlocking(final List<RateCardAreaIdEntity> areaIds) {
        // Not suspending, so this runs synchronously on the calling thread, unlike insertAll.
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfRateCardAreaIdEntity.j(areaIds);
            __db.D();
        } finally {
            __db.i();
        }
    }

    @Override
    public Object findAreaIds(final String event, final String origin,
            final Continuation<? super Integer> continuation) {
        // With no ORDER BY, several matches yield an unspecified first row. No match, or a NULL
        // areaId, yields null.
        final String _sql = "SELECT `areaId` FROM RateCardAreaId WHERE `event` = ? AND `origin` = ?";
        final int _argCount = 2;
        final A_2 _statement = A_2.c(_sql, _argCount);
        // Bind indices are 1-based: event goes at 1, origin at 2.
        int _argIndex = 1;
        _statement.bindString(_argIndex, event);
        _argIndex = 2;
        _statement.bindString(_argIndex, origin);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final Integer _result;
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
                    // The cursor is closed and q() runs on the statement even when reading throws.
                    _cursor.close();
                    _statement.q();
                }
            }
        }, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public final Object insertImpl(final List<RateCardAreaIdEntity> areaIds,
            final Continuation<? super Unit> continuation) {
        return RateCardAreaIdDao.Companion.insertAll(this, areaIds, continuation);
    }
}
