/*
 * Runs a prepared one-value query inside a transaction and turns its first column into a Boolean.
 * Any nonzero integer gives true and zero gives false. The result is null when there is no row or
 * the cell is NULL. The pooled query is released at the end, so each instance serves one call.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ExistsCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final DisbursementTransactionDaoImpl dao;

    public ExistsCallable(DisbursementTransactionDaoImpl disbursementTransactionDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = disbursementTransactionDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Integer num;
        RoomSQLiteQuery roomQuery = this.query;
        RoomDatabase roomDatabase = this.dao.get__db();
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false);
            try {
                Boolean result = null;
                // For example, a first cell of 3 yields TRUE, 0 yields FALSE, and a NULL cell or
                // an empty result leaves result null.
                if (cursor.moveToFirst()) {
                    if (cursor.isNull(0)) {
                        num = null;
                    } else {
                        num = Integer.valueOf(cursor.getInt(0));
                    }
                    if (num != null) {
                        boolean value = true;
                        if (num.intValue() == 0) {
                            value = false;
                        }
                        result = Boolean.valueOf(value);
                    }
                }
                // The transaction is marked successful only after the cursor has been read. The
                // inner finally closes the cursor and releases the query before the outer finally
                // ends the transaction.
                roomDatabase.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                roomQuery.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
