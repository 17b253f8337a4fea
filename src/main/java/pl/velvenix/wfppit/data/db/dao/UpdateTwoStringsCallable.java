/*
 * Runs DeviceDailyCounterDaoImpl.deleteBySiteAndStatusStatement with two string arguments in one
 * database transaction, returning Unit so a coroutine-based runner can take the work.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateTwoStringsCallable implements Callable<Unit> {
    /**
     * Bound at position 1, with secondId at position 2. Either may be null, which binds SQL NULL.
     */
    public final String firstId;

    public final String secondId;

    public final DeviceDailyCounterDaoImpl dao;

    public UpdateTwoStringsCallable(DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl, String first, String second) {
        this.dao = deviceDailyCounterDaoImpl;
        this.firstId = first;
        this.secondId = second;
    }

    @Override
    public final Unit call() {
        DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = deviceDailyCounterDaoImpl.deleteBySiteAndStatusStatement;
        // The DAO owns and reuses this statement, so it must go back through release. The finally
        // does this after ending the transaction.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String first = this.firstId;
        if (first == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, first);
        }
        String second = this.secondId;
        if (second == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, second);
        }
        RoomDatabase roomDatabase = deviceDailyCounterDaoImpl.db;
        roomDatabase.beginTransaction();
        try {
            // The affected row count is dropped, and callers only get Unit.INSTANCE back.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and ending the
            // transaction here rolls back the write.
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }
}
