/*
 * Stores and reads nested payment-instrument action rows in the nested_pi_action table for
 * coroutine callers. Each write wraps its work in a Callable that opens a transaction on the
 * shared RoomDatabase and uses one of the three helpers built in the constructor. The Callable
 * marks success before its finally block ends the transaction, and CoroutinesRoom.execute runs it
 * for the Continuation. getAll instead acquires a pooled query, maps each cursor row to a
 * NestedPIActionEntity, and releases the cursor and query when done.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.data.entity.NestedPIActionEntity;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class NestedPiActionDaoImpl implements OfficeDao {
    /**
     * Every callable here shares this database, including NestedPiDeleteListCallable, which reads
     * it directly.
     */
    public final RoomDatabase __db;
    public final NestedPiDeleteAllStatement __deleteAllStatement;
    /**
     * NestedPiDeleteListCallable reads this field directly, so it must stay visible to that class.
     */
    public final NestedPiDeleteAdapter __deletionAdapterOfNestedPIActionEntity;
    public final NestedPiInsertAdapter __insertAdapterOfNestedPIActionEntity;

    /**
     * All three helpers are bound to the same database, so the statements they compile run inside
     * the transaction opened on __db.
     */
    public NestedPiActionDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfNestedPIActionEntity = new NestedPiInsertAdapter(database, 1);
        this.__deletionAdapterOfNestedPIActionEntity = new NestedPiDeleteAdapter(database, 0);
        this.__deleteAllStatement = new NestedPiDeleteAllStatement(database);
    }

    /**
     * Builds a deletion callable over the given list; true marks the work as a transaction for
     * CoroutinesRoom. Rows are matched by id only.
     */
    public final Object delete(ArrayList nestedPIActions, Continuation continuation) {
        NestedPiDeleteListCallable nestedPiDeleteListCallable = new NestedPiDeleteListCallable(this, nestedPIActions);
        return CoroutinesRoom.execute(this.__db, true, nestedPiDeleteListCallable, continuation);
    }

    /**
     * Inserts all deliveries in one transaction with INSERT OR ABORT. A conflicting row throws,
     * and the whole batch is rolled back.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.OfficeDao
    public final Object insertAll(final List<NestedPIActionEntity> deliveries, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                // Begin, mark successful and end must pair up. Without setTransactionSuccessful,
                // endTransaction discards the inserts.
                __db.beginTransaction();
                try {
                    __insertAdapterOfNestedPIActionEntity.insert(deliveries);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts a single action and returns Unit rather than the row id.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.OfficeDao
    public final Object insert(final NestedPIActionEntity nestedPIAction, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                RoomDatabase roomDatabase;
                RoomDatabase roomDatabase2;
                RoomDatabase roomDatabase3;
                roomDatabase = NestedPiActionDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    NestedPiActionDaoImpl.this.__insertAdapterOfNestedPIActionEntity.insert(nestedPIAction);
                    roomDatabase3 = NestedPiActionDaoImpl.this.__db;
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2 = NestedPiActionDaoImpl.this.__db;
                    roomDatabase2.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    /**
     * Removes every row of nested_pi_action through the shared DELETE statement.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.OfficeDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                RoomDatabase roomDatabase;
                SharedSQLiteStatement sharedSQLiteStatement;
                RoomDatabase roomDatabase2;
                SharedSQLiteStatement sharedSQLiteStatement2;
                RoomDatabase roomDatabase3;
                roomDatabase = NestedPiActionDaoImpl.this.__db;
                sharedSQLiteStatement = NestedPiActionDaoImpl.this.__deleteAllStatement;
                // The compiled statement is acquired before the transaction begins and released in
                // finally after it ends. That way the shared statement is handed back even when
                // the delete throws.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                roomDatabase.beginTransaction();
                try {
                    // The affected-row count returned here is discarded; callers get Unit.
                    acquire.executeUpdateDelete();
                    roomDatabase3 = NestedPiActionDaoImpl.this.__db;
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2 = NestedPiActionDaoImpl.this.__db;
                    roomDatabase2.endTransaction();
                    sharedSQLiteStatement2 = NestedPiActionDaoImpl.this.__deleteAllStatement;
                    sharedSQLiteStatement2.release(acquire);
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    /**
     * Reads the whole table without a transaction; false tells CoroutinesRoom not to run it as
     * one. The CancellationSignal lets Room cancel the query if the coroutine is cancelled.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.OfficeDao
    public final Object getAll(Continuation<? super List<NestedPIActionEntity>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The query takes zero bind arguments and comes from Room's pool. It must be released
        // after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nested_pi_action", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, (Callable) new Callable<List<? extends NestedPIActionEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<? extends NestedPIActionEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = NestedPiActionDaoImpl.this.__db;
                Cursor cursor = DBUtil.query(roomDatabase, _statement, false);
                try {
                    // Each column is looked up by name once, before the loop, and a missing column
                    // throws.
                    int paymentInstrumentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentInstrumentId");
                    int nestedPaymentInstrumentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nestedPaymentInstrumentId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int siteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
                    int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is sized by row count. An empty table yields an empty list, never
                    // null.
                    List<NestedPIActionEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String paymentInstrumentId = cursor.isNull(paymentInstrumentIdIndex) ? null : cursor.getString(paymentInstrumentIdIndex);
                        String nestedPaymentInstrumentId = cursor.isNull(nestedPaymentInstrumentIdIndex) ? null : cursor.getString(nestedPaymentInstrumentIdIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String siteId = cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex);
                        // isNull is checked first, so a NULL id maps to null rather than to
                        // whatever getInt returns for NULL.
                        Integer entryId = cursor.isNull(entryIdIndex) ? null : Integer.valueOf(cursor.getInt(entryIdIndex));
                        // The constructor takes the id last, matching the order of the columns
                        // read above.
                        result.add(new NestedPIActionEntity(paymentInstrumentId, nestedPaymentInstrumentId, status, date, type, userId, siteId, entryId));
                    }
                    return result;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
