/*
 * Reads one integer, the first column of the first row, from a prepared query against the
 * DeviceDailyCounterDaoImpl database, without opening a transaction.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class QueryIntegerCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;

    public final DeviceDailyCounterDaoImpl dao;

    public QueryIntegerCallable(DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = deviceDailyCounterDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Integer call() {
        Integer num;
        RoomDatabase roomDatabase = this.dao.db;
        RoomSQLiteQuery roomQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false);
        try {
            // An empty result and a NULL cell both give null, so callers cannot tell them apart.
            // The finally releases the pooled query, so each instance is used once.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                num = Integer.valueOf(cursor.getInt(0));
            } else {
                num = null;
            }
            return num;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
