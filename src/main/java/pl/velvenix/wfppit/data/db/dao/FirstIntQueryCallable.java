/*
 * Runs a prepared query and returns the integer in the first column of its first row.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;


public final class FirstIntQueryCallable implements Callable<Integer> {
  public final PaymentInstrumentDaoImpl dao;
  public final RoomSQLiteQuery statement;

  public FirstIntQueryCallable(PaymentInstrumentDaoImpl paymentInstrumentDaoImpl,
      RoomSQLiteQuery roomQuery) {
    this.dao = paymentInstrumentDaoImpl;
    this.statement = roomQuery;
  }

  public Integer call() throws Exception {
    Cursor cursor = DBUtil.query(this.dao.get__db(), this.statement, false);
    try {
      // Yields null for an empty result or a NULL first column, so callers can tell "no value"
      // apart from 0. For example, a first row holding 3 gives Integer 3.
      return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : Integer.valueOf(cursor.getInt(0));
    } finally {
      cursor.close();
      // Runs even when reading fails, returning the query to Room's pool; the instance cannot be
      // called again afterwards.
      this.statement.release();
    }
  }
}
