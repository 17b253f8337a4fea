/*
 * Implements ItemBatchDao for the redeemed_pi table: insert one entity, insert a list, read all
 * rows and clear the table. Each method wraps its SQL work in a Callable and passes it to
 * CoroutinesRoom.execute. Writes use the in-transaction flag true. Reads use false together with a
 * CancellationSignal. The constructor creates the adapters and the delete-all statement once from
 * the one RoomDatabase, and all calls share them.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.data.entity.RedeemedPIEntity;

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

public final class RedeemedPiDaoImpl implements ItemBatchDao {
    /**
     * The shared compiled DELETE FROM redeemed_pi, acquired and released inside deleteAll.
     */
    public final RedeemedPiDeleteAllStatement deleteAllStatement;

    public final RoomDatabase database;

    /**
     * Binds RedeemedPIEntity fields for INSERT OR ABORT and is used by insert.
     */
    public final RedeemedPiInsertAdapter insertAdapter;

    public final RedeemedPiDeleteAdapter deleteAdapter;

    public RedeemedPiDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new RedeemedPiInsertAdapter(roomDatabase, 1);
        this.deleteAdapter = new RedeemedPiDeleteAdapter(roomDatabase, 0);
        this.deleteAllStatement = new RedeemedPiDeleteAllStatement(roomDatabase);
    }

    /**
     * Inserts one entity in its own transaction. If the insert aborts on a constraint conflict,
     * setTransactionSuccessful is skipped and the exception leaves the callable.
     */
    @Override
    public final Object insert(RedeemedPIEntity redeemedPIEntity, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RedeemedPiDaoImpl dao = RedeemedPiDaoImpl.this;
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    dao.insertAdapter.insert(redeemedPIEntity);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Empties the table in one transaction. The finally block ends the transaction and then
     * returns the shared statement, whether or not the delete succeeded.
     */
    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RedeemedPiDaoImpl dao = RedeemedPiDaoImpl.this;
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
     * Returns every stored row, or an empty list for an empty table. date is read back as the
     * String that the insert adapter bound.
     */
    @Override
    public final Object getAll(Continuation<? super List<RedeemedPIEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM redeemed_pi", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Integer id;
                Cursor cursor = DBUtil.query(RedeemedPiDaoImpl.this.database, query, false);
                try {
                    int paymentInstrumentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentInstrumentId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int siteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String paymentInstrumentId = cursor.isNull(paymentInstrumentIdIndex) ? null : cursor.getString(paymentInstrumentIdIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String siteId = cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex);
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = Integer.valueOf(cursor.getInt(idIndex));
                        }
                        // RedeemedPIEntity takes id as its first argument, even though id is
                        // looked up and bound last elsewhere.
                        arrayList.add(new RedeemedPIEntity(id, paymentInstrumentId, date, userId, siteId));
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
     * Passes this DAO and the list to InsertAllRedeemedPiCallable and runs it as a transactional
     * write.
     */
    @Override
    public final Object insertAll(ArrayList list, Continuation continuation) {
        InsertAllRedeemedPiCallable callable = new InsertAllRedeemedPiCallable(this, list);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
