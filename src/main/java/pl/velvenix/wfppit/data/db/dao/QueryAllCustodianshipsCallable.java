/*
 * Loads every payment instrument a prepared Room query returns, in cursor order. call runs the
 * query and resolves each column index by name once. For every row it builds a
 * PaymentInstrumentEntity, attaching a Custodianship when any of the seven custodianship columns
 * is non-null, and adds it to a list. The cursor is closed and the query released in a finally
 * block, so each instance runs its query only once, and an empty result gives an empty list.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.PaymentInstrumentEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;

public final class QueryAllCustodianshipsCallable implements Callable<ArrayList<PaymentInstrumentEntity>> {
   public final PaymentInstrumentDaoImpl dao;
   /**
    * The query is owned by this callable: it is released back to Room's pool at the end of call,
    * so the same instance must not be called twice.
    */
   public final RoomSQLiteQuery query;

   public QueryAllCustodianshipsCallable(PaymentInstrumentDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final ArrayList<PaymentInstrumentEntity> call() {
      // The DAO only supplies the database; the query was built and bound by whoever created this
      // callable.
      RoomDatabase __db = dao.get__db();
      RoomSQLiteQuery query = this.query;
      // false asks Room not to copy the cursor into memory, so rows are read straight from the
      // database cursor until it is closed below.
      Cursor cursor = DBUtil.query(__db, query, false);
      ArrayList<PaymentInstrumentEntity> list;
      try {
         // Indices are resolved before the loop. A missing column throws from
         // getColumnIndexOrThrow, and the finally block still closes the cursor and releases the
         // query.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
         int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
         int _cursorIndexOfScopecardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "scopecardNumber");
         int _cursorIndexOfBoxKey = CursorUtil.getColumnIndexOrThrow(cursor, "boxKey");
         int _cursorIndexOfBoxTab = CursorUtil.getColumnIndexOrThrow(cursor, "boxTab");
         int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "boxNumber");
         int _cursorIndexOfBoxOldNumber = CursorUtil.getColumnIndexOrThrow(cursor, "boxOldNumber");
         int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
         int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
         int _cursorIndexOfLastNumberDigits = CursorUtil.getColumnIndexOrThrow(cursor, "lastNumberDigits");
         int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndexOrThrow(cursor, "householdId");
         int _cursorIndexOfHouseholdName = CursorUtil.getColumnIndexOrThrow(cursor, "householdName");
         int _cursorIndexOfCardPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cardPhoneNumber");
         int _cursorIndexOfCustodianshipFromUserName = CursorUtil.getColumnIndexOrThrow(cursor, "custodianshipFromUserName");
         int _cursorIndexOfCustodianshipFromOfficeId = CursorUtil.getColumnIndexOrThrow(cursor, "custodianshipFromOfficeId");
         int _cursorIndexOfCustodianshipFromUserId = CursorUtil.getColumnIndexOrThrow(cursor, "custodianshipFromUserId");
         int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
         int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(cursor, "action");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         // Sized to the cursor's row count; an empty result gives an empty list, never null.
         list = new ArrayList<>(cursor.getCount());
         // Rows are added in cursor order, so the query's ordering fixes the list order.
         while (cursor.moveToNext()) {
            // Each text column maps SQL NULL to Java null.
            String _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
            String _tmpBarcode = cursor.isNull(_cursorIndexOfBarcode) ? null : cursor.getString(_cursorIndexOfBarcode);
            String _tmpSiteId = cursor.isNull(_cursorIndexOfSiteId) ? null : cursor.getString(_cursorIndexOfSiteId);
            String _tmpScopecardNumber = cursor.isNull(_cursorIndexOfScopecardNumber) ? null : cursor.getString(_cursorIndexOfScopecardNumber);
            String _tmpBoxKey = cursor.isNull(_cursorIndexOfBoxKey) ? null : cursor.getString(_cursorIndexOfBoxKey);
            String _tmpBoxTab = cursor.isNull(_cursorIndexOfBoxTab) ? null : cursor.getString(_cursorIndexOfBoxTab);
            String _tmpBoxNumber = cursor.isNull(_cursorIndexOfBoxNumber) ? null : cursor.getString(_cursorIndexOfBoxNumber);
            String _tmpBoxOldNumber = cursor.isNull(_cursorIndexOfBoxOldNumber) ? null : cursor.getString(_cursorIndexOfBoxOldNumber);
            String _tmpCurrentStatus = cursor.isNull(_cursorIndexOfCurrentStatus) ? null : cursor.getString(_cursorIndexOfCurrentStatus);
            String _tmpType = cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType);
            String _tmpSubType = cursor.isNull(_cursorIndexOfSubType) ? null : cursor.getString(_cursorIndexOfSubType);
            String _tmpSequence = cursor.isNull(_cursorIndexOfSequence) ? null : cursor.getString(_cursorIndexOfSequence);
            String _tmpLastNumberDigits = cursor.isNull(_cursorIndexOfLastNumberDigits) ? null : cursor.getString(_cursorIndexOfLastNumberDigits);
            String _tmpHouseholdId = cursor.isNull(_cursorIndexOfHouseholdId) ? null : cursor.getString(_cursorIndexOfHouseholdId);
            String _tmpHouseholdName = cursor.isNull(_cursorIndexOfHouseholdName) ? null : cursor.getString(_cursorIndexOfHouseholdName);
            String _tmpCardPhoneNumber = cursor.isNull(_cursorIndexOfCardPhoneNumber) ? null : cursor.getString(_cursorIndexOfCardPhoneNumber);
            // Starts as null and stays null only when all seven custodianship columns are NULL.
            Custodianship _tmpCustodianship = null;
            // Any single non-null column is enough to build a Custodianship, and the other fields
            // keep their own nulls. For example, a row with only createdAt set gives
            // Custodianship(null, null, null, createdAt, "", "", null) after the defaulting below.
            if (!cursor.isNull(_cursorIndexOfCustodianshipFromUserName) || !cursor.isNull(_cursorIndexOfCustodianshipFromOfficeId)
                  || !cursor.isNull(_cursorIndexOfCustodianshipFromUserId) || !cursor.isNull(_cursorIndexOfCreatedAt)
                  || !cursor.isNull(_cursorIndexOfStatus) || !cursor.isNull(_cursorIndexOfAction)
                  || !cursor.isNull(_cursorIndexOfDescription)) {
               String _tmpFromUserName = cursor.isNull(_cursorIndexOfCustodianshipFromUserName) ? null : cursor.getString(_cursorIndexOfCustodianshipFromUserName);
               String _tmpFromOfficeId = cursor.isNull(_cursorIndexOfCustodianshipFromOfficeId) ? null : cursor.getString(_cursorIndexOfCustodianshipFromOfficeId);
               String _tmpFromUserId = cursor.isNull(_cursorIndexOfCustodianshipFromUserId) ? null : cursor.getString(_cursorIndexOfCustodianshipFromUserId);
               String _tmpCreatedAt = cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt);
               String _tmpStatus = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
               String _tmpAction = cursor.isNull(_cursorIndexOfAction) ? null : cursor.getString(_cursorIndexOfAction);
               String _tmpDescription = cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
               // A row the app marked itself (its distribution sets only createdAt) has no status or action yet: empty, as for a
               // distribution item's instrument.
               if (_tmpStatus == null) _tmpStatus = "";
               if (_tmpAction == null) _tmpAction = "";
               // Description and the three from-fields may still be null; only status and action
               // were given defaults.
               _tmpCustodianship = new Custodianship(_tmpFromUserName, _tmpFromOfficeId, _tmpFromUserId, _tmpCreatedAt, _tmpStatus, _tmpAction, _tmpDescription);
            }
            // Arguments are positional: the sixteen entity columns in order, then the
            // custodianship. A swap between two strings would compile but put the data in the
            // wrong fields.
            list.add(new PaymentInstrumentEntity(_tmpId, _tmpBarcode, _tmpSiteId, _tmpScopecardNumber, _tmpBoxKey, _tmpBoxTab, _tmpBoxNumber, _tmpBoxOldNumber, _tmpCurrentStatus, _tmpType, _tmpSubType, _tmpSequence, _tmpLastNumberDigits, _tmpHouseholdId, _tmpHouseholdName, _tmpCardPhoneNumber,
                  _tmpCustodianship));
         }
      } finally {
         // Close comes before release, and both run on success, on an empty result and when an
         // exception is thrown.
         cursor.close();
         query.release();
      }
      // Returned after the finally block, so a thrown exception propagates instead of a partly
      // filled list.
      return list;
   }
}
