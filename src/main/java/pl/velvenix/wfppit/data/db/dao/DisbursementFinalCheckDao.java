/*
 * Room data access for the disbursement_final_check table, offering insert, read-all and batch
 * delete as continuation-based suspend calls. Each operation wraps its work in a Callable and
 * hands it to CoroutinesRoom.execute. Insert and delete run inside a transaction, while getAll
 * reads without one but with a cancellation signal. The delete adapter and the delete callable are
 * separate classes that reach back into this DAO's database and deleteAdapter fields.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.entity.DisbursementFinalCheckEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.velvenix.wfppit.data.db.Converters;

public final class DisbursementFinalCheckDao implements PendingRecordDao {
    /**
     * Used by the insert adapter's bind method to turn the entity's Date into a Long for column 1.
     */
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final DisbursementFinalCheckDeleteAdapter deleteAdapter;

    public DisbursementFinalCheckDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds the five placeholders by position in column order: date, beneficiaryId,
        // transactionId, userId and id. Each null field binds SQL NULL instead of a value.
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override // EntityDeletionOrUpdateAdapter
            public final String createQuery() {
                // OR ABORT makes a constraint violation throw from the statement; inside insert,
                // that exception skips setTransactionSuccessful, so nothing is kept.
                return "INSERT OR ABORT INTO `disbursement_final_check` (`date`,`beneficiaryId`,`transactionId`,`userId`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override // EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement sqlStatement, Object item) {
                DisbursementFinalCheckEntity finalCheck = (DisbursementFinalCheckEntity) item;
                Converters converters = DisbursementFinalCheckDao.this.converters;
                Date date = finalCheck.date;
                converters.getClass();
                // A null Long from the converter is stored as NULL in column 1 instead of a
                // timestamp.
                Long dateMillis = Converters.dateToTimestamp(date);
                if (dateMillis == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindLong(1, dateMillis.longValue());
                }
                String beneficiaryId = finalCheck.beneficiaryId;
                if (beneficiaryId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, beneficiaryId);
                }
                String transactionId = finalCheck.transactionId;
                if (transactionId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, transactionId);
                }
                String userId = finalCheck.userId;
                if (userId == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, userId);
                }
                Integer finalCheckId = finalCheck.finalCheckId;
                if (finalCheckId == null) {
                    sqlStatement.bindNull(5);
                } else {
                    // The Integer id is widened to long for binding; for example, id 7 binds as
                    // 7L.
                    sqlStatement.bindLong(5, finalCheckId.intValue());
                }
            }
        };
        this.deleteAdapter = new DisbursementFinalCheckDeleteAdapter(roomDatabase, 0);
        new DisbursementFinalCheckClearStatement(roomDatabase);
    }

    @Override // pl.velvenix.wfppit.data.db.dao.PendingRecordDao
    public final Object insert(final DisbursementFinalCheckEntity disbursementFinalCheckEntity, Continuation<? super Long> continuation) {
        final Callable<Long> callable = new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public final Long call() {
                DisbursementFinalCheckDao disbursementFinalCheckDao = DisbursementFinalCheckDao.this;
                RoomDatabase roomDatabase = disbursementFinalCheckDao.database;
                roomDatabase.beginTransaction();
                try {
                    long rowId = disbursementFinalCheckDao.insertAdapter.insertAndReturnId(disbursementFinalCheckEntity);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        // The true flag tells Room this work belongs on its transaction dispatcher; the callable
        // still opens and ends its own transaction.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override // pl.velvenix.wfppit.data.db.dao.PendingRecordDao
    public final Object getAll(Continuation<? super List<DisbursementFinalCheckEntity>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Acquired from Room's shared query pool with no bound arguments; the callable releases it
        // back to the pool when done.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM disbursement_final_check", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable<List<? extends DisbursementFinalCheckEntity>> callable = new Callable<List<? extends DisbursementFinalCheckEntity>>() {
            @Override // java.util.concurrent.Callable
            public final List<? extends DisbursementFinalCheckEntity> call() {
                DisbursementFinalCheckDao disbursementFinalCheckDao = DisbursementFinalCheckDao.this;
                RoomSQLiteQuery roomQuery = query;
                Cursor cursor = DBUtil.query(disbursementFinalCheckDao.database, roomQuery, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
                    int beneficiaryIdIndex = CursorUtil.getColumnIndex(cursor, "beneficiaryId");
                    int transactionIdIndex = CursorUtil.getColumnIndex(cursor, "transactionId");
                    int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    // Sized to the cursor's row count, so an empty table returns an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor's argument order differs from the column order: id comes
                        // first and the converted date comes last.
                        DisbursementFinalCheckEntity disbursementFinalCheckEntity = new DisbursementFinalCheckEntity(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.isNull(beneficiaryIdIndex) ? null : cursor.getString(beneficiaryIdIndex), cursor.isNull(transactionIdIndex) ? null : cursor.getString(transactionIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), Converters.fromTimestamp(cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex))));
                        arrayList.add(disbursementFinalCheckEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
        };
        // Not wrapped in a transaction; the cancellation signal lets Room cancel the query if the
        // calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, (Callable) callable, continuation);
    }

    @Override // pl.velvenix.wfppit.data.db.dao.PendingRecordDao
    public final Object deleteList(ArrayList arrayList, Continuation continuation) {
        // Deletes the given entities by id in one transaction through the separate callable; the
        // continuation receives Unit.
        final DisbursementFinalCheckDeleteCallable disbursementFinalCheckDeleteCallable = new DisbursementFinalCheckDeleteCallable(this, arrayList);
        return CoroutinesRoom.execute(this.database, true, disbursementFinalCheckDeleteCallable, continuation);
    }
}
