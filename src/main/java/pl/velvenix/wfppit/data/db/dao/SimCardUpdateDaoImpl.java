/*
 * Writes and reads SIM card update records in the sim_card_update table for coroutine callers.
 * Writes go through Callables that bracket an adapter or shared statement with beginTransaction,
 * setTransactionSuccessful and endTransaction on __db. CoroutinesRoom.execute runs those Callables
 * with the transaction flag set. Reads acquire a pooled RoomSQLiteQuery, bind any filter argument,
 * and map every cursor row to a SimCardUpdateEntity, turning the stored long timestamp back into a
 * Date through Converters. Every read closes its cursor and releases its query in a finally block.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.data.entity.SimCardUpdateEntity;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import pl.velvenix.wfppit.data.db.Converters;

public final class SimCardUpdateDaoImpl implements SimCardUpdateDao {
    /**
     * Every callable here, and SimCardDeleteListCallable, reads this same database.
     */
    public final RoomDatabase __db;
    public final SimCardUpdateDeleteAllStatement __deleteAllStatement;
    public final SimCardUpdateDeleteAdapter __deletionAdapterOfSimCardUpdateEntity;
    /**
     * Built inline in the constructor as an anonymous adapter; insert and insertAll share it.
     */
    public final EntityInsertionAdapter __insertAdapterOfSimCardUpdateEntity;
    public final Converters __simCardUpdateConverters = new Converters();

    public SimCardUpdateDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Columns are bound in the order the INSERT lists them: userId, serialNumber, phoneNumber,
        // timestamp, id. The SELECT mappers below read the same column names.
        this.__insertAdapterOfSimCardUpdateEntity = new EntityInsertionAdapter(database) {
            @Override // EntityDeletionOrUpdateAdapter
            public final String createQuery() {
                // OR ABORT means a constraint conflict throws and the surrounding transaction
                // rolls back.
                return "INSERT OR ABORT INTO `sim_card_update` (`userId`,`serialNumber`,`phoneNumber`,`timestamp`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override // EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement statement, Object value) {
                SimCardUpdateEntity entity = (SimCardUpdateEntity) value;
                // Each nullable String binds NULL when absent rather than an empty string, so
                // reads get null back.
                if (entity.userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.userId);
                }
                if (entity.serialNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.serialNumber);
                }
                if (entity.phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.phoneNumber);
                }
                // The value from Converters.n decides position 4: null binds NULL, otherwise its long
                // value is bound.
                Long _tmp = Converters.dateToTimestamp(entity.timestamp);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp.longValue());
                }
                // A null id binds NULL. Otherwise the Integer is unboxed and widened, so 12 binds
                // as 12L.
                if (entity.id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.id.intValue());
                }
            }
        };
        // The deletion adapter matches rows by id only.
        this.__deletionAdapterOfSimCardUpdateEntity = new SimCardUpdateDeleteAdapter(database, 0);
        this.__deleteAllStatement = new SimCardUpdateDeleteAllStatement(database);
    }

    /**
     * Deletes the listed updates by id inside a transaction; true marks the work as a transaction
     * for CoroutinesRoom.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.SimCardUpdateDao
    public final Object delete(ArrayList simCardUpdates, Continuation continuation) {
        SimCardDeleteListCallable simCardDeleteListCallable = new SimCardDeleteListCallable(this, simCardUpdates);
        return CoroutinesRoom.execute(this.__db, true, simCardDeleteListCallable, continuation);
    }

    /**
     * Inserts one update and returns the SQLite row id of the new row as a Long.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.SimCardUpdateDao
    public final Object insert(final SimCardUpdateEntity simCardUpdate, Continuation<? super Long> continuation) {
        // The callable captures simCardUpdate, and nothing runs until CoroutinesRoom.execute
        // invokes call.
        final Callable __callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                long _result;
                RoomDatabase roomDatabase;
                RoomDatabase roomDatabase2;
                RoomDatabase roomDatabase3;
                roomDatabase = SimCardUpdateDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is never reached, and
                    // endTransaction in finally rolls back.
                    _result = SimCardUpdateDaoImpl.this.__insertAdapterOfSimCardUpdateEntity.insertAndReturnId(simCardUpdate);
                    roomDatabase3 = SimCardUpdateDaoImpl.this.__db;
                    roomDatabase3.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    roomDatabase2 = SimCardUpdateDaoImpl.this.__db;
                    roomDatabase2.endTransaction();
                }
            }
        };
        // The Continuation receives the Long from call, or the exception if the insert fails.
        return CoroutinesRoom.execute(this.__db, true, __callable, continuation);
    }

    /**
     * Clears the whole table; the affected-row count from executeUpdateDelete is not returned.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.SimCardUpdateDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable __callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                RoomDatabase roomDatabase;
                SharedSQLiteStatement sharedSQLiteStatement;
                RoomDatabase roomDatabase2;
                SharedSQLiteStatement sharedSQLiteStatement2;
                RoomDatabase roomDatabase3;
                roomDatabase = SimCardUpdateDaoImpl.this.__db;
                sharedSQLiteStatement = SimCardUpdateDaoImpl.this.__deleteAllStatement;
                // The statement is acquired before the transaction and released in finally after
                // endTransaction. The shared compiled statement is therefore returned for reuse
                // even if the delete throws.
                SupportSQLiteStatement _stmt = sharedSQLiteStatement.acquire();
                roomDatabase.beginTransaction();
                try {
                    // The DELETE has no WHERE clause, so every row goes, and a later getAll
                    // returns an empty list.
                    _stmt.executeUpdateDelete();
                    roomDatabase3 = SimCardUpdateDaoImpl.this.__db;
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2 = SimCardUpdateDaoImpl.this.__db;
                    roomDatabase2.endTransaction();
                    sharedSQLiteStatement2 = SimCardUpdateDaoImpl.this.__deleteAllStatement;
                    sharedSQLiteStatement2.release(_stmt);
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, __callable, continuation);
    }

    /**
     * Reads all rows outside a transaction. The CancellationSignal lets the query stop when the
     * calling coroutine is cancelled.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.SimCardUpdateDao
    public final Object getAll(Continuation<? super List<SimCardUpdateEntity>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // A pooled query with no arguments; the finally block releases it back to Room's pool
        // after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sim_card_update", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, (Callable) new Callable<List<? extends SimCardUpdateEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<? extends SimCardUpdateEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = SimCardUpdateDaoImpl.this.__db;
                Cursor cursor = DBUtil.query(roomDatabase, _statement, false);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    // A missing column makes getColumnIndexOrThrow throw before any row is mapped.
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // An empty table yields an empty list.
                    List<SimCardUpdateEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String serialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        // isNull is checked first, so a missing timestamp reaches Converters.q as null
                        // rather than as a number.
                        Long _tmp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                        Date timestamp = Converters.fromTimestamp(_tmp);
                        // isNull is checked first, so a NULL id stays null rather than taking
                        // whatever getInt returns for NULL.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        // The constructor takes id first even though that column is read last.
                        // Keep this argument order in step with the entity's constructor.
                        result.add(new SimCardUpdateEntity(id, userId, serialNumber, phoneNumber, timestamp));
                    }
                    return result;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the updates whose phoneNumber matches phone. NOCASE collation compares ASCII letters
     * regardless of case, so 'ABC' matches 'abc', while digits compare exactly.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.SimCardUpdateDao
    public final Object getByPhoneNumber(final String phone, Continuation<? super List<SimCardUpdateEntity>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The parameter count of 1 matches the single placeholder, which is bound before the query
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sim_card_update WHERE phoneNumber = ? COLLATE NOCASE", 1);
        // A null phone binds NULL. Since phoneNumber = NULL is never true, the call then returns
        // an empty list.
        if (phone == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, phone);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, (Callable) new Callable<List<? extends SimCardUpdateEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<? extends SimCardUpdateEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = SimCardUpdateDaoImpl.this.__db;
                // Uses the same row mapping as getAll: nullable strings, the timestamp converted
                // through Converters.fromTimestamp, and a boxed id.
                Cursor cursor = DBUtil.query(roomDatabase, _statement, false);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<SimCardUpdateEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String serialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        Long _tmp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                        Date timestamp = Converters.fromTimestamp(_tmp);
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        result.add(new SimCardUpdateEntity(id, userId, serialNumber, phoneNumber, timestamp));
                    }
                    return result;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all updates in one transaction. A conflict on any element aborts the insert, and
     * none of the batch persists.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.DeliveryDao
    public final Object insertAll(final List<SimCardUpdateEntity> updates, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SimCardUpdateDaoImpl.this.__db.beginTransaction();
                try {
                    // An empty list inserts nothing, and the transaction still commits.
                    SimCardUpdateDaoImpl.this.__insertAdapterOfSimCardUpdateEntity.insert(updates);
                    SimCardUpdateDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SimCardUpdateDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * An exact, case-sensitive match on userId, unlike the NOCASE comparison in getByPhoneNumber;
     * 'u1' does not match 'U1'.
     */
    @Override // pl.velvenix.wfppit.data.db.dao.SimCardUpdateDao
    public final Object getByUserId(final String userId, Continuation<? super List<SimCardUpdateEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sim_card_update WHERE userId = ?", 1);
        // A null userId binds NULL, and userId = NULL is never true, so the result is an empty
        // list.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, (Callable) new Callable<List<? extends SimCardUpdateEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<? extends SimCardUpdateEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = SimCardUpdateDaoImpl.this.__db;
                Cursor cursor = DBUtil.query(roomDatabase, _statement, false);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<SimCardUpdateEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The distinct name keeps the captured userId parameter visible inside
                        // this loop rather than shadowed by the row's value.
                        String rowUserId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String serialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        Long _tmp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                        Date timestamp = Converters.fromTimestamp(_tmp);
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        result.add(new SimCardUpdateEntity(id, rowUserId, serialNumber, phoneNumber, timestamp));
                    }
                    // Rows come back in SQLite's return order. The query has no ORDER BY, so
                    // callers should not rely on any sorting.
                    return result;
                } finally {
                    cursor.close();
                    // Releasing after close returns the query to the pool for reuse.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
