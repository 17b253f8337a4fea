package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Turns the first column of the first row into a Boolean.
 */
public final class ExistsCallable implements Callable {
    public final androidx.room.o_2 query;

    public final DisbursementTransactionDaoImpl dao;

    public ExistsCallable(DisbursementTransactionDaoImpl disbursementTransactionDaoImpl, androidx.room.o_2 roomQuery) {
        this.dao = disbursementTransactionDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Integer num;
        androidx.room.o_2 roomQuery = this.query;
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            Cursor cursor = a3.c_2.p1(roomDatabase, roomQuery, false);
            try {
                Boolean result = null;
                // Returns null when there is no row or the column is NULL. Otherwise any non-zero
                // value is true, so 0 gives false and 3 gives true.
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
                // o() is reached only after the value has been read. The cursor is closed before
                // k() runs.
                roomDatabase.o();
                return result;
            } finally {
                cursor.close();
                roomQuery.l();
            }
        } finally {
            roomDatabase.k();
        }
    }
}
