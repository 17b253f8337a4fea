package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Reads one nullable Integer from the first column of the first row.
 */
public final class QueryIntegerCallable implements Callable {
    public final androidx.room.o_2 query;

    public final DeviceDailyCounterDaoImpl dao;

    public QueryIntegerCallable(DeviceDailyCounterDaoImpl deviceDailyCounterDaoImpl, androidx.room.o_2 roomQuery) {
        this.dao = deviceDailyCounterDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Integer num;
        RoomDatabase roomDatabase = this.dao.db;
        androidx.room.o_2 roomQuery = this.query;
        // This read has no c()/o()/k() bracket, unlike ExistsCallable.
        Cursor cursor = a3.c_2.p1(roomDatabase, roomQuery, false);
        try {
            // No row and a NULL column both give null, so callers cannot tell them apart. Any
            // further rows are ignored.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                num = Integer.valueOf(cursor.getInt(0));
            } else {
                num = null;
            }
            return num;
        } finally {
            cursor.close();
            roomQuery.l();
        }
    }
}
