package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds one string into deleteByStatusStatement and runs it once.
 */
public final class DeleteByIdCallable implements Callable {
    public final String id;

    public final DeviceDailyCounterDaoImpl dao;

    public DeleteByIdCallable(DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl, String str) {
        this.dao = deviceDailyCounterDaoImpl;
        this.id = str;
    }

    @Override
    public final Object call() {
        DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = deviceDailyCounterDaoImpl.deleteByStatusStatement;
        j3.f_2 statement = sharedSQLiteStatement.a();
        String str = this.id;
        // A null value is still bound at position 1, as SQL NULL.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        RoomDatabase roomDatabase = deviceDailyCounterDaoImpl.db;
        roomDatabase.c();
        try {
            statement.executeUpdateDelete();
            roomDatabase.o();
            return s9.o_2.a;
        } finally {
            // k() runs before c(statement), in every case, even if the update throws.
            roomDatabase.k();
            sharedSQLiteStatement.c(statement);
        }
    }
}
