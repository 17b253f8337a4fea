/*
 * Maps VerificationResultEntity rows to and from the verification_result table for suspending
 * callers. Each public method wraps its work in a Callable and hands it to CoroutinesRoom.execute
 * with the shared RoomDatabase, so callers get the result through the Continuation instead of
 * blocking. Writes pass true so they run as Room transactions, and the single read passes false.
 * The three statements are built once in the constructor and reused by every call.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.VerificationResultEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.Converters;

/**
 * DAO for verification_result, as PITDatabase hands it out through verificationResultDao. Reads go
 * through ReadVerificationsCallable and the delete-all through ClearCounterCallable; the adapters
 * bind the 14 columns of the table in its column order.
 */
public final class VerificationResultDaoImpl implements VerificationResultDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public final SharedSQLiteStatement deleteAllQuery;

    public VerificationResultDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<VerificationResultEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indexes below: idNumber is 1 and id is 14, so
                // adding a column means adding it here and a bind at the matching index. With OR
                // ABORT, a constraint conflict throws instead of being skipped.
                return "INSERT OR ABORT INTO `verification_result` (`idNumber`,`cardNumber`,`phoneNumber`,`result`,`reason`,`verificationId`,`verificationSiteId`,`currentCycle`,`date`,`userId`,`comment`,`verifiedPerson`,`piType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VerificationResultEntity entity) {
                bindText(statement, 1, entity.getIdNumber());
                bindText(statement, 2, entity.getCardNumber());
                bindText(statement, 3, entity.getPhoneNumber());
                bindText(statement, 4, entity.getResult());
                bindText(statement, 5, entity.getReason());
                bindText(statement, 6, entity.getVerificationId());
                bindText(statement, 7, entity.getVerificationSiteId());
                bindText(statement, 8, entity.getCurrentCycle());
                // The date is stored as the Long that Converters.dateToTimestamp returns, and a
                // null result is written as SQL NULL rather than 0.
                Long date = Converters.dateToTimestamp(entity.getDate());
                if (date == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, date);
                }
                bindText(statement, 10, entity.getUserId());
                bindText(statement, 11, entity.getComment());
                bindText(statement, 12, entity.getVerifiedPerson());
                bindText(statement, 13, entity.getPiType());
                if (entity.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getId());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VerificationResultEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `verification_result` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VerificationResultEntity entity) {
                // A null id binds NULL, and since `id = NULL` is never true in SQL, deleting an
                // entity without an id removes no row.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM verification_result";
            }
        };
    }

    /**
     * Shared binding for the text columns: a null field is stored as SQL NULL instead of being
     * passed to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public final Object getAll(Continuation<? super List<VerificationResultEntity>> continuation) {
        // The 0 is the number of bind arguments, since this query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM verification_result", 0);
        // false runs a plain read without a transaction. The CancellationSignal lets the running
        // query be cancelled along with the calling coroutine.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new ReadVerificationsCallable(this, query), continuation);
    }

    @Override
    public final Object insertAll(ArrayList<VerificationResultEntity> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws midway, setTransactionSuccessful is skipped and endTransaction
                // in finally rolls back every row already inserted from items. For example, a
                // conflict on the third of five entities leaves none of the five stored.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(VerificationResultEntity item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    // handle runs the id-keyed delete for this one item inside the same
                    // transaction pattern as insertAll, so a failure is rolled back.
                    deleteAdapter.handle(item);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // true sends the clearing callable down the same transaction path as the other writes.
        return CoroutinesRoom.execute(this.db, true, new ClearCounterCallable(this), continuation);
    }
}
