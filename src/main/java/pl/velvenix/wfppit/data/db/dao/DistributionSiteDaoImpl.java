/*
 * Gives suspend-style access to the distribution_site table: insert a list, read all rows, look up
 * one row by id, and clear the table. Each method wraps its SQL work in a Callable and hands it to
 * CoroutinesRoom.execute, so the caller suspends until the work finishes. Writes pass true for the
 * in-transaction flag. Reads pass false together with a CancellationSignal. The constructor builds
 * the three fields once from the same RoomDatabase, and every call shares them.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.data.entity.DistributionSiteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DistributionSiteDaoImpl implements DistributionSiteDao {
    /**
     * A reusable compiled statement that empties the table. deleteAll acquires and releases it on
     * each call.
     */
    public final DistributionSiteDeleteAllStatement deleteAllStatement;

    public final RoomDatabase database;

    /**
     * Holds the INSERT OR ABORT binding for DistributionSiteEntity rows.
     */
    public final DistributionSiteInsertAdapter insertAdapter;

    public DistributionSiteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new DistributionSiteInsertAdapter(roomDatabase, 1);
        this.deleteAllStatement = new DistributionSiteDeleteAllStatement(roomDatabase);
    }

    /**
     * Removes every row in one transaction. If executeUpdateDelete throws,
     * setTransactionSuccessful is not reached and nothing is deleted. The finally block still
     * returns the shared statement.
     */
    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                DistributionSiteDaoImpl dao = DistributionSiteDaoImpl.this;
                SharedSQLiteStatement sharedSQLiteStatement = dao.deleteAllStatement;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Returns the row with the given id, or null when none matches. LIMIT 1 means at most one row
     * is mapped. A null id binds NULL, and since id = NULL is never true in SQL, that call always
     * yields null.
     */
    @Override
    public final Object findById(String id, Continuation<? super DistributionSiteEntity> continuation) {
        // The query comes from Room's pool and must be released exactly once. The callable's
        // finally block does this, so each callable can run only once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM distribution_site WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = DBUtil.query(DistributionSiteDaoImpl.this.database, query, false);
                try {
                    // Column positions are looked up by name, so the column order of SELECT * does
                    // not matter. A missing column throws instead of producing a partial entity.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int distributionPointNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributionPointName");
                    int distributionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributionId");
                    int governorateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "governorateId");
                    DistributionSiteEntity distributionSiteEntity = null;
                    // moveToFirst returns false on an empty result, which leaves the entity null.
                    if (cursor.moveToFirst()) {
                        // Each cell is null-checked before getString, so a NULL cell becomes a
                        // null field.
                        String siteId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String distributionPointName = cursor.isNull(distributionPointNameIndex) ? null : cursor.getString(distributionPointNameIndex);
                        String distributionId = cursor.isNull(distributionIdIndex) ? null : cursor.getString(distributionIdIndex);
                        String governorateId = cursor.isNull(governorateIdIndex) ? null : cursor.getString(governorateIdIndex);
                        distributionSiteEntity = new DistributionSiteEntity(siteId, name, distributionPointName, distributionId, governorateId);
                    }
                    return distributionSiteEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    /**
     * Reads the whole table into a list presized from the cursor's row count. An empty table gives
     * an empty list, not null.
     */
    @Override
    public final Object getAll(Continuation<? super List<DistributionSiteEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM distribution_site", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = DBUtil.query(DistributionSiteDaoImpl.this.database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int distributionPointNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributionPointName");
                    int distributionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributionId");
                    int governorateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "governorateId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String siteId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String distributionPointName = cursor.isNull(distributionPointNameIndex) ? null : cursor.getString(distributionPointNameIndex);
                        String distributionId = cursor.isNull(distributionIdIndex) ? null : cursor.getString(distributionIdIndex);
                        String governorateId = cursor.isNull(governorateIdIndex) ? null : cursor.getString(governorateIdIndex);
                        arrayList.add(new DistributionSiteEntity(siteId, name, distributionPointName, distributionId, governorateId));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    /**
     * Passes this DAO and the list to ListBatchCallable and runs it with the in-transaction flag
     * set, like the other writes.
     */
    @Override
    public final Object insertAll(ArrayList list, Continuation continuation) {
        ListBatchCallable callable = new ListBatchCallable(this, list);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
