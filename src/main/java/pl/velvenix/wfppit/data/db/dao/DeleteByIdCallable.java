/*
 * Runs one write through DeviceDailyCounterDaoImpl.deleteByStatusStatement, binding a single
 * string argument, inside a database transaction, and returns Unit so a coroutine runner can take
 * it.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {
    public final String id;

    public final DeviceDailyCounterDaoImpl dao;

    public DeleteByIdCallable(DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl, String str) {
        this.dao = deviceDailyCounterDaoImpl;
        this.id = str;
    }

    @Override
    public final Unit call() {
        DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = deviceDailyCounterDaoImpl.deleteByStatusStatement;
        // The statement is shared by the DAO, so this call must bind, run and release it.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String str = this.id;
        // A null id binds SQL NULL instead of failing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        RoomDatabase roomDatabase = deviceDailyCounterDaoImpl.db;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement goes back to the DAO. If
            // executeUpdateDelete throws, setTransactionSuccessful is never reached and the write
            // rolls back.
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }
}
