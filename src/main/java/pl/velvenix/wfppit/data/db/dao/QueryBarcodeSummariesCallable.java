/*
 * Reads every row of a prepared Room query into DeviceDailyCounterEntity objects, six text columns
 * each, in cursor order. Column indices are found by name once and each SQL NULL becomes a Java
 * null. The cursor is closed and the query released in a finally block, so the callable runs once,
 * and a missing column throws only after cleanup.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.DeviceDailyCounterEntity;

public final class QueryBarcodeSummariesCallable implements Callable<ArrayList<DeviceDailyCounterEntity>> {
   public final DeviceDailyCounterDaoImpl dao;
   public final RoomSQLiteQuery query;

   public QueryBarcodeSummariesCallable(DeviceDailyCounterDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final ArrayList<DeviceDailyCounterEntity> call() {
      RoomDatabase __db = dao.db;
      RoomSQLiteQuery query = this.query;
      // false means the cursor is not copied; rows are read directly until the cursor is closed.
      Cursor cursor = DBUtil.query(__db, query, false);
      ArrayList<DeviceDailyCounterEntity> list;
      try {
         int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
         int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
         int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
         // Sized to the row count; an empty result yields an empty list.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String _tmpBarcode = cursor.isNull(_cursorIndexOfBarcode) ? null : cursor.getString(_cursorIndexOfBarcode);
            String _tmpDate = cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate);
            String _tmpSubType = cursor.isNull(_cursorIndexOfSubType) ? null : cursor.getString(_cursorIndexOfSubType);
            String _tmpUser = cursor.isNull(_cursorIndexOfUser) ? null : cursor.getString(_cursorIndexOfUser);
            String _tmpSiteId = cursor.isNull(_cursorIndexOfSiteId) ? null : cursor.getString(_cursorIndexOfSiteId);
            String _tmpStatus = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
            // Positional arguments: barcode, date, subType, user, siteId and status must follow
            // the entity constructor's order.
            list.add(new DeviceDailyCounterEntity(_tmpBarcode, _tmpDate, _tmpSubType, _tmpUser, _tmpSiteId, _tmpStatus));
         }
      } finally {
         // Close, then release, on success and on failure alike; the query must not be used after
         // this.
         cursor.close();
         query.release();
      }
      return list;
   }
}
