package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs a SELECT EXISTS query and reads its single value: true for non-zero, false for zero, null
 * when the cursor holds no row or a NULL. The query is released afterwards.
 */
public final class ExistsQueryCallable implements Callable<Boolean> {
    public final RoomSQLiteQuery statement;

    public final DisbursementTransactionDaoImpl dao;

    public ExistsQueryCallable(DisbursementTransactionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Boolean call() {
        Cursor cursor = DBUtil.query(this.dao.get__db(), this.statement, false);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0) != 0;
            }
            return null;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
