/*
 * Sets the status of every device_daily_counter row whose barcode is in the given list, in one
 * transaction. The SQL is built on each call with one placeholder per barcode. status is bound
 * first and the barcodes after it, then the update runs.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.StringUtil;

public final class UpdateStatusByBarcodesCallable implements Callable<Unit> {
   public final DeviceDailyCounterDaoImpl dao;
   public final List barcodes;
   public final String status;

   public UpdateStatusByBarcodesCallable(DeviceDailyCounterDaoImpl dao, List barcodes, String status) {
      this.dao = dao;
      this.barcodes = barcodes;
      this.status = status;
   }

   @Override
   public final Unit call() {
      StringBuilder _stringBuilder = new StringBuilder("UPDATE device_daily_counter SET status = ? WHERE barcode in (");
      List barcodes = this.barcodes;
      // one placeholder per barcode
      StringUtil.appendPlaceholders(_stringBuilder, barcodes.size());
      String sql = _stringBuilder.append(")").toString();
      DeviceDailyCounterDaoImpl dao = this.dao;
      SupportSQLiteStatement _stmt = dao.db.compileStatement(sql);
      String status = this.status;
      if (status == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, status);
      }
      // Barcodes start at index 2 because index 1 holds status: for three barcodes the SQL ends in
      // (?,?,?) and they bind to 2, 3 and 4.
      int _argIndex = 2;
      // Elements are cast to String, so the list must hold only strings or nulls.
      for (String barcode : (List<String>) barcodes) {
         if (barcode == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, barcode);
         }
         _argIndex++;
      }
      RoomDatabase __db = dao.db;
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }
   }
}
