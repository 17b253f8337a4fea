/*
 * Reads every row of a prepared query into a list of CanceledDistributionEntity objects, mapping
 * the id, barcode, date, userId and distributionSiteId columns by name. It runs without a
 * transaction, and the finally block closes the cursor and releases the query even when reading
 * fails.
 */
package pl.velvenix.database.dao;

import android.database.Cursor;

import app.data.entities.CanceledDistributionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LoadRecordsCallable implements Callable {

    final public RoomSQLiteQuery sqlQuery;
    final public CanceledDistributionDaoImpl dao;

    public LoadRecordsCallable(final CanceledDistributionDaoImpl dao, final RoomSQLiteQuery sqlQuery) {
        this.sqlQuery = sqlQuery;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // No transaction is opened here, unlike the load callables that take a transaction, and
        // the flag passed to DBUtil.query is false.
        final Cursor _cursor = DBUtil.query(dao.database, sqlQuery, false);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int barcodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int distributionSiteIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "distributionSiteId");
            // Presized to the row count. Zero rows give an empty list.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CanceledDistributionEntity _item;
                final Integer _tmp;
                if (_cursor.isNull(idIndex)) {
                    _tmp = null;
                } else {
                    // A non-null id is read as int and autoboxed to Integer. A NULL id stays null
                    // instead of becoming 0.
                    _tmp = _cursor.getInt(idIndex);
                }
                final String _tmp_1;
                if (_cursor.isNull(barcodeIndex)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(barcodeIndex);
                }
                final String _tmp_2;
                if (_cursor.isNull(dateIndex)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(dateIndex);
                }
                final String _tmp_3;
                if (_cursor.isNull(userIdIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(userIdIndex);
                }
                final String _tmp_4;
                if (_cursor.isNull(distributionSiteIdIndex)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(distributionSiteIdIndex);
                }
                // The constructor arguments follow column order, id, barcode, date, userId,
                // distributionSiteId, and nulls are kept.
                _item = new CanceledDistributionEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released after the cursor closes, so the same RoomSQLiteQuery instance
            // cannot be run again after call returns.
            sqlQuery.release();
        }
    }
}
